// Stand-in for RecyclerView's divider decoration: rows are drawn without dividers here.
package recycler;

import android.content.Context;

public final class ListDivider {
    public ListDivider(Context context) {
    }
}
