/*
 * Holds the views of one question row in the reading list; QuizAdapter finds them in createHolder
 * and sets their text and visibility in bindHolder.
 */
package app.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RowHolder;

public final class DetailHolder extends RowHolder {

    public ImageView imageView;
    public TextView number,
            optionA,
            optionB,
            optionC,
            optionD,
            answerText,
            explanationText,
            noteText;

    public DetailHolder(View view) {
        super(view);
    }
}
