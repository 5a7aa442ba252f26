/*
 * Reading mode for one quiz set: unlike QuizPlay, it loads the banner right away and requests an
 * interstitial on every create without checking the Mobile Ads setup state. With extras it builds
 * the same play.php address from cid, sid, ssid and id, shows a progress dialog, and queues a
 * Volley request whose response goes to ResponseHandler and whose errors go to SharedCallback. It
 * also schedules a DelayedTask for five seconds later on the main thread. Back presses show the
 * interstitial if one is held, then close the screen.
 */
package com.branorex.indianhistirygkquestions;

import tasks.DelayedTask;

import handlers.ResponseHandler;

import app.quiz.AdLoadCallback;
import app.quiz.AdShowCallback;

import common.SharedCallback;

import com.android.volley.toolbox.StringRequest;

import ads.AdRequestData;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import interstitial.InterstitialAdHandle;

import com.google.android.gms.ads.AdView;

import compat.BaseActivity;

import java.util.ArrayList;

public class QuizRead extends BaseActivity {
    public ArrayList questions;
    public ArrayList options;
    public ArrayList answers;
    public ArrayList answerKeys;
    public ArrayList optionsA;
    public ArrayList optionsB;
    public ArrayList optionsC;
    public ArrayList optionsD;
    public ArrayList optionsE;
    public String categoryId;
    public String subCategoryId;
    public String subSubCategoryId;
    public int questionId;
    public int questionNumber;
    public String playUrl;
    public ProgressDialog progressDialog;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public AdView adView;
    public InterstitialAdHandle interstitialAd;

    public QuizRead() {
        // Only the prefix; onCreate appends the ids to it.
        this.playUrl = "https://quiz.example/exam/json/play.php?cid=";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quiz_read);
        SharedCallback interstitialRequestBuilder = new SharedCallback(13);
        AdRequestData interstitialRequest = new AdRequestData(interstitialRequestBuilder);
        InterstitialAdHandle.load(this, this.getResources().getString(R.string.interstitial_ad_unit_id), interstitialRequest, new AdLoadCallback(this, 1));
        // adView is looked up and loaded before the extras check, so the banner loads even when no
        // quiz is requested.
        this.adView = this.findViewById(R.id.adView);
        SharedCallback bannerRequestBuilder = new SharedCallback(13);
        AdRequestData bannerRequest = new AdRequestData(bannerRequestBuilder);
        this.adView.loadAd(bannerRequest);
        Bundle extras = this.getIntent().getExtras();
        if(extras != null) {
            this.categoryId = extras.getString("cid");
            this.subCategoryId = extras.getString("sid");
            this.subSubCategoryId = extras.getString("ssid");
            // getInt yields 0 for a missing "id" or "qno".
            this.questionId = extras.getInt("id");
            this.questionNumber = extras.getInt("qno");
            // Example: cid "2", sid "21", ssid "4" and id 9 give
            // "...play.php?cid=2&sid=21&ssid=4&id=9"; qno is not part of the address.
            this.playUrl = this.playUrl + this.categoryId + "&sid=" + this.subCategoryId + "&ssid=" + this.subSubCategoryId + "&id=" + this.questionId;
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage("Loading....");
            this.progressDialog.show();
            StringRequest request = new StringRequest(this.playUrl, new ResponseHandler(this, 3), new SharedCallback(this));
            VolleySingleton.getInstance(this).addToRequestQueue(request);
            (new Handler(Looper.getMainLooper())).postDelayed(new DelayedTask(this,2), 5000L);
        }

    }

    @Override
    public final void onBackPressed() {
        if(this.interstitialAd != null) {
            this.interstitialAd.show(this);
            // AdShowCallback gets 1 here, where QuizPlay passes 0 and QuizResult 2.
            this.interstitialAd.setContentCallback(new AdShowCallback(this, 1));
        } else {
            Log.d("TAG", "The interstitial ad wasn\'t ready yet.");
        }

        this.finish();
        super.onBackPressed();
    }
}
