// Stand-in for Glide's GlideExecutor: an executor of load tasks.
package exec;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
