/*
 * Shows social mail through a SocialMailViewModel bound to the layout.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivitySocialMailBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SocialMailViewModel;

public final class SocialMailActivity extends BaseActivity<ActivitySocialMailBinding> {

    public SocialMailViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new SocialMailViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_social_mail;
    }
}
