// Stand-in for the ad SDK's flag: a value with its default.
package com.google.android.gms.internal.ads;

public final class x7 {
    public final Object value;

    public x7(Object value) {
        this.value = value;
    }

    public final Object s() {
        return this.value;
    }
}
