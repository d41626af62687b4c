package listadapter;

import android.view.View;

/** An item of a list was clicked. */
public interface OnItemClick {
    void onItemClick(View view, int position);
}
