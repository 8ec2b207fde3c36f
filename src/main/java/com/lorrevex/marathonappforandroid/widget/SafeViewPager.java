/*
 * ViewPager that can have swiping turned off and that catches errors thrown by the base touch
 * handling. When swiping is disabled it neither intercepts nor handles touches. Failures are
 * logged and the event is reported as handled.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import nc.Logger;

public class SafeViewPager extends ViewPager {
    private boolean canSwipe = true;

    public SafeViewPager(Context context) {
        super(context);
    }

    public SafeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe) return false;
        try {
            // When the current item is 0 and there are no child views, the event is not
            // intercepted and the base class is not called.
            return getCurrentItem() == 0 && getChildCount() == 0 ?
                    false : super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.logError("safe viewpager", e);
            // After a caught error the event is reported as intercepted.
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe) return false;
        try {
            // The same empty-pager guard as interception, but any Exception from the base class is
            // caught here.
            return getCurrentItem() <= 0 && getChildCount() == 0 ?
                    false : super.onTouchEvent(ev);
        } catch (Exception e) {
            Logger.logError("safe viewpager", e);
            return true;
        }
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }
}
