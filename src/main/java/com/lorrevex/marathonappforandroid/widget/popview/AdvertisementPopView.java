/*
 * Shows a popup holding a banner of advertisement slides passed to the constructor. onCreate wires
 * the close button, and only for a non-null, non-empty list it configures the banner. The banner
 * uses MyViewHolder, whose AdBannerViewHolder loads each slide's picture with the stored context.
 * Tapping a page looks up the slide at that position in the same list handed to create, routes to
 * its router and records a statistics event.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ADBean;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.zhpan.bannerview.BannerViewPager;

import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.holder.HolderCreator;

import java.util.List;

import com.lxj.xpopup.core.BasePopupView;

public class AdvertisementPopView extends BasePopupView {

    private BannerViewPager banner;
    private ImageView iv_ad_exit;
    /**
     * Read again at click time, so the tapped position indexes this list. When it is null or
     * empty, the banner is never configured.
     */
    private List<ADBean.SlideShowsBean> mSlideShowList;
    private Context mContext;

    public AdvertisementPopView(@NonNull Context context, List<ADBean.SlideShowsBean> list) {
        super(context);
        mContext = context;
        mSlideShowList = list;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        banner = findViewById(R.id.banner_ad);
        iv_ad_exit = findViewById(R.id.iv_ad_exit);
        iv_ad_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Looping is enabled only with two or more slides, and pages advance every 2000 ms.
        if (mSlideShowList != null && mSlideShowList.size() != 0) {
            banner.setCanLoop(mSlideShowList.size() > 1).setHolderCreator(new MyViewHolder())
                    //设置轮播间隔时间
                    .setInterval(2000)
                    .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        @Override
                        public void onPageClick(int position) {
                            // A slide with a null router does nothing on tap and logs no
                            // statistics event.
                            if (mSlideShowList.get(position).getSlideShow().getRouter() != null) {
                                RouteManager.getInstance().route(mSlideShowList.get(position).getSlideShow().getRouter());
                                AppStatistics.add("homePopup", "2", mSlideShowList.get(position).getSlideShow().getId(), mSlideShowList.get(position).getSlideShow().getName());
                            }
                        }
                    })
                    .create(mSlideShowList);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_advertisement_pop;
    }

    /**
     * Non-static inner classes so the holders can reach mContext. The banner calls
     * createViewHolder to obtain an AdBannerViewHolder for its pages.
     */
    public class MyViewHolder implements HolderCreator {

        private MyViewHolder() {
        }

        @Override
        public ViewHolder createViewHolder() {
            return new AdBannerViewHolder();
        }
    }

    public class AdBannerViewHolder implements ViewHolder<ADBean.SlideShowsBean> {

        private AdBannerViewHolder() {
        }

        @Override
        public void onBind(View itemView, ADBean.SlideShowsBean item, int position, int size) {
            // Each bound page loads its slide's picture into banner_image from item_ad_banner.
            ImageView image = itemView.findViewById(R.id.banner_image);
            ImageLoadUtil.getInstance().loadImage(mContext, item.getSlideShow().getPic(), 0, image);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ad_banner;
        }
    }

}
