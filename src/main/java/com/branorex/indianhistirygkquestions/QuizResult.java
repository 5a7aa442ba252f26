/*
 * Results screen: it requests an interstitial, loads a banner, and reads the QuizData that
 * QuizPlay sent under "mUserQue". The quiz is shown row by row through a QuizResultAdapter on the
 * list view, and taps on the score view go to a ClickDispatcher bound to this activity.
 * print_result_show forwards the same quiz under the same key to QuizState and closes this screen,
 * so back does not return here.
 */
package com.branorex.indianhistirygkquestions;

import app.quiz.AdLoadCallback;
import app.quiz.AdShowCallback;
import app.quiz.ClickDispatcher;
import app.quiz.QuizData;
import app.quiz.QuizResultAdapter;

import common.SharedCallback;

import ads.AdRequestData;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import interstitial.InterstitialAdHandle;

import com.google.android.gms.ads.AdView;

import compat.BaseActivity;

public class QuizResult extends BaseActivity {
    public AdView adView;
    public InterstitialAdHandle interstitialAd;
    public QuizData quiz;
    public TextView scoreView;
    public TextView resultView;

    public QuizResult() {
    }

    /**
     * Same check as QuizPlay.isBlank: null, the literal "null", and whitespace-only text all
     * count as empty.
     */
    public static boolean isBlank(String value) {
        boolean empty;
        if(value != null && !value.equals("null")) {
            if(value.trim().isEmpty()) {
                empty = true;
            } else {
                empty = false;
            }
        } else {
            empty = true;
        }
        return empty;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quiz_result);
        SharedCallback interstitialRequestBuilder = new SharedCallback(13);
        AdRequestData interstitialRequest = new AdRequestData(interstitialRequestBuilder);
        InterstitialAdHandle.load(this, this.getResources().getString(R.string.interstitial_ad_unit_id), interstitialRequest, new AdLoadCallback(this, 2));
        this.adView = this.findViewById(R.id.adView);
        SharedCallback bannerRequestBuilder = new SharedCallback(13);
        AdRequestData bannerRequest = new AdRequestData(bannerRequestBuilder);
        this.adView.loadAd(bannerRequest);
        Bundle extras = this.getIntent().getExtras();
        if(extras != null) {
            // The key must match the one QuizPlay.print_result_show writes; without extras quiz
            // stays null and the list and score view are never wired.
            this.quiz = extras.getParcelable("mUserQue");
            QuizResultAdapter adapter = new QuizResultAdapter(this, this.quiz);
            ListView listView = this.findViewById(R.id.listView);
            listView.setAdapter(adapter);
            this.scoreView = this.findViewById(R.id.scoreView);
            this.resultView = this.findViewById(R.id.messageView);
            // Only scoreView gets this listener; resultView is looked up but given none here.
            ClickDispatcher clickListener = new ClickDispatcher(this, 0);
            this.scoreView.setOnClickListener(clickListener);
        }

    }

    public void print_result_show(View view) {
        // QuizResult.this is the same object as this, since the method is not inside an inner
        // class.
        Intent intent = new Intent(QuizResult.this, QuizState.class);
        // Passes on the object read in onCreate, which is null if the activity started without
        // extras.
        intent.putExtra("mUserQue", QuizResult.this.quiz);
        QuizResult.this.startActivity(intent);
        QuizResult.this.finish();
    }

    @Override
    public final void onBackPressed() {
        // Same pattern as QuizPlay: show the interstitial if one is held, with AdShowCallback 2,
        // then close the activity either way.
        if(this.interstitialAd != null) {
            this.interstitialAd.show(this);
            this.interstitialAd.setContentCallback(new AdShowCallback(this, 2));
        } else {
            Log.d("TAG", "The interstitial ad wasn\'t ready yet.");
        }

        this.finish();
        super.onBackPressed();
    }
}
