/*
 * Opens the customer service client with the intent's "data" string and then finishes at once, so
 * the user does not stay on this screen.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingCampBinding;
import com.lorrevex.marathonappforandroid.util.kefu.QiYuCsHelper;

public class LaunchCustomerServiceActivity extends BaseActivity<ActivityTrainingCampBinding> {
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_training_camp;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Passes the application context, since this activity finishes on the next line.
        QiYuCsHelper.getInstance().startClientService(NortaRixApplication.getAppContext(), getIntent().getStringExtra("data"));
        finish();
    }

}
