// Stand-in for ExoPlayer's DrmSessionManager: gets the keys a DRM-protected stream needs before it plays.
package com.google.android.exoplayer2.drm;
import com.google.android.exoplayer2.MediaItem;
import java.io.IOException;

public interface DrmSessionManager {
    /** Plays clear content only: a protected stream fails. */
    DrmSessionManager DRM_UNSUPPORTED = config -> {
        throw new IOException("DRM is not supported");
    };

    void acquireKeys(MediaItem.DrmConfiguration config) throws IOException;
}
