// Stand-in for AppCompat's AlertDialog.Builder: fill in params, then create() the dialog, whose
// buttons are wired with ClickDispatcher kind 5 through an AlertButtonController.
package ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcompat.AlertButtonController;
import compat.AlertParams;

public final class DialogBuilder {
    public final AlertParams params;

    public DialogBuilder(android.content.Context context) {
        this.params = new AlertParams(context);
    }

    /**
     * Unlike AppCompat, this stub applies only the title, message, positive and negative buttons
     * and cancelable. Other builder settings, such as a neutral button, an icon or cancel and
     * dismiss listeners, are not applied.
     */
    public final Dialog create() {
        AlertParams p = this.params;
        Dialog dialog = new Dialog(p.context);
        AlertButtonController controller = new AlertButtonController(dialog);
        LinearLayout layout = new LinearLayout(p.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(p.context);
        message.setText(p.message);
        layout.addView(message);
        controller.buttonPositive = controller.addButton(layout, p.positiveButtonText);
        controller.buttonPositiveMessage = controller.message(DialogInterface.BUTTON_POSITIVE, p.positiveButtonListener);
        controller.buttonNegative = controller.addButton(layout, p.negativeButtonText);
        controller.buttonNegativeMessage = controller.message(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonListener);
        dialog.setTitle(p.title);
        dialog.setContentView(layout);
        dialog.setCancelable(p.cancelable);
        return dialog;
    }
}
