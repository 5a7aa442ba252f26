/*
 * Launches MainActivity to check the disclaimer dialog and the links on the main screen. launch
 * builds a fresh activity and returns the latest dialog. flag reads the disclaimer_shown boolean
 * from the default shared preferences, which is how Don't show again carries over from one launch
 * to the next. The link test clicks each view found by its resource id name and sorts the started
 * intent into one of three kinds: a plain ACTION_VIEW, a QuizSubCategory with cid 2, or
 * web_view_activity with a key URL.
 */
package com.branorex.indianhistirygkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns ShadowDialog's latest dialog, so when the activity shows none, the dialog from an
     * earlier launch comes back; the third launch below relies on this.
     */
    static Dialog launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads false while the preference is unset, so a fresh install counts as not yet dismissed
     * for good.
     */
    static boolean flag() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("disclaimer_shown", false);
    }

    @Test
    public void disclaimerShowsUntilDontShowAgain() {
        Dialog first = launch();
        assertTrue(first.isShowing());
        assertEquals("Disclaimer", ((TextView) first.findViewById(android.R.id.title)).getText().toString());
        // A dialog that isn't cancelable can't be dismissed by back or by an outside touch, so
        // only its buttons close it.
        assertFalse(shadowOf(first).isCancelable());
        // OK closes the dialog but leaves the flag false, so the next launch shows the disclaimer
        // again.
        Screens.find(first.getWindow().getDecorView(), "OK").performClick();
        Screens.idle();
        assertFalse(first.isShowing());
        assertFalse(flag());

        Dialog second = launch();
        assertTrue(second != first && second.isShowing());
        // Don't show again both closes the dialog and sets disclaimer_shown to true.
        Screens.find(second.getWindow().getDecorView(), "Don't show again").performClick();
        Screens.idle();
        assertFalse(second.isShowing());
        assertTrue(flag());

        // The third launch adds no dialog: the latest is still the second one, and only two were
        // ever shown.
        assertEquals(second, launch());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachLinkOpensWhatItSays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each entry holds the view id name, the target screen (null for a bare ACTION_VIEW), and
        // the expected URL or sid.
        String[][] links = {
                {"age_calculator", "web_view_activity", "https://quiz.example/age-calculator/"},
                {"grammar_app", null, "market://details?id=com.example.grammar"},
                {"gk_hindi_app", null, "market://details?id=com.example.gkhindi"},
                {"news_692", "web_view_activity", "https://jobs.example/news/692"},
                {"news_693", "web_view_activity", "https://jobs.example/news/693"},
                {"privacy_policy", "web_view_activity", "https://quiz.example/privacy-policy-this-privacy-policy-has/"},
                {"quiz_20", "QuizSubCategory", "20"},
                {"quiz_21", "QuizSubCategory", "21"},
                {"rate_app", null, "market://details?id=com.branorex.indianhistirygkquestions"},
                {"telegram", "web_view_activity", "https://telegram.me/example_channel"}};
        for (String[] link : links) {
            // getIdentifier finds the view by its id name in the app package, so the table can
            // list ids as strings.
            main.findViewById(main.getResources().getIdentifier(link[0], "id", main.getPackageName())).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (link[1] == null) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(link[2], next.getDataString());
            } else if (link[1].equals("QuizSubCategory")) {
                assertEquals(QuizSubCategory.class.getName(), next.getComponent().getClassName());
                // Both quiz links open sub-categories under cid 2, each with the sid listed in the
                // table.
                assertEquals("2", next.getStringExtra("cid"));
                assertEquals(link[2], next.getStringExtra("sid"));
            } else {
                assertEquals(web_view_activity.class.getName(), next.getComponent().getClassName());
                assertEquals(link[2], next.getStringExtra("key"));
            }
        }
        // Without an app for market: links, the store page opens over https.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that nothing resolves fails, so only the
        // https page registered here can open.
        QuizResultTest.browserFor("https://play.google.com/store/apps/details?id=com.example.grammar");
        main.findViewById(R.id.grammar_app).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.grammar", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
