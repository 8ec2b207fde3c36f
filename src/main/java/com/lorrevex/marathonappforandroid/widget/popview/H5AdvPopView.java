/*
 * Shows a centered popup that pages through advertisement images in a banner and opens a tapped
 * ad's URL in an in-app web screen. The list given to the constructor is kept and read twice: once
 * in onCreate to build the banner, and later by the page-click listener, which indexes it by the
 * clicked position. MyViewHolder hands the banner one AdBannerViewHolder per page, and its onBind
 * loads each bean's image into the item layout.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.H5AdPopBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.zhpan.bannerview.BannerViewPager;

import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.holder.HolderCreator;

import java.util.List;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 广告
 */
public class H5AdvPopView extends CenterPopupView {
    private List<H5AdPopBean> mAdPopBeanList;
    private Context mContext;
    private BannerViewPager banner;
    private ImageView iv_ad_exit;

    public H5AdvPopView(@NonNull Context context, List<H5AdPopBean> adPopBeanList) {
        super(context);
        mContext = context;
        mAdPopBeanList = adPopBeanList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_advertisement_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        banner = findViewById(R.id.banner_ad);
        // The close icon is wired before the empty-list check, so the popup can still be dismissed
        // when there are no ads.
        iv_ad_exit = findViewById(R.id.iv_ad_exit);
        iv_ad_exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With a null or empty list the banner is never created and stays blank.
        if (mAdPopBeanList == null || mAdPopBeanList.size() == 0) return;
        // Looping is on only with two or more ads; for example, one ad gives size 1, so false, and
        // the single page does not cycle. Pages advance every 3000 ms, and create(...) comes last,
        // after all settings.
        banner.setCanLoop(mAdPopBeanList.size() > 1)
                .setHolderCreator(new MyViewHolder())
                .setInterval(3000)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        //点击事件
                        if (mAdPopBeanList.get(position).getUrl() == null) return;
                        // A null URL makes the tap do nothing. Otherwise the popup closes before
                        // the web screen opens with that URL and an empty string as the last
                        // argument.
                        dismiss();
                        Navigator.startH5Activity(mContext, mAdPopBeanList.get(position).getUrl(),"");

                    }
                })
                .create(mAdPopBeanList);


    }

    /**
     * Its private constructor means only this popup creates it.
     */
    public class MyViewHolder implements HolderCreator {
        private MyViewHolder() {}

        @Override
        public ViewHolder createViewHolder() {
            return new AdBannerViewHolder();
        }
    }

    public class AdBannerViewHolder implements ViewHolder<H5AdPopBean> {
        private AdBannerViewHolder() {}

        @Override
        public int getLayoutId() {
            return R.layout.item_ad_banner;
        }

        @Override
        public void onBind(View view, H5AdPopBean o, int position, int size) {
            ImageView imageView = view.findViewById(R.id.banner_image);
            // position and size are not used, so every page is drawn the same way from its own
            // bean.
            ImageLoadUtil.getInstance().loadImage(mContext, o.getImage(), 0, imageView);
        }
    }
}
