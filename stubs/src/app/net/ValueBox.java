// Stand-in for Volley's RequestQueue: the queues, dispatcher threads, cache, network and delivery of
// the app's HTTP requests.
package app.net;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class ValueBox {
    public final AtomicInteger counter = new AtomicInteger();
    public final HashSet<CacheableRequest> requestSet = new HashSet<>();
    public final PriorityBlockingQueue<CacheableRequest> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<CacheableRequest> networkQueue = new PriorityBlockingQueue<>();
    public final CacheWrapper cache;
    public final Network network = new Network();
    public final ResponseDelivery delivery;
    // Volley's default: four network threads.
    public final NetworkDispatcher[] networkDispatchers = new NetworkDispatcher[4];
    public CacheDispatcher cacheDispatcher;

    public ValueBox(CacheWrapper cache, ResponseDelivery delivery) {
        this.cache = cache;
        this.delivery = delivery;
    }

    // Wakes the threads waiting on this queue for a request to be added.
    public synchronized void notifyAdded() {
        notifyAll();
    }
}
