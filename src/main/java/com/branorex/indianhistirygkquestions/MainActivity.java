/*
 * Home screen: it shows a disclaimer dialog on launch whenever the "disclaimer_shown" preference
 * is false or absent, and sends taps on its menu views to in-app web pages, Play Store listings or
 * quiz subcategories. The check reads the default SharedPreferences, and that same preferences
 * object is handed to the listener on the dialog's negative button. All menu taps arrive through
 * textViewOnClick, which picks a destination by the tapped view's id.
 */
package com.branorex.indianhistirygkquestions;

import ui.DialogBuilder;

import app.quiz.DialogClickListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import compat.AlertParams;
import compat.BaseActivity;

public class MainActivity extends BaseActivity {
    public MainActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // getBoolean falls back to false, so when the key has never been written the dialog
        // appears; it is skipped only once the stored value is true.
        if(!preferences.getBoolean("disclaimer_shown", false)) {
            DialogBuilder builder = new DialogBuilder(this);
            AlertParams params = builder.params;
            params.title = "Disclaimer";
            params.message = params.context.getText(R.string.disclaimer);
            // With cancelable set to false, back presses and outside taps do not close the dialog,
            // so the user has to press one of its two buttons.
            params.cancelable = false;
            DialogClickListener dontShowAgainListener = new DialogClickListener(preferences, 0);
            params.positiveButtonText = "OK";
            // OK carries no listener of its own, so only the negative button's listener receives
            // the preferences.
            params.positiveButtonListener = null;
            params.negativeButtonText = "Don\'t show again";
            params.negativeButtonListener = dontShowAgainListener;
            builder.create().show();
        }

    }

    public void textViewOnClick(View view) {
        Intent intent;
        // The default branch comes first but still matches only ids not listed below, so taps on
        // any other view do nothing.
        switch(view.getId()) {
            default:
                break;
            case R.id.age_calculator:
                // In-app pages open web_view_activity with the address passed in the "key" extra.
                intent = new Intent(this, web_view_activity.class);
                intent.putExtra("key", "https://quiz.example/age-calculator/");
                this.startActivity(intent);
                break;
            case R.id.grammar_app:
                try {
                    // The market: scheme is tried first; if no installed app handles it,
                    // startActivity throws ActivityNotFoundException and the same listing opens as
                    // an https store page instead.
                    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.grammar")));
                } catch (ActivityNotFoundException e) {
                    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.grammar")));
                }
                break;
            case R.id.gk_hindi_app:
                try {
                    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.gkhindi")));
                } catch (ActivityNotFoundException e) {
                    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.gkhindi")));
                }
                break;
            case R.id.news_692:
                intent = new Intent(this, web_view_activity.class);
                intent.putExtra("key", "https://jobs.example/news/692");
                this.startActivity(intent);
                break;
            case R.id.news_693:
                intent = new Intent(this, web_view_activity.class);
                intent.putExtra("key", "https://jobs.example/news/693");
                this.startActivity(intent);
                break;
            case R.id.privacy_policy:
                intent = new Intent(this, web_view_activity.class);
                intent.putExtra("key", "https://quiz.example/privacy-policy-this-privacy-policy-has/");
                this.startActivity(intent);
                break;
            case R.id.quiz_20:
                // Both quiz entries open QuizSubCategory with category "2" and their own
                // subcategory id, passed as strings rather than ints.
                intent = new Intent(this, QuizSubCategory.class);
                intent.putExtra("cid", "2");
                intent.putExtra("sid", "20");
                this.startActivity(intent);
                break;
            case R.id.quiz_21:
                intent = new Intent(this, QuizSubCategory.class);
                intent.putExtra("cid", "2");
                intent.putExtra("sid", "21");
                this.startActivity(intent);
                break;
            case R.id.rate_app:
                // The listing is built from this app's own package name, so it always points at
                // the running app.
                Uri marketUri = Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName());
                intent = new Intent("android.intent.action.VIEW", marketUri);
                // NO_HISTORY keeps the store page off the back stack once the user leaves it, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own rather than inside
                // this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    this.startActivity(intent);
                } catch (Exception e) {
                    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
                }
                break;
            // This is the last case, so it ends without a break.
            case R.id.telegram:
                intent = new Intent(this, web_view_activity.class);
                intent.putExtra("key", "https://telegram.me/example_channel");
                this.startActivity(intent);
        }

    }
}
