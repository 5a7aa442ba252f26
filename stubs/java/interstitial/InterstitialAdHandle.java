// Stand-in for the ad SDK's interstitial ad: a load answers on the main thread with a plain blank
// ad (an empty unit id fails); show opens AdActivity, which tells the content callback.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadError;
import ads.AdRequestData;
import ads.FullScreenCallback;
import com.google.android.gms.ads.AdActivity;

public class InterstitialAdHandle {
    public static InterstitialAdHandle showing;
    public FullScreenCallback callback;

    public static void load(Context context, String adUnitId, AdRequestData request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new AdLoadError("Invalid ad unit id"));
            } else {
                callback.onAdLoaded(new InterstitialAdHandle());
            }
        });
    }

    public final void show(Activity activity) {
        showing = this;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    public final void setContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }
}
