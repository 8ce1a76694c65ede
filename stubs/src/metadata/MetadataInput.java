// Stand-in for ExoPlayer's MetadataInputBuffer: the input buffer handed to a metadata decoder.
package metadata;

public class MetadataInput {
}
