// Stand-in for the work manager's trackers: one of each for the application.
package trackers;

import android.content.Context;

import executor.TaskExecutor;

public final class TrackerRegistry {
    public static TrackerRegistry instance;

    public final Context context;
    public final ChargingTracker chargingTracker;
    public final BatteryLevelTracker batteryLevelTracker;
    public final StorageTracker storageTracker;
    public final NetworkTracker networkTracker;

    public TrackerRegistry(Context context, TaskExecutor executor) {
        this.context = context;
        this.chargingTracker = new ChargingTracker(context, executor);
        this.batteryLevelTracker = new BatteryLevelTracker(context, executor);
        this.storageTracker = new StorageTracker(context, executor);
        this.networkTracker = new NetworkTracker(context, executor);
    }

    public static synchronized TrackerRegistry getInstance(Context context, TaskExecutor executor) {
        // The work manager's singleton is built once and ignores later contexts. This stub builds
        // a new registry whenever a different context is passed.
        if (instance == null || instance.context != context) {
            instance = new TrackerRegistry(context, executor);
        }
        return instance;
    }
}
