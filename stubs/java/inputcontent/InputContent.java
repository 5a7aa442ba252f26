// Stand-in for androidx.core's InputContentInfoCompat: impl is the ContentInfoSource.
package inputcontent;

import android.view.inputmethod.InputContentInfo;

import inputinfo.ContentInfoSource;

public final class InputContent {
    public final ContentInfoSource impl;

    public InputContent(InputContentInfo info) {
        this(new ContentInfoSource(info));
    }

    public InputContent(ContentInfoSource impl) {
        this.impl = impl;
    }
}
