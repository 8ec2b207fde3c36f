/*
 * Makes a downward drag at the app bar's resting height scale the bar up and shift it down instead
 * of scrolling, then snaps it back when the nested scroll stops. parentHeight is the resting
 * height, captured at the first layout or by initial(); overScroll holds the pull in pixels, which
 * stretch() turns into scale, offset and progress.
 */
package com.lorrevex.marathonappforandroid.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The header's behaviour on a profile screen: pulling down past the top stretches the app bar
 * (up to maxScale of its height) and reports the stretch as a progress from 0 to 1; letting go
 * springs it back and reports the release.
 */
public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    public interface OnProgressChangeListener {
        void onProgressChange(float progress, boolean isRelease);
    }

    private OnProgressChangeListener onProgressChangeListener;
    /**
     * A value of 1 or less makes the limit zero or negative, so overScroll is clamped to 0 and
     * nothing stretches.
     */
    private float maxScale = 1.3f;
    private int parentHeight;
    private float overScroll;
    private AppBarLayout appBar;

    public AppBarLayoutOverScrollViewBehavior() {
    }

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.onProgressChangeListener = listener;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /** Takes the header's current height as its resting height. */
    public void initial(AppBarLayout appBarLayout) {
        this.appBar = appBarLayout;
        appBarLayout.setClipChildren(false);
        parentHeight = appBarLayout.getHeight();
    }

    /** The header text was expanded or collapsed: its resting height changes with it. */
    public void modifyInfoHeight(boolean isExpanded, AppBarLayout appBarLayout) {
        // Posted so that getHeight() is read after the pending layout, giving the new resting
        // height rather than the old one.
        appBarLayout.post(() -> initial(appBarLayout));
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        if (appBar == null) {
            initial(abl);
        }
        return handled;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                || super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                  int dx, int dy, int[] consumed, int type) {
        // Stretch on a pull down (dy < 0) once the bottom reaches the resting height, or on a push
        // up while stretched, so that the stretch unwinds before the bar collapses.
        if (parentHeight > 0 && ((dy < 0 && child.getBottom() >= parentHeight) || (dy > 0 && overScroll > 0))) {
            stretch(child, dy);
            // Consuming all of dy keeps the scrolling child still while the header stretches or
            // unwinds.
            consumed[1] = dy;
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        if (overScroll > 0) {
            // Snaps back at once, without animation, and reports progress 0 with isRelease true.
            overScroll = 0;
            abl.setScaleX(1f);
            abl.setScaleY(1f);
            abl.setTranslationY(0);
            if (onProgressChangeListener != null) {
                onProgressChangeListener.onProgressChange(0f, true);
            }
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    private void stretch(AppBarLayout child, int dy) {
        float maxOverScroll = parentHeight * (maxScale - 1f);
        // A negative dy grows overScroll. For example, parentHeight 600 and maxScale 1.3 give a
        // 180 px limit, and a 90 px pull gives scale 1.15 and progress 0.5.
        overScroll = Math.max(0f, Math.min(maxOverScroll, overScroll - dy));
        float scale = 1f + overScroll / parentHeight;
        child.setScaleX(scale);
        child.setScaleY(scale);
        // Half the pull, offsetting the rise of the top edge when the bar scales about its centre.
        child.setTranslationY(overScroll / 2f);
        if (onProgressChangeListener != null) {
            onProgressChangeListener.onProgressChange(maxOverScroll > 0 ? overScroll / maxOverScroll : 0f, false);
        }
    }
}
