/*
 * Shows each question of a test as a full reading row: the numbered question, an optional image
 * loaded with Picasso, the four options in random order with running labels, the answer, an
 * explanation and notes. The data sits in parallel public lists reached through order, so row p
 * shows entry order.get(p), and every list must be set before the first bind. shuffledOptions is
 * scratch space reused by every bind.
 */
package app.quiz;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import image.ImageCallback;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorex.indianhistirygkquestions.R;

import java.util.ArrayList;
import java.util.Collections;

import recycler.RowAdapter;
import recycler.RowHolder;

public final class QuizAdapter extends RowAdapter {

  /**
   * Label prefixes given to the visible options in turn, so it needs one entry for each non-blank
   * option, up to four.
   */
  public String[] labels;
    public ArrayList<String> images;
    public Context context;
    /**
     * Added to the zero-based position to form the printed number: offset 1 makes the first row
     * read "1.".
     */
    public int offset;
    public ArrayList<String> explanations;
    public ArrayList<String> questions;
    public ArrayList<String> optionA;
    public ArrayList<String> optionB;
    public ArrayList<String> optionC;
    public ArrayList<String> optionD;
    public ArrayList<String> answerKeys;
    public ArrayList<String> notes;
    /**
     * Maps a row position to an entry index in the other lists; with order [2, 0, 1], row 0 shows
     * entry 2.
     */
    public ArrayList<Integer> order;
    public ArrayList<String> shuffledOptions;

    @Override
    public final int itemCount() {
        // The row count comes from questions, so order must have at least as many entries.
        return questions.size();
    }

    public static boolean isBlank(String val) {
        // A null, the literal text "null", and text of only whitespace all count as blank.
        return val == null || val.equals("null") || val.trim().isEmpty();
    }

    @Override
    public final void bindHolder(RowHolder holder, int position) {
        DetailHolder detailHolder = (DetailHolder) holder;
        detailHolder.number.setText(Html.fromHtml("<b>" + (offset + position) + "</b>. " + questions.get(order.get(position)).trim()));
        int labelIndex;
        if (isBlank(images.get(order.get(position)))) {
            detailHolder.imageView.setVisibility(View.GONE);
        } else {
           detailHolder.imageView.setVisibility(View.VISIBLE);
            // Picasso shows the placeholder until the image arrives and the error drawable if
            // loading fails.
            RequestCreator request = Picasso.with(context).load(images.get(order.get(position)));
            request.placeholder(R.drawable.placeholder);
            request.error(R.drawable.image_error);
            request.into(detailHolder.imageView, new ImageCallback(this, 2));
        }
        // Emptied first because the same list is reused for every row.
        shuffledOptions.clear();
        shuffledOptions.add(0, optionA.get(order.get(position)));
        shuffledOptions.add(1, optionB.get(order.get(position)));
        shuffledOptions.add(2, optionC.get(order.get(position)));
        shuffledOptions.add(3, optionD.get(order.get(position)));
        Collections.shuffle(shuffledOptions);
        // Visible options are labelled in order, skipping the blank ones
        if (isBlank(shuffledOptions.get(0))) {
           detailHolder.optionA.setVisibility(View.GONE);
            // labelIndex counts the labels used so far, so the next visible option takes labels[0]
            // when A is hidden and labels[1] when it is shown.
            labelIndex = 0;
        } else {
        detailHolder.optionA.setVisibility(View.VISIBLE);
           // %s turns the parsed HTML into plain text, so tags are removed and no styling is kept.
           detailHolder.optionA.setText(String.format("%s%s", labels[0], Html.fromHtml(shuffledOptions.get(0))));
            labelIndex = 1;
        }
        // With shuffled options [blank, x, y, z], the rows show labels[0] with x, labels[1] with y
        // and labels[2] with z.
        if (isBlank(shuffledOptions.get(1))) {
           detailHolder.optionB.setVisibility(View.GONE);
        } else {
           detailHolder.optionB.setVisibility(View.VISIBLE);
           detailHolder.optionB.setText(String.format("%s%s", labels[labelIndex], Html.fromHtml(shuffledOptions.get(1))));
            labelIndex++;
        }
        if (isBlank(shuffledOptions.get(2))) {
           detailHolder.optionC.setVisibility(View.GONE);
        } else {
           detailHolder.optionC.setVisibility(View.VISIBLE);
           detailHolder.optionC.setText(String.format("%s%s", labels[labelIndex], Html.fromHtml(shuffledOptions.get(2))));
            labelIndex++;
        }
        if (isBlank(shuffledOptions.get(3))) {
           detailHolder.optionD.setVisibility(View.GONE);
        } else {
           detailHolder.optionD.setVisibility(View.VISIBLE);
           detailHolder.optionD.setText(String.format("%s%s", labels[labelIndex], Html.fromHtml(shuffledOptions.get(3))));
        }
        String answer;
        // The key picks the answer from the unshuffled lists: "A", "B" and "C" match exactly, and
        // any other key, a lowercase one included, shows option D.
        switch (answerKeys.get(order.get(position))) {
            case "A":
                answer = optionA.get(order.get(position));
                break;
            case "B":
                answer = optionB.get(order.get(position));
                break;
            case "C":
                answer = optionC.get(order.get(position));
                break;
            default:
                answer = optionD.get(order.get(position));
        }
        detailHolder.answerText.setText(Html.fromHtml("<i>Ans: </i>" + answer));
        if (!isBlank(explanations.get(order.get(position)))) {
            detailHolder.explanationText.setText(Html.fromHtml((explanations.get(order.get(position)))));
        } else {
            // Blank explanations and notes clear the view, so a recycled row does not keep an
            // earlier question's text.
            detailHolder.explanationText.setText("");
        }
        if (!isBlank(notes.get(order.get(position)))) {
            detailHolder.noteText.setText(Html.fromHtml((notes.get(order.get(position)))));
        } else {
            detailHolder.noteText.setText("");
        }
    }

    @Override
    public final RowHolder createHolder(ViewGroup parent) {
        // Inflated with the adapter's context, so context must be set before the first row is
        // created.
        View view = LayoutInflater.from(context).inflate(R.layout.items_detail_rv, parent, false);
        DetailHolder holder = new DetailHolder(view);
        holder.number = (TextView) view.findViewById(R.id.mQuestionNumber);
        holder.optionA = (TextView) view.findViewById(R.id.mOptionA);
        holder.optionB = (TextView) view.findViewById(R.id.mOptionB);
        holder.optionC = (TextView) view.findViewById(R.id.mOptionC);
        holder.optionD = (TextView) view.findViewById(R.id.mOptionD);
        holder.answerText = (TextView) view.findViewById(R.id.mAnswer);
        holder.explanationText = (TextView) view.findViewById(R.id.mExplanation);
        holder.noteText = (TextView) view.findViewById(R.id.mNotes);
        holder.imageView = view.findViewById(R.id.mImage);
        return holder;
    }
}
