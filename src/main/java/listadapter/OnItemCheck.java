package listadapter;

/** An item of a list was checked or unchecked. */
public interface OnItemCheck {
    void onItemChecked(int position, boolean checked);
}
