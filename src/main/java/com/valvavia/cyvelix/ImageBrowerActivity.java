/*
 * Shows one image from the "url" extra, with a progress bar while it loads, and closes when the
 * image itself is tapped. getDataIntent supplies path, and initView creates the views and
 * mAttacher, both of which setUpData needs.
 */
package com.valvavia.cyvelix;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zaldarix.photoview.d_2;
import com.cyvelix.utils.ImageLoaderManager;

public class ImageBrowerActivity extends BaseActivity {

    private String path;
    private d_2 mAttacher;

    private ImageView imageview;
    private ProgressBar progressbar;
    @Override
    protected void getDataIntent() {
        super.getDataIntent();
        path = getIntent().getStringExtra("url");
    }

    @Override
    protected void setUpData() {
        super.setUpData();
        // A tap on the photo closes the screen; a tap outside it does nothing.
        mAttacher.a(new d_2.d_3() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
            @Override
            public void onOutsidePhotoTap() {
            }
        });
        String url = path.startsWith("http") ? path : "file://"+path;
        ImageLoaderManager.getInstance().displayImageWithProgressInFragmentAndToast(
                activity, url, imageview, mAttacher, progressbar);
    }

    @Override
    protected void initView() {
        imageview = (ImageView) getWidgetByID("kf5_image");
        progressbar = (ProgressBar) getWidgetByID("kf5_loading");
        mAttacher = new d_2(imageview);
    }

    @Override
    protected String getLayoutName() {
        return "kf5_activity_image_brower";
    }

}
