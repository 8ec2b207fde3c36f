/*
 * Shows the user's info screen. It binds a my_info_title toolbar and a MyInfoViewModel as the
 * layout's vm variable, and passes each RESULT_OK activity result, with its request code, to the
 * view model's handleIntent.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyInfoBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class MyInfoActivity extends BaseActivity<ActivityMyInfoBinding> {
    public MyInfoViewModel myInfoViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel model = new ToolbarViewModel(this, R.string.my_info_title);
        getViewBinding().setBarViewModel(model);

        myInfoViewModel = new MyInfoViewModel(this, getViewBinding());
        getViewBinding().setVm(myInfoViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded; the request code goes along so handleIntent can
        // tell which launched screen answered.
        if (resultCode == RESULT_OK && myInfoViewModel != null) {
            myInfoViewModel.handleIntent(data, requestCode);
        }
    }
}
