// Stand-in for the ad SDK's status listener interface that Il implements.
package com.google.android.gms.internal.ads;

public interface Gi {
    void a(String key, String value);

    void b();

    void c();

    void p(String s);

    void C(String key);

    void H(String key);
}
