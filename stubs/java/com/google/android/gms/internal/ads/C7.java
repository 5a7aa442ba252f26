// Stand-in for the ad SDK's flag store: a(context) loads it, a(flag) reads a flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class C7 {
    public static final x7 Ka = new x7(false);

    public static void a(Context context) {
    }

    public final Object a(x7 flag) {
        return flag.s();
    }
}
