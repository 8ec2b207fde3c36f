/*
 * Shows a discussion list through DiscussFragmentViewModel and reloads it whenever a vote
 * succeeds. It does this through an EventBus subscription held from initView until onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentDiscussBinding;
import com.lorrevex.marathonappforandroid.eventbus.VoteSuccessEvent;
import com.lorrevex.marathonappforandroid.viewmodel.DiscussFragmentViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DiscussFragment extends BaseFragment<FragmentDiscussBinding> {
    public DiscussFragmentViewModel viewModel;

    public static DiscussFragment getInstance(boolean isPersonal, String type, String
            targetUid) {
        DiscussFragment discussMainFragment = new DiscussFragment();
        Bundle arguments = new Bundle();
        // isPersonal is stored under "refresh" and targetUid under "id"; the type argument is not
        // put into the bundle.
        arguments.putBoolean("refresh", isPersonal);
        arguments.putString("id", targetUid);
        discussMainFragment.setArguments(arguments);
        return discussMainFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The binding is used without a check because initView only runs after onCreateView has
        // set it.
        viewModel = new DiscussFragmentViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_discuss;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voteSuccess(VoteSuccessEvent voteSuccessEvent) {
        // Runs on the main thread, so initData can reload the list from a vote posted on any
        // thread.
        if (viewModel != null)
            viewModel.initData();
    }
}
