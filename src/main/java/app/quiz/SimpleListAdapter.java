/*
 * Lists sub-items with a title and description per row, reusing the sub-category layout, and sends
 * each click to ItemClickListener's default kind. That kind opens QuizIndex with categoryId,
 * subjectId and the row's entry in items.
 */
package app.quiz;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branorex.indianhistirygkquestions.R;

import java.util.ArrayList;

import recycler.RowAdapter;
import recycler.RowHolder;

public final class SimpleListAdapter extends RowAdapter {

     public ArrayList<String> items;
     public ArrayList<String> titles;
     public ArrayList<String> descriptions;
     public String categoryId;
     public String subjectId;
     public Context context;

    @Override
    public final int itemCount() {
        // The count comes from items, so titles and descriptions need at least as many entries.
        return items.size();
    }

    @Override
    public final void bindHolder(RowHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Reads by the holder's position() rather than by the position argument.
        itemHolder.title.setText(Html.fromHtml(titles.get(itemHolder.position())));
        Spanned result = Html.fromHtml(descriptions.get(itemHolder.position()));
        itemHolder.description.setText(result);
        itemHolder.container.setOnClickListener(new ItemClickListener(this, itemHolder, 2));
    }

    @Override
    public final RowHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_layout, parent, false);
        ItemHolder holder = new ItemHolder(view);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.description = (TextView) view.findViewById(R.id.description);
        holder.container = (LinearLayout) view.findViewById(R.id.container);
        return holder;
    }
}
