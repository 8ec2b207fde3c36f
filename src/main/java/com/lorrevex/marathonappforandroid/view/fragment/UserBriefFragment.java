/*
 * Shows a user's brief profile and passes user data to its view model. initView creates and binds
 * the view model only when a binding exists. setData forwards a MaraUser to it.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.MaraUser;
import com.lorrevex.marathonappforandroid.databinding.FragmentUserBriefBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FragmentUserBriefViewModel;

public class UserBriefFragment extends BaseFragment<FragmentUserBriefBinding>{
    public FragmentUserBriefViewModel briefViewModel;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_user_brief;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if(getViewBinding() != null){
            briefViewModel = new FragmentUserBriefViewModel(this, getViewBinding());
            getViewBinding().setVm(briefViewModel);
        }
    }

    public void setData(MaraUser maraUser){
        // A user passed before initView, or when no binding existed, is dropped.
        if(briefViewModel != null){
            briefViewModel.handleBriefInfo(maraUser);
        }
    }
}
