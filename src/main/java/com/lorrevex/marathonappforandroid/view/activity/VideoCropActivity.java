/*
 * Hosts a video crop screen. It first lays out the window according to whether the device has a
 * notch, then builds and binds VideoCropViewModel. Back presses, pause, resume and destroy are
 * forwarded to the model, and the activity falls back to default back handling when no model was
 * created.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoCropBinding;
import com.lorrevex.marathonappforandroid.util.NotchScreenUtil;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel;

public class VideoCropActivity extends BaseActivity<ActivityVideoCropBinding> {
    
    public VideoCropViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_video_crop;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        // On a notched screen the content is padded clear of the status bar and the system bar
        // theme is set; other screens go full screen instead.
        if (NotchScreenUtil.checkNotchScreen(this)) {
            StatusBarUtil.setPaddingSmart(this, getWindow().getDecorView());
            setSystemBarTheme(true);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Without a binding, viewModel stays null, and the null checks below turn each forwarded
        // callback into a no-op.
        if (getViewBinding() != null) {
            viewModel = new VideoCropViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);
        }
    }
    
    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            // When a model is present, super.onBackPressed is not called, so the model decides
            // whether the screen closes.
            viewModel.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }
}
