// Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider (B.c_2): the DRM session manager for an item.
package provider;

import drm.DrmManager;
import drm.DrmSessionManager;
import media.DrmConfig;
import media.MediaSpec;
import tracks.HttpLicenseSource;
import upstream.DataSourceFactory;

public final class DrmFactory {
    public final int kind;

    public DrmFactory(int kind) {
        this.kind = kind;
    }

    /** get(mediaItem): no DRM configuration gives DRM_UNSUPPORTED. */
    public DrmSessionManager v(MediaSpec mediaSpec) {
        DrmConfig drmConfig = mediaSpec.localSource.drmConfig;
        return drmConfig == null ? DrmSessionManager.DRM_UNSUPPORTED : createManager(drmConfig);
    }

    /** A manager posting to the configured license address with the configured headers. */
    public static DrmManager createManager(DrmConfig drmConfig) {
        HttpLicenseSource callback = new HttpLicenseSource(
                drmConfig.licenseUri == null ? null : drmConfig.licenseUri.toString(), false, new DataSourceFactory());
        callback.keyRequestProperties.putAll(drmConfig.c);
        return new DrmManager(drmConfig.scheme, callback, new java.util.HashMap<>(), false, new int[0], false, null);
    }
}
