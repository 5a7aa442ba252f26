// Stand-in for the ads' parser exception.
package com.google.android.gms.internal.ads;

public final class y7 extends Exception {
    public y7(String message) {
        super(message);
    }
}
