package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityGuideBinding;
import com.lorrevex.marathonappforandroid.viewmodel.GuideViewModel;

/**
 * First-install guide pages; GuideViewModel drives the banner and leads on to the home screen.
 */
public class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getViewBinding().setGuideViewModel(new GuideViewModel(this, getViewBinding()));
    }
}
