/*
 * Spaces items laid out in a row. Position 0 gets the match_filter_space_16 left offset and later
 * items the match_filter_space_12 one, while every item gets the space_20 top and space_10 bottom
 * offsets.
 */
package com.lorrevex.marathonappforandroid.adapter.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;

public class MatchFilterHorizontalItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space12 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.match_filter_space_12);
        int space16 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.match_filter_space_16);
        int space10 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.match_filter_space_10);
        int space20 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.match_filter_space_20);
        // The first item's wider left offset forms the row's leading margin, and the space_12 left
        // offsets of the other items form the gaps between items.
        if (parent.getChildLayoutPosition(view) == 0) {//当前是第一个
            outRect.left = space16;  //最左侧间距
        } else {
            outRect.left = space12;  //其余项左侧间距
        }
        outRect.top = space20;
        outRect.bottom = space10;
    }
}
