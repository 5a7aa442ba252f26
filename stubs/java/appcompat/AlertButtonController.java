// Stand-in for AppCompat's alert controller: holds the dialog's buttons and their messages; its
// handler calls a button's listener, then message 1 dismisses the dialog.
package appcompat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Button;

import app.quiz.ClickDispatcher;

public final class AlertButtonController {
    public final DialogInterface dialog;
    public final Handler handler;
    public Button buttonPositive;
    public Button buttonNegative;
    public Button buttonNeutral;
    public Message buttonPositiveMessage;
    public Message buttonNegativeMessage;
    public Message buttonNeutralMessage;

    public AlertButtonController(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) msg.obj).onClick(this.dialog, msg.what);
            }
            return true;
        });
    }

    /** Adds a button with this text, or none when there is no text. */
    public final Button addButton(ViewGroup parent, CharSequence text) {
        if (text == null) {
            return null;
        }
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(new ClickDispatcher(this, 5));
        parent.addView(button);
        return button;
    }

    public final Message message(int which, DialogInterface.OnClickListener listener) {
        return listener == null ? null : this.handler.obtainMessage(which, listener);
    }
}
