// Stand-in for ExoPlayer's Player.Commands (a type the listeners' callbacks take).
package engine;

public final class ProcessState {
}
