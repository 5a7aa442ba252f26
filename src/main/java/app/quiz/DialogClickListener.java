/*
 * Handles dialog clicks in one class and branches on kind to cast target to the type that kind
 * needs, so a target of the wrong type throws ClassCastException on click. Every kind above 3
 * takes the default branch.
 */
package app.quiz;

import ads.AdUtils;
import ads.ClickHandler;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import com.branorex.indianhistirygkquestions.web_view_activity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * target holds a different type for each kind: SharedPreferences, web_view_activity,
 * AtomicInteger, ClickHandler, or a Context.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                SharedPreferences prefs = (SharedPreferences) target;
                SharedPreferences.Editor editor = prefs.edit();
                // Records that the disclaimer was accepted, and apply() writes the preference
                // without blocking the click.
                editor.putBoolean("disclaimer_shown", true);
                editor.apply();
                return;
            case 1:
                // Retry loading the page, or show the offline dialog again
                web_view_activity webViewActivity = ((web_view_activity) target);
                if (webViewActivity.isNetworkAvailable()) {
                    webViewActivity.webView.loadUrl(webViewActivity.url);
                    return;
                }
                 webViewActivity.showNoInternetDialog();
                return;
            // which is the chosen item index in a list dialog, or a negative
            // DialogInterface.BUTTON_ constant when a button is pressed, and it is stored for the
            // dialog's owner to read.
            case 2:
                ((AtomicInteger) target).set(which);
                return;
            case 3:
                ClickHandler handler = ((ClickHandler) target);
                handler.handle();
                return;
            default:
                // Opens a fixed help page through AdUtils and uses target as the Context.
                AdUtils.openUri((Context) target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
