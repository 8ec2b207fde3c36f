/*
 * Hosts the video edit selector on a SelectorVideoEditViewModel. The view model's own cleanup runs
 * when the activity is destroyed.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivitySelectorVideoEditBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel;

public class SelectorVideoEditActivity extends BaseActivity<ActivitySelectorVideoEditBinding> {
    public SelectorVideoEditViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new SelectorVideoEditViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    /**
     * Cleanup runs after the base teardown and is skipped if initView never created the view
     * model.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestory();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_selector_video_edit;
    }
}
