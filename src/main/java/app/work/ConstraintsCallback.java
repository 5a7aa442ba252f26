package app.work;

import java.util.List;

/**
 * The caller of ConstraintsTracker: hears the ids of work whose constraints are met.
 */
public interface ConstraintsCallback {
    void onConstraintsMet(List<String> workSpecIds);
}
