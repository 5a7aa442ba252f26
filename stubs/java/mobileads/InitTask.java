// Stand-in for the ad SDK's initialisation task, run on one of its executors.
package mobileads;

import android.content.Context;

public final class InitTask implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;
    public final int kind;

    public InitTask(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.manager.startInitialization(this.context);
    }
}
