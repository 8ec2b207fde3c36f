/*
 * Lists the user's devices under a mine_devices toolbar and asks MyDevicesViewModel to refresh on
 * every onResume, so the list is reloaded each time the screen comes back to the front, including
 * its first showing.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyDevicesBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyDevicesViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class MyDevicesActivity extends BaseActivity<ActivityMyDevicesBinding> {
    public MyDevicesViewModel myDevicesViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_devices;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel model = new ToolbarViewModel(this, R.string.mine_devices);
        getViewBinding().setBarViewModel(model);

        myDevicesViewModel = new MyDevicesViewModel(this, getViewBinding());
        getViewBinding().setMyDevicesViewModel(myDevicesViewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume that happens before initView has set the model.
        if (myDevicesViewModel != null) {
            myDevicesViewModel.refresh();
        }
    }
}
