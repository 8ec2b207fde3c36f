/*
 * Shows the about screen: builds an AboutViewModel for the activity, binds it into the layout, and
 * adds status-bar padding to the root layout so content sits below the bar.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityAboutBinding;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override public int getContentViewLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AboutViewModel aboutViewModel = new AboutViewModel(mActivity);
        getViewBinding().setVm(aboutViewModel);
        StatusBarUtil.setPaddingSmart(this, getViewBinding().rlRoot);
    }
}
