// Stand-in for the ad SDK's remote (binder) adapter listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteAdapterListener {
    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
