/*
 * Device binding screen. It builds a DeviceBindConnectViewModel from the DeviceBean in the
 * "extra_device" intent extra and binds it to the layout. The toolbar back button and the system
 * back key both go to the view model's back(). Activity results are passed to the view model's
 * mOpenAuthorize object when it exists.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.device.DeviceBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityDeviceBindConnectBinding;
import com.lorrevex.marathonappforandroid.viewmodel.DeviceBindConnectViewModel;

public class DeviceBindConnectActivity extends BaseActivity<ActivityDeviceBindConnectBinding> {

    public DeviceBindConnectViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_device_bind_connect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a binding nothing is set up and viewModel stays null; deviceBean is null if the
        // extra is missing.
        if (null != getViewBinding()) {
            DeviceBean deviceBean = (DeviceBean) getIntent().getSerializableExtra("extra_device");
            viewModel = new DeviceBindConnectViewModel(this, getViewBinding(), deviceBean);
            getViewBinding().setDeviceBindConnectViewModel(viewModel);
            getViewBinding().tvTitle.setText(getString(R.string.device_bind));
            // The method reference sends the toolbar back button down the same path as the system
            // back key.
            getViewBinding().btnBack.setOnClickListener(this::onBackClick);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when both the view model and its mOpenAuthorize exist;
        // otherwise they are dropped.
        if (null != viewModel) {
            if (null != viewModel.mOpenAuthorize) {
                viewModel.mOpenAuthorize.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so closing the screen is left to viewModel.back().
        if (viewModel != null) {
            viewModel.back();
        }
    }
}
