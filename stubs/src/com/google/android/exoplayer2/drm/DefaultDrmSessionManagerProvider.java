// Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider: the DRM session manager for an item.
package com.google.android.exoplayer2.drm;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public final class DefaultDrmSessionManagerProvider {
    public final int kind;

    public DefaultDrmSessionManagerProvider(int kind) {
        this.kind = kind;
    }

    /** No DRM configuration gives DRM_UNSUPPORTED. */
    public DrmSessionManager get(MediaItem mediaItem) {
        MediaItem.DrmConfiguration drmConfig = mediaItem.localConfiguration.drmConfiguration;
        return drmConfig == null ? DrmSessionManager.DRM_UNSUPPORTED : createManager(drmConfig);
    }

    /** A manager posting to the configured license address with the configured headers. */
    public static DefaultDrmSessionManager createManager(MediaItem.DrmConfiguration drmConfig) {
        HttpMediaDrmCallback callback = new HttpMediaDrmCallback(
                drmConfig.licenseUri == null ? null : drmConfig.licenseUri.toString(), false, new DefaultHttpDataSource.Factory());
        callback.keyRequestProperties.putAll(drmConfig.c);
        return new DefaultDrmSessionManager(drmConfig.scheme, callback, new java.util.HashMap<>(), false, new int[0], false, null);
    }
}
