// Stand-in for Glide's Engine.EngineJobFactory: what every new EngineJob is given.
package config;

import engine.EngineListener;

import exec.TaskExecutor;

import androidx.lifecycle.ViewModelProvider;

public final class EngineConfig {
    public final TaskExecutor firstExecutor;
    public final TaskExecutor secondExecutor;
    public final TaskExecutor thirdExecutor;
    public final TaskExecutor fourthExecutor;
    public final EngineListener firstListener;
    public final EngineListener secondListener;
    public final ViewModelProvider registry;

    public EngineConfig(TaskExecutor firstExecutor, TaskExecutor secondExecutor, TaskExecutor thirdExecutor, TaskExecutor fourthExecutor,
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
