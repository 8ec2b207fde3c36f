/*
 * Computes offsets for a grid of spanCount columns so that every gap between columns and rows is
 * spacing wide, optionally adding spacing on the outer edges as well. It assumes each item takes
 * exactly one column.
 */
package com.lorrevex.marathonappforandroid.adapter.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 表格四周间距
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;  //一排几个
    public int spacing;    //间距
    public boolean includeEdge; //是否包括边缘

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); //计算此Item位置
        int column = position % spanCount;

        if (includeEdge) {
            // Each column gets the same total offset width. With 3 columns and spacing 30, the
            // lefts are 30, 20, 10 and the rights are 10, 20, 30, so every inner gap is 10+20=30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {    // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing;    // item bottom

        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {    // item top
                outRect.top = spacing;
            }
        }
    }
}
