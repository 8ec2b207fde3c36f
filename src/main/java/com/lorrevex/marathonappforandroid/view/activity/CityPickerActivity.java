/*
 * City selection screen bound to CityPickerViewModel, with its search field registered for
 * keyboard handling. When the user returns from the request made with GPS_PERMISSION_CODE and GPS
 * is now enabled, it asks the view model to locate again.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityCityPickerBinding;
import com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel;

public class CityPickerActivity extends KeyboardHandleActivity<ActivityCityPickerBinding> {

    public CityPickerViewModel viewModel;


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new CityPickerViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_search};
    }

    /**
     * Request code that onActivityResult matches to trigger a location retry.
     */
    public static final int GPS_PERMISSION_CODE=1111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == GPS_PERMISSION_CODE && viewModel != null){
            LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
            // resultCode is ignored; only whether the GPS provider is enabled on return decides
            // whether localtion(null) runs.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                viewModel.localtion(null);
            }
        }
    }
}
