/*
 * A ScrollView that takes over a touch gesture from its children only while the finger moves more
 * vertically than horizontally, leaving horizontal drags to the child views. onInterceptTouchEvent
 * compares each event with the previous position stored in lastX and lastY.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FScrollView extends ScrollView {

    public float lastX = 0;

    public float lastY = 0;

    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result;
        float pointX = ev.getX();
        float pointY = ev.getY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Lets ScrollView record the down event so it can take over the drag if a later
                // move is intercepted; its return value is ignored.
                super.onInterceptTouchEvent(ev);
                result = false;
                break;
            case MotionEvent.ACTION_UP:
                result = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a move of dx 3, dy 10 is intercepted; dx 10, dy 3 is not, and equal
                // distances are not either.
                if (Math.abs(pointX - lastX) < Math.abs(pointY - lastY)) {
                    result = true;
                } else {
                    result = false;
                }
                break;
            default:
                result = false;
                break;
        }
        // Updated on every event, so each move is compared with the event just before it.
        lastX = pointX;
        lastY = pointY;
        return result;
    }
}
