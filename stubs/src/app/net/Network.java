// Stand-in for Volley's BasicNetwork over HurlStack: sends a request as an HTTP GET over
// HttpURLConnection and keeps the answer's body and how long Cache-Control lets it be reused.
package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Network {
    public CacheWrapper.Entry performRequest(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("Unexpected response code " + code + " for " + url);
            }
            byte[] data;
            try (InputStream in = connection.getInputStream()) {
                data = in.readAllBytes();
            }
            // Only max-age, no-cache and no-store are read, while Volley's header parsing also
            // uses Expires, must-revalidate and stale-while-revalidate.
            long maxAgeSeconds = 0;
            String cacheControl = connection.getHeaderField("Cache-Control");
            if (cacheControl != null) {
                for (String token : cacheControl.split(",")) {
                    token = token.trim();
                    if (token.startsWith("max-age=")) {
                        maxAgeSeconds = Long.parseLong(token.substring(8));
                    } else if (token.equals("no-cache") || token.equals("no-store")) {
                        maxAgeSeconds = 0;
                        break;
                    }
                }
            }
            return new CacheWrapper.Entry(data, System.currentTimeMillis() + maxAgeSeconds * 1000);
        } finally {
            connection.disconnect();
        }
    }
}
