/*
 * Live-stream host screen driven by AnchorViewModel. Before the activity is created, it keeps the
 * screen on and sets the window brightness. The view model is built in initView, reloads live
 * goods on each UpdateShopEvent, replaces the back key with its finish pop-up, and is destroyed in
 * onDestroy before the EventBus registration is removed.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityAnchorBinding;
import com.lorrevex.marathonappforandroid.eventbus.UpdateShopEvent;
import com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnchorActivity extends BaseActivity<ActivityAnchorBinding> {

    @Override public int getContentViewLayoutId() {
        return R.layout.activity_anchor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        anchorViewModel = new AnchorViewModel(this, getViewBinding());
        getViewBinding().setVm(anchorViewModel);
        EventBus.getDefault().register(this);
    }



    public AnchorViewModel anchorViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // screenBrightness is on a 0 to 1 scale, so 0.7f sets this window to 70 percent of full
        // brightness.
        layoutParams.screenBrightness = 0.7f;
        getWindow().setAttributes(layoutParams);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (anchorViewModel != null)
            anchorViewModel.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped and false is returned, so the back key is not passed on to the default
        // back handling and the pop-up takes its place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (anchorViewModel != null)
                anchorViewModel.showFinishPop();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ossUpLoadSuccess(UpdateShopEvent event) {
        if (anchorViewModel != null)
            anchorViewModel.getLivesGoods();
    }
}
