/*
 * Reads the category and subject ids from the intent extras, builds the request URL from them,
 * shows a loading dialog and queues a string request on the shared queue. One SubCategoryLoader,
 * given this activity, serves as both the success and the error listener. The recycler view and
 * layout manager are prepared here, but nothing is set on the recycler view in this method.
 */
package com.branorex.indianhistirygkquestions;

import app.quiz.SubCategoryLoader;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.BaseActivity;

import java.util.ArrayList;

import com.android.volley.toolbox.StringRequest;

/**
 * The sub-categories of one category ("cid") and subject ("sid"); a tap opens QuizIndex.
 */
public class QuizSubCategory extends BaseActivity {
    public ArrayList<String> titles;
    public ArrayList<String> texts;
    public ArrayList<String> ids;
    public String categoryId;
    public String subCategoryId;
    public String url = "https://quiz.example/exam/json/subsubcategory.php?cid=";
    public LinearLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quiz_sub_category);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.categoryId = extras.getString("cid");
            this.subCategoryId = extras.getString("sid");
        }
        // Without extras, both ids stay null and are appended as the text "null". With cid 5 and
        // sid 2, the base URL gains 5&sid=2.
        this.url = this.url + this.categoryId + "&sid=" + this.subCategoryId;
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading....");
        this.progressDialog.show();
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(1);
        SubCategoryLoader loader = new SubCategoryLoader(this);
        // The loader is passed twice because it handles both the response and the error. Going
        // through VolleySingleton means the quiz.server rewrite applies to this URL.
        VolleySingleton.getInstance(this).addToRequestQueue(new StringRequest(this.url, loader, loader));
    }
}
