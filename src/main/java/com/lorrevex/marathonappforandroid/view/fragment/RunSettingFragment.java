/*
 * Shows the run settings screen through RunSettingViewModel. On each resume it shows the
 * battery-permission view only when the app is not exempt from battery optimizations. It asks the
 * view model to scroll each time the fragment becomes visible to the user.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentRunSettingBinding;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel;

public class RunSettingFragment extends BaseFragment<FragmentRunSettingBinding> {

    private RunSettingViewModel viewModel;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        viewModel = new RunSettingViewModel(getBaseActivity(),getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_run_setting;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getViewBinding()!=null){
            // Battery optimization exemption only exists from API level 23 (M), so below that the
            // prompt is always hidden. Checking on every resume picks up a change the user made in
            // system settings.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                getViewBinding().vBatteryPermission.setVisibility(SystemUtil.isIgnoringBatteryOptimizations(getActivity())?View.GONE:View.VISIBLE);
            }else{
                getViewBinding().vBatteryPermission.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before initView; the null check lets such early calls pass
        // without scrolling.
        if(isVisibleToUser){
            if(viewModel!=null){
                viewModel.scroll();
            }
        }

    }
}
