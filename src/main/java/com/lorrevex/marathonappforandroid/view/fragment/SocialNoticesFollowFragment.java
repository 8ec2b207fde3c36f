/*
 * Shows follow notices for one user. newInstance stores the user id under "userID" in the
 * arguments, initView reads it back and hands it to a SocialNoticesFollowViewModel, and the first
 * onResume triggers a single refresh.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSocialNoticesFollowBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SocialNoticesFollowViewModel;

/**
 * 关注
 */
public class SocialNoticesFollowFragment extends BaseFragment<FragmentSocialNoticesFollowBinding> {

    public SocialNoticesFollowViewModel viewModel;
    public String userId;
    public boolean hasLoaded;

    /**
     * Passing the id through arguments lets it survive the system recreating the fragment.
     */
    public static SocialNoticesFollowFragment newInstance(String userId) {
        SocialNoticesFollowFragment socialNoticesFollowFragment = new SocialNoticesFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userID", userId);
        socialNoticesFollowFragment.setArguments(bundle);
        return socialNoticesFollowFragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_social_notices_follow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            // Without arguments, userId stays null and the view model is still created with it.
            if (getArguments() != null) {
                userId = getArguments().getString("userID");
            }
            viewModel = new SocialNoticesFollowViewModel(this, getViewBinding(), userId);
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes do not reload, because hasLoaded stays true for this instance.
        if (!hasLoaded) {
            hasLoaded = true;
            viewModel.refresh();
        }
    }
}
