/*
 * Shows match search results through a FragmentSearchMatchViewModel, set as the layout's
 * searchMatchViewModel variable. search forwards keywords to it, and onDestroy notifies it before
 * the fragment's own teardown.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchMatchBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchMatchViewModel;

/**
 * 赛事
 */
public class SearchMatchFragment extends BaseFragment<FragmentSearchMatchBinding> {

    public FragmentSearchMatchViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_search_match;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no binding, no view model is created, and search and onDestroy then do nothing.
        if (getViewBinding() != null) {
            viewModel = new FragmentSearchMatchViewModel(this,getViewBinding());
            getViewBinding().setSearchMatchViewModel(viewModel);
        }
    }

    public void search(String stringUtils) {
        if (viewModel != null) {
            viewModel.doSearch(stringUtils);
        }
    }

    @Override
    public void onDestroy() {
        // Ends a search still under way, so its answer does not reach a destroyed screen.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        // Runs after the view model's teardown, so that teardown still sees a live fragment.
        super.onDestroy();
    }

}
