/*
 * Hosts the label search screen on a SearchLabelsViewModel. It declares its search field, by view
 * ID, to the keyboard-handling base class.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivitySearchLabelsBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel;

/**
 * The view model is kept in a public field, so other code can reach it.
 */
public final class SearchLabelsActivity extends KeyboardHandleActivity<ActivitySearchLabelsBinding> {
    public SearchLabelsViewModel mViewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewModel = new SearchLabelsViewModel(this, getViewBinding());
        getViewBinding().setVm(mViewModel);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_search};
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_search_labels;
    }
}
