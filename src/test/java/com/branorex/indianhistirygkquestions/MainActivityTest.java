package com.branorex.indianhistirygkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

    static Dialog launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return ShadowDialog.getLatestDialog();
    }

    static boolean flag() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("disclaimer_shown", false);
    }

    @Test
    public void disclaimerShowsUntilDontShowAgain() {
        Dialog first = launch();
        assertTrue(first.isShowing());
        assertEquals("Disclaimer", ((TextView) first.findViewById(android.R.id.title)).getText().toString());
        assertFalse(shadowOf(first).isCancelable());
        Screens.find(first.getWindow().getDecorView(), "OK").performClick();
        Screens.idle();
        assertFalse(first.isShowing());
        assertFalse(flag());

        Dialog second = launch();
        assertTrue(second != first && second.isShowing());
        Screens.find(second.getWindow().getDecorView(), "Don't show again").performClick();
        Screens.idle();
        assertFalse(second.isShowing());
        assertTrue(flag());

        assertEquals(second, launch());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
