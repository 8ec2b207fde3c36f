package com.lorrevex.marathonappforandroid.ui.widget;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * The swipe of a dismissable child: sideways only (direction 0 to the right, 1 to the left, 2
 * either way), fading between the start and end alpha distances; let go past the dismiss
 * threshold (a share of its width), it slides out and is reported dismissed, else it slides back.
 */
class SwipeDragCallback extends ViewDragHelper.Callback {
    private final SwipeDismissBehavior<?> behavior;
    private int originalLeft;

    SwipeDragCallback(SwipeDismissBehavior<?> behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return behavior.dismissable && behavior.canDismiss(child);
    }

    @Override
    public void onViewCaptured(View child, int activePointerId) {
        originalLeft = child.getLeft();
    }

    @Override
    public void onViewDragStateChanged(int state) {
        if (behavior.dismissListener != null) {
            behavior.dismissListener.onDragStateChanged(state);
        }
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        int width = child.getWidth();
        int moved = child.getLeft() - originalLeft;
        boolean dismiss = width > 0 && Math.abs(moved) >= width * behavior.dragDismissThreshold;
        int target = dismiss ? originalLeft + (moved > 0 ? width : -width) : originalLeft;
        if (behavior.dragHelper.settleCapturedViewAt(target, child.getTop())) {
            ViewCompat.postOnAnimation(child, behavior.new SettleRunnable(child, dismiss));
        } else if (dismiss && behavior.dismissListener != null) {
            behavior.dismissListener.onDismissed(child);
        }
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int width = child.getWidth();
        int min = behavior.swipeDirection == 0 ? originalLeft : originalLeft - width;
        int max = behavior.swipeDirection == 1 ? originalLeft : originalLeft + width;
        return SwipeDismissBehavior.clampInt(left, min, max);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return child.getTop();
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        float width = child.getWidth();
        float fade = SwipeDismissBehavior.fraction(width * behavior.startAlphaSwipeDistance,
                width * behavior.endAlphaSwipeDistance, Math.abs(left - originalLeft));
        child.setAlpha(SwipeDismissBehavior.clampFloat(1f - fade, 0f, 1f));
    }
}
