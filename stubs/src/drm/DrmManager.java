// Stand-in for ExoPlayer's DefaultDrmSessionManager: asks the license source for the keys, with its own
// key request properties.
package drm;

import buffer.BufferAllocator;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import media.DrmConfig;
import tracks.HttpLicenseSource;

public final class DrmManager implements DrmSessionManager {
    public final UUID uuid;
    public final HttpLicenseSource callback;
    public final HashMap<String, String> keyRequestParameters;

    public DrmManager(UUID uuid, HttpLicenseSource callback, HashMap<String, String> keyRequestParameters,
            boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes,
            boolean playClearSamplesWithoutKeys, BufferAllocator loadErrorHandlingPolicy) {
        this.uuid = uuid;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
    }

    @Override
    public void acquireKeys(DrmConfig config) throws IOException {
        callback.executeKeyRequest(config.licenseUri == null ? null : config.licenseUri.toString(), keyRequestParameters);
    }
}
