/*
 * Shows a users screen backed by UsersViewModel and refreshes it whenever the activity comes back
 * to the foreground. It carries the same "userID" intent check as the user info screen.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityUsersBinding;
import com.lorrevex.marathonappforandroid.route.CheckParam;
import com.lorrevex.marathonappforandroid.viewmodel.UsersViewModel;

public class UsersActivity extends BaseActivity<ActivityUsersBinding> {
    
    public UsersViewModel viewModel;
    
    @CheckParam
    public static Boolean checkParamsValid(Intent data) {
        return data.hasExtra("userID") && !TextUtils.isEmpty(data.getStringExtra("userID"));
    }
    
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_users;
    }
    
    /**
     * Stays true until the first onResume finishes, which lets that first resume skip the refresh.
     */
    public boolean firstResume = true;
    
    @Override
    public void initView(Bundle savedInstanceState) {
        // Passes the inherited mActivity field, not this, as the view model's activity.
        viewModel = new UsersViewModel(mActivity, getViewBinding());
        getViewBinding().setUsersViewModel(viewModel);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Only second and later resumes refresh; for example, returning from another activity
        // triggers a refresh.
        if (!firstResume) {
            if (viewModel != null) {
                viewModel.refresh();
            }
        }
        firstResume = false;
    }
}
