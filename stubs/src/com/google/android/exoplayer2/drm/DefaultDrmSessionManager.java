// Stand-in for ExoPlayer's DefaultDrmSessionManager: asks the license source for the keys, with its own
// key request properties.
package com.google.android.exoplayer2.drm;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public final class DefaultDrmSessionManager implements DrmSessionManager {
    public final UUID uuid;
    public final HttpMediaDrmCallback callback;
    public final HashMap<String, String> keyRequestParameters;

    public DefaultDrmSessionManager(UUID uuid, HttpMediaDrmCallback callback, HashMap<String, String> keyRequestParameters,
            boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes,
            boolean playClearSamplesWithoutKeys, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        this.uuid = uuid;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
    }

    @Override
    public void acquireKeys(MediaItem.DrmConfiguration config) throws IOException {
        // The key request parameters are sent as HTTP headers, with no key request from the
        // platform's MediaDrm in the body, unlike ExoPlayer.
        callback.executeKeyRequest(config.licenseUri == null ? null : config.licenseUri.toString(), keyRequestParameters);
    }
}
