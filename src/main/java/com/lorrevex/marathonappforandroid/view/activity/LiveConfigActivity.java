/*
 * Screen bound to a LiveConfigViewModel that also listens on the default EventBus. A LocalMedia
 * event starts an upload of that media through the model and shows a loading indicator. An
 * OssUpLoadImgSuccessEvent then tells the model that the upload succeeded. The screen registers in
 * initView after the model exists and unregisters in onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveConfigBinding;
import com.lorrevex.marathonappforandroid.eventbus.OssUpLoadImgSuccessEvent;
import com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LiveConfigActivity extends BaseActivity<ActivityLiveConfigBinding> {


    public LiveConfigViewModel liveConfigViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_live_config;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        liveConfigViewModel = new LiveConfigViewModel(this, getViewBinding());
        getViewBinding().setVm(liveConfigViewModel);
        // Registered after the model is set, so later events find it non-null.
        EventBus.getDefault().register(this);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    /**
     * Runs on the main thread; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ossUpLoadSuccess(OssUpLoadImgSuccessEvent ossUpLoadImgSuccessEvent) {
        if (liveConfigViewModel != null) {
            liveConfigViewModel.ossUpLoadSuccess( );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMedia(LocalMedia media){
        if (liveConfigViewModel != null) {
            liveConfigViewModel.upLoadOss(media);
            // The loading indicator shows only when a model exists to start the upload.
            mActivity.showLoading();
        }
    }

}
