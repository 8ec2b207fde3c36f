/*
 * Hosts the screen shown before a run starts and ties its view model to visibility and the
 * fragment lifecycle. initView creates and binds the view model. onResume starts the engine
 * connection, refreshes and turns animation on, and onPause turns animation off and stops the Hr
 * animation. Showing the fragment again after it was hidden also refreshes, and onStop and
 * onDestroy are forwarded.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportPrepareBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SportPrepareViewModel;

/**
 * 开始跑准备界面
 */
public class SportPrepareFragment extends BaseFragment<FragmentSportPrepareBinding> {
    public SportPrepareViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_sport_prepare;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new SportPrepareViewModel( this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public boolean onBackPressed(){
        // Back is reported as handled only when the view model exists and consumes it. Otherwise
        // false is returned.
        return viewModel != null && viewModel.onBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        // Hiding the fragment does nothing here. Only becoming visible again triggers a refresh.
        if(viewModel == null || hidden){
            return;
        }

        viewModel.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(viewModel != null){
            viewModel.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(viewModel != null){
            // The engine connection is started before refresh and animation each time the fragment
            // resumes.
            viewModel.startEngineConnection();
            viewModel.refresh();
            viewModel.setAnimationEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(viewModel != null){
            viewModel.setAnimationEnabled(false);
            // Animation is disabled before the Hr animation is stopped.
            viewModel.stopHrAnimation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(viewModel != null){
            viewModel.onStop();
        }
    }
}
