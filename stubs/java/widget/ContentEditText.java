// Stand-in for AppCompat's edit text: what an input method commits as content goes to
// PlayLoadCallback.commitContent, and the content it receives goes into its text.
package widget;

import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.view.ContentInfo;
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
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // AppCompat takes the MIME types from the view's receive-content listener and wraps the
        // connection only when there are some. This stub always offers text/plain and always
        // wraps.
        outAttrs.contentMimeTypes = new String[]{"text/plain"};
        return new InputConnectionWrapper(connection, false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                return new PlayLoadCallback(ContentEditText.this, 0).commitContent(new InputContent(info), flags, opts);
            }
        };
    }

    @Override
    public ContentInfo onReceiveContent(ContentInfo payload) {
        ClipData clip = payload.getClip();
        for (int i = 0; i < clip.getItemCount(); i++) {
            int start = Math.max(this.getSelectionStart(), 0);
            this.getText().replace(start, Math.max(this.getSelectionEnd(), start), clip.getItemAt(i).coerceToText(this.getContext()));
        }
        return null;
    }
}
