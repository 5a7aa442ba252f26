// Stand-in for androidx.core's ViewCompat: gives the payload to the view's own receive-content
// handling and returns what it did not take (null when it took it all).
package viewcompat;

import android.view.ContentInfo;
import android.view.View;

public final class ViewCompatHelper {
    public static ContentInfo performReceiveContent(View view, ContentInfo payload) {
        return view.performReceiveContent(payload);
    }
}
