/*
 * ViewDragHelper drives these hooks: capture, then position changes, then release. Everything is
 * measured from the left edge saved at capture. On release a target is chosen, the behavior's drag
 * helper settles the child there, and a SettleRunnable posted on animation frames carries the
 * slide on.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * The drag of a SwipeDismissBehavior's child: sideways only, in the behavior's swipe direction (0
 * towards the end, 1 towards the start, else either), fading between the start and end alpha
 * distances; released past the dismiss threshold (or flung that way) it slides out and the
 * listener hears it was dismissed, else it slides back.
 */
class SwipeDragCallback extends ViewDragHelper.Callback {

    private static final int NO_POINTER = -1;

    private final SwipeDismissBehavior<?> behavior;
    /**
     * Left edge at capture, the zero point for the clamp, the fade, the dismiss distance and the
     * settle target.
     */
    private int originalLeft;
    /**
     * NO_POINTER means nothing is captured; capture is refused while a pointer is held.
     */
    private int activePointerId = NO_POINTER;

    SwipeDragCallback(SwipeDismissBehavior<?> behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return activePointerId == NO_POINTER && behavior.canDismiss(child);
    }

    @Override
    public void onViewCaptured(View child, int pointerId) {
        activePointerId = pointerId;
        originalLeft = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // Keeps a scrolling parent from stealing the drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {
        if (behavior.dismissListener != null) {
            behavior.dismissListener.onDragStateChanged(state);
        }
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        activePointerId = NO_POINTER;
        boolean dismiss = shouldDismiss(child, xvel);
        int width = child.getWidth();
        // One full width past the side the child moved to: originalLeft 0, width 300, released at
        // -120 gives -300.
        int target = !dismiss ? originalLeft : child.getLeft() < originalLeft ? originalLeft - width : originalLeft + width;
        // False means the child is already at its target, so a dismiss is reported at once.
        if (behavior.dragHelper.settleCapturedViewAt(target, child.getTop())) {
            ViewCompat.postOnAnimation(child, behavior.new SettleRunnable(child, dismiss));
        } else if (dismiss && behavior.dismissListener != null) {
            behavior.dismissListener.onDismissed(child);
        }
    }

    private boolean shouldDismiss(View child, float xvel) {
        // A fling decides alone, whatever the distance: rightward for 0, leftward for 1, either
        // way otherwise.
        if (xvel != 0f) {
            return behavior.swipeDirection == 0 ? xvel > 0 : behavior.swipeDirection == 1 ? xvel < 0 : true;
        }
        int moved = child.getLeft() - originalLeft;
        // Width 300 and threshold 0.5 need 150 px to either side.
        return Math.abs(moved) >= Math.round(child.getWidth() * behavior.dragDismissThreshold);
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int width = child.getWidth();
        int min = behavior.swipeDirection == 0 ? originalLeft : originalLeft - width;
        // Width 300 from left 0 gives [0, 300] for 0, [-300, 0] for 1 and [-300, 300] otherwise.
        int max = behavior.swipeDirection == 1 ? originalLeft : originalLeft + width;
        return SwipeDismissBehavior.clampInt(left, min, max);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return child.getTop();
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        float start = child.getWidth() * behavior.startAlphaSwipeDistance;
        float end = child.getWidth() * behavior.endAlphaSwipeDistance;
        // Width 400, start 0.1 and end 0.6 keep the child fully opaque up to 40 px and invisible
        // from 240 px.
        float moved = Math.abs(left - originalLeft);
        child.setAlpha(moved <= start ? 1f : moved >= end ? 0f
                : SwipeDismissBehavior.clampFloat(1f - SwipeDismissBehavior.fraction(start, end, moved), 0f, 1f));
    }
}
