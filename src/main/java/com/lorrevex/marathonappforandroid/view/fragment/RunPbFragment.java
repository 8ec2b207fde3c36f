/*
 * Shows a RunPb through RunPbViewModel, and a tap on the root view acts like the back button.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.nortarix.runservice.bean.RunPb;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentPbBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RunPbViewModel;

public class RunPbFragment extends BaseFragment<FragmentPbBinding> {
    private RunPbViewModel viewModel;
    private RunPb pb;

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            viewModel = new RunPbViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);
            getViewBinding().vRoot.setOnClickListener(this::goBack);
            viewModel.setPb(pb);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_pb;
    }

    /**
     * The value is kept so initView can apply it if no view model exists yet, and it is forwarded
     * at once if one does. setPb therefore works before or after the view is created.
     */
    public void setPb(RunPb pb2) {
        pb = pb2;
        if (viewModel != null) {
            viewModel.setPb(pb2);
        }
    }

    /**
     * Goes through the activity's back handling, so a tap on the root behaves like pressing back.
     */
    private void goBack(View view){
        getActivity().onBackPressed();
    }
}
