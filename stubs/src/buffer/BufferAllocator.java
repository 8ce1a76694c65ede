// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (R3.e_2): how often a failed load is retried.
package buffer;

public final class BufferAllocator {
    public final int minimumLoadableRetryCount;

    public BufferAllocator(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }
}
