/*
 * Lists the user's registrations under a mine_matches toolbar through MyRegistrationsViewModel,
 * and does not handle activity results itself. Any non-null result intent is rebroadcast, whatever
 * its request or result code, for a receiver listening for the "unionPayReceiver" action.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyRegistrationsBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyRegistrationsViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class MyRegistrationActivity extends BaseActivity<ActivityMyRegistrationsBinding> {
    public MyRegistrationsViewModel myRegistrationsViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_registrations;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel model = new ToolbarViewModel(this, R.string.mine_matches);
        getViewBinding().setBarViewModel(model);

        myRegistrationsViewModel = new MyRegistrationsViewModel(this, getViewBinding());
        getViewBinding().setMyRegistrationsViewModel(myRegistrationsViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent has nothing to rebroadcast, so returns without data stop here.
        if (data == null) {
            return;
        }

        // The result intent itself is reused: its action becomes the broadcast action, and setting
        // the package to this app's limits delivery to receivers in this package.
        data.setAction("unionPayReceiver");
        data.setPackage(getPackageName());
        sendBroadcast(data);
    }
}
