/*
 * Supplies carousel pages for MallGoodsBean.CarouselBean entries held by BaseBanner, using the
 * item_match_banner layout and the bg_match_banner_error drawable. Each page reads the entry's
 * image field and hands it to ImageLoadUtil.setRoundImage. The indicator and title hooks are left
 * empty.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.mall.MallGoodsBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.base.BaseBanner;

public class MallBanner extends BaseBanner<MallGoodsBean.CarouselBean, MallBanner> {



    /**
     * The one- and two-argument constructors fill in null attrs and style 0, so every path reaches
     * the same super call.
     */
    public MallBanner(Context context) {
        this(context, null);
    }

    public MallBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.item_match_banner, null);
        ImageView img = inflate.findViewById(R.id.img);
        // Entries must be non-null, since getImage is called on them directly.
        MallGoodsBean.CarouselBean carouselBean = list.get(position);
        String image = carouselBean.getImage();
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
