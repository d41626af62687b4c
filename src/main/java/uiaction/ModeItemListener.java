/*
 * Enlarges the focused TV list item to 110% and returns the item that loses focus to its normal
 * size.
 */
package uiaction;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ModeItemListener implements TvRecyclerView.OnItemListener {
    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.setScaleX(1f);
        itemView.setScaleY(1f);
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.setScaleX(1.1f);
        itemView.setScaleY(1.1f);
    }
}
