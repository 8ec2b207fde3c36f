/*
 * Supplies carousel pages for a list of CommunityRecommendBean.CarouselsBean entries held by
 * BaseBanner. Each page inflates item_match_banner and hands the entry's pic string to
 * ImageLoadUtil.setRoundImage, with bg_match_banner_error passed for failed loads. The indicator
 * and title hooks are left empty.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.CommunityRecommendBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.base.BaseBanner;

public class CommunityBanner extends BaseBanner<CommunityRecommendBean.CarouselsBean, CommunityBanner> {



    /**
     * Each constructor chains down to the three-argument one, so every path ends in the same super
     * call, with null attrs and style 0 filling the gaps.
     */
    public CommunityBanner(Context context) {
        this(context, null);
    }

    public CommunityBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.item_match_banner, null);
        ImageView img = inflate.findViewById(R.id.img);
        // Entries must be non-null, because getPic is called on them without a check.
        CommunityRecommendBean.CarouselsBean carouselsBean = list.get(position);
        String image = carouselsBean.getPic();
        ImageLoadUtil.getInstance().setRoundImage(context, image,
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
