/*
 * Shows the user info screen for a logged-in user and sends anyone else to the login screen
 * instead. A static CheckParam-annotated check accepts a launch intent only when it carries a
 * non-empty "userID" string.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityUserInfoBinding;
import com.lorrevex.marathonappforandroid.route.CheckParam;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {
    
    @CheckParam
    public static Boolean checkParamsValid(Intent data) {
        // A "userID" extra that is present but null or empty still fails, because
        // TextUtils.isEmpty treats null as empty.
        return data.hasExtra("userID") && !TextUtils.isEmpty(data.getStringExtra("userID"));
    }
    
    public UserInfoViewModel viewModel;
    
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_user_info;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        // When the user is not logged in, the login screen is opened and this activity finishes
        // before any view model is built, so viewModel stays null.
        if (!AccountUtils.getInstance().isLoggedIn()) {
            Navigator.startLoginActivity(this);
            finish();
            return;
        }
        viewModel = new UserInfoViewModel(this, getViewBinding());
        getViewBinding().setUserInfoViewModel(viewModel);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Hide the soft keyboard
        KeyboardUtils.showKeyboard(this, false);
    }
    
}
