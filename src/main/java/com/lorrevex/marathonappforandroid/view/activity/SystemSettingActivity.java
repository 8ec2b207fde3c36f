/*
 * Shows the system settings page with a titled toolbar and a SystemSettingViewModel, and closes
 * itself when a CancelAccountEventBean is posted on EventBus while it is registered.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivitySystemSettingBinding;
import com.lorrevex.marathonappforandroid.eventbus.CancelAccountEventBean;
import com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SystemSettingActivity extends BaseActivity<ActivitySystemSettingBinding> {

    public SystemSettingViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //EventBus注册
        EventBus.getDefault().register(this);
        //设置标题
        ToolbarViewModel barViewModel = new ToolbarViewModel(this, R.string.sys_setting);
        getViewBinding().setBarViewModel(barViewModel);
        // The view model gets mActivity and the binding, and is told of each resume through
        // onResume below.
        viewModel = new SystemSettingViewModel(mActivity, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //EventBus取消注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Non-sticky, so only cancel events posted between registration in initView and unregistration
     * in onDestroy close the page.
     */
    @Subscribe
    public void cancelAccount(CancelAccountEventBean event) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }
}
