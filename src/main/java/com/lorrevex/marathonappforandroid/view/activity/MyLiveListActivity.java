/*
 * Lists the user's live rooms through MyLiveListViewModel and reloads them with initData in two
 * cases. The first is each onResume. The second is each CreatLiveRoomSuccessEvent delivered on the
 * main thread while the activity is registered on the default EventBus, from initView until
 * onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMylivelistBinding;
import com.lorrevex.marathonappforandroid.eventbus.CreatLiveRoomSuccessEvent;
import com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLiveListActivity extends BaseActivity<ActivityMylivelistBinding> {
    public MyLiveListViewModel myLiveListViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_mylivelist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        myLiveListViewModel = new MyLiveListViewModel(this, getViewBinding());
        getViewBinding().setVm(myLiveListViewModel);
        // Registered after the view model is set, so an event delivered right away finds it
        // non-null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myLiveListViewModel != null) {
            myLiveListViewModel.initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void creatLiveRoomSuccess(CreatLiveRoomSuccessEvent event) {
        // The event's content is not read; its arrival alone triggers the reload.
        if (myLiveListViewModel != null) {
            myLiveListViewModel.initData();
        }
    }
}
