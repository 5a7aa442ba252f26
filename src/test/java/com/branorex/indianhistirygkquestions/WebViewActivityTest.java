/*
 * Opens web_view_activity with PAGE under the key extra and checks what its WebView loads, how
 * downloads are handed to other apps, back navigation and the offline retry dialog. open builds
 * the screen from that intent. The tests reach the download listener and the back history through
 * Robolectric's WebView shadow. Offline is simulated by clearing the ConnectivityManager's active
 * network, and restoring the saved NetworkInfo lets Retry load the page.
 */
package com.branorex.indianhistirygkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    static final String PAGE = "https://quiz.example/age-calculator/";

    static web_view_activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), web_view_activity.class).putExtra("key", PAGE);
        return Robolectric.buildActivity(web_view_activity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageAndHandsDownloadsOn() {
        web_view_activity web = open();
        assertEquals(PAGE, shadowOf(web.webView).getLastLoadedUrl());
        // A PDF download shows a toast and starts an ACTION_VIEW for the file's URL.
        shadowOf(web.webView).getDownloadListener().onDownloadStart("https://quiz.example/paper.pdf", "agent", "attachment", "application/pdf", 10);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://quiz.example/paper.pdf", view.getDataString());
        // Once unresolved intents fail to start, a download of a type that nothing handles must
        // start no activity.
        shadowOf(web.getApplication()).checkActivities(true);
        shadowOf(web.webView).getDownloadListener().onDownloadStart("https://quiz.example/paper.xyz", "agent", "attachment", "application/x-xyz", 10);
        assertNull(shadowOf(web).getNextStartedActivity());
        // When the WebView has history, back steps it back once instead of finishing the screen.
        shadowOf(web.webView).setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertTrue(!web.isFinishing());
    }

    @Test
    public void offlineItOffersToRetry() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored before the second Retry.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        web_view_activity web = open();
        // While offline, nothing is loaded and a dialog offers Retry.
        assertNull(shadowOf(web.webView).getLastLoadedUrl());
        Dialog offline = ShadowDialog.getLatestDialog();
        Screens.find(offline.getWindow().getDecorView(), "Retry").performClick();
        Screens.idle();
        // Retry while still offline replaces the dialog with a new one that is showing.
        assertTrue(ShadowDialog.getLatestDialog() != offline && ShadowDialog.getLatestDialog().isShowing());

        shadowOf(manager).setActiveNetworkInfo(online);
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Retry").performClick();
        Screens.idle();
        // Once the network is back, Retry loads PAGE.
        assertEquals(PAGE, shadowOf(web.webView).getLastLoadedUrl());
    }
}
