// Stand-in for ExoPlayer's Player.Events (a type the listeners' callbacks take).
package engine;

public final class PlayerEvents {
}
