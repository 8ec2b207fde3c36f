/*
 * Shows user search results through a FragmentSearchUserViewModel. When a screen started with
 * request code 1000 returns OK, it refreshes one user's entry, passing that screen's heroID and
 * relation extras to refreshData.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchUserBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchUserViewModel;

/**
 * 用户
 */
public class SearchUserFragment extends BaseFragment<FragmentSearchUserBinding> {

    public FragmentSearchUserViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            viewModel = new FragmentSearchUserViewModel(this, getViewBinding());
            getViewBinding().setSearchUserViewModel(viewModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK is handled; other codes and cancelled returns
        // leave the list as it is.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                if (viewModel != null) {
                    // A missing extra yields null, which is passed on to refreshData unchanged.
                    String targetID = data.getStringExtra("heroID");
                    String relation = data.getStringExtra("relation");
                    viewModel.refreshData(targetID, relation);
                }
            }
        }
    }

    /**
     * Ignored until initView has built the view model.
     */
    public void search(String s) {
        if (viewModel != null) {
            viewModel.doSearch(s);
        }
    }

}
