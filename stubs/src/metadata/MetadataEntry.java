// Stand-in for ExoPlayer's Metadata.Entry: one parsed metadata item.
package metadata;

import android.os.Parcelable;

import media.MediaMetadata;
import media.MetadataBuilder;

/**
 * Metadata item whose defaults supply no media metadata.
 */
public interface MetadataEntry extends Parcelable {
    default MediaMetadata getMediaMetadata() {
        return null;
    }

    default void populateMediaMetadata(MetadataBuilder builder) {
    }

    default byte[] getWrappedMetadataBytes() {
        return null;
    }
}
