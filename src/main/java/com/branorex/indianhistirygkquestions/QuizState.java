/*
 * Scores the QuizData received as "mUserQue" when the screen is created and shows the total
 * against a maximum of ten points per question, then wires the rate button. The loop walks data
 * indexes, so answers, the option lists and selectedAnswers are all read at the same index i.
 */
package com.branorex.indianhistirygkquestions;

import app.quiz.ClickDispatcher;
import app.quiz.QuizData;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import compat.BaseActivity;

/**
 * The summary: the total of a played test by the review's rules (+10 correct, -10 wrong or
 * unanswered, 0 for "E") and the rate button.
 */
public class QuizState extends BaseActivity {
    public QuizData quiz;
    public int total;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quiz_state);
        this.quiz = (QuizData) this.getIntent().getParcelableExtra("mUserQue");
        for (int i = 0; i < this.quiz.questions.size(); i++) {
            String choice = this.quiz.selectedAnswers[i];
            String key = this.quiz.answers.get(i);
            // The answer key picks which option text is correct; any key other than A, B or C
            // falls through to option D.
            String correct = key.equals("A") ? this.quiz.optionsA.get(i) : key.equals("B") ? this.quiz.optionsB.get(i) : key.equals("C") ? this.quiz.optionsC.get(i) : this.quiz.optionsD.get(i);
            if (choice == null) {
                this.total -= 10;
            } else if (!choice.equals("E")) {
                // Options may hold HTML, so the correct text is rendered to plain text before it
                // is compared with the stored choice.
                this.total += Html.fromHtml(correct).toString().equals(choice) ? 10 : -10;
            }
        }
        ((TextView) this.findViewById(R.id.total)).setText("Total: " + this.total + " / " + this.quiz.questions.size() * 10);
        this.findViewById(R.id.rate).setOnClickListener(new ClickDispatcher(this, 1));
    }
}
