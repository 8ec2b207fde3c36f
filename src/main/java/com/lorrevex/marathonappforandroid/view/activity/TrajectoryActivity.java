/*
 * Hosts a trajectory screen whose logic lives in TrajectoryViewModel. The activity builds and
 * binds the model, then forwards lifecycle callbacks, the back key and activity results to it. It
 * also listens on the default EventBus for TrajectoryFinishEvent. Registration happens in initView
 * and unregistration in onDestroy, so events reach the model only between those two points.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrajectoryBinding;
import com.lorrevex.marathonappforandroid.eventbus.TrajectoryFinishEvent;
import com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TrajectoryActivity extends BaseActivity<ActivityTrajectoryBinding> {
    
    public TrajectoryViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_trajectory;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new TrajectoryViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, which runs after the view model's
        // onDestroyView.
        EventBus.getDefault().register(this);
    }
    
    /**
     * super.onActivityResult is not called; the SuppressLint annotation silences the lint warning
     * about that.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception from the result handling below is caught and dropped, so a failure here
        // never reaches the caller.
        try{
            // A cancelled result shows the view model's button and an OK result hides it; any
            // other result code leaves the button as it is.
            if (resultCode == RESULT_CANCELED) {
                viewModel.showButton();
            } else if (RESULT_OK == resultCode) {
                viewModel.dismissButton();
            }
            if (viewModel != null) {
                // The result goes to the record service for every result code, after the button
                // state has been set.
                viewModel.recordService.onActivityResult(requestCode, resultCode, data);
            }
        }catch (Exception ignored){
        }
    }
    
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroyView();
        }
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not handed to super.onKeyDown, so returning false leaves the back
        // behaviour entirely to viewModel.back().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewModel != null) {
                viewModel.back();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (viewModel != null) {
            viewModel.onLowMemory();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }
    
    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void trajectoryFinish(TrajectoryFinishEvent event) {
        // The event is ignored unless the model exists and isRun is true. In that case the end
        // marker is added before playback ends.
        if (null != viewModel && viewModel.isRun) {
            viewModel.addEndMarker();
            viewModel.endPlay();
        }
    }
}
