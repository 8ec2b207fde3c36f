/*
 * Previews and edits a long share picture whose data is handed over through a static
 * ShareLongPicBean field, reached via the Companion accessors, rather than through the intent.
 * initView closes the page when no bean is set; otherwise it binds a SportShareLongPicViewModel to
 * the bean. When the page is really leaving, onDestroy recycles the bean's bitmaps, drops its
 * image references and clears the static field, while a configuration change keeps everything for
 * the recreated page.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ShareLongPicBean;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportShareLongPicBinding;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.viewmodel.SportShareLongPicViewModel;

/**
 * Title: SportShareLongPicActivity
 * <p>
 * Description: 分享长图展示 - 预览编辑
 */

public final class SportShareLongPicActivity extends BaseActivity<ActivitySportShareLongPicBinding> {
    public static final Companion Companion = new Companion();
    public SportShareLongPicViewModel viewModel;
    /**
     * Static, so it outlives any one instance and is still set when the page is recreated.
     */
    public static ShareLongPicBean shareData;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_sport_share_long_pic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSystemBarTheme(true);
        final ShareLongPicBean shareData = Companion.getMData();
        if (shareData != null) {
            ActivitySportShareLongPicBinding viewBinding = getViewBinding();
            ShareLongPicBean shareLongPicBean = Companion.getMData();
            viewModel = new SportShareLongPicViewModel(this, viewBinding, shareLongPicBean);
            viewBinding = getViewBinding();
            SportShareLongPicViewModel sportShareLongPicViewModel = viewModel;
            viewBinding.setVm(sportShareLongPicViewModel);
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls KeyboardUtils.showKeyboard with false on every resume, including the first.
        KeyboardUtils.showKeyboard(this, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A configuration change recreates this page, which previews the same bean again.
        if (isChangingConfigurations()) {
            return;
        }
        // Each bitmap is recycled before its reference is set to null, so the bean holds no
        // recycled bitmap afterwards; imageData is dropped too.
        if (null != Companion.getMData()) {
            ShareLongPicBean shareLongPicBean = Companion.getMData();
            if (shareLongPicBean != null) {
                Bitmap picPath = shareLongPicBean.getPicPath();
                if (picPath != null)
                    picPath.recycle();
            }
            if (Companion.getMData() != null) {
                Companion.getMData().setPicPath(null);
            }
            if (Companion.getMData() != null) {
                Bitmap thumbPath = Companion.getMData().getThumbPath();
                if (thumbPath != null)
                    thumbPath.recycle();
            }
            if (Companion.getMData() != null) {
                Companion.getMData().setThumbPath(null);
            }

            if (Companion.getMData() != null) {
                Companion.getMData().setImageData(null);
            }
        }
        // Cleared even if it was already null, so a later launch without new data finds null in
        // initView and finishes.
        Companion.setMData(null);
    }

    /**
     * Property-style getter and setter over the static shareData field; both work on the one
     * class-wide value, not on an instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public final ShareLongPicBean getMData() {
            return SportShareLongPicActivity.shareData;
        }

        public final void setMData(ShareLongPicBean value) {
            SportShareLongPicActivity.shareData = value;
        }
    }
}
