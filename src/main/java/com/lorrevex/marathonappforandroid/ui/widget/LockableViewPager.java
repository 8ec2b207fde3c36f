/*
 * A ViewPager whose swipe paging can be switched off with setPagingEnabled; while off it neither
 * intercepts nor handles touches.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Custom ViewPager
 * used to disable swipe gesture
 */
public class LockableViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // Because of the short-circuit, ViewPager never sees the event while paging is disabled,
        // so no drag is tracked and returning false passes the touch on.
        return pagingEnabled && super.onTouchEvent(touchEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enable) {
        this.pagingEnabled = enable;
    }
}
