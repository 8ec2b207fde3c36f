/*
 * Shows an image full screen, decoded from the content string in the intent, and lets the user
 * save it to the system album. The decoded bitmap is kept in a field that display, saving and
 * onDestroy all share; onDestroy recycles it once the screen goes away. A tap on the image closes
 * the screen.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.widget.PinchImageView;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.ExceptionLogger;
import com.lorrevex.marathonappforandroid.util.ImageFileUtil;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;

/**
 * 图片预览
 */
public class PinchImageActivity extends MarathonBaseActivity {
    private String content;
    /**
     * Null when no content was passed or decoding failed; it is recycled and cleared in onDestroy
     * and must not be used after that.
     */
    private Bitmap bitmap;
    @Bind(R.id.pinch_imageView)
    PinchImageView image;

    // LifeCycle

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinch_image);
        System.gc();
        ButterKnife.bind(this);
        loadImage();
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the pixel memory at once; the checks skip a bitmap that is absent or
        // already freed.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
        super.onDestroy();
    }

    protected void loadImage() {
        content = getIntent().getStringExtra("extra_content");
        // The close listener is set before the content check, so a tap closes the screen even when
        // nothing was decoded.
        image.setOnClickListener(this::onCloseClick);

        if (!TextUtils.isEmpty(content)) {
            // The image is scaled against the screen width and converted to RGB_565, which stores
            // two bytes per pixel instead of the four of ARGB_8888 and so halves memory for a
            // full-screen picture.
            bitmap = BitmapUtil.toConfig(BitmapUtil.decodeScaled(ImageFileUtil.load(content),
                    ScreenUtil.getScreenWidth(this)), Bitmap.Config.RGB_565);
            if (bitmap != null) {
                try {
                    image.setImageBitmap(bitmap);
                } catch ( OutOfMemoryError e){
                    ExceptionLogger.log(e);
                }
            }
        }

    }


    private void onCloseClick( View view) {
        finish();
    }

    /**
     * 保存图片到系统相册
     */
    @OnClick(R.id.ll_save_image)
    public void onClick( View v) {

        // The toast appears only when saving reports success; a failed save shows nothing.
        if (ImageFileUtil.saveToAlbum(bitmap)) {
            MarathonApp.showToastRes(R.string.save_to_album);
        }
    }
}
