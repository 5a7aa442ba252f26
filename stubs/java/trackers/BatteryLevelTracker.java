// Stand-in for the work manager's battery tracker: true while the battery is not low (above 15%,
// or of unknown level).
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executor.TaskExecutor;

public final class BatteryLevelTracker extends BroadcastTracker {
    public BatteryLevelTracker(Context context, TaskExecutor executor) {
        super(context, executor);
    }

    @Override
    public IntentFilter filter() {
        return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    @Override
    public Object stateOf(Intent intent) {
        int level = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 || level * 100 > scale * 15;
    }
}
