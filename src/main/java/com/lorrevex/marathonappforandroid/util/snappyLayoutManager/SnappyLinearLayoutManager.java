/*
 * Lays out a list like LinearLayoutManager but replaces the smooth scroller. Each
 * smoothScrollToPosition builds a scroller whose distance calculation follows snapType. When the
 * target view appears, the final move uses snapDuration and snapInterpolator. These settings are
 * read while the scroll runs, not copied when it starts, so a setter call during a scroll affects
 * it.
 */
package com.lorrevex.marathonappforandroid.util.snappyLayoutManager;

import android.content.Context;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scrolls bring the target item to the snap place (start,
 * centre or end) over a set duration with a set interpolator.
 */
public class SnappyLinearLayoutManager extends LinearLayoutManager {

    private SnapType snapType = SnapType.CENTER;
    /**
     * Milliseconds the final move onto the target takes once the target view is laid out.
     */
    private int snapDuration = 250;
    private Interpolator snapInterpolator;

    public SnappyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    public void setSnapDuration(int snapDuration) {
        this.snapDuration = snapDuration;
    }

    public void setSnapInterpolator(Interpolator snapInterpolator) {
        this.snapInterpolator = snapInterpolator;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                switch (snapType) {
                    case START:
                        // START aligns the view's start with the box start; for example, box 0 to
                        // 1000 and view 1200 to 1400 gives -1200.
                        return boxStart - viewStart;
                    case END:
                        return boxEnd - viewEnd;
                    default:
                        // CENTER lines up the two midpoints. For example, box 0 to 1000 and view
                        // 1200 to 1400 gives 500 - 1300 = -800.
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                }
            }

            @Override
            protected void onTargetFound(android.view.View targetView, RecyclerView.State state, Action action) {
                // The preference passed here is ignored, because the overridden calculateDtToFit
                // uses snapType instead. The results are negated because these helpers give how
                // far the view must move, while update takes how far to scroll.
                int dx = calculateDxToMakeVisible(targetView, SNAP_TO_ANY);
                int dy = calculateDyToMakeVisible(targetView, SNAP_TO_ANY);
                if (dx != 0 || dy != 0) {
                    action.update(-dx, -dy, snapDuration, snapInterpolator);
                }
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
