/*
 * Shrinks pages as they move off centre, down to 85% scale. It shifts them toward the centre to
 * narrow the gap the shrinking leaves, and dims them to no less than 90% alpha.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.util.ViewUtil;

/**
 * 渐近缩小，渐近放大
 */
public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        if (!(position >= -1) && !(position <= 1)) {
            return;
        }

        final float height = page.getHeight();

        // Scale is 1 - |position| but never below MIN_SCALE. Position 0.1 gives 0.9, and 0.15 or
        // more away gives 0.85.
        float scaleY = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float moveRange = 1 - scaleY;
        float vMargin = height * moveRange / 2;
        float hMargin = page.getWidth() * moveRange / 2;

        ViewUtil.setPivotY(page, 0.5f * height);
        if (position < 0) {
            // Pages left of centre move right and pages right of centre move left. At scale 0.9,
            // hMargin is 5% of the width and vMargin is 5% of the height.
            ViewUtil.setTranslationX(page, hMargin - vMargin / 2);
        } else {
            ViewUtil.setTranslationX(page, -hMargin + vMargin / 2);
        }
        ViewUtil.setScaleX(page, scaleY);
        ViewUtil.setScaleY(page, scaleY);

        // Maps scale 0.85..1 linearly onto alpha 0.9..1, so scale 0.9 gives about 0.933.
        ViewUtil.setAlpha(page, MIN_ALPHA +
                (scaleY - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }


}
