// Stand-in for Volley's NetworkDispatcher: a thread that sends queued requests over the network,
// caches the answers that may be kept, and hands answers and errors to the delivery.
package app.net;

import java.util.concurrent.PriorityBlockingQueue;

public class NetworkDispatcher extends Thread {
    private final PriorityBlockingQueue<CacheableRequest> networkQueue;
    private final ResponseDelivery delivery;
    private final CacheWrapper cache;
    private final Network network;
    public volatile boolean quit;

    public NetworkDispatcher(PriorityBlockingQueue<CacheableRequest> networkQueue, ResponseDelivery delivery, CacheWrapper cache, Network network) {
        this.networkQueue = networkQueue;
        this.delivery = delivery;
        this.cache = cache;
        this.network = network;
    }

    @Override
    public void run() {
        while (true) {
            CacheableRequest request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            try {
                CacheWrapper.Entry entry = network.performRequest(request.url);
                if (request.shouldCache && !entry.isExpired()) {
                    cache.put(request.url, entry);
                }
                delivery.postResponse(request, entry.data);
            } catch (Exception e) {
                delivery.postError(request, e);
            }
        }
    }
}
