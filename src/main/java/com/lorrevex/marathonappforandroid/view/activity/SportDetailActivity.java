/*
 * Hosts the detail page of one run, identified by a run brief id, a server id and an is-new flag.
 * initView takes these from the saved state when it holds them and from the launching intent
 * otherwise, then hands them to SportDetailViewModel. onSaveInstanceState writes them back under
 * the same keys, so a recreated page resumes the same run. Start, stop and destroy are forwarded
 * to the view model, and a fragment back-stack listener rechecks rewards once every pushed
 * fragment is gone.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportDetailBinding;
import com.lorrevex.marathonappforandroid.route.CheckParam;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel;

public class SportDetailActivity extends BaseActivity<ActivitySportDetailBinding> {
    public boolean isNew;
    public String serverId;
    public long runBriefId;
    public SportDetailViewModel viewModel;

    /**
     * Accepts the launch only when the serverID extra is non-empty; a missing or empty value
     * returns false.
     */
    @CheckParam
    public static Boolean checkParamsValid(Intent intent) {
        final String serverId = intent.getStringExtra("serverID");
        return !TextUtils.isEmpty(serverId);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_sport_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSystemBarTheme(true);
        //从保存的状态恢复
        if (null != savedInstanceState && savedInstanceState.containsKey("extra_run_brief_id")) {
            // onSaveInstanceState writes all three keys together, so finding the run brief id
            // means the other two are present as well.
            runBriefId = savedInstanceState.getLong("extra_run_brief_id", 0);
            isNew = savedInstanceState.getBoolean("extra_is_new", false);
            serverId = savedInstanceState.getString("serverID", "");
        } else {
            //首次加载
            runBriefId = getIntent().getLongExtra("extra_run_brief_id", 0);
            isNew = getIntent().getBooleanExtra("extra_is_new", false);
            serverId = getIntent().getStringExtra("serverID");
        }
        viewModel = new SportDetailViewModel(this, runBriefId, serverId, isNew, getViewBinding());
        getViewBinding().setVm(viewModel);
        FragmentManager fm = getFragmentManager();
        fm.addOnBackStackChangedListener(() -> onBackStackChanged(fm));
    }

    private void onBackStackChanged(FragmentManager fm) {
        // Runs only when the last fragment has been popped, for example when the count goes from 1
        // to 0; the popup flag is cleared before rewards are checked again.
        if (fm.getBackStackEntryCount() == 0) {
            if (null != viewModel) {
                viewModel.showingPopup.set(false);
                viewModel.checkRewards();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != viewModel) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is written when there is no view model, so on recreation initView falls back to
        // the intent.
        if (null != viewModel) {
            outState.putLong("extra_run_brief_id", runBriefId);
            outState.putBoolean("extra_is_new", isNew);
            outState.putString("serverID", serverId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != viewModel) {
            viewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != viewModel) {
            viewModel.onStop();
        }
    }
}
