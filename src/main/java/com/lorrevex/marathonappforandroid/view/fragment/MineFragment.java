/*
 * Backs the user's own page with FragmentMineViewModel and keeps it current. It refreshes on
 * resume, when the fragment is shown again, and when an "account_login_status" broadcast arrives.
 * initView creates the view model and registers AccountStatusReceiver on the hosting activity.
 * onDestroy unregisters the receiver and lets the view model release its resources before calling
 * the superclass.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentMineBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    private FragmentMineViewModel viewModel;
    private AccountStatusReceiver accountReceiver;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            viewModel = new FragmentMineViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);

            // 注册广播
            accountReceiver = new AccountStatusReceiver();
            // Registered on the activity rather than the fragment, so onDestroy must unregister
            // through the same activity. The receiver is only created when the binding exists,
            // which is why onDestroy checks it for null.
            getBaseActivity().registerReceiver(accountReceiver,
                    new IntentFilter("account_login_status"));
        }
    }

    @Override
    public void onDestroy() {
        if (accountReceiver != null) {
            getBaseActivity().unregisterReceiver(accountReceiver);
        }
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers work; hiding the fragment does nothing. refresh runs
        // before the view model is told about the change.
        if (!hidden) {
            if (viewModel != null) {
                viewModel.refresh();
                viewModel.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * 登录 数据刷新
     */
    class AccountStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "event" extra yields 0, which matches neither case and is ignored. Event
            // 100 reloads hero info and user status; event 101 runs the general refresh.
            int intent_event_flag = intent.getIntExtra("event", 0);

            switch (intent_event_flag) {
                case 100:
                    if (viewModel != null) {
                        viewModel.getLatestHeroInfo();
                        viewModel.refreshUserStatus();
                    }
                    break;
                case 101:
                    if (viewModel != null) {
                        viewModel.refresh();
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
}
