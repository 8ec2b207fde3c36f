/*
 * Supplies carousel pages for MatchCenterBean.ComponentsBean.CarouselDataBean entries held by
 * BaseBanner. Each page is built from item_match_banner, with the entry's pic URL passed to
 * ImageLoadUtil.setRoundImage and bg_match_banner_error for failures. The banner itself is painted
 * white at construction. The indicator and title hooks are empty.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.base.BaseBanner;

public class MatchCenterBanner extends BaseBanner<MatchCenterBean.ComponentsBean.CarouselDataBean, MatchCenterBanner> {



    public MatchCenterBanner(Context context) {
        this(context, null);
    }

    public MatchCenterBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCenterBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super and on every constructor path, since the shorter constructors chain
        // here. It replaces any background the superclass constructor set.
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.item_match_banner, null);
        ImageView img = inflate.findViewById(R.id.img);
        // Entries must be non-null, because getPic is read without a check.
        MatchCenterBean.ComponentsBean.CarouselDataBean carouselDataBean = list.get(position);
        String url = carouselDataBean.getPic();
        ImageLoadUtil.getInstance().setRoundImage(context, url,
                R.drawable.bg_match_banner_error, img, 4);
        return inflate;
    }

    @Override
    public View onCreateIndicator() {
        return null;
    }

    @Override
    public void setCurrentIndicator(int position) {

    }

    @Override
    public void onTitleSlect(TextView tv, int position) {

    }
}
