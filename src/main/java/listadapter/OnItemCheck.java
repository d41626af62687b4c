/*
 * Callback for a row's checked state changing, given its position and the new state.
 */
package listadapter;

public interface OnItemCheck {
    void onItemChecked(int position, boolean checked);
}
