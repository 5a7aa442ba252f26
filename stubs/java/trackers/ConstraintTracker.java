// Stand-in for the work manager's constraint tracker: reads a state of the device, keeps it while
// it has listeners and tells them, on the task executor, when it changes.
package trackers;

import android.content.Context;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

public abstract class ConstraintTracker {
    public final Context context;
    public final TaskExecutor executor;
    public final LinkedHashSet<ConstraintListener> listeners = new LinkedHashSet<>();
    public Object state;

    public ConstraintTracker(Context context, TaskExecutor executor) {
        this.context = context;
        this.executor = executor;
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void addListener(ConstraintListener listener) {
        synchronized (this.listeners) {
            if (this.listeners.add(listener)) {
                if (this.listeners.size() == 1) {
                    this.state = this.readState();
                    this.startTracking();
                }
                listener.onConstraintChanged(this.state);
            }
        }
    }

    public final void removeListener(ConstraintListener listener) {
        synchronized (this.listeners) {
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                this.stopTracking();
            }
        }
    }

    public final void setState(Object state) {
        synchronized (this.listeners) {
            if (Objects.equals(this.state, state)) {
                return;
            }
            this.state = state;
            for (ConstraintListener listener : new ArrayList<>(this.listeners)) {
                // Each listener gets its own task on this executor, carrying the new value;
                // WorkManager's tracker instead posts one task for the whole snapshot to the task
                // executor's main-thread executor.
                this.executor.execute(() -> listener.onConstraintChanged(state));
            }
        }
    }
}
