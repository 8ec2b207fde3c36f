/*
 * Makes an AppBarLayout ignore user scrolling unless the default EventBus has enabled it. Every
 * ScrollEnableEvent sets canScroll. While canScroll is false, the nested-scroll start, pre-scroll,
 * fling and touch-interception hooks all refuse before reaching AppBarLayout.Behavior. The
 * behavior registers on construction and keeps its registration in step with the app bar's window
 * attachment through a listener added on first layout. It unregisters when removed from its layout
 * params.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrevex.marathonappforandroid.event.ScrollEnableEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * Starts false, so the app bar stays fixed until an event enables scrolling.
     */
    private boolean canScroll;

    private boolean attachListenerAdded;

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registration follows the app bar's window attachment and is also undone in
        // onDetachedFromLayoutParams.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // Layout runs many times, and the flag makes sure only one attach listener is added.
        if (!attachListenerAdded) {
            attachListenerAdded = true;
            abl.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The isRegistered checks keep registration single, since EventBus rejects
                    // registering the same subscriber twice.
                    if (!EventBus.getDefault().isRegistered(FlingBehavior.this)) {
                        EventBus.getDefault().register(FlingBehavior.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (EventBus.getDefault().isRegistered(FlingBehavior.this)) {
                        EventBus.getDefault().unregister(FlingBehavior.this);
                    }
                }
            });
        }
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // If the nested scroll is refused, CoordinatorLayout does not send the later nested
        // callbacks for that gesture to this behavior.
        return canScroll && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                 float velocityX, float velocityY, boolean consumed) {
        return canScroll && super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        // When scrolling is disabled, consumed is left untouched, so the scrolling child keeps the
        // whole distance.
        if (canScroll) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Blocks drags that start on the app bar itself while scrolling is disabled.
        return canScroll && super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onDetachedFromLayoutParams() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromLayoutParams();
    }

    /**
     * No thread mode is given, so the event arrives on the posting thread, and the latest event
     * wins.
     */
    @Subscribe
    public void appbarLayoutEvent(ScrollEnableEvent event) {
        canScroll = event.isScrollEnabled();
    }
}
