/*
 * Sets horizontal gaps between RecyclerView items: each item gets space on its left, the first
 * gets padding there instead, and the last also gets padding on its right.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int padding;

    public SpacesItemDecoration(int space,int padding) {
        this.space = space;
        this.padding=padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = space;
        if (parent.getChildLayoutPosition(view)==0){
            outRect.left=padding;
        }
        // Compared against the State item count; with a single item, both the left and the right
        // offsets are padding.
        if (parent.getChildLayoutPosition(view)==state.getItemCount()-1){
            outRect.right = padding;
        }

    }
}
