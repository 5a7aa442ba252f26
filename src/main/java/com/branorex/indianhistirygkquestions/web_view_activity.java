/*
 * Loads the URL from the "key" extra into a WebView that keeps navigation inside the app and
 * passes downloads to DownloadHandler. Connectivity is checked only once, at creation. With no
 * connected network, a non-cancelable dialog with a Retry button appears instead of the page. Back
 * first steps through the WebView's history and only then leaves the activity.
 */
package com.branorex.indianhistirygkquestions;

import app.quiz.DialogClickListener;
import app.quiz.DownloadHandler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import compat.AlertParams;
import compat.BaseActivity;

import ui.DialogBuilder;

/**
 * Shows the page given as "key" inside the app; offline, a dialog offers to retry.
 */
public class web_view_activity extends BaseActivity {
    public WebView webView;
    public String url;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_view);
        this.webView = (WebView) this.findViewById(R.id.webView);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.setDownloadListener(new DownloadHandler(this));
        this.url = this.getIntent().getStringExtra("key");
        if (this.isNetworkAvailable()) {
            this.webView.loadUrl(this.url);
        } else {
            this.showNoInternetDialog();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // If there is no active network, the result is null; a network that exists but is not
        // connected also counts as unavailable.
        return info != null && info.isConnected();
    }

    public void showNoInternetDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        AlertParams params = builder.params;
        params.title = "No Internet";
        params.message = "Check your connection and try again.";
        // Back and outside taps cannot close the dialog, and its only button is Retry.
        params.cancelable = false;
        params.positiveButtonText = "Retry";
        // Retry is handled by DialogClickListener with kind 1, which receives this activity.
        params.positiveButtonListener = new DialogClickListener(this, 1);
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // Back pops pages from the WebView's history first, and the activity closes only once that
        // history is empty.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
