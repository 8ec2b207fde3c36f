/*
 * Scales each page in both axes by its distance from the centre, from 1 at position 0 down to
 * MIN_SCALE at distance 1 or beyond; for example, position -0.5 gives 1 − 0.15 × 0.5 = 0.925.
 */
package com.lorrevex.marathonappforandroid.widget.scaleviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 当前页原大，离开中心的页面按距离缩小到 MIN_SCALE
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
