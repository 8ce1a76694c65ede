// Stand-in for EmojiCompat's background loader callback: passes the result on, then shuts the executor down.
package Z;

import h3.b_2;
import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

public final class k extends b_2 {
    private final b_2 callback;
    private final ThreadPoolExecutor executor;

    public k(b_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(ByteBuffer font) {
        try {
            callback.onLoaded(font);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void t(Throwable th) {
        try {
            callback.t(th);
        } finally {
            executor.shutdown();
        }
    }
}
