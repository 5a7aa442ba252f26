// Stand-in for Material's navigation item view: the menu item it shows.
package navigation;

import android.content.Context;
import android.view.View;

import menu.MenuItemData;

public class NavigationItemView extends View {
    public final MenuItemData itemData;

    public NavigationItemView(Context context, MenuItemData itemData) {
        super(context);
        this.itemData = itemData;
    }

    public final MenuItemData getItemData() {
        return this.itemData;
    }
}
