// Stand-in for the work manager's single-tracker controllers: kind 0 charging, 1 battery not low,
// 4 storage not low (a Boolean state), 2 network connected, 3 network unmetered.
package constraints;

import trackers.ConstraintTracker;
import trackers.NetworkState;

public final class TrackerController extends ConstraintController {
    public TrackerController(ConstraintTracker tracker, int kind) {
        super(tracker, kind);
    }

    @Override
    public boolean isConstrained(Object value) {
        switch (this.kind) {
            case 2:
                return !((NetworkState) value).connected;
            case 3:
                return !((NetworkState) value).connected || ((NetworkState) value).metered;
            default:
                return !(Boolean) value;
        }
    }
}
