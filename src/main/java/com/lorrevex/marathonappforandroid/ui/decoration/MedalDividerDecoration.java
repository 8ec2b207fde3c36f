/*
 * Reserves space after each item in getItemOffsets and paints the divider drawable into that space
 * in onDraw, below the items. Both use size() for the space, so the reserved gap and the painted
 * line always match. Items before skipItems get neither.
 */
package com.lorrevex.marathonappforandroid.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider after each item (below in a vertical list, to the right in a horizontal one): the
 * given drawable, or a 1px grey line; the first skipItems items get none.
 */
public class MedalDividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int skipItems;
    private final Drawable divider;

    public MedalDividerDecoration(Context context, int orientation) {
        // Skips nothing and uses the grey fallback line.
        this(context, orientation, 0, 0);
    }

    public MedalDividerDecoration(Context context, int orientation, int skipItems, int dividerRes) {
        this.orientation = orientation;
        this.skipItems = skipItems;
        // A resource of 0 picks the grey ColorDrawable.
        this.divider = dividerRes != 0 ? ContextCompat.getDrawable(context, dividerRes) : new ColorDrawable(0xffdddddd);
    }

    /**
     * Reads the drawable's height for vertical lists and its width for horizontal ones; a
     * ColorDrawable reports -1, so it falls back to 1px.
     */
    private int size() {
        int size = orientation == RecyclerView.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions below skipItems get no gap, e.g. skipItems 2 leaves items 0 and 1 without one;
        // a view being removed reports -1 and is skipped too.
        if (parent.getChildAdapterPosition(view) < skipItems) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = size();
        } else {
            outRect.right = size();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, so just the dividers of items on screen are painted.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < skipItems) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // Spans the child's width, from its bottom edge down by size(), matching the
                // bottom offset reserved above.
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size());
            } else {
                // Spans the child's height, from its right edge across by size(), matching the
                // right offset reserved above.
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size(), child.getBottom());
            }
            divider.draw(canvas);
        }
    }
}
