/*
 * Category list screen: it shows a "Loading...." progress dialog, prepares the RecyclerView and
 * queues one Volley request for a fixed subcategory JSON address on the app-wide queue from
 * VolleySingleton. Both the success and the error path of that request go to CategoryLoadCallback
 * instances built around this activity; the public list fields are not filled in onCreate.
 */
package com.branorex.indianhistirygkquestions;

import app.quiz.CategoryLoadCallback;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.BaseActivity;

import java.util.ArrayList;

import com.android.volley.toolbox.StringRequest;

import recycler.ListItemAnimator;

public class QuizCategory extends BaseActivity {
    public static final int ZERO_INDEX = 0;
    public ArrayList title;
    public ArrayList entries;
    public ArrayList categories;
    public String categoryId;
    public final String url = "https://quiz.example/exam/json/subcategory.php?cid=3";
    public LinearLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;

    public QuizCategory() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quiz_category);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading....");
        // The dialog is shown before the request is queued, and nothing in this class dismisses
        // it.
        this.progressDialog.show();
        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(1);
        this.recyclerView.setItemAnimator(new ListItemAnimator());
        // Two separate callback instances are made: one becomes the response listener and the
        // other the error listener.
        CategoryLoadCallback responseCallback = new CategoryLoadCallback(this);
        CategoryLoadCallback errorCallback = new CategoryLoadCallback(this);

        StringRequest request = new StringRequest(this.url, responseCallback, errorCallback);
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }
}
