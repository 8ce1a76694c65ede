// Stand-in for ExoPlayer's Player.PositionInfo: where playback was before and after a jump (a type the listeners' callbacks take).
package engine;

public final class PositionInfo {
}
