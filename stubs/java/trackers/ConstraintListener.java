// Stand-in for the work manager's tracker listener.
package trackers;

public interface ConstraintListener {
    void onConstraintChanged(Object value);
}
