/*
 * A ViewPager with clipping of its children and of its padding turned off, so page content drawn
 * beyond its bounds or into its padding stays visible.
 */
package com.lorrevex.marathonappforandroid.widget.scaleviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 两侧露出相邻页面的 ViewPager：不裁剪子视图，相邻页面由 ScalePageTransformer 缩小显示
 */
public class ScaleClipViewPager extends ViewPager {

    public ScaleClipViewPager(Context context) {
        this(context, null);
    }

    public ScaleClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setClipToPadding(false);
    }
}
