// Stand-in for the work manager's charging tracker: true while the battery broadcast says plugged.
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executor.TaskExecutor;

public final class ChargingTracker extends BroadcastTracker {
    public ChargingTracker(Context context, TaskExecutor executor) {
        super(context, executor);
    }

    @Override
    public IntentFilter filter() {
        return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    @Override
    public Object stateOf(Intent intent) {
        return intent != null && intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
}
