/*
 * Shows a pro training's details. It builds a ProTrainingDetailViewModel and binds it to the
 * layout as the only setup.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityProTrainingDetailBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ProTrainingDetailViewModel;

public class ProTrainingDetailActivity extends BaseActivity<ActivityProTrainingDetailBinding> {
    public ProTrainingDetailViewModel viewModel;


    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new ProTrainingDetailViewModel(mActivity, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_pro_training_detail;
    }
}
