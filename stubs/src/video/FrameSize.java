// Stand-in for ExoPlayer's VideoSize (a type the listeners' callbacks take).
package video;

public final class FrameSize {
}
