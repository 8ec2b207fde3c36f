/*
 * Makes banner pages fade rather than slide apart: each call resets horizontal translation to 0
 * and sets alpha from how far the page is from the centre slot.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.util.ViewUtil;

/**
 * 淡入淡出
 */
public class FadeSlideTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        ViewUtil.setTranslationX(view, 0);

        // Strictly inside (-1, 1), alpha is 1 - |position|, so 0.25 gives 0.75. Pages at exactly
        // ±1 or beyond are fully transparent.
        if (Float.compare(position, -1f) > 0 && Float.compare(position, 1f) < 0) {
            if (Float.compare(position, 0) == 0) {
                ViewUtil.setAlpha(view, 1f);
            } else {
                ViewUtil.setAlpha(view, 1 - Math.abs(position));
            }
        } else {
            ViewUtil.setAlpha(view, 0);
        }

    }
}
