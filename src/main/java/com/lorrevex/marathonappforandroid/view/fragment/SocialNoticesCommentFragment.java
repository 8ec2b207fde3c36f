/*
 * Shows comment notices through a SocialNoticesCommentViewModel and asks it to refresh on the
 * first onResume only.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSocialNoticesCommentBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SocialNoticesCommentViewModel;

/**
 * 评论
 */
public class SocialNoticesCommentFragment extends BaseFragment<FragmentSocialNoticesCommentBinding> {

    public SocialNoticesCommentViewModel viewModel;
    public boolean hasLoaded;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_social_notices_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            viewModel = new SocialNoticesCommentViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasLoaded limits the refresh to one per fragment instance, so later resumes keep the
        // loaded list. A new instance starts with false and loads again.
        if (!hasLoaded) {
            hasLoaded = true;
            viewModel.refresh();
        }
    }
}
