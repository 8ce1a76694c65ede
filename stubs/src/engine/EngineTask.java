// Stand-in for Glide's EngineJob: one image load with the executors it runs on and whom it tells.
package engine;

import exec.TaskExecutor;

import androidx.lifecycle.ViewModelProvider;

public final class EngineTask {
    /** EngineJob's default resource factory. */
    public static final Object SENTINEL = new Object();

    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final EngineListener jobListener;
    public final EngineListener resourceListener;
    public final ViewModelProvider pool;

    public EngineTask(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor,
            TaskExecutor animationExecutor, EngineListener jobListener, EngineListener resourceListener, ViewModelProvider pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
