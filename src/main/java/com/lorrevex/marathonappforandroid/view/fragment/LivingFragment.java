/*
 * Shows the living list layout, with a LivingListViewModel created in initView and bound to it.
 * initData runs on every resume and again each time setUserVisibleHint reports the page visible,
 * so one visit can request data more than once.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityLivingListBinding;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.viewmodel.LivingListViewModel;

public class LivingFragment extends BaseFragment<ActivityLivingListBinding> {
    public LivingListViewModel  livingListViewModel;

    public LivingFragment() {
        // Required empty public constructor
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_living_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            // 初始化VM
            livingListViewModel = new LivingListViewModel((BaseActivity) getActivity(), getViewBinding());
            getViewBinding().setVm(livingListViewModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (livingListViewModel != null) {
            livingListViewModel.initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initView runs; the view model is then null and nothing loads
        // until onResume.
        if (livingListViewModel != null && isVisibleToUser) {
            livingListViewModel.initData();
        }
    }
}
