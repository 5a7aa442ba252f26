// Stand-in for the ad SDK's settings manager: tells its status listener when initialised.
package mobileads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ga;

public final class AdsSettingManager {
    public InitStatusListener statusListener;
    public Ga adapterCreator;

    public final void setStatusListener(InitStatusListener listener) throws RemoteException {
        this.statusListener = listener;
    }

    public final void setAdapterCreator(Ga creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public final void initialize() {
        if (this.statusListener != null) {
            this.statusListener.onInitialized();
        }
    }
}
