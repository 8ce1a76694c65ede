/*
 * Shows playlists in a two-column grid, fetching them through a request queue the fragment owns
 * and checking an update page on each view creation. On the first view creation it builds that
 * queue, starts its cache and network dispatcher threads and queues one CacheableRequest with
 * PlaylistsResponseListener instances. Once loaded is true, later views just reattach the existing
 * adapter. savedPlaylists and addedPlaylists are shared with the add-playlist dialog, which
 * combines them into the adapter's list, and onDestroy stops the dispatcher threads.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.CacheDispatcher;
import app.net.CacheWrapper;
import app.net.CacheableRequest;
import app.net.DiskCache;
import app.net.MainThreadExecutor;
import app.net.NetworkDispatcher;
import app.net.ResponseDelivery;
import app.net.ValueBox;
import app.version.ValueHolder;

import com.obtalix.tv.R;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PlaylistsFragment extends Fragment {
    /**
     * Entries held here are placed before addedPlaylists when the add dialog rebuilds the grid's
     * list.
     */
    public final ArrayList savedPlaylists = new ArrayList();
    /**
     * Cards added through the dialog while this fragment instance lives; the dialog also writes
     * each one to preferences.
     */
    public final ArrayList addedPlaylists = new ArrayList();
    public PlaylistCardAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Read by onCreateView to choose between reattaching the adapter and starting a fetch.
     */
    public boolean loaded;
    /**
     * Null until the first view creation with loaded false builds it; it outlives views and is
     * stopped only in onDestroy.
     */
    public ValueBox requestQueue;

    public final void fetchUpdate() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // The update page's address is a setting; its default is the address the code names.
        String url = System.getProperty("obtalix.updateUrl", "https://updates.example/update.html");
        // A ws: or wss: address is sent as http: or https:.
        if (StringsKt.startsWith(url, "ws:", true)) {
            // substring(3) drops the three characters "ws:" and keeps the rest of the address. A
            // "wss:" prefix fails this test because its third character is 's', so it reaches the
            // next branch.
            url = "http:".concat(url.substring(3));
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            url = "https:".concat(url.substring(4));
        }
        Intrinsics.checkNotNullParameter(url, "$this$toHttpUrl");
        // HttpUrl.get throws IllegalArgumentException for text that is not a valid http or https
        // URL, and nothing in this method catches it.
        builder.url(HttpUrl.get(url));
        Request request = builder.build();
        ValueHolder callback = new ValueHolder(this, 19);
        // A call may be enqueued only once; the dispatcher runs it on its own thread.
        client.newCall(request).enqueue(callback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_playlists, container, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.playlistRecyclerView);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.loadingBar);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Once loaded, the new grid gets the adapter and is made visible; no new request is queued.
            if (!this.loaded) {
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    // One request queue serves the fragment: it is built, with a disk cache under the
                    // application context, and its dispatchers started on the first view creation
                    // only, and stopped when the fragment is destroyed.
                    ValueBox requestQueue = this.requestQueue;
                    if (requestQueue == null) {
                        Context context = getContext();
                        // Responses reach listeners through this executor-backed delivery, which
                        // every network dispatcher receives.
                        ResponseDelivery expPoster = new ResponseDelivery(new MainThreadExecutor(19));
                        Context applicationContext = context.getApplicationContext();
                        // The disk cache is built on the application context, so it does not hold
                        // the fragment's activity.
                        DiskCache diskBasedCache = new DiskCache(applicationContext);
                        requestQueue = this.requestQueue = new ValueBox(new CacheWrapper(diskBasedCache), expPoster);
                        // Any dispatchers already present are stopped before new ones start, so
                        // starting again still leaves a single set of threads running.
                        CacheDispatcher cacheDispatcher = requestQueue.cacheDispatcher;
                        if (cacheDispatcher != null) {
                            cacheDispatcher.stop();
                        }
                        for (NetworkDispatcher networkDispatcher : requestQueue.networkDispatchers) {
                            if (networkDispatcher != null) {
                                networkDispatcher.quit = true;
                                networkDispatcher.interrupt();
                            }
                        }
                        CacheDispatcher cacheDispatcher2 = new CacheDispatcher((PriorityBlockingQueue) requestQueue.cacheQueue, (PriorityBlockingQueue) requestQueue.networkQueue, requestQueue.cache, requestQueue.network);
                        requestQueue.cacheDispatcher = cacheDispatcher2;
                        cacheDispatcher2.start();
                        // One network dispatcher is started per slot in networkDispatchers, and
                        // all of them share the network queue, delivery, cache and network.
                        for (int i = 0; i < requestQueue.networkDispatchers.length; i++) {
                            NetworkDispatcher networkDispatcher2 = new NetworkDispatcher((PriorityBlockingQueue) requestQueue.networkQueue, requestQueue.delivery, requestQueue.cache, requestQueue.network);
                            requestQueue.networkDispatchers[i] = networkDispatcher2;
                            networkDispatcher2.start();
                        }
                    }
                    // While a request is still out, a view made again waits for its answer.
                    if (((HashSet) requestQueue.requestSet).isEmpty()) {
                        // Both listener arguments are new PlaylistsResponseListener instances for
                        // this fragment.
                        CacheableRequest request = new CacheableRequest(new PlaylistsResponseListener(this), new PlaylistsResponseListener(this));
                        request.queue = requestQueue;
                        synchronized (((HashSet) requestQueue.requestSet)) {
                            ((HashSet) requestQueue.requestSet).add(request);
                        }
                        // The sequence comes from an incrementing counter, so each request added
                        // gets a higher number than any added before it.
                        request.sequence = requestQueue.counter.incrementAndGet();
                        request.addMarker("add-to-queue");
                        requestQueue.notifyAdded();
                        // A request that should not be cached skips the cache queue and goes
                        // straight to the network dispatchers; otherwise the cache dispatcher sees
                        // it first.
                        if (!request.shouldCache) {
                            ((PriorityBlockingQueue) requestQueue.networkQueue).add(request);
                        } else {
                            ((PriorityBlockingQueue) requestQueue.cacheQueue).add(request);
                        }
                    }
                } else {
                    // Reached when the layout has no loadingBar view.
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
            } else {
                // The adapter is whatever the earlier load left, and the progress bar is not shown
                // on this path.
                RecyclerView shown = this.recyclerView;
                if (shown != null) {
                    shown.setAdapter(this.adapter);
                    shown.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
            }
            ((FrameLayout) inflate.findViewById(R.id.addPlaylistButton)).setOnClickListener(new ActionClickListener(this, 0));
            // Runs on every view creation, loaded or not, so each return to this screen checks the
            // update page again.
            fetchUpdate();
            return inflate;
        } else {
            // Reached when the layout has no playlistRecyclerView.
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    /** Stops the request queue's dispatcher threads with the fragment. */
    @Override
    public final void onDestroy() {
        // If no view was created while loaded was false, no queue exists and there is nothing to
        // stop.
        ValueBox requestQueue = this.requestQueue;
        if (requestQueue != null) {
            requestQueue.cacheDispatcher.stop();
            for (NetworkDispatcher networkDispatcher : requestQueue.networkDispatchers) {
                networkDispatcher.quit = true;
                networkDispatcher.interrupt();
            }
        }
    }
}
