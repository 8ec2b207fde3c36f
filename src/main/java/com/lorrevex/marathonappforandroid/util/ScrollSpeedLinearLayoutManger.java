/*
 * Lays out a RecyclerView linearly, and its smooth scrolls run at a chosen time per pixel. Each
 * scroll ends with the target view's start aligned to the list's start. setSpeedSlow or
 * setSpeedFast stores a density-scaled value in scrollSpeed, which the scroller built in
 * smoothScrollToPosition reads. Exceptions thrown during a layout pass are printed, not passed on.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    public Context context;
    /**
     * The initial 0.03f is always replaced, because both constructors call setSpeedSlow.
     */
    public float scrollSpeed = 0.03f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
        setSpeedSlow();
    }

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
        setSpeedSlow();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Any exception from the normal layout pass is printed here and not rethrown to the
            // caller.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void setSpeedSlow() {
        //Use this method to slow down the scroll speed
        scrollSpeed = context.getResources().getDisplayMetrics().density * 0.3f;
    }

    public void setSpeedFast() {
        // Ten times faster than slow, at 0.03 ms per pixel, so 1000 px takes about 30 ms.
        scrollSpeed = context.getResources().getDisplayMetrics().density * 0.03f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    //This controls the direction in which smoothScroll looks
                    //for your view
                    @Override
                    public PointF computeScrollVectorForPosition
                    (int targetPosition) {
                        return ScrollSpeedLinearLayoutManger.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    //This returns the milliseconds it takes to
                    //scroll one pixel.
                    @Override
                    public float calculateSpeedPerPixel
                    (DisplayMetrics displayMetrics) {
                        // scrollSpeed is read on each call, so a speed change applies to scrolls
                        // that ask for the speed afterwards.
                        return scrollSpeed / displayMetrics.density;
                    }

                    // Always aligns the target view's start with the box start
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Ignores viewEnd, boxEnd and snapPreference. Example: a view starting at
                        // 400 with the box starting at 0 gives -400, which moves the view up by
                        // 400 px.
                        return (boxStart - viewStart);
                    }
                };
        // The target must be set before startSmoothScroll, because the scroller uses it to find
        // the view and the scroll direction.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
