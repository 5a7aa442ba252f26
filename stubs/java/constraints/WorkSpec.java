// Stand-in for the work manager's work spec: an id and the constraints it needs, by the kinds of
// TrackerController (0 charging, 1 battery not low, 2 connected, 3 unmetered, 4 storage not low)
// and 5 not roaming, 6 metered.
package constraints;

import java.util.HashSet;

public final class WorkSpec {
    public final String id;
    public final HashSet<Integer> constraints = new HashSet<>();

    public WorkSpec(String id, Integer... constraints) {
        this.id = id;
        java.util.Collections.addAll(this.constraints, constraints);
    }
}
