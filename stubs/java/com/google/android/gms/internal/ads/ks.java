// Stand-in for the ads' checks: G throws y7 with the message when the condition fails.
package com.google.android.gms.internal.ads;

public final class ks {
    public static void G(String message, boolean condition) throws y7 {
        if (!condition) {
            throw new y7(message);
        }
    }
}
