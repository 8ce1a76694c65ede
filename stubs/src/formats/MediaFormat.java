// Stand-in for ExoPlayer's Format (a type the listeners' callbacks take).
package formats;

public final class MediaFormat {
}
