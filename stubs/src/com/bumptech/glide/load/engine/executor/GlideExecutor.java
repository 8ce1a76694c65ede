// Stand-in for Glide's GlideExecutor: an executor of load tasks.
package com.bumptech.glide.load.engine.executor;

import java.util.concurrent.Executor;

public interface GlideExecutor extends Executor {
}
