/*
 * Lets a ViewDelegate override the child-scroll check that decides whether a pull can begin a
 * refresh; without a delegate the standard check applies.
 */
package com.ralmebex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that asks its ViewDelegate, when one is set, whether a pull may start.
 */
public class DelegatedSwipeRefreshLayout extends SwipeRefreshLayout {

    private ViewDelegate viewDelegate;

    public DelegatedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public DelegatedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewDelegate(ViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    @Override
    public boolean canChildScrollUp() {
        if (viewDelegate != null) {
            // Inverted because a true canChildScrollUp blocks the pull: a delegate ready for pull
            // yields false, which lets the refresh start.
            return !viewDelegate.isReadyForPull();
        }
        return super.canChildScrollUp();
    }
}
