// Stand-in for the work manager's task executor: where trackers tell their listeners.
package executor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
