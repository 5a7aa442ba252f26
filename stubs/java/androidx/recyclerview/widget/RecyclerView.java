// Stand-in for AndroidX's RecyclerView: a linear list that shows one row per item, each created
// and bound through the adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import recycler.ListDivider;
import recycler.ListItemAnimator;
import recycler.RowAdapter;
import recycler.RowHolder;

public class RecyclerView extends LinearLayout {
    public RowAdapter adapter;
    public ListItemAnimator itemAnimator;
    public ListDivider divider;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
    }

    public final void setItemAnimator(ListItemAnimator animator) {
        this.itemAnimator = animator;
    }

    public final void addItemDecoration(ListDivider divider) {
        this.divider = divider;
    }

    public final void setLayoutManager(LinearLayoutManager layoutManager) {
        this.setOrientation(layoutManager.orientation);
    }

    public final void setAdapter(RowAdapter adapter) {
        this.adapter = adapter;
        this.removeAllViews();
        for (int position = 0; position < adapter.itemCount(); position++) {
            RowHolder holder = adapter.createHolder(this);
            holder.position = position;
            adapter.bindHolder(holder, position);
            this.addView(holder.itemView);
        }
    }
}
