/*
 * Turns a list of ready-made Views held by BaseBanner into carousel pages without inflating
 * anything. Indicator creation returns null and the indicator update is empty.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.base.BaseBanner;

public class SportDetailBanner extends BaseBanner<View, SportDetailBanner> {


    public SportDetailBanner(Context context) {
        this(context, null);
    }

    public SportDetailBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportDetailBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        // Returns the stored View itself, so the caller gets the same instance each time this
        // position is asked for.
        return list.get(position);
    }

    @Override
    public View onCreateIndicator() {
        return null;
    }

    @Override
    public void setCurrentIndicator(int position) {

    }
}
