/*
 * Feeds a recycler list in one of two row layouts: createHolder inflates the row and finds its
 * views, bindHolder fills them from the public fields, and clicks go to NavigationClickListener
 * for sub-category rows or to ItemClickListener for the Read and Play buttons of test rows. Those
 * listeners read categoryId, subjectIds, titles, descriptions and context when clicked, so the
 * adapter shares these fields with them.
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

import java.io.Serializable;
import java.util.ArrayList;

import recycler.RowAdapter;
import recycler.RowHolder;

/**
 * Mode 0 lists sub-categories with SubCategoryHolder, and any other kind lists numbered tests
 * with QuestionHolder. The public fields are set from outside and must be set before the first
 * bind.
 */
public final class CategoryAdapter extends RowAdapter {

    public String categoryId;
    /**
     * Element i is the "sid" of sub-category row i in mode 0, and the Serializable "id" of test i
     * in the other mode.
     */
    public ArrayList subjectIds;
    public Context context;
    // Lists of titles and descriptions for sub-categories; the "sid" and "ssid" values for tests.
    public Serializable titles;
    public Serializable descriptions;
    /**
     * Final, so createHolder and bindHolder always take matching branches and the holder casts
     * succeed.
     */
    public final int kind;


    public CategoryAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int itemCount() {
        switch (kind) {
            case 0:
                // Both modes count subjectIds, so in mode 0 titles and descriptions need at least
                // as many entries.
                return subjectIds.size();
            default:
                return subjectIds.size();
        }
    }

    @Override
    public final void bindHolder(RowHolder holder, int position) {
        switch (kind) {
            case 0:
                SubCategoryHolder subCategoryHolder = (SubCategoryHolder) holder;
                // Reads by the holder's position() rather than by the position argument, and
                // titles must be an ArrayList of Strings here.
                subCategoryHolder.title.setText(Html.fromHtml((String) ((ArrayList) titles).get(subCategoryHolder.position())));
                Spanned result = Html.fromHtml((String) ((ArrayList) descriptions).get(subCategoryHolder.position()));
                subCategoryHolder.description.setText(result);
                // The listener keeps the holder, not an index, and reads the holder's position
                // when clicked.
                subCategoryHolder.container.setOnClickListener(new NavigationClickListener(this, 0, subCategoryHolder));
                break;
            default:
                QuestionHolder questionHolder = (QuestionHolder) holder;
                // Tests are numbered from 1: the row at position 4 shows "Test: 5" with the number
                // in bold.
                String label = "Test: <b>" + (questionHolder.position() + 1) + "</b>";
                questionHolder.label.setText(Html.fromHtml(label));
                questionHolder.readButton.setOnClickListener(new ItemClickListener(this, questionHolder, 0));
                questionHolder.playButton.setOnClickListener(new ItemClickListener(this, questionHolder, 1));
        }
    }

    @Override
    public final RowHolder createHolder(ViewGroup viewGroup) {
        switch (kind) {
            case 0:
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_category_layout, viewGroup, false);
                SubCategoryHolder holder = new SubCategoryHolder(itemView);
                holder.title = (TextView) itemView.findViewById(R.id.title);
                holder.description = (TextView) itemView.findViewById(R.id.description);
                holder.container = (LinearLayout) itemView.findViewById(R.id.container);
                return holder;

            default:
                View questionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_questions_rv, viewGroup, false);
                QuestionHolder questionHolder = new QuestionHolder(questionView);
                questionHolder.label = (TextView) questionView.findViewById(R.id.label);
                questionHolder.readButton = (TextView) questionView.findViewById(R.id.read);
                questionHolder.playButton = (TextView) questionView.findViewById(R.id.play);
                return questionHolder;
        }
    }
}
