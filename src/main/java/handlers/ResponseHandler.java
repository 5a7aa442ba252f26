/*
 * Turns QuizRead's JSON response into lists stored on the activity and a QuizAdapter over them,
 * then attaches that adapter to the recycler view. Unlike the play path, the order here is not
 * shuffled, so rows follow the data order. A parse error is logged, and the loading dialog is
 * dismissed either way.
 */
package handlers;

import app.quiz.QuizAdapter;

import com.branorex.indianhistirygkquestions.QuizRead;
import com.branorex.indianhistirygkquestions.R;

import android.util.Log;

import com.android.volley.Response;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.SharedCallback;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * QuizRead's response listener (kind 3): play.php into QuizRead's lists and a QuizAdapter.
 */
public final class ResponseHandler implements Response.Listener<String> {
    public final QuizRead read;
    public final int kind;

    public ResponseHandler(QuizRead read, int kind) {
        this.read = read;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        QuizRead read = this.read;
        try {
            JSONObject json = new JSONObject(response);
            // The activity keeps its own references to the question, option and key lists, and the
            // adapter below receives these same list objects.
            read.questions = SharedCallback.list(json, "question");
            read.optionsA = SharedCallback.list(json, "a");
            read.optionsB = SharedCallback.list(json, "b");
            read.optionsC = SharedCallback.list(json, "c");
            read.optionsD = SharedCallback.list(json, "d");
            read.answerKeys = SharedCallback.list(json, "ans");
            QuizAdapter adapter = new QuizAdapter();
            // There is one prefix per option list, in the order a, b, c, d.
            adapter.labels = new String[]{"(a) ", "(b) ", "(c) ", "(d) "};
            adapter.context = read;
            // Tests hold ten questions each, so the test at row qno starts at qno * 10 + 1.
            adapter.offset = read.questionNumber * 10 + 1;
            adapter.questions = read.questions;
            adapter.optionA = read.optionsA;
            adapter.optionB = read.optionsB;
            adapter.optionC = read.optionsC;
            adapter.optionD = read.optionsD;
            adapter.answerKeys = read.answerKeys;
            // Images, explanations and notes go only to the adapter, not onto QuizRead.
            adapter.images = SharedCallback.list(json, "img");
            adapter.explanations = SharedCallback.list(json, "exp");
            adapter.notes = SharedCallback.list(json, "note");
            // The order is the identity 0 to n-1 with no shuffle, so each shown position equals
            // its data index.
            adapter.order = new ArrayList<>();
            for (int i = 0; i < read.questions.size(); i++) {
                adapter.order.add(i);
            }
            adapter.shuffledOptions = new ArrayList<>();
            read.layoutManager = new LinearLayoutManager(1);
            read.recyclerView = (RecyclerView) read.findViewById(R.id.recyclerView);
            read.recyclerView.setLayoutManager(read.layoutManager);
            read.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
        // Placed outside the try, so the dialog closes whether or not parsing succeeded.
        read.progressDialog.dismiss();
    }
}
