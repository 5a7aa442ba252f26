package app.work;

import constraints.ConstraintController;
import constraints.NetworkController;
import constraints.NetworkStatusController;
import constraints.TrackerController;

import executor.TaskExecutor;

import logging.WorkLogger;

import trackers.TrackerRegistry;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Tracks the constraints of pending work and reports work whose constraints are met.
 */
public final class ConstraintsTracker {

    public static final String TAG = WorkLogger.tag("WorkConstraintsTracker");

    public final ConstraintsCallback callback;
    public final Object lock;
    public final ConstraintController[] trackers;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // All four network controllers read the registry's networkTracker field. The array order
        // is the order in which isConstrained checks and logs controllers.
        trackers = new ConstraintController[]{
                new TrackerController(TrackerRegistry.getInstance(appContext, taskExecutor).chargingTracker, 0),
                new TrackerController(TrackerRegistry.getInstance(appContext, taskExecutor).batteryLevelTracker, 1),
                new TrackerController(TrackerRegistry.getInstance(appContext, taskExecutor).storageTracker, 4),
                new TrackerController(TrackerRegistry.getInstance(appContext, taskExecutor).networkTracker, 2),
                new TrackerController(TrackerRegistry.getInstance(appContext, taskExecutor).networkTracker, 3),
                new NetworkController(TrackerRegistry.getInstance(appContext, taskExecutor).networkTracker),
                new NetworkStatusController(TrackerRegistry.getInstance(appContext, taskExecutor).networkTracker)
        };
        this.lock = new Object();
    }

    /**
     * @param workSpecId The id of the work to check
     * @return {@code true} If all the constraints are met.
     */
    public final boolean isConstrained(String workSpecId) {
        synchronized (lock) {
            // Returns false at the first controller that both constrains and tracks this id, and
            // true when none does. Only that first match in array order is logged.
            for (ConstraintController tracker : trackers) {
                // Only controllers that already have a value and report it as constraining count
                Object appValue = tracker.currentValue;
                if (appValue != null && tracker.isConstrained(appValue)) {
                    if (tracker.workIds.contains(workSpecId)) {
                        WorkLogger.get().log(TAG, "Work " + workSpecId + " constrained by "
                                + tracker.getClass().getSimpleName());
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Passes the given work to the callback, if there is one.
     */
    public final void notifyCallback(ArrayList workSpecs) {
        // The callback runs while the lock is held. With a null callback the list is dropped.
        synchronized (lock) {
            if (callback != null) {
                callback.onConstraintsMet(workSpecs);
            }
        }
    }

    /**
     * Replaces the work tracked by every controller.
     */
    public final void replaceWork(Collection workSpecs) {
        synchronized (lock) {
            // Detach this tracker from all controllers, replace their work, then attach it again.
            for (ConstraintController controller : this.trackers) {
                // Only controllers that are still attached get updateCallback, so detaching twice
                // does nothing.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            // Work is replaced only after every controller is detached, so none reports to this
            // tracker while others still hold the old work.
            for (ConstraintController controller : this.trackers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : this.trackers) {
                // A controller already attached to this tracker is not notified again.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Clears the tracked work from all controllers.
     */
    public final void clearWork() {
        synchronized (lock) {
            for (ConstraintController controller : this.trackers) {
                // Controllers with no work are skipped, so removeListener runs only for
                // controllers that had work, after their ids are cleared.
                if (!controller.workIds.isEmpty()) {
                    controller.workIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
