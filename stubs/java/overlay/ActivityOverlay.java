// Stand-in for the ad SDK's overlay of a full-screen ad activity: why it closed, and the activity.
package overlay;

import android.app.Activity;

public final class ActivityOverlay {
    public final Activity activity;
    public int closeReason;

    public ActivityOverlay(Activity activity) {
        this.activity = activity;
    }
}
