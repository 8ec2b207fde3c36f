/*
 * Shows the phone/email cancellation screen through CancelPhoneEmailViewModel and closes itself
 * when a CancelAccountEventBean is posted on the default EventBus.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityCancelPhoneEmailBinding;
import com.lorrevex.marathonappforandroid.eventbus.CancelAccountEventBean;
import com.lorrevex.marathonappforandroid.viewmodel.CancelPhoneEmailViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CancelPhoneEmailActivity extends BaseActivity<ActivityCancelPhoneEmailBinding> {

    public CancelPhoneEmailViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_cancel_phone_email;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy. CancelAccountActivity listens for the
        // same event type, so one post closes both screens if both are registered.
        EventBus.getDefault().register(this);

        viewModel = new CancelPhoneEmailViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void cancelAccount(CancelAccountEventBean cancelAccountEventBean){
        // The event's contents are ignored; any CancelAccountEventBean finishes the screen.
        finish();
    }
}
