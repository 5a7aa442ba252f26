/*
 * Builds the read-only answer review on the quiz result screen, one row per question in QuizData.
 * Each row maps its list position through order to a question index, shows the question, optional
 * image, the four options in random order and any description, then marks the correct option green
 * and, for a wrong pick, the user's choice red, with a score of +10, 0 or -10. Correctness is
 * decided by comparing displayed option text, not option letters, so the strings stored in
 * selectedAnswers must match what the buttons show.
 */
package app.quiz;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branorex.indianhistirygkquestions.QuizResult;
import com.branorex.indianhistirygkquestions.R;

import java.util.ArrayList;
import java.util.Collections;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import image.ImageCallback;

public final class QuizResultAdapter extends BaseAdapter {
    public final QuizResult result;
    public final QuizData state;

    public QuizResultAdapter(QuizResult result, QuizData state) {
        this.result = result;
        this.state = state;
    }

    @Override
    public final int getCount() {
        // Row count follows the questions list; order must hold at least that many entries, or
        // getView throws on the last rows.
        return state.questions.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View child, ViewGroup parent) {
        QuizResult quizResult = this.result;
        // A fresh row is inflated on every call and the recycled view is ignored, so no checked
        // state or colour set for one question can carry over to another.
        final View view = quizResult.getLayoutInflater().inflate(R.layout.items_result, parent, false);

        RadioGroup radioGroup = view.findViewById(R.id.simpleRadioGroup);
        RadioButton radioButton1 = view.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = view.findViewById(R.id.radioButton2);
        RadioButton radioButton3 = view.findViewById(R.id.radioButton3);
        RadioButton radioButton4 = view.findViewById(R.id.radioButton4);
        RadioButton radioButton5 = view.findViewById(R.id.radioButtonE);
        radioGroup.clearCheck();
        TextView numberView = view.findViewById(R.id.number);
        TextView questionView = view.findViewById(R.id.question);
        TextView resultView = view.findViewById(R.id.result);
        TextView scoreView = view.findViewById(R.id.score);
        TextView explanationView = view.findViewById(R.id.exp);
        TextView extraTextView = view.findViewById(R.id.ext_txt);
        ImageView imageView = view.findViewById(R.id.image);
        QuizData quizState = this.state;


        // Numbering uses the display position: position 0 of 20 questions reads "1 / 20".
        numberView.setText((position + 1) + " / " + quizState.questions.size());
        // order maps position to question index; with order [3, 0, ...], row 0 shows question 3,
        // and every per-question list below is read at that same index.
        questionView.setText(Html.fromHtml(quizState.questions.get(quizState.order.get(position))));


        if (QuizResult.isBlank(quizState.imageUrls.get(quizState.order.get(position)))) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);

            // Picasso shows the placeholder while loading and image_error if the load fails;
            // ImageCallback receives the load's outcome.
            RequestCreator request = Picasso.with(quizResult)
                    .load(quizState.imageUrls.get(quizState.order.get(position)));
            request.error(R.drawable.image_error);
            request.placeholder(R.drawable.placeholder);
            request.into(imageView, new ImageCallback(this, 4));
        }


        ArrayList<String> options = new ArrayList<>();

        options.add(quizState.optionsA.get(quizState.order.get(position)));
        options.add(quizState.optionsB.get(quizState.order.get(position)));
        options.add(quizState.optionsC.get(quizState.order.get(position)));
        options.add(quizState.optionsD.get(quizState.order.get(position)));

        // Shuffling happens on every getView, so one question's options can appear in a different
        // order each time its row is rebuilt, for example after scrolling away and back.
        Collections.shuffle(options);

        // A blank option hides its button, so questions with fewer than four options show fewer
        // buttons.
        if (QuizResult.isBlank(options.get(0))) {
            radioButton1.setVisibility(View.GONE);
        } else {
            radioButton1.setText(Html.fromHtml(options.get(0)));
            radioButton1.setVisibility(View.VISIBLE);
        }
        if (QuizResult.isBlank(options.get(1))) {
            radioButton2.setVisibility(View.GONE);
        } else {
            radioButton2.setText(Html.fromHtml(options.get(1)));
            radioButton2.setVisibility(View.VISIBLE);
        }
        if (QuizResult.isBlank(options.get(2))) {
            radioButton3.setVisibility(View.GONE);
        } else {
            radioButton3.setText(Html.fromHtml(options.get(2)));
            radioButton3.setVisibility(View.VISIBLE);
        }
        if (QuizResult.isBlank(options.get(3))) {
            radioButton4.setVisibility(View.GONE);
        } else {
            radioButton4.setText(Html.fromHtml(options.get(3)));
            radioButton4.setVisibility(View.VISIBLE);
        }

        if (QuizResult.isBlank(quizState.descriptions.get(quizState.order.get(position)))) {
            extraTextView.setVisibility(View.GONE);
        } else {
            extraTextView.setText(Html.fromHtml(quizState.descriptions.get(quizState.order.get(position))));
            extraTextView.setVisibility(View.VISIBLE);
        }

        // The fifth button is checked only when the stored answer is "E".
        radioButton5.setText("No Answer");

        // All buttons are disabled so the review cannot change any answer.
        radioButton1.setEnabled(false);
        radioButton2.setEnabled(false);
        radioButton3.setEnabled(false);
        radioButton4.setEnabled(false);
        radioButton5.setEnabled(false);


        // Three cases: null means no option was picked (-10), "E" means the user chose not to
        // answer (0), and anything else is compared with the correct option's text (+10 or -10).
        // Only this last case fills explanationView; in the other two it keeps its layout state.
        if (quizState.selectedAnswers[(quizState.order.get(position))] == null) {
            resultView.setText("You didn't choose any option !");

            scoreView.setText("-10");
            scoreView.setTextColor(Color.RED);

        } else if (quizState.selectedAnswers[(quizState.order.get(position))].equals("E")) {
            resultView.setText("You choose not to answer !");
            resultView.setTextColor(Color.BLUE);

            radioButton5.setChecked(true);
            radioButton5.setTextColor(quizResult.getResources().getColor(R.color.no_answer));

            scoreView.setText("0");
            scoreView.setTextColor(quizResult.getResources().getColor(R.color.no_answer));

        } else {


            // The answer letter picks the option: "A", "B" or "C" select that list, and any other
            // value falls to option D. Html.fromHtml(...).toString() gives the plain displayed
            // text, e.g. "<b>1857</b>" becomes "1857", which is what the buttons' getText()
            // returns.
            String correctAnswer = Html.fromHtml(quizState.answers.get(quizState.order.get(position)).equals("A") ? quizState.optionsA.get(quizState.order.get(position)) : quizState.answers.get(quizState.order.get(position)).equals("B") ? quizState.optionsB.get(quizState.order.get(position)) : quizState.answers.get(quizState.order.get(position)).equals("C") ? quizState.optionsC.get(quizState.order.get(position)) : quizState.optionsD.get(quizState.order.get(position))).toString();
            String choice = quizState.selectedAnswers[(quizState.order.get(position))];

            // The button showing the correct text is checked and coloured green; which button that
            // is varies with the shuffle.
            if (correctAnswer.toString().equals(radioButton1.getText().toString())) {
                radioButton1.setChecked(true);
                radioButton1.setTextColor(quizResult.getResources().getColor(R.color.correct));
            } else if (correctAnswer.toString().equals(radioButton2.getText().toString())) {
                radioButton2.setChecked(true);
                radioButton2.setTextColor(quizResult.getResources().getColor(R.color.correct));
            } else if (correctAnswer.toString().equals(radioButton3.getText().toString())) {
                radioButton3.setChecked(true);
                radioButton3.setTextColor(quizResult.getResources().getColor(R.color.correct));
            } else if (correctAnswer.toString().equals(radioButton4.getText().toString())) {
                radioButton4.setChecked(true);
                radioButton4.setTextColor(quizResult.getResources().getColor(R.color.correct));
            }


            // selectedAnswers holds the picked option's text, apart from "E". It counts as correct only if
            // it equals the rendered text of the correct option.
            if (!correctAnswer.equals(choice)) {
                scoreView.setText("-10");
                scoreView.setTextColor(Color.RED);

                // Clearing first drops the green check, so only the user's pick is left checked
                // while the correct option keeps its green text.
                radioGroup.clearCheck();

                resultView.setText("Incorrect Answer !");
                resultView.setTextColor(Color.RED);
                // If the stored choice matches no button's text, no button is checked and only the
                // red result text marks the error.
                if (choice.equals(radioButton1.getText().toString())) {
                    radioButton1.setTextColor(Color.RED);
                    radioButton1.setChecked(true);

                } else if (choice.equals(radioButton2.getText().toString())) {
                    radioButton2.setTextColor(Color.RED);
                    radioButton2.setChecked(true);

                } else if (choice.equals(radioButton3.getText().toString())) {
                    radioButton3.setTextColor(Color.RED);
                    radioButton3.setChecked(true);

                } else if (choice.equals(radioButton4.getText().toString())) {
                    radioButton4.setTextColor(Color.RED);
                    radioButton4.setChecked(true);

                }

            } else {
                scoreView.setText("+10");
                scoreView.setTextColor(quizResult.getResources().getColor(R.color.correct));

                resultView.setText("Correct Answer !");
                resultView.setTextColor(quizResult.getResources().getColor(R.color.correct));

            }

            // The explanation appears for correct and incorrect answers alike.
            if (QuizResult.isBlank(quizState.explanations.get(quizState.order.get(position)))) {
                explanationView.setVisibility(View.GONE);
            } else {
                explanationView.setText(Html.fromHtml(quizState.explanations.get(quizState.order.get(position))));
                explanationView.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }
}
