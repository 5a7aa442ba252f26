// Stand-in for the ad SDK's runtime: its one instance and utilities.
package adsruntime;

import ads.AdUtils;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final AdUtils utils = new AdUtils();
}
