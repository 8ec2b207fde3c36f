/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime: canScrollVertically
 * returns false while scrollEnabled is false and otherwise defers to GridLayoutManager.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class CanControlGridLayoutManager extends GridLayoutManager {
    public boolean scrollEnabled = true;
    public CanControlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CanControlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public CanControlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public boolean canScrollVertically() {
        // A horizontal grid still reports false here whatever the flag says, because the super
        // call decides the orientation case.
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
