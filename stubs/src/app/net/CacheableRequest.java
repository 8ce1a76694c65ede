// Stand-in for Volley's StringRequest (the playlist list's GET): its address, queue bookkeeping, and
// the text answer or error handed to its listeners.
package app.net;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CacheableRequest implements Comparable<CacheableRequest> {
    public interface Listener {
        void onResponse(String response);
    }

    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }

    // The playlist list's address is a setting; the code names no default, so a placeholder is.
    public final String url = System.getProperty("obtalix.playlistsUrl", "https://playlists.example/playlists.json");
    public final List<String> markers = new ArrayList<>();
    public final Listener listener;
    public final ErrorListener errorListener;
    public boolean shouldCache = true;
    public ValueBox queue;
    public int sequence;

    public CacheableRequest(Listener listener, ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public synchronized void addMarker(String marker) {
        markers.add(marker);
    }

    void deliverResponse(byte[] data) {
        finish();
        listener.onResponse(new String(data, StandardCharsets.UTF_8));
    }

    void deliverError(Exception error) {
        finish();
        errorListener.onErrorResponse(error);
    }

    private void finish() {
        synchronized (queue.requestSet) {
            queue.requestSet.remove(this);
        }
    }

    // Requests are served in the order they were added.
    @Override
    public int compareTo(CacheableRequest other) {
        return Integer.compare(sequence, other.sequence);
    }
}
