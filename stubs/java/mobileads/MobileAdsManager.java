// Stand-in for the ad SDK's initialisation manager. Its three states, read under lock: in
// progress (listeners queue), done, or not started; started, it finishes through its settings
// manager's status listener.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

public final class MobileAdsManager {
    public static final MobileAdsManager instance = new MobileAdsManager();

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public final ArrayList<Object> initListeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public AdsSettingManager settingManager;

    public static MobileAdsManager getInstance() {
        return instance;
    }

    public final void ensureSettingManager(Context context) throws RemoteException {
        if (this.settingManager == null) {
            this.settingManager = new AdsSettingManager();
        }
    }

    public final boolean initializationStatus() {
        synchronized (this.settingManagerLock) {
            if (this.settingManager == null) {
                throw new IllegalStateException("MobileAds.initialize() must be called first.");
            }
            return this.isInitialized;
        }
    }

    public final void startInitialization(Context context) {
        this.settingManager.initialize();
    }
}
