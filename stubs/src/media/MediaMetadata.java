// Stand-in for ExoPlayer's media metadata type that metadata entries may carry.
package media;

public class MediaMetadata {
}
