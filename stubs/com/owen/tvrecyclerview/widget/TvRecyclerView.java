package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the TvRecyclerView library: item focus and border-key listeners. */
public class TvRecyclerView extends RecyclerView {
    /**
     * The library's OnItemListener also has onItemClick, and this stub never reports item clicks.
     */
    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);
    }

    public interface OnInBorderKeyEventListener {
        boolean onInBorderKeyEvent(int direction, View focused);
    }

    private OnItemListener itemListener;
    private OnInBorderKeyEventListener borderListener;
    private View selectedItem;

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemListener(OnItemListener listener) {
        itemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        borderListener = listener;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (itemListener != null && child != selectedItem) {
            if (selectedItem != null) {
                itemListener.onItemPreSelected(this, selectedItem, getChildAdapterPosition(selectedItem));
            }
            itemListener.onItemSelected(this, child, getChildAdapterPosition(child));
        }
        selectedItem = child;
        super.requestChildFocus(child, focused);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int direction = 0;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
        }
        View focused = findFocus();
        if (direction != 0 && borderListener != null && event.getAction() == KeyEvent.ACTION_DOWN && focused != null
                && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null
                && borderListener.onInBorderKeyEvent(direction, focused)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
