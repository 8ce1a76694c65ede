// Stand-in for ExoPlayer's DrmSessionManager: gets the keys a DRM-protected stream needs before it plays.
package drm;

import java.io.IOException;
import media.DrmConfig;

public interface DrmSessionManager {
    /** Plays clear content only: a protected stream fails. */
    DrmSessionManager DRM_UNSUPPORTED = config -> {
        throw new IOException("DRM is not supported");
    };

    void acquireKeys(DrmConfig config) throws IOException;
}
