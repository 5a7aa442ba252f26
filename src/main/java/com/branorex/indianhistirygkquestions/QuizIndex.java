/*
 * Question index for one sub-subcategory: it reads the cid, sid and ssid extras, builds both the
 * index JSON address and the exam page address from them, and queues a Volley request whose
 * response and error both go to QuizIndexLoadCallback. The start button is given a
 * NavigationClickListener that carries the exam address. Without extras nothing is loaded and the
 * start button gets no listener.
 */
package com.branorex.indianhistirygkquestions;

import app.quiz.NavigationClickListener;
import app.quiz.QuizIndexLoadCallback;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.BaseActivity;

import java.util.ArrayList;

import com.android.volley.toolbox.StringRequest;

import recycler.ListDivider;
import recycler.ListItemAnimator;

public class QuizIndex extends BaseActivity {
    public static final int ZERO_INDEX = 0;
    public String url;
    public String categoryId;
    public String subCategoryId;
    public String subSubCategoryId;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ArrayList indexItems;
    public Button startButton;
    public ProgressDialog progressDialog;

    public QuizIndex() {
        // Only the query prefix; onCreate appends the three ids to it.
        this.url = "https://quiz.example/exam/json/sindex.php?cid=";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quiz_index);
        Bundle extras = this.getIntent().getExtras();
        // Looked up before the extras check, so startButton is set even when no extras arrive.
        this.startButton = this.findViewById(R.id.startButton);
        if(extras != null) {
            this.categoryId = extras.getString("cid");
            this.subCategoryId = extras.getString("sid");
            this.subSubCategoryId = extras.getString("ssid");
            // Example: cid "2", sid "20", ssid "5" gives "...sindex.php?cid=2&sid=20&ssid=5". A
            // missing extra is null and is concatenated as the text "null".
            this.url = this.url + this.categoryId + "&sid=" + this.subCategoryId + "&ssid=" + this.subSubCategoryId;
            // The same three ids become slash-separated path segments with a trailing slash, for
            // example 2/20/5/.
            String examUrl = "https://quiz.example/all-question-exam/" + this.categoryId + "/" + this.subCategoryId + "/" + this.subSubCategoryId + "/";
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage("Loading....");
            this.progressDialog.show();
            this.recyclerView = this.findViewById(R.id.recyclerView);
            this.layoutManager = new LinearLayoutManager(1);
            this.recyclerView.setItemAnimator(new ListItemAnimator());
            ListDivider divider = new ListDivider(this);
            this.recyclerView.addItemDecoration(divider);
            QuizIndexLoadCallback responseCallback = new QuizIndexLoadCallback(this);
            QuizIndexLoadCallback errorCallback = new QuizIndexLoadCallback(this);
            StringRequest request = new StringRequest(this.url, responseCallback, errorCallback);
            VolleySingleton.getInstance(this).addToRequestQueue(request);
            this.startButton.setOnClickListener(new NavigationClickListener(this, 1, examUrl));
        }

    }
}
