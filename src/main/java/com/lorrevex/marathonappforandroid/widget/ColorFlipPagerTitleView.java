/*
 * Colours a tab title by swipe progress: the leaving tab keeps its selected colour until
 * leavePercent reaches mChangePercent, and the entering tab turns selected at the same point.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title whose colour flips between normal and selected halfway through a page swipe.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    /**
     * With 0.5, a swipe at 0.6 shows the leaving tab in the normal colour and the entering tab in
     * the selected colour.
     */
    private float mChangePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= mChangePercent ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= mChangePercent ? mSelectedColor : mNormalColor);
    }
}
