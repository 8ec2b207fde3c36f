/*
 * Shows how to bind one device. The DeviceBean passed as the "extra_device" serialized extra feeds
 * both the MyDeviceBindViewModel and a title built from the device name. The in-layout back button
 * and the system back both just finish the activity.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.device.DeviceBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyDeviceBindBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindViewModel;

import java.util.Locale;

public class MyDeviceBindActivity extends BaseActivity<ActivityMyDeviceBindBinding> {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_device_bind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extra is required: deviceBean.getName() is called below without a null check.
        DeviceBean deviceBean = (DeviceBean) getSerializedIntentExtra("extra_device");
        MyDeviceBindViewModel model = new MyDeviceBindViewModel(this, deviceBean);
        getViewBinding().setMyDeviceBindViewModel(model);

        String title = String.format(Locale.getDefault(), getString(R.string.device_bind_title_format), deviceBean.getName());
        getViewBinding().tvTitle.setText(title);
        getViewBinding().btnBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
