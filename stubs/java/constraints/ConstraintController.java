// Stand-in for the work manager's constraint controller: keeps the ids of the work that needs its
// constraint, listens to its tracker while it has work, and reports to the ConstraintsTracker
// the ids whose constraints are all met when its own constraint is met.
package constraints;

import app.work.ConstraintsTracker;

import java.util.ArrayList;
import java.util.Collection;

import trackers.ConstraintListener;
import trackers.ConstraintTracker;

public abstract class ConstraintController implements ConstraintListener {
    public final ConstraintTracker tracker;
    public final int kind;
    public final ArrayList<String> workIds = new ArrayList<>();
    public Object currentValue;
    public ConstraintsTracker callback;

    public ConstraintController(ConstraintTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    /** True when the value does not meet the constraint. */
    public abstract boolean isConstrained(Object value);

    public final void replace(Collection workSpecs) {
        this.workIds.clear();
        for (Object work : workSpecs) {
            if (((WorkSpec) work).constraints.contains(this.kind)) {
                this.workIds.add(((WorkSpec) work).id);
            }
        }
        if (this.workIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            this.tracker.addListener(this);
        }
        this.updateCallback(this.callback, this.currentValue);
    }

    @Override
    public final void onConstraintChanged(Object value) {
        this.currentValue = value;
        this.updateCallback(this.callback, value);
    }

    public final void updateCallback(ConstraintsTracker callback, Object value) {
        if (callback != null && value != null && !this.workIds.isEmpty() && !this.isConstrained(value)) {
            ArrayList<String> met = new ArrayList<>();
            for (String id : this.workIds) {
                if (callback.isConstrained(id)) {
                    met.add(id);
                }
            }
            if (!met.isEmpty()) {
                callback.notifyCallback(met);
            }
        }
    }
}
