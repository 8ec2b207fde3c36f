/*
 * Lists the user's match registrations through MyRegistrationsMatchViewModel. It shows a
 * payment-success toast when a successful CMBPaySuccessEvent is posted. It registers on the
 * default EventBus in initView and unregisters in onDestroy, after tearing down the view model.
 * Data is reloaded each time the fragment becomes visible to the user.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentMyRegistrationsMatchBinding;
import com.lorrevex.marathonappforandroid.eventbus.CMBPaySuccessEvent;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.viewmodel.MyRegistrationsMatchViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我赛事-我的报名
 */
public class MyRegistrationsMatchFragment extends BaseFragment<FragmentMyRegistrationsMatchBinding> {
    private MyRegistrationsMatchViewModel viewModel;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (getViewBinding() != null) {
            viewModel = new MyRegistrationsMatchViewModel(this, getViewBinding());
            getViewBinding().setMyRegistrationsMatchViewModel(viewModel);
        }
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_my_registrations_match;
    }

    @Override
    public void onResume() {
        // The view model's onResume runs before super.onResume, not after it.
        if (viewModel != null) {
            viewModel.onResume();
        }
        super.onResume();
    }

    //当前Fragment可见的时候刷新数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager can call setUserVisibleHint before initView; viewModel is then still null and
        // nothing refreshes.
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            if (isVisibleToUser) {
                viewModel.refresh();
            }
        }
    }

    /**
     * No thread mode is given, so EventBus delivers the event on the posting thread. The toast
     * appears only when the view model exists and isSuccess returns true.
     */
    @Subscribe
    public void cmbPaySuccess(final CMBPaySuccessEvent paySuccessEvent) {
        if (viewModel != null && paySuccessEvent.isSuccess()) {
            ToastUtil.showToast(R.string.pay_ok);
        }
    }
}
