/*
 * Hosts the create screen for a pro training by binding a ProTrainingCreateViewModel. The back key
 * is routed to that view model.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityProTrainingCreateBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ProTrainingCreateViewModel;

public class ProTrainingCreateActivity extends BaseActivity<ActivityProTrainingCreateBinding> {
    public ProTrainingCreateViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new ProTrainingCreateViewModel(mActivity, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    /**
     * Back is handed to the view model with a null argument, so whether the screen closes depends
     * on back(). The default behaviour runs only if the view model was never created.
     */
    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            viewModel.back(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_pro_training_create;
    }
}
