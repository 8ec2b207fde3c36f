/*
 * Screen bound to a LiveShopConfigViewModel that reloads its product list whenever a
 * RefreshLiveCarShopEvent arrives on the default EventBus. It registers in initView after creating
 * the model and unregisters in onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveShopConfigBinding;
import com.lorrevex.marathonappforandroid.eventbus.RefreshLiveCarShopEvent;
import com.lorrevex.marathonappforandroid.viewmodel.LiveShopConfigViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LiveShopConfigActivity extends BaseActivity<ActivityLiveShopConfigBinding> {
    public LiveShopConfigViewModel liveShopConfigViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_live_shop_config;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        liveShopConfigViewModel = new LiveShopConfigViewModel(this, getViewBinding());
        getViewBinding().setVm(liveShopConfigViewModel);
        EventBus.getDefault().register(this);

    }

    /**
     * Runs on the main thread and passes the event's isToTop value straight to getListProduct.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addShopSuccess(RefreshLiveCarShopEvent e) {
        if (liveShopConfigViewModel != null) {
            liveShopConfigViewModel.getListProduct(e.isToTop());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
