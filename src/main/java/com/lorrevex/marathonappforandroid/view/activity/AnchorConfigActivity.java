/*
 * Live-stream setup screen backed by AnchorConfigViewModel. It listens on EventBus from initView
 * until onDestroy: a CloseAnchorConfigEvent finishes the screen, and a RefreshLiveConfigEvent
 * reloads the live details for the schedule id carried in the event.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityAnchorConfigBinding;
import com.lorrevex.marathonappforandroid.eventbus.CloseAnchorConfigEvent;
import com.lorrevex.marathonappforandroid.eventbus.RefreshLiveConfigEvent;
import com.lorrevex.marathonappforandroid.viewmodel.AnchorConfigViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnchorConfigActivity extends BaseActivity<ActivityAnchorConfigBinding> {

    @Override public int getContentViewLayoutId() {
        return R.layout.activity_anchor_config;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        anchorConfigViewModel = new AnchorConfigViewModel(this,getViewBinding());
        getViewBinding().setVm(anchorConfigViewModel);
        // Registration comes after the view model is set, so refresh events that arrive from here
        // on find it in place.
        EventBus.getDefault().register(this);
    }

    public AnchorConfigViewModel anchorConfigViewModel;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLive(CloseAnchorConfigEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLiveConfig(RefreshLiveConfigEvent event) {
        // The null check drops a refresh when no view model exists.
        if (anchorConfigViewModel != null)
            anchorConfigViewModel.getLiveDetail(event.getSchedule_id());
    }

}
