/*
 * Linear layout manager whose vertical scrolling can be switched off at runtime. While
 * scrollEnabled is false, canScrollVertically returns false; otherwise it asks
 * LinearLayoutManager, which also answers false for horizontal lists.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CanControlLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;
    public CanControlLinearLayoutManager(Context context) {
        super(context);
    }

    public CanControlLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CanControlLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
