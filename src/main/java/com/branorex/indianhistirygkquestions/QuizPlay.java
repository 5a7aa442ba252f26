/*
 * Quiz-taking screen: it requests an interstitial ad, makes sure the Mobile Ads setup is started
 * by only one caller, then fetches the quiz JSON for the cid, sid, ssid and id extras with Volley
 * while a progress dialog shows. radio_click records each chosen option into quiz.selectedAnswers,
 * indexed through quiz.order. print_result shows the interstitial if one is held and swaps the
 * submit button for the result button, and print_result_show then passes quiz to QuizResult and
 * closes this screen. interstitialAd is checked for null before every show.
 */
package com.branorex.indianhistirygkquestions;

import app.quiz.AdLoadCallback;
import app.quiz.AdShowCallback;
import app.quiz.PlayLoadCallback;
import app.quiz.QuizData;
import app.quiz.QuizPlayHolder;

import common.SharedCallback;

import com.android.volley.toolbox.StringRequest;

import ads.AdRequestData;

import mobileads.ClientRegistry;
import mobileads.InitStatusListener;
import mobileads.InitTask;
import mobileads.MobileAdsManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import util.AdExecutors;
import util.AdLog;

import interstitial.InterstitialAdHandle;

import image.ImageCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.C7;
import com.google.android.gms.internal.ads.Ga;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.x7;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import compat.BaseActivity;

import java.util.ArrayList;

public class QuizPlay extends BaseActivity {
    public static final int ZERO_INDEX = 0;
    public ArrayList answerKeys;
    public ArrayList optionsA;
    public ArrayList optionsB;
    public ArrayList optionsC;
    public ArrayList optionsD;
    public ArrayList optionsE;
    public ArrayList correctAnswers;
    public ArrayList questionIds;
    public ArrayList userAnswers;
    public ArrayList options;
    public TextView questionTextView;
    public AdView adView;
    public TextView extraTextView;
    public ImageView imageView;
    public TextView counterView;
    public TextView progressTextView;
    public RadioButton optionButtonA;
    public RadioButton optionButtonB;
    public RadioButton optionButtonC;
    public RadioButton optionButtonD;
    public RadioButton optionButtonE;
    public Button submitButton;
    public Button resultButton;
    public ProgressDialog progressDialog;
    public ImageButton previousButton;
    public ImageButton nextButton;
    public RadioGroup optionGroup;
    public String categoryId;
    public String subCategoryId;
    public String subSubCategoryId;
    public int quizId;
    public String playUrl = "https://quiz.example/exam/json/play.php?cid=";
    public int currentQuestionIndex = 0;
    public QuizData quiz;
    public int score = 0;
    public int questionCount;
    public InterstitialAdHandle interstitialAd;

    public QuizPlay() {
    }

    /**
     * Loads the image at url into imageView. imageView must already be looked up, and two
     * fallback drawables are set on the request.
     */
    public static void loadImage(QuizPlay play, String url) {
        RequestCreator request = Picasso.with(play).load(url);
        // Picasso shows the placeholder while the image loads and swaps in image_error if the load
        // fails.
        request.placeholder(R.drawable.placeholder);
        request.error(R.drawable.image_error);
        request.into(play.imageView, new ImageCallback(play, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quiz_play);
        // Builder value 13 backs the interstitial request; AdLoadCallback gets this activity with
        // 0, where QuizRead and QuizResult pass 1 and 2.
        SharedCallback requestBuilder = new SharedCallback(13);
        AdRequestData adRequest = new AdRequestData(requestBuilder);
        InterstitialAdHandle.load(this, this.getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new AdLoadCallback(this, 0));
        // This listener is queued when the setup is running or is about to be started here; when
        // the setup has already finished it is not used.
        QuizPlayHolder initListener = new QuizPlayHolder(this);
        MobileAdsManager adsManager = MobileAdsManager.getInstance();
        Object lock = adsManager.lock;
        boolean runInitialization = false;
        // Under adsManager.lock there are three cases: setup in progress, so the listener is
        // queued; setup done, so the status is read and the banner loads at once; or not begun, so
        // this call marks it in progress, queues the listener and sets runInitialization so the
        // heavier work runs after the lock is released.
        synchronized(lock) {
            if(adsManager.isInitializing) {
                adsManager.initListeners.add(initListener);
            } else {
                if(adsManager.isInitialized) {
                    adsManager.initializationStatus();
                    // adView is looked up and loaded only in this branch, so within onCreate it
                    // stays null in the other two cases.
                    this.adView = this.findViewById(R.id.adView);
                    SharedCallback bannerRequestBuilder = new SharedCallback(13);
                    AdRequestData bannerRequest = new AdRequestData(bannerRequestBuilder);
                    this.adView.loadAd(bannerRequest);
                } else {
                    // Because isInitializing is set inside the lock, a second QuizPlay created
                    // meanwhile takes the first branch and only queues its listener.
                    adsManager.isInitializing = true;
                    adsManager.initListeners.add(initListener);
                    runInitialization = true;
                }
            }

        }

        // Only the first caller starts the Mobile Ads setup; later callers just queue their listener
        if(runInitialization) {
            // This work holds settingManagerLock, a different object from adsManager.lock, so it
            // does not block the state checks above.
            synchronized(adsManager.settingManagerLock) {
                try {
                    adsManager.ensureSettingManager(this);
                    adsManager.settingManager.setStatusListener(new InitStatusListener(adsManager, 0));
                    adsManager.settingManager.setAdapterCreator(new Ga());
                } catch (RemoteException e) {
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }

                C7.a(this);
                // Exactly one start path runs, tried in order: background executor, sequential
                // executor, calling thread. Both executor paths check the same C7.Ka flag, each
                // behind its own d8 gate, and started keeps later paths from running once one has
                // been taken.
                boolean started = false;
                if((Boolean)d8.a.s()) {
                    x7 backgroundFlag = C7.Ka;
                    if((Boolean)ClientRegistry.instance.flags.a(backgroundFlag)) {
                        AdLog.info("Initializing on bg thread");
                        AdExecutors.background.execute(new InitTask(adsManager, this, 0));
                        started = true;
                    }
                }

                if(!started && (Boolean)d8.b.s()) {
                    x7 sequentialFlag = C7.Ka;
                    if((Boolean)ClientRegistry.instance.flags.a(sequentialFlag)) {
                        AdExecutors.sequential.execute(new InitTask(adsManager, this, 1));
                        started = true;
                    }
                }

                if(!started) {
                    AdLog.info("Initializing on calling thread");
                    adsManager.startInitialization(this);
                }
            }
        }

        // imageView is looked up before the quiz request is queued.
        this.imageView = this.findViewById(R.id.image);
        Bundle extras = this.getIntent().getExtras();
        // Without extras no request is made and the progress dialog is never created.
        if(extras != null) {
            this.categoryId = extras.getString("cid");
            this.subCategoryId = extras.getString("sid");
            this.subSubCategoryId = extras.getString("ssid");
            // getInt returns 0 when "id" is absent.
            this.quizId = extras.getInt("id");
            // Example: cid "2", sid "20", ssid "5" and id 7 give
            // "...play.php?cid=2&sid=20&ssid=5&id=7".
            this.playUrl = this.playUrl + this.categoryId + "&sid=" + this.subCategoryId + "&ssid=" + this.subSubCategoryId + "&id=" + this.quizId;
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage("Loading....");
            this.progressDialog.show();
            // The response goes to a SharedCallback bound to this activity and errors go to
            // PlayLoadCallback with 0.
            StringRequest request = new StringRequest(this.playUrl, new SharedCallback(this), new PlayLoadCallback(this, 0));
            VolleySingleton.getInstance(this).addToRequestQueue(request);
        }

    }

    /**
     * Treats null, the exact text "null" and whitespace-only strings as blank. Examples: "  "
     * gives true, "null" gives true, " A " gives false because trim leaves "A", and "Null" gives
     * false because equals is case-sensitive.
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

    /**
     * quiz and its order list must already be loaded, and currentQuestionIndex must be a valid
     * position in order, before any option is tapped.
     */
    public void radio_click(View v) {
        RadioButton button = (RadioButton)v;
        if(button.getId() == R.id.optionE) {
            // The answer is stored at the question's position in order, not at the
            // on-screen index currentQuestionIndex.
            this.quiz.selectedAnswers[this.quiz.order.get(this.currentQuestionIndex)] = "E";
        } else {
            // Options A to D store the button's visible text, while option E above stores the
            // letter "E".
            String answer = button.getText().toString();
            this.quiz.selectedAnswers[this.quiz.order.get(this.currentQuestionIndex)] = answer;
        }


    }

    public void print_result(View v) {
        // interstitialAd stays null until something assigns it, so a tap before an ad is held only
        // logs.
        if(this.interstitialAd != null) {
            this.interstitialAd.show(this);
            this.interstitialAd.setContentCallback(new AdShowCallback(this, 0));
        } else {
            Log.d("TAG", "The interstitial ad wasn\'t ready yet.");
        }

        // 0 is View.VISIBLE and 8 is View.GONE: the result button appears and the submit button
        // leaves the layout, so reaching the results takes a second tap, which goes to
        // print_result_show.
        this.resultButton.setVisibility(0);
        this.submitButton.setVisibility(8);
    }

    public void print_result_show(View view) {
        Intent intent = new Intent(this, QuizResult.class);
        // QuizData travels as a Parcelable under "mUserQue", the key QuizResult reads back.
        intent.putExtra("mUserQue", this.quiz);
        this.startActivity(intent);
        // finish removes this screen, so pressing back on the result screen does not return to the
        // quiz.
        this.finish();
    }

    @Override
    public final void onBackPressed() {
        if(this.interstitialAd != null) {
            this.interstitialAd.show(this);
            this.interstitialAd.setContentCallback(new AdShowCallback(this, 0));
        } else {
            Log.d("TAG", "The interstitial ad wasn\'t ready yet.");
        }

        // The activity closes whether or not an ad was shown.
        this.finish();
        super.onBackPressed();
    }
}
