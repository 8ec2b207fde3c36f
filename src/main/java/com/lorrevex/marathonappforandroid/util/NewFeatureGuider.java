/*
 * Covers the whole window with a guide image that the user dismisses with a tap. A preference flag
 * under the given key records that the guide was shown, so later calls skip it unless forced.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 新功能引导：在页面上盖一张引导图，点击即关闭；每个引导只自动出现一次
 */
public class NewFeatureGuider {

    public static void tryShow(Activity activity, String key, int imageRes) {
        tryShow(activity, key, false, imageRes);
    }

    /**
     * @param force 为 true 时不论是否出现过都显示
     */
    public static void tryShow(Activity activity, String key, boolean force, int imageRes) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!force && SpUtil.getInstance().getBoolean(key, false)) {
            return;
        }
        // The flag is set before the image is added, so the guide counts as shown even if the user
        // leaves without tapping.
        SpUtil.getInstance().setBoolean(key, true);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ImageView guide = new ImageView(activity);
        guide.setScaleType(ImageView.ScaleType.FIT_XY);
        guide.setImageResource(imageRes);
        // The image is clickable, so taps on it never reach the views beneath it.
        guide.setClickable(true);
        guide.setOnClickListener(v -> decor.removeView(guide));
        decor.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
