// Stand-in for ExoPlayer's DefaultHttpDataSource.Factory: opens addresses over HTTP with its
// default request properties a; enabled allows redirects across protocols.
package com.google.android.exoplayer2.upstream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DefaultHttpDataSource {
    public static final class Factory {
        public final RequestProperties a = new RequestProperties();
        public boolean enabled;

        /** ExoPlayer's HttpDataSource.RequestProperties: a the properties, b their snapshot (null when stale). */
        public static final class RequestProperties {
            public final Map<String, String> a = new HashMap<>();
            public Map<String, String> b;

            public synchronized Map<String, String> getSnapshot() {
                if (b == null) {
                    b = Collections.unmodifiableMap(new HashMap<>(a));
                }
                return b;
            }
        }

        /** Opens the address with the default properties and then the given ones; a non-2xx answer fails. */
        public HttpURLConnection open(String address, String method, Map<String, String> headers) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : a.getSnapshot().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (enabled && code / 100 == 3 && location != null) {
                connection.disconnect();
                return open(new URL(new URL(address), location).toString(), method, headers);
            }
            if (code / 100 != 2) {
                connection.disconnect();
                throw new IOException("Response code: " + code);
            }
            return connection;
        }
    }
}
