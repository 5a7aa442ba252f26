// Stand-in for the ad SDK's banner view: inflates from layouts and takes its request; it shows
// no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.AdRequestData;

public class AdView extends FrameLayout {
    public AdRequestData request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadAd(AdRequestData request) {
        this.request = request;
    }
}
