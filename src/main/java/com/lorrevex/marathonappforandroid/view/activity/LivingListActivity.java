/*
 * Screen bound to a LivingListViewModel that reloads its data each time the screen resumes.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityLivingListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.LivingListViewModel;

public class LivingListActivity extends BaseActivity<ActivityLivingListBinding> {
    public LivingListViewModel livingListViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_living_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        livingListViewModel = new LivingListViewModel((this), getViewBinding());
        getViewBinding().setVm(livingListViewModel);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (livingListViewModel != null) {
            // Called on every resume, including the first one after initView, so the data reloads
            // whenever the screen comes back to the front.
            livingListViewModel.initData();
        }

    }
}
