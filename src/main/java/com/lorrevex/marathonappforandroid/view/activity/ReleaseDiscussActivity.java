/*
 * Hosts the screen for publishing a discussion post. It creates a ReleaseDiscussViewModel on this
 * activity and binds it to the layout as "vm".
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityReleaseDiscussBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ReleaseDiscussViewModel;

//发布帖子
public class ReleaseDiscussActivity extends BaseActivity<ActivityReleaseDiscussBinding> {

    public ReleaseDiscussViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new ReleaseDiscussViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_release_discuss;
    }
}
