// Stand-in for the work manager's not-roaming network controller (kind 5).
package constraints;

import trackers.NetworkState;
import trackers.NetworkTracker;

public final class NetworkController extends ConstraintController {
    public NetworkController(NetworkTracker tracker) {
        super(tracker, 5);
    }

    @Override
    public boolean isConstrained(Object value) {
        return !((NetworkState) value).connected || ((NetworkState) value).roaming;
    }
}
