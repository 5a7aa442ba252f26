// Stand-in for androidx.core's InputContentInfoCompat implementation on API 25 and later: hands
// on to the platform InputContentInfo.
package inputinfo;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class ContentInfoSource {
    public final InputContentInfo info;

    public ContentInfoSource(InputContentInfo info) {
        this.info = info;
    }

    public void requestPermission() {
        this.info.requestPermission();
    }

    public Object getInputContentInfo() {
        return this.info;
    }

    public ClipDescription getDescription() {
        return this.info.getDescription();
    }

    public Uri getContentUri() {
        return this.info.getContentUri();
    }

    public Uri getLinkUri() {
        return this.info.getLinkUri();
    }
}
