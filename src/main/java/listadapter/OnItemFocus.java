/*
 * Callback for a row gaining or losing focus, given its view and position.
 */
package listadapter;

import android.view.View;

public interface OnItemFocus {
    void onItemFocus(View view, int position, boolean hasFocus);
}
