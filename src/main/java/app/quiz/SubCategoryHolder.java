/*
 * Holds the title, description and clickable container of one sub-category row, which
 * CategoryAdapter sets up in mode 0.
 */
package app.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RowHolder;

public final class SubCategoryHolder extends RowHolder {

    public TextView title;
    public TextView description;
    public LinearLayout container;

    public SubCategoryHolder(View view) {
        super(view);
    }
}
