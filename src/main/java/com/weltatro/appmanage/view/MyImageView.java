/*
 * Extends the subsampling image view with a gesture detector that turns horizontal flings into a
 * direction callback. Touches the detector does not consume still go to the base view for zooming
 * and panning.
 */
package com.weltatro.appmanage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/** The zoomable image view; a horizontal fling tells its direction listener: 1 left (next), -1 right. */
public class MyImageView extends SubsamplingScaleImageView {
    public interface OnTouchDirection {
        void onTouchDirection(int direction);
    }

    private OnTouchDirection directionListener;
    private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling counts only when the horizontal speed is greater than the vertical. With no
            // listener, or with a mostly vertical fling, this returns false and the base view
            // handles the event.
            if (directionListener == null || Math.abs(velocityX) <= Math.abs(velocityY)) return false;
            // A negative velocityX means a right-to-left swipe: a velocityX of -1200 gives 1.
            directionListener.onTouchDirection(velocityX < 0 ? 1 : -1);
            return true;
        }
    });

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchDirection(OnTouchDirection listener) {
        directionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector consumes an event, super is skipped for that event, so the base view
        // does not act on the same fling.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
