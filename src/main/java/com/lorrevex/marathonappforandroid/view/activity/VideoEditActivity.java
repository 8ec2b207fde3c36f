/*
 * Hosts a video edit screen. It builds and binds VideoEditViewModel and forwards pause, resume,
 * destroy and the back key to it. It also subscribes to VideoEditChoseEvent on the default
 * EventBus and adds each event's data to the model's choices on the main thread.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoEditBinding;
import com.lorrevex.marathonappforandroid.eventbus.VideoEditChoseEvent;
import com.lorrevex.marathonappforandroid.viewmodel.VideoEditViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class VideoEditActivity extends BaseActivity<ActivityVideoEditBinding> {
    
    public VideoEditViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_video_edit;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new VideoEditViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, which runs after viewModel.destroy().
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.destroy();
        }
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here without calling super.onKeyDown, so leaving the screen depends on
        // viewModel.back(). Other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewModel != null) {
                viewModel.back();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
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
    
    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread. Events that arrive while
     * viewModel is null are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoEditChoseEvent(VideoEditChoseEvent event) {
        if (viewModel != null) {
            viewModel.addChose(event.getDatas());
        }
    }
}
