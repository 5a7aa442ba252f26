// Stand-in for AppCompat's menu: runs an item's action and says whether it was handled.
package menu;

public final class MenuBuilder {
    public final boolean performItemAction(MenuItemData item, Object presenter, int flags) {
        if (item.action == null) {
            return false;
        }
        item.action.run();
        return true;
    }
}
