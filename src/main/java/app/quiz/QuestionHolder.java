/*
 * Holds the label and the Read and Play views of one test row in CategoryAdapter's test mode.
 */
package app.quiz;

import android.view.View;
import android.widget.TextView;

import recycler.RowHolder;

public final class QuestionHolder extends RowHolder {

    public TextView label;
    public TextView readButton;
    public TextView playButton;

    public QuestionHolder(View view) {

        super(view);
    }
}
