/*
 * Builds welcome carousel pages from WelcomeBannerModel entries held by BaseBanner. Each page
 * inflates banner_welcome and sets its image from the model's resource id. It fills the title and
 * content views only when the model supplies text. The indicator and title hooks are left empty.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.base.BaseBanner;

/**
 * 欢迎图轮播器
 */
public class WelcomeBanner extends BaseBanner<WelcomeBannerModel, WelcomeBanner> {



    /**
     * Constructors chain down to the three-argument form, with null attrs and style 0.
     */
    public WelcomeBanner(Context context) {
        this(context, null);
    }

    public WelcomeBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelcomeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.banner_welcome, null);
        ImageView view = inflate.findViewById(R.id.iv_weilcome_banner);
        WelcomeBannerModel model = list.get(position);
        // A null entry yields the bare inflated layout, with no image or text set.
        if (model == null) {
            return inflate;
        }
        view.setImageResource(model.getSrc());

        // Empty or null text leaves the layout's own text in place rather than clearing it.
        if (!TextUtils.isEmpty(model.getTitle())) {
            TextView tvTitle = inflate.findViewById(R.id.tv_weilcome_banner_title);
            tvTitle.setText(model.getTitle());
        }

        if (!TextUtils.isEmpty(model.getContent())) {
            TextView tvContent = inflate.findViewById(R.id.tv_weilcome_banner_content);
            tvContent.setText(model.getContent());
        }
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
