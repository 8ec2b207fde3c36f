/*
 * Opens the bind-status screen for one device as soon as the view model is built, adding a
 * MyDeviceBindStatusFragment into the v_content container of the given activity.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.device.DeviceBean;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.fragment.MyDeviceBindStatusFragment;

public class MyDeviceBindViewModel extends BaseViewModel {

    public BaseActivity activity;
    public DeviceBean device;
    public MyDeviceBindViewModel(BaseActivity activity, DeviceBean currentDevice) {
        this.activity = activity;
        this.device = currentDevice;
        refreshBindStatus();
    }

    /**
     * Each call adds a new fragment instance and back-stack entry rather than replacing one. The
     * fragment is tagged with the status view model's simple class name.
     */
    public final void refreshBindStatus() {
        this.activity.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.v_content,
                        MyDeviceBindStatusFragment.newInstance(device),
                        MyDeviceBindStatusViewModel.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }
}
