// Stand-in for Volley's CacheDispatcher: a thread that answers queued requests from the cache while
// their entry is fresh and passes the others on to the network queue.
package app.net;

import java.util.concurrent.PriorityBlockingQueue;

public class CacheDispatcher implements Runnable {
    private final PriorityBlockingQueue<CacheableRequest> cacheQueue;
    private final PriorityBlockingQueue<CacheableRequest> networkQueue;
    private final CacheWrapper cache;
    private final Thread thread = new Thread(this);
    private volatile boolean quit;

    // The network is reached through the network queue's dispatchers, not from this thread.
    public CacheDispatcher(PriorityBlockingQueue<CacheableRequest> cacheQueue, PriorityBlockingQueue<CacheableRequest> networkQueue, CacheWrapper cache, Network network) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
    }

    public void start() {
        thread.start();
    }

    public void stop() {
        quit = true;
        thread.interrupt();
    }

    @Override
    public void run() {
        while (true) {
            CacheableRequest request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            CacheWrapper.Entry entry = cache.get(request.url);
            if (entry == null || entry.isExpired()) {
                networkQueue.add(request);
            } else {
                request.queue.delivery.postResponse(request, entry.data);
            }
        }
    }
}
