// Stand-in for the work manager's broadcast-receiver tracker: the state comes from a broadcast
// (a sticky one gives the first value).
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executor.TaskExecutor;

public abstract class BroadcastTracker extends ConstraintTracker {
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BroadcastTracker.this.setState(BroadcastTracker.this.stateOf(intent));
        }
    };

    public BroadcastTracker(Context context, TaskExecutor executor) {
        super(context, executor);
    }

    public abstract IntentFilter filter();

    /** The state that this broadcast (null when none was sent yet) tells. */
    public abstract Object stateOf(Intent intent);

    @Override
    public final Object readState() {
        return this.stateOf(this.context.registerReceiver(null, this.filter()));
    }

    @Override
    public final void startTracking() {
        this.context.registerReceiver(this.receiver, this.filter());
    }

    @Override
    public final void stopTracking() {
        this.context.unregisterReceiver(this.receiver);
    }
}
