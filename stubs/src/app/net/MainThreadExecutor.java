// Stand-in for the executor Volley delivers on: runs tasks on the main looper.
package app.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    // kind: the number the code's merged class gives this executor; this one only has the main thread.
    public MainThreadExecutor(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
