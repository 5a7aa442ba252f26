// Stand-in for the ad SDK's initialisation status listener: marks the manager done and lets go
// of the queued listeners.
package mobileads;

public final class InitStatusListener {
    public final MobileAdsManager manager;
    public final int kind;

    public InitStatusListener(MobileAdsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public final void onInitialized() {
        synchronized (this.manager.lock) {
            this.manager.isInitializing = false;
            this.manager.isInitialized = true;
            this.manager.initListeners.clear();
        }
    }
}
