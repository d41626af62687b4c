/*
 * Callback for a row click, given the clicked view and its adapter position.
 */
package listadapter;

import android.view.View;

public interface OnItemClick {
    void onItemClick(View view, int position);
}
