// Stand-in for AppCompat's Toolbar: the presenter of its expanded action view.
package androidx.appcompat.widget;

import android.content.Context;

import widget.ExpandedActionViewPresenter;

public class Toolbar extends android.widget.Toolbar {
    public ExpandedActionViewPresenter mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }
}
