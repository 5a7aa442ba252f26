/*
 * Holds the title, description and clickable container of one SimpleListAdapter row, which is
 * inflated from the sub-category layout.
 */
package app.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RowHolder;

public final class ItemHolder extends RowHolder {

    public TextView title;
    public TextView description;
    public LinearLayout container;

    public ItemHolder(View view) {
        super(view);
    }
}
