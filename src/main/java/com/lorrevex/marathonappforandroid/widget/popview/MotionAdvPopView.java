/*
 * Shows a centred popup with an auto-scrolling image banner of slides and a close button. The
 * slide list from the constructor is bound to the banner in onCreate through MyViewHolder.
 * MyViewHolder creates an AdBannerViewHolder for each page, which loads that slide's picture.
 * Tapping a page whose slide has a router opens that route and records a statistics event, and the
 * close button dismisses the popup.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.MotionADBean;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.zhpan.bannerview.BannerViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.List;

import com.lxj.xpopup.core.CenterPopupView;

public class MotionAdvPopView extends CenterPopupView {
    private BannerViewPager banner;
    private ImageView iv_ad_exit;
    /**
     * Kept so the inner view holders can load images with it.
     */
    private Context mContext;

    private List<MotionADBean.SlideShowsBean> mSlideShowList;

    public MotionAdvPopView(@NonNull Context context, List<MotionADBean.SlideShowsBean> slideShowList) {
        super(context);
        mContext = context;

        mSlideShowList = slideShowList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        banner = (BannerViewPager)findViewById(R.id.banner_ad);
        iv_ad_exit = (ImageView)findViewById(R.id.iv_ad_exit);

        iv_ad_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // With no slides the banner is left unconfigured, and only the close button, wired above,
        // does anything.
        if (mSlideShowList == null || mSlideShowList.size() == 0){
            return;
        }

        // Looping is turned on only for two or more slides, so a single slide is shown without
        // looping.
        banner.setCanLoop(mSlideShowList.size() > 1)
            .setHolderCreator(new MyViewHolder())//具体的holder
            .setInterval(3000)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // Slides without a router ignore taps, so neither navigation nor the
                        // statistics event happens for them.
                        if (mSlideShowList.get(position).getSlideShow().getRouter() != null){
                            RouteManager.getInstance().route(mSlideShowList.get(position).getSlideShow().getRouter());
                            AppStatistics.add("runPopup", "2",
                                    mSlideShowList.get(position).getSlideShow().getId(),
                                    mSlideShowList.get(position).getSlideShow().getName());
                        }
                    }
                })
                .create(mSlideShowList);//绑定数据
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_advertisement_pop;
    }

    /**
     * Private constructor, so only the enclosing popup creates it, which it does in onCreate.
     */
    public class MyViewHolder implements HolderCreator {
        private MyViewHolder() {}

        @Override
        public ViewHolder createViewHolder() {
            return new AdBannerViewHolder();
        }
    }

    public class AdBannerViewHolder implements ViewHolder<MotionADBean.SlideShowsBean> {
        private AdBannerViewHolder() {}

        @Override
        public void onBind(View view, MotionADBean.SlideShowsBean data, int position, int size) {
            // The item view comes from the layout named by getLayoutId below.
            ImageView imageView = view.findViewById(R.id.banner_image);
            ImageLoadUtil.getInstance().loadImage(mContext, data.getSlideShow().getPic(), 0, imageView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ad_banner;
        }
    }
}
