// Stand-in for ExoPlayer's HttpMediaDrmCallback: posts the key request to the license address.
package com.google.android.exoplayer2.drm;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public final class HttpMediaDrmCallback {
    public final String defaultLicenseUrl;
    public final boolean forceDefaultLicenseUrl;
    public final DefaultHttpDataSource.Factory dataSourceFactory;
    public final Map<String, String> keyRequestProperties = new HashMap<>();

    public HttpMediaDrmCallback(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, DefaultHttpDataSource.Factory dataSourceFactory) {
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Sends the request to the item's license address, or the default one when forced or absent; returns the answer. */
    public byte[] executeKeyRequest(String licenseUrl, Map<String, String> headers) throws IOException {
        String url = forceDefaultLicenseUrl || licenseUrl == null || licenseUrl.isEmpty() ? defaultLicenseUrl : licenseUrl;
        Map<String, String> properties = new HashMap<>(keyRequestProperties);
        properties.putAll(headers);
        HttpURLConnection connection = dataSourceFactory.open(url, "POST", properties);
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }
}
