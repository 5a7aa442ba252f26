/*
 * Acts as a Volley listener for two screens, depending on the constructor that built it. For
 * QuizPlay, it parses the JSON into a new QuizData with a shuffled question order, binds the
 * screen's views, wires Previous and Next, and shows the first question. For QuizRead, it reports
 * a failed request. The static list helper is shared with ResponseHandler.
 */
package common;

import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.quiz.NavigationClickListener;
import app.quiz.QuizData;

import com.branorex.indianhistirygkquestions.QuizPlay;
import com.branorex.indianhistirygkquestions.QuizRead;
import com.branorex.indianhistirygkquestions.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Built with a kind (13) it is the ad request builder. Built with an activity it is QuizPlay's
 * response listener (play.php into a QuizData, then the first question) and QuizRead's error
 * listener.
 */
public final class SharedCallback implements Response.Listener<String>, Response.ErrorListener {
    /**
     * kind is 0 whenever target is set, and target is null whenever kind comes from the int
     * constructor.
     */
    public final int kind;
    public final Object target;

    public SharedCallback(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public SharedCallback(Object target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Copies the named JSON array into strings. A missing key makes getJSONArray throw, and the
     * caller's catch then logs the error and leaves the screen unfilled.
     */
    public static ArrayList<String> list(JSONObject json, String name) throws Exception {
        JSONArray array = json.getJSONArray(name);
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            values.add(array.getString(i));
        }
        return values;
    }

    @Override
    public void onResponse(String response) {
        // The target must be a QuizPlay here, or the cast fails; errors instead go to
        // onErrorResponse, which casts the target to QuizRead.
        QuizPlay play = (QuizPlay) this.target;
        try {
            JSONObject json = new JSONObject(response);
            QuizData quiz = new QuizData();
            quiz.questions = list(json, "question");
            quiz.descriptions = list(json, "txt");
            quiz.imageUrls = list(json, "img");
            quiz.optionsA = list(json, "a");
            quiz.optionsB = list(json, "b");
            quiz.optionsC = list(json, "c");
            quiz.optionsD = list(json, "d");
            quiz.answers = list(json, "ans");
            quiz.explanations = list(json, "exp");
            // The order starts as 0 to n-1 and is then shuffled, so order.get(shown position)
            // gives a random data index. With 3 questions it might become [2, 0, 1], so data index
            // 2 is shown first.
            quiz.order = new ArrayList<>();
            for (int i = 0; i < quiz.questions.size(); i++) {
                quiz.order.add(i);
            }
            Collections.shuffle(quiz.order);
            // There is one null slot per question, meaning unanswered until a pick is stored.
            quiz.selectedAnswers = new String[quiz.questions.size()];
            play.quiz = quiz;
            play.questionCount = quiz.questions.size();
            play.options = new ArrayList();
            play.counterView = (TextView) play.findViewById(R.id.counter);
            play.questionTextView = (TextView) play.findViewById(R.id.questionText);
            play.extraTextView = (TextView) play.findViewById(R.id.extraText);
            play.optionGroup = (RadioGroup) play.findViewById(R.id.optionGroup);
            play.optionButtonA = (RadioButton) play.findViewById(R.id.optionA);
            play.optionButtonB = (RadioButton) play.findViewById(R.id.optionB);
            play.optionButtonC = (RadioButton) play.findViewById(R.id.optionC);
            play.optionButtonD = (RadioButton) play.findViewById(R.id.optionD);
            play.optionButtonE = (RadioButton) play.findViewById(R.id.optionE);
            play.submitButton = (Button) play.findViewById(R.id.submit);
            play.resultButton = (Button) play.findViewById(R.id.result);
            play.previousButton = (ImageButton) play.findViewById(R.id.previous);
            play.nextButton = (ImageButton) play.findViewById(R.id.next);
            // Both navigation listeners share one Holder around the activity: kind 2 for previous
            // and kind 3 for next.
            Holder holder = new Holder(play);
            play.previousButton.setOnClickListener(new NavigationClickListener(holder, 2));
            NavigationClickListener next = new NavigationClickListener(holder, 3);
            play.nextButton.setOnClickListener(next);
            // The first question is shown the way Next shows one, from the position before it.
            play.currentQuestionIndex = -1;
            next.onClick(play.nextButton);
        } catch (Exception e) {
            // A parse failure skips everything after the failing line, including the first Next
            // call, so no question is shown and the error is only logged.
            Log.e("TAG", e.toString());
        }
        // Placed outside the try, so the loading dialog closes on success and on failure alike.
        play.progressDialog.dismiss();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        QuizRead read = (QuizRead) this.target;
        // Closes the loading dialog before the toast; the request is not retried.
        read.progressDialog.dismiss();
        Toast.makeText(read, "Something went wrong ! Check Internet !", Toast.LENGTH_LONG).show();
    }
}
