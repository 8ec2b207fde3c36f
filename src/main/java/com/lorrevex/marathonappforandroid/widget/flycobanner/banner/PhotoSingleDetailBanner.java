/*
 * Builds photo carousel pages from a list of image URL strings held by BaseBanner. Each page
 * inflates item_photo_banner and starts a Glide load of the URL at its position into the layout's
 * img view. The indicator and title hooks do nothing.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.base.BaseBanner;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PhotoSingleDetailBanner extends BaseBanner<String, PhotoSingleDetailBanner> {



    /**
     * All three constructors end in the same super call; the shorter ones supply null attrs and
     * style 0.
     */
    public PhotoSingleDetailBanner(Context context) {
        this(context, null);
    }

    public PhotoSingleDetailBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoSingleDetailBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.item_photo_banner, null);
        // The URL goes to Glide without any check here.
        String url = list.get(position);
        // Loads with the application context, not the banner's. DiskCacheStrategy.ALL and bg_match_rv go in as
        // request options before the result is placed in img.
        Glide.with(NortaRixApplication.getAppContext())
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.bg_match_rv))
                .into((ImageView) inflate.findViewById(R.id.img));
        // The view is returned before the image arrives, because Glide fills img asynchronously.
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
