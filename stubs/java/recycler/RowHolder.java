// Stand-in for RecyclerView's view holder: the row's view and its own position.
package recycler;

import android.view.View;

public abstract class RowHolder {
    public final View itemView;
    public int position = -1;

    public RowHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int position() {
        return this.position;
    }
}
