// Stand-in for the ad SDK's mediation listener proxy: forwards to its remote listener.
package com.google.android.gms.internal.ads;

import mediation.InterstitialListener;

public final class MediationListenerProxy implements InterstitialListener {
    public final RemoteAdapterListener remoteListener;

    public MediationListenerProxy(RemoteAdapterListener remoteListener) {
        this.remoteListener = remoteListener;
    }
}
