/*
 * Builds guide carousel pages from a list of image path strings held by BaseBanner. Each page
 * inflates item_guide_banner and turns the string at its position into a Uri. If that succeeds,
 * the Uri goes to ImageLoadUtil.loadImage with the application context. A failed parse leaves the
 * page showing only what the layout itself contains. The indicator and title hooks are empty.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.base.BaseBanner;

import timber.log.Timber;

public class GuideBanner extends BaseBanner<String, GuideBanner> {



    /**
     * Constructors chain from one argument to two to three, passing null attrs and style 0, so all
     * of them end in the same super call.
     */
    public GuideBanner(Context context) {
        this(context, null);
    }

    public GuideBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.item_guide_banner, null);
        TextView tvSkip = inflate.findViewById(R.id.tv_skip);
        String imagePath = list.get(position);
        Uri uri = null;
        // A path Uri.parse rejects, including null, is reported through Timber.e. It leaves uri null
        // instead of failing page creation.
        try {
             uri = Uri.parse(imagePath);
        } catch (Exception e) {
            Timber.e(e);
        }

        // Skipped when parsing failed, so no load is started for that page.
        if (uri != null) {
            ImageLoadUtil.getInstance().loadImage(NortaRixApplication.getAppContext(), uri,0, (ImageView) inflate.findViewById(R.id.img));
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
