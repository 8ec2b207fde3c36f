/*
 * Turns the pager's horizontal swipe into a vertical slide. It cancels each page's X offset and
 * moves the page along Y by the same fraction of its height.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.util.ViewUtil;

/**
 * 垂直滑动
 */
public class VerticalSlideTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            ViewUtil.setAlpha(view, 0);
        } else {
            ViewUtil.setAlpha(view, 1);
            // For position 0.5 on a 400 by 200 page, X becomes -200 and Y becomes 100.
            ViewUtil.setTranslationX(view, view.getWidth() * -position);
            ViewUtil.setTranslationY(view, position * view.getHeight());
        }
    }
}
