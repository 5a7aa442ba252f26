// Stand-in for Material's bottom navigation menu view: its menu and presenter.
package bottomnavigation;

import menu.MenuBuilder;

public final class BottomNavigationMenuLayout {
    public final MenuBuilder menu;
    public final Object presenter;

    public BottomNavigationMenuLayout(MenuBuilder menu, Object presenter) {
        this.menu = menu;
        this.presenter = presenter;
    }
}
