/*
 * Scales a pager indicator title between mMinScale and full size as its page becomes or stops
 * being selected, on top of the colour blending that the parent already does in onEnter and
 * onLeave.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 带缩放功能的指示器标题
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Scale of a fully unselected title; with 0.75 an unselected title is drawn at three quarters
     * of its size.
     */
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear blend from mMinScale to 1: enterPercent 0 gives 0.75, 0.5 gives 0.875 and 1 gives
        // 1.0.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0 keeps 1.0 and 1 shrinks the title to mMinScale.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Applies from the next onEnter or onLeave; the scale already set on the view is not
     * recomputed.
     */
    public void setMinScale(float minScale) {
        this.mMinScale = minScale;
    }
}
