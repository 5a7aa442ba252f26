/*
 * Records a status code per key in the Bundle v: a stores 3, C stores 1 and H stores 2, and a
 * later call for the same key replaces the earlier code. These three methods are synchronized on
 * the instance, and the value argument of a is not stored.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class Il implements Gi
{
    public final Bundle v = new Bundle();

    // No-op overrides
    @Override public final void b() {}
    @Override public final void c() {}
    @Override public final void p(String s) {}

    @Override
    public final synchronized void a(String key, String value) {
        v.putInt(key, 3);
    }

    @Override
    public final synchronized void C(String key) {
        v.putInt(key, 1);
    }

    @Override
    public final synchronized void H(String key) {
        v.putInt(key, 2);
    }
}
