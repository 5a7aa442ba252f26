// Stand-in for the ad SDK's interstitial load callback.
package interstitial;

import ads.AdLoadError;

public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
