// Stand-in for RecyclerView's default item animator: rows appear without animation here.
package recycler;

public final class ListItemAnimator {
}
