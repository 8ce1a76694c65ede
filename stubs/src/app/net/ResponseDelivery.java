// Stand-in for Volley's ExecutorDelivery: hands a request's answer or error to its listeners through
// an executor (the main thread's).
package app.net;

import java.util.concurrent.Executor;

public class ResponseDelivery {
    private final Executor executor;

    public ResponseDelivery(Executor executor) {
        this.executor = executor;
    }

    public void postResponse(CacheableRequest request, byte[] data) {
        executor.execute(() -> request.deliverResponse(data));
    }

    public void postError(CacheableRequest request, Exception error) {
        executor.execute(() -> request.deliverError(error));
    }
}
