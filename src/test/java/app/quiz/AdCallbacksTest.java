/*
 * Checks two ad glue classes under Robolectric. The first test drives AdShowCallback on the main
 * thread and expects two events at the remote listener, opened first. It then calls from a new
 * thread and expects an IllegalStateException with no new event. The second test covers three
 * DialogClickListener kinds: kind 2 stores the pressed button, kind 3 runs a click handler on the
 * positive button, and kind 4 starts an activity from the neutral button.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.MediationListenerProxy;
import com.google.android.gms.internal.ads.RemoteAdapterListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {

    @Test
    public void mediationHearsOpenedAndClosedOnTheMainThreadOnly() throws Exception {
        ArrayList<String> heard = new ArrayList<>();
        RemoteAdapterListener remote = new RemoteAdapterListener() {
            public void onAdClosed() {
                heard.add("closed");
            }

            public void onAdOpened() {
                heard.add("opened");
            }
        };
        // The adapter is an empty anonymous subclass; what matters is that the proxy routes events
        // to remote.
        AdShowCallback callback = new AdShowCallback(new AbstractAdViewAdapter() {}, new MediationListenerProxy(remote));
        callback.onAdShown();
        callback.onAdDismissed();
        assertEquals(2, heard.size());
        assertEquals("opened", heard.get(0));
        AtomicReference<Throwable> refused = new AtomicReference<>();
        // Under Robolectric the test thread is the main thread, so this new thread counts as off
        // the main thread.
        Thread other = new Thread(() -> {
            try {
                callback.onAdShown();
            } catch (IllegalStateException e) {
                refused.set(e);
            }
        });
        other.start();
        other.join();
        // If no exception was thrown, refused.get() is null and this line fails with a
        // NullPointerException rather than an assertion message.
        assertEquals("#008 Must be called on the main UI thread.", refused.get().getMessage());
        // Still two entries, so the refused call added nothing.
        assertEquals(2, heard.size());
    }

    @Test
    public void adDialogButtonsStoreHandleAndHelp() {
        AtomicInteger choice = new AtomicInteger(-1);
        // Kind 2 copies the button index 3 into the AtomicInteger as given, and it accepts a null
        // dialog.
        new DialogClickListener(choice, 2).onClick(null, 3);
        assertEquals(3, choice.get());
        AtomicInteger handled = new AtomicInteger();
        new DialogClickListener((ads.ClickHandler) handled::incrementAndGet, 3).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, handled.get());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DialogClickListener(activity, 4).onClick(null, DialogInterface.BUTTON_NEUTRAL);
        // Only the start of the started intent's data URI is compared, so anything appended after
        // it does not affect the check.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://support.google.com/dfp_premium/answer/7160685"));
    }
}
