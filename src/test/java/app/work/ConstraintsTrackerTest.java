/*
 * Checks ConstraintsTracker against real system broadcasts under Robolectric. network sets the
 * active network type and announces a connectivity change, and plugged sends a sticky battery
 * broadcast; both call Screens.idle before the asserts run. The test registers work that needs
 * charging, an unmetered network or both, and records each list of ids reported. It then confirms
 * that after clearWork no further reports arrive.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import constraints.WorkSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class ConstraintsTrackerTest {
    final Application app = RuntimeEnvironment.getApplication();

    void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) this.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The given network type is reported as the active, connected network.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        this.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.idle();
    }

    void plugged(int plugged) {
        // A sticky broadcast is also delivered to receivers registered later; a plugged value of 0
        // means running on battery.
        this.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        Screens.idle();
    }

    @Test
    public void reportsWorkOnceItsConstraintsAreMet() {
        // The network is mobile before the tracker exists, so the unmetered need starts out unmet.
        network(ConnectivityManager.TYPE_MOBILE);
        ArrayList<List<String>> met = new ArrayList<>();
        // Runnable::run executes tasks on the calling thread, and met::add collects each reported
        // id list in order.
        ConstraintsTracker tracker = new ConstraintsTracker(this.app, Runnable::run, met::add);
        tracker.replaceWork(Arrays.asList(new WorkSpec("charge", 0), new WorkSpec("unmetered", 3), new WorkSpec("free"), new WorkSpec("both", 0, 3)));
        // isConstrained is true for work whose constraints are all met. "free" has none, so it is
        // true from the start.
        assertFalse(tracker.isConstrained("charge"));
        assertFalse(tracker.isConstrained("unmetered"));
        assertTrue(tracker.isConstrained("free"));
        // Registering reports nothing, even though "free" is already satisfied.
        assertTrue(met.isEmpty());

        // Charging alone leaves "both" held back by the metered network, until Wi-Fi connects.

        plugged(BatteryManager.BATTERY_PLUGGED_AC);
        assertTrue(tracker.isConstrained("charge"));
        assertEquals(Arrays.asList(Arrays.asList("charge")), met);
        network(ConnectivityManager.TYPE_WIFI);
        assertTrue(tracker.isConstrained("unmetered"));
        // Wi-Fi completes both "unmetered" and "both", so the two arrive in a single report.
        assertEquals(Arrays.asList("unmetered", "both"), met.get(1));

        // After clearWork, toggling power and network must add no report, so met keeps its two
        // entries.
        tracker.clearWork();
        plugged(0);
        plugged(BatteryManager.BATTERY_PLUGGED_USB);
        network(ConnectivityManager.TYPE_MOBILE);
        network(ConnectivityManager.TYPE_WIFI);
        assertEquals(2, met.size());
    }
}
