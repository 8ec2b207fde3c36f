/*
 * A ScrollView that takes over a touch stream only when ScrollView itself would intercept and the
 * gesture so far reads as a mostly vertical scroll. Mostly horizontal drags are left to child
 * views. Fading edges are turned off.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public GestureDetector mGestureDetector;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new ScrollGestureListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because of short-circuiting, the detector sees an event only when the ScrollView already
        // wants to intercept it.
        return super.onInterceptTouchEvent(event) && mGestureDetector.onTouchEvent(event);
    }

    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        public ScrollGestureListener() {
            super();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A scroll counts as vertical only if its vertical distance is larger: distanceX 10
            // and distanceY 4 returns false.
            return (Math.abs(distanceY) > Math.abs(distanceX));
        }
    }

}
