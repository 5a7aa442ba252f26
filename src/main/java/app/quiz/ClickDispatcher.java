/*
 * Routes clicks from many unrelated views through one listener: the kind chosen at construction
 * picks a branch, and target is cast to the type that branch expects. Branches show a result
 * screen's interstitial, open the app's store page, finish an overlay's activity, toggle a picker,
 * select bottom-navigation items, send dialog button messages, end an action mode or collapse a
 * toolbar's expanded view. The listener keeps no state of its own beyond these two fields.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.k_2;
import com.branorex.indianhistirygkquestions.QuizResult;
import com.branorex.indianhistirygkquestions.QuizState;

import actionmode.ActionModeSession;
import appcompat.AlertButtonController;
import bottomnavigation.BottomNavigationMenuLayout;
import menu.MenuItemData;
import navigation.NavigationItemView;
import overlay.ActivityOverlay;
import widget.ExpandedActionViewPresenter;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Its runtime type must match kind; a mismatched pair fails with ClassCastException on the
     * first click, not at construction.
     */
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                QuizResult result = (QuizResult) target;
                if (result.interstitialAd != null) {

                    result.interstitialAd.show(result);
                    result.interstitialAd.setContentCallback(new AdShowCallback(result, 2));

                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                }
                // These run whether or not an ad was loaded, so the result view appears either
                // way.
                result.resultView.setVisibility(View.VISIBLE);
                result.scoreView.setVisibility(View.GONE);

                break;
            case 1:
                QuizState state = (QuizState) target;
                Uri uri = Uri.parse("market://details?id=" + state.getApplicationContext().getPackageName());

                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // NO_HISTORY keeps the store page off the back stack once left, and NEW_DOCUMENT
                // with MULTIPLE_TASK opens it as a separate task; the https fallback below carries
                // none of these flags.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // If no app handles the market: scheme, startActivity throws and the same package
                // is opened through the web store address instead.
                try {
                    state.startActivity(goToMarket);

                } catch (Exception e) {
                    state.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + state.getApplicationContext().getPackageName())));

                }


                break;
            case 2:
                ActivityOverlay activityOverlay = (ActivityOverlay) target;
                // closeReason is set first so it already reads 2 while the activity finishes.
                activityOverlay.closeReason = 2;
                activityOverlay.activity.finish();
                break;
            case 3:
                k_2 picker = (k_2) target;
                // Calls H(1) when s0 is 2 and H(2) when s0 is 1; any other s0 leaves the picker as
                // is.
                if (picker.s0 == 2) {
                    picker.H(1);
                } else if (picker.s0 == 1) {
                    picker.H(2);
                }
                break;
            case 4:
                // The clicked view itself must be a NavigationItemView, since the item data is
                // read from it.
                MenuItemData itemData = ((NavigationItemView) view).getItemData();
                BottomNavigationMenuLayout menuView = (BottomNavigationMenuLayout) target;
                // When performItemAction returns false, the item is marked checked here instead.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                break;
            case 5:
                AlertButtonController controller = (AlertButtonController) target;

                // message stays null when the clicked view is none of the three buttons or its button
                // has no message. Message 1 is still posted below in that case.
                Message message = null;
                if (view == controller.buttonPositive && controller.buttonPositiveMessage != null) {
                    // Message.obtain copies the stored template, so the template stays intact for
                    // later clicks; the copy goes to the template's own target handler.
                    message = Message.obtain(controller.buttonPositiveMessage);
                } else if (view == controller.buttonNegative && controller.buttonNegativeMessage != null) {
                    message = Message.obtain(controller.buttonNegativeMessage);
                } else if (view == controller.buttonNeutral && controller.buttonNeutralMessage != null) {
                    message = Message.obtain(controller.buttonNeutralMessage);
                }

                if (message != null) {
                    message.sendToTarget();
                }


                // Then post message 1 with the dialog to the handler
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 6:
                ((ActionModeSession) target).finish();
                break;
            default:
                // Reached for any kind other than 0 to 6; nothing happens when the toolbar has no
                // presenter or no item is expanded.
                Toolbar toolbar = (Toolbar) target;
                ExpandedActionViewPresenter presenter = toolbar.mExpandedMenuPresenter;
                MenuItemData expandedItem = presenter == null ? null : presenter.currentExpandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
        }
    }
}
