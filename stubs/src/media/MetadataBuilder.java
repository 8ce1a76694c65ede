// Stand-in for ExoPlayer's MediaMetadata.Builder, which metadata entries may fill in.
package media;

public class MetadataBuilder {
}
