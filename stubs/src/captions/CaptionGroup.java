// Stand-in for ExoPlayer's CueGroup (a type the listeners' callbacks take).
package captions;

public final class CaptionGroup {
}
