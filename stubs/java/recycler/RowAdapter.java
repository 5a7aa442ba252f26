// Stand-in for RecyclerView's adapter: how many rows, and how to create and bind one.
package recycler;

import android.view.ViewGroup;

public abstract class RowAdapter {
    public abstract int itemCount();

    public abstract RowHolder createHolder(ViewGroup parent);

    public abstract void bindHolder(RowHolder holder, int position);
}
