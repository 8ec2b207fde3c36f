/*
 * Returns a view to an untransformed state: full opacity, unit scale, no translation or rotation,
 * and a pivot at its measured centre. It also resets the view's animator to the default
 * interpolator with no start delay.
 */
package com.lorrevex.marathonappforandroid.recyclerview.internal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * Item动画辅助类
 */
public final class ViewHelper {

    public static void clear(@NonNull View v) {
        ViewCompat.setAlpha(v, 1);
        ViewCompat.setScaleY(v, 1);
        ViewCompat.setScaleX(v, 1);
        ViewCompat.setTranslationY(v, 0);
        ViewCompat.setTranslationX(v, 0);
        ViewCompat.setRotation(v, 0);
        ViewCompat.setRotationY(v, 0);
        ViewCompat.setRotationX(v, 0);
        // The pivot uses integer division, so a measured height of 101 gives a pivot of 50.
        ViewCompat.setPivotY(v, v.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(v, v.getMeasuredWidth() / 2);
        ViewCompat.animate(v).setInterpolator(null).setStartDelay(0);
    }

}
