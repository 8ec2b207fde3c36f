/*
 * Shows the bind status of one device through MyDeviceBindStatusViewModel. The device is passed as
 * a serializable DeviceBean under "extra_device", so the fragment must be created with
 * newInstance, because initView reads that argument directly. A flag lets the first onResume after
 * initView skip refreshing, since the view model was just built; every later resume calls refresh.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.device.DeviceBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentDeviceBindStatusBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel;

/**
 * 我的设备绑定状态页面
 */
public class MyDeviceBindStatusFragment extends BaseFragment<FragmentDeviceBindStatusBinding> {

    private MyDeviceBindStatusViewModel viewModel;

    public static MyDeviceBindStatusFragment newInstance(DeviceBean deviceBean){
        MyDeviceBindStatusFragment fragment = new MyDeviceBindStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_device",deviceBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean skipNextRefresh;


    @Override
    protected void initView(final Bundle savedInstanceState) {
        // Set before the binding check, so the first resume is skipped even when no view model
        // gets created.
        skipNextRefresh = true;
        if (getViewBinding() != null) {
            DeviceBean deviceBean = (DeviceBean) getArguments().getSerializable("extra_device");
            viewModel = new MyDeviceBindStatusViewModel(deviceBean,this, getViewBinding());
            getViewBinding().setMyDeviceBindStatusViewModel(viewModel);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_device_bind_status;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (viewModel!=null&&!skipNextRefresh){
            viewModel.refresh();
        }
        // Cleared on every resume, so only the first resume after initView is skipped.
        skipNextRefresh =false;
    }
}
