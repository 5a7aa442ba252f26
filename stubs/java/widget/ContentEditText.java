// Stand-in for AppCompat's edit text: what an input method commits as content goes to
// PlayLoadCallback.commitContent.
package widget;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import app.quiz.PlayLoadCallback;
import inputcontent.InputContent;

public class ContentEditText extends EditText {

    public ContentEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.contentMimeTypes = new String[]{"text/plain", "image/*"};
        return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                return new PlayLoadCallback(ContentEditText.this, 0).commitContent(new InputContent(info), flags, opts);
            }
        };
    }
}
