/*
 * Checks that the interstitial ads on the play, read and result screens load, are shown through
 * AdActivity, are cleared from their field and close on a click, and that an empty unit id loads
 * nothing. showAndClose is the shared path: it takes the activity, a getter for that activity's
 * interstitial field and the action that should show the ad. It then follows the started intent
 * into a real AdActivity and clicks its content. Each screen is built fresh with Robolectric
 * before it is handed over.
 */
package com.branorex.indianhistirygkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import app.quiz.AdLoadCallback;
import com.google.android.gms.ads.AdActivity;
import interstitial.InterstitialAdHandle;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The trigger shows the loaded interstitial; it clears the field once shown and closes. */
    static void showAndClose(Activity activity, Supplier<InterstitialAdHandle> field, Runnable trigger) {
        // Idles first so the non-null check sees the ad after its load has had a chance to finish.
        Screens.idle();
        assertNotNull(field.get());
        trigger.run();
        // The trigger must start AdActivity; its intent is taken from the shadow and built as a
        // real activity so its content can be clicked.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, shown).setup().get();
        // Once AdActivity is set up, the handle field must already be null, so the same ad can't
        // be shown a second time.
        assertNull(field.get());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(ad.isFinishing());
        // The close reason is read after the click, so the value 2 has to come from the click
        // path.
        assertEquals(2, ad.overlay.closeReason);
    }

    @Test
    public void interstitialsShowOnceAndClose() {
        QuizPlay play = Robolectric.buildActivity(QuizPlay.class).setup().get();
        showAndClose(play, () -> play.interstitialAd, play::onBackPressed);
        QuizPlay again = Robolectric.buildActivity(QuizPlay.class).setup().get();
        // A second QuizPlay, built after the first one closed, must still have sent a banner
        // request.
        assertNotNull(again.adView.request);

        QuizRead read = Robolectric.buildActivity(QuizRead.class).setup().get();
        showAndClose(read, () -> read.interstitialAd, read::onBackPressed);
        assertNotNull(read.adView.request);

        // QuizResult needs a QuizData under mUserQue, and QuizResultTest.played() supplies one
        // with four questions.
        Intent review = new Intent(RuntimeEnvironment.getApplication(), QuizResult.class).putExtra("mUserQue", QuizResultTest.played());
        QuizResult result = Robolectric.buildActivity(QuizResult.class, review).setup().get();
        // On the result screen a click on scoreView shows the ad, not back, and that click also
        // leaves the Please wait... toast.
        showAndClose(result, () -> result.interstitialAd, result.scoreView::performClick);
        assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyUnitIdLoadsNothing() {
        QuizRead read = Robolectric.buildActivity(QuizRead.class).setup().get();
        Screens.idle();
        // An empty unit id with a null request goes through an AdLoadCallback for QuizRead; after
        // idling, the field must still be null.
        InterstitialAdHandle.load(read, "", null, new AdLoadCallback(read, 1));
        Screens.idle();
        assertNull(read.interstitialAd);
    }
}
