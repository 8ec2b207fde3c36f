/*
 * Spaces grid items of spanCount columns. The first item of each row gets the
 * match_filter_space_16 left offset and every other item the match_filter_space_12 one, and all
 * items get the space_12 bottom offset. No top or right offsets are set.
 */
package com.lorrevex.marathonappforandroid.adapter.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;

public class MatchFilterGridItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;  //一排几个

    public MatchFilterGridItemDecoration( int spanCount ) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The dimension values are read from resources on every call.
        int space12 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.match_filter_space_12);
        int space16 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.match_filter_space_16);
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = space16;  //每行最左侧间距
        } else {
            outRect.left = space12;  //其余项左侧间距
        }
        outRect.bottom = space12;  //底部间距
    }
}
