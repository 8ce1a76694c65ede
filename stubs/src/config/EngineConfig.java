// Stand-in for Glide's Engine.EngineJobFactory: what every new EngineJob is given.
package config;

import engine.EngineListener;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import androidx.lifecycle.ViewModelProvider;

/**
 * Holds the arguments only; Glide's EngineJobFactory also builds EngineJobs from a pool.
 */
public final class EngineConfig {
    public final GlideExecutor firstExecutor;
    public final GlideExecutor secondExecutor;
    public final GlideExecutor thirdExecutor;
    public final GlideExecutor fourthExecutor;
    public final EngineListener firstListener;
    public final EngineListener secondListener;
    public final ViewModelProvider registry;

    public EngineConfig(GlideExecutor firstExecutor, GlideExecutor secondExecutor, GlideExecutor thirdExecutor, GlideExecutor fourthExecutor,
            EngineListener firstListener, EngineListener secondListener, ViewModelProvider registry) {
        this.firstExecutor = firstExecutor;
        this.secondExecutor = secondExecutor;
        this.thirdExecutor = thirdExecutor;
        this.fourthExecutor = fourthExecutor;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.registry = registry;
    }
}
