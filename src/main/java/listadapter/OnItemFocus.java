package listadapter;

import android.view.View;

/** An item of a list got or lost the focus. */
public interface OnItemFocus {
    void onItemFocus(View view, int position, boolean hasFocus);
}
