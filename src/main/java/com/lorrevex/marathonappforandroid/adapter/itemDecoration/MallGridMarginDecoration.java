/*
 * Gives two-column grid items a top and bottom margin and alternates the left and right margins by
 * position parity. An optional header can sit at position 0. With hasHead set, position 0 gets no
 * offset and the parity is flipped, so items still alternate the same way after the header.
 */
package com.lorrevex.marathonappforandroid.adapter.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.util.DensityUtils;

public class MallGridMarginDecoration extends RecyclerView.ItemDecoration {
    /**
     * Left and right margins default to 0dp, so by default only the 10dp top and 5dp bottom
     * margins take effect.
     */
    public int leftMargin = DensityUtils.dip2px(0.0f);
    public int topMargin = DensityUtils.dip2px(10.0f);
    public int rightMargin = DensityUtils.dip2px(0.0f);
    public int bottomMargin = DensityUtils.dip2px(5.0f);
    public boolean hasHead;//此处考虑一种情况: 当RecyclerView添加HeaderView之后， 且与GridLayoutManager使用的时候；

    public MallGridMarginDecoration() {
    }

    public MallGridMarginDecoration(boolean isHead) {
        this.hasHead = isHead;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (hasHead && parent.getChildLayoutPosition(view) == 0){
            //当存在headView的时候,并且是第0个item
            return;
        }
        if (!hasHead) {

            if (parent.getChildLayoutPosition(view) % 2 == 0) {//第2、4、6进行左右匹配
                outRect.set(leftMargin, topMargin, rightMargin, bottomMargin);
            } else {
                outRect.set(0, topMargin, leftMargin, bottomMargin);
            }
        }else {
            if (parent.getChildLayoutPosition(view) % 2 == 0) {//第2、4、6进行左右匹配
                outRect.set(0, topMargin, leftMargin, bottomMargin);
            } else {
                outRect.set(leftMargin, topMargin, rightMargin, bottomMargin);
            }
        }
    }

    /**
     * The flag is read on each getItemOffsets call, so a change applies the next time offsets are
     * computed.
     */
    public void setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
    }
}
