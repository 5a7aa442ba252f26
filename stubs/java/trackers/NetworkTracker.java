// Stand-in for the work manager's network tracker: the active network's state, read again on each
// connectivity broadcast.
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import executor.TaskExecutor;

public final class NetworkTracker extends BroadcastTracker {
    public NetworkTracker(Context context, TaskExecutor executor) {
        super(context, executor);
    }

    /**
     * The work manager uses a default-network callback from API 24. This stub always listens for
     * the connectivity broadcast.
     */
    @Override
    public IntentFilter filter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public Object stateOf(Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return new NetworkState(info != null && info.isConnected(), manager.isActiveNetworkMetered(), info != null && info.isRoaming());
    }
}
