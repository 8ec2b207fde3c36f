/*
 * A ScrollView whose scrolling can be switched off. While locked it neither intercepts touches
 * from its children nor accepts the start of a new gesture, so no new drag begins.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    private boolean scrollingEnabled = true;//by default scrolling enabled

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean rcvEvent = false;
        // Only ACTION_DOWN is gated. Returning false for it leaves the gesture to other views,
        // while moves and ups of a gesture begun while enabled still reach ScrollView.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollingEnabled) {
                    rcvEvent = super.onTouchEvent(ev);
                }
                break;
            default:
                rcvEvent = super.onTouchEvent(ev);
                break;
        }
        return rcvEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        // While locked, it never takes events away from its children.
        return false;
    }
}
