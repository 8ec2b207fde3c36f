/*
 * Shows the account-cancellation screen through CancelAccountViewModel and listens on the default
 * EventBus for a CancelAccountEventBean. When that event arrives the screen closes, and if it was
 * launched with withdrawPrivacy set, the whole app is torn down. Registration in initView is
 * paired with unregistration in onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixActivityManager;
import com.lorrevex.marathonappforandroid.databinding.ActivityCancelAccountBinding;
import com.lorrevex.marathonappforandroid.eventbus.CancelAccountEventBean;
import com.lorrevex.marathonappforandroid.viewmodel.CancelAccountViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CancelAccountActivity extends BaseActivity<ActivityCancelAccountBinding> {

    public CancelAccountViewModel viewModel;

    public boolean  withdrawPrivacy;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        // Defaults to false when the extra is absent, in which case the event only closes this
        // screen.
        withdrawPrivacy  = getIntent().getBooleanExtra("withdrawPrivacy",false);

        viewModel = new CancelAccountViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void cancelAccount(CancelAccountEventBean cancelAccountEventBean){
        finish();
        if(withdrawPrivacy){
            // popAll runs first, then System.exit(0) ends the process, so nothing after this line
            // runs.
            NortaRixActivityManager.getInstance().popAll();
            System.exit(0);
        }
    }
}
