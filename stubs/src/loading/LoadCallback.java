// Stand-in for ExoPlayer's Loader.Callback: told when a load completes, is canceled or fails.
package loading;

import java.io.IOException;

public interface LoadCallback {
    void onLoadCompleted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadErrorChoice onLoadError(LoadTask loadable, IOException error, int errorCount);
}
