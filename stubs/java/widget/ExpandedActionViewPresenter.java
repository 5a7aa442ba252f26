// Stand-in for AppCompat's Toolbar presenter: the menu item whose action view is expanded.
package widget;

import menu.MenuItemData;

public final class ExpandedActionViewPresenter {
    public MenuItemData currentExpandedItem;
}
