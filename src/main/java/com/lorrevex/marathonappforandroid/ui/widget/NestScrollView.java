/*
 * A ScrollView with no fading edges that takes a touch from its children only when two tests pass:
 * ScrollView itself would take it, and a gesture detector judges the motion more vertical than
 * horizontal. Sideways swipes are left to nested views.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NestScrollView  extends ScrollView {

    private GestureDetector gestureDetector;

    public NestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollDirectionListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector is fed an event only when ScrollView already wants to intercept, because &&
        // stops at a false left side.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            // True when vertical travel dominates, e.g. dy 12 and dx 5. Other gestures keep the
            // SimpleOnGestureListener default of false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
