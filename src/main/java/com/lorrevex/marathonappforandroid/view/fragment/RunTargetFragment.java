/*
 * Shows the run-target screen by inflating its layout and binding a RunTargetViewModel to the
 * layout's vm variable.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentRunTargetBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel;

/**
 * 运动目标Fragment
 */
public class RunTargetFragment extends BaseFragment<FragmentRunTargetBinding> {

    public RunTargetViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model is built with the host activity, not this fragment, as its owner.
        viewModel = new RunTargetViewModel(getBaseActivity(), getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_run_target;
    }

}
