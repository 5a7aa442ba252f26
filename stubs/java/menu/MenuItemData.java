// Stand-in for AppCompat's menu item: keeps its checked and expanded state and its action.
package menu;

public final class MenuItemData {
    public boolean checked;
    public boolean expanded;
    public Runnable action;

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean collapseActionView() {
        if (!this.expanded) {
            return false;
        }
        this.expanded = false;
        return true;
    }
}
