// Stand-in for the work manager's metered network controller (kind 6).
package constraints;

import trackers.NetworkState;
import trackers.NetworkTracker;

public final class NetworkStatusController extends ConstraintController {
    public NetworkStatusController(NetworkTracker tracker) {
        super(tracker, 6);
    }

    @Override
    public boolean isConstrained(Object value) {
        return !((NetworkState) value).connected || !((NetworkState) value).metered;
    }
}
