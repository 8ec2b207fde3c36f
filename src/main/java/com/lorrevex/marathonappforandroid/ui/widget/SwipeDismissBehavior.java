/*
 * A CoordinatorLayout behavior that hands touches on its child to a ViewDragHelper, which is
 * created on the first interception and reports drags to a callback built from this behavior.
 * Gestures that begin outside the child's bounds are kept away from the helper. SettleRunnable,
 * once posted, steps the helper's settle animation once per frame. When settling ends, it tells
 * the DismissListener if that run was marked to dismiss.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public interface DismissListener {
        void onDismissed(View view);
        void onDragStateChanged(int state);
    }

    ViewDragHelper dragHelper;

    DismissListener dismissListener;

    int swipeDirection = 2;

    float endAlphaSwipeDistance = 0.5f;

    float startAlphaSwipeDistance = 0f;

    float dragDismissThreshold = 0.5f;

    private float sensitivity = 0f;

    boolean dismissable = true;

    private boolean hasSensitivity;

    private boolean touchOutside;

    /**
     * Callback handed to the helper when the helper is created, built with a reference to this
     * behavior.
     */
    private final ViewDragHelper.Callback dragCallback = new SwipeDragCallback(this);

    /**
     * Listener to be notified for dismisses.
     */
    public void setListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Sets the direction in which this view can be swiped dismiss.
     */
    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        setDismissable(autoDismiss);
    }

    public void setDismissable(boolean dismissable_) {
        dismissable = dismissable_;
    }

    /**
     * Returns true for every child; because it is public and non-final, a subclass can narrow it.
     */
    public boolean canDismiss(@NonNull View child) {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        boolean dispatchEventToHelper = false;

        // Every action except up and cancel re-tests the point against the child, so touchOutside
        // always reflects the latest such event.
        switch (MotionEventCompat.getActionMasked(event)) {
            default:
                touchOutside = !parent.isPointInChildBounds(child,
                        (int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that ended outside resets the flag and skips the helper; one that
                // ended inside falls through to it.
                if (touchOutside) {
                    touchOutside = false;
                    return dispatchEventToHelper;
                }
        }
        if (!touchOutside) {
            // Built lazily here because this is the first point where the parent is at hand.
            createDragHelper(parent);
            dispatchEventToHelper = dragHelper.shouldInterceptTouchEvent(event);
        }

        return dispatchEventToHelper;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        boolean dispatchEventToHelper = false;
        // Returns false until an intercept has created the helper; from then on, every touch is
        // fed to the helper and claimed.
        if (dragHelper != null) {
            dragHelper.processTouchEvent(event);
            dispatchEventToHelper = true;
        }
        return dispatchEventToHelper;
    }

    private void createDragHelper(ViewGroup parent) {
        if (dragHelper == null) {
            // hasSensitivity starts false, and only when it is true is sensitivity passed to the
            // helper's factory.
            dragHelper = hasSensitivity
                    ? ViewDragHelper.create(parent, sensitivity, dragCallback)
                    : ViewDragHelper.create(parent, dragCallback);
        }
    }

    /**
     * clampFloat(1.4f, 0f, 1f) gives 1f, and clampInt follows the same order: raise to min first,
     * then cap at max.
     */
    static float clampFloat(float val, float min, float max) {
        return Math.min(Math.max(val, min), max);
    }

    static int clampInt(int val, int min, int max) {
        return Math.min(Math.max(val, min), max);
    }

    /**
     * Gives where value lies between the two ends, e.g. fraction(0f, 0.5f, 0.25f) = 0.5f. Equal
     * ends divide by zero, giving infinity, or NaN when value equals them too.
     */
    static float fraction(float startValue, float endValue, float value) {
        return (value - startValue) / (endValue - startValue);
    }

    class SettleRunnable implements Runnable {
        private final View viewRef;

        private final boolean shouldDismiss;

        SettleRunnable(View view, boolean shouldDismiss) {
            viewRef = view;
            this.shouldDismiss = shouldDismiss;
        }

        @Override
        public void run() {
            // continueSettling(true) stays true while the view is still moving, so the runnable
            // reposts itself for the next animation frame.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(viewRef, this);
            } else {
                // Once settling ends, or if no helper exists, the listener is told only when this
                // run was marked to dismiss.
                if (shouldDismiss && dismissListener != null) {
                    dismissListener.onDismissed(viewRef);
                }
            }
        }
    }
}
