// Stand-in for the ad SDK's full-screen ad activity: a plain blank overlay with a close button
// (ClickDispatcher kind 2). The shown interstitial's content callback hears shown when it opens
// and dismissed when it closes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.quiz.ClickDispatcher;
import interstitial.InterstitialAdHandle;
import overlay.ActivityOverlay;

public class AdActivity extends Activity {
    public InterstitialAdHandle ad;
    public ActivityOverlay overlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ad = InterstitialAdHandle.showing;
        this.overlay = new ActivityOverlay(this);
        Button close = new Button(this);
        close.setText("Close ad");
        close.setOnClickListener(new ClickDispatcher(this.overlay, 2));
        this.setContentView(close);
        if (this.ad.callback != null) {
            this.ad.callback.onAdShown();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (this.ad.callback != null) {
            this.ad.callback.onAdDismissed();
        }
    }
}
