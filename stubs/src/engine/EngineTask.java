// Stand-in for Glide's EngineJob: one image load with the executors it runs on and whom it tells.
package engine;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import androidx.lifecycle.ViewModelProvider;

/**
 * Only holds its constructor arguments; Glide's EngineJob also runs the load and notifies its
 * callbacks.
 */
public final class EngineTask {
    /** EngineJob's default resource factory. */
    public static final Object SENTINEL = new Object();

    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final EngineListener jobListener;
    public final EngineListener resourceListener;
    public final ViewModelProvider pool;

    public EngineTask(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor,
            GlideExecutor animationExecutor, EngineListener jobListener, EngineListener resourceListener, ViewModelProvider pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
