/*
 * A ViewDragHelper captures the first child only on left-edge drags, keeps it between 0 and the
 * full width, and on release settles it either fully across or back to 0. Reaching full width
 * finishes the hosting Activity. None of this works until initDrager is called.
 */
package com.gartatra.swip_back_drager;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Holds the activity's content; dragging it from the left edge past a third of the width closes
 * the activity, a shorter drag lets it spring back.
 */
public class DragHolderLayout extends LinearLayout {

    private ViewDragHelper dragHelper;

    public DragHolderLayout(Context context) {
        super(context);
    }

    /**
     * Must be called once before edge drags work; until then the touch overrides fall back to
     * LinearLayout's own handling.
     */
    public void initDrager() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Refuses direct captures, so only a drag that starts at the edge moves the
                // content.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (getChildCount() > 0) {
                    // Always drags the first child, wherever the touch lands.
                    dragHelper.captureChildView(getChildAt(0), pointerId);
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the child between 0 and the full width; the vertical position stays at the
                // Callback default of 0.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Velocity is ignored. With a width of 900, a left of 301 settles at 900 and
                // closes the activity, while a left of 300 is not above 300 and springs back to 0.
                int finalLeft = child.getLeft() > getWidth() / 3 ? getWidth() : 0;
                dragHelper.settleCapturedViewAt(finalLeft, 0);
                // Starts the redraws that drive computeScroll through the settle animation.
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                // Settling to full width calls this with left equal to the width, which finishes
                // the activity; a non-Activity context leaves the content off-screen.
                if (left >= getWidth() && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper != null ? dragHelper.shouldInterceptTouchEvent(ev) : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragHelper == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Claims every event so the helper keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps posting animation frames until the settle finishes.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
