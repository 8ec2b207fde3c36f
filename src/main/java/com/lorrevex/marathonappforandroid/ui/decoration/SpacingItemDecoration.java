/*
 * Leaves a gap after each item, below it in a vertical list and to its right in a horizontal one,
 * sized in getItemOffsets and filled with paint in onDraw. Both read the same pixel spacing, so
 * the painted rectangle covers exactly the reserved space; items before skipItems get neither.
 */
package com.lorrevex.marathonappforandroid.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of spacingDp below each item of a vertical list (above each item of a horizontal one:
 * to its right), filled with the divider colour; the first skipItems items get none.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int skipItems;
    private final int spacing;
    private final Paint paint = new Paint();

    public SpacingItemDecoration(Context context, int orientation, int skipItems, int spacingDp) {
        this.orientation = orientation;
        this.skipItems = skipItems;
        // Converts dp to pixels once, e.g. 8dp at density 2.75 gives Math.round(22.0) = 22px.
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
        // Colour 0 is fully transparent, so the gaps look empty until setDividerColor gives them a
        // colour.
        paint.setColor(0);
    }

    /**
     * Later draws use the new colour; it does not itself redraw the list.
     */
    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items below skipItems get no gap; a view being removed reports -1 and is skipped as
        // well.
        if (parent.getChildAdapterPosition(view) < skipItems) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = spacing;
        } else {
            outRect.right = spacing;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are painted, and onDraw runs before the items are drawn, so the
        // rectangles sit beneath them.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < skipItems) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // Fills the strip under the child, spacing pixels tall and as wide as the child.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacing, paint);
            } else {
                // Fills the strip right of the child, spacing pixels wide and as tall as the
                // child.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom(), paint);
            }
        }
    }
}
