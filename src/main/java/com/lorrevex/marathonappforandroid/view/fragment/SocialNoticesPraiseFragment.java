/*
 * Shows praise notices for one user. The id travels through the arguments under "userID" from
 * newInstance to initView, which passes it to a SocialNoticesPraiseViewModel. The list refreshes
 * once, on the first onResume.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSocialNoticesPraiseBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SocialNoticesPraiseViewModel;

/**
 * 点赞
 */
public class SocialNoticesPraiseFragment extends BaseFragment<FragmentSocialNoticesPraiseBinding> {

    public SocialNoticesPraiseViewModel viewModel;
    public String userId;
    public boolean hasLoaded;

    /**
     * Storing the id in arguments, not a field, keeps it across system recreation of the fragment.
     */
    public static SocialNoticesPraiseFragment newInstance(String userId) {
        SocialNoticesPraiseFragment socialNoticesPraiseFragment = new SocialNoticesPraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userID", userId);
        socialNoticesPraiseFragment.setArguments(bundle);
        return socialNoticesPraiseFragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_social_notices_praise;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            // If no arguments were set, userId remains null and is passed as such.
            if (getArguments() != null) {
                userId = getArguments().getString("userID");
            }
            viewModel = new SocialNoticesPraiseViewModel(this, getViewBinding(), userId);
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before refresh, so each instance refreshes once, however many times it
        // resumes.
        if (!hasLoaded) {
            hasLoaded = true;
            viewModel.refresh();
        }
    }
}
