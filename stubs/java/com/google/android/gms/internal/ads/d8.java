// Stand-in for the ad SDK's initialisation flags: off, so initialisation runs on the calling
// thread.
package com.google.android.gms.internal.ads;

public final class d8 {
    public static final x7 a = new x7(false);
    public static final x7 b = new x7(false);
}
