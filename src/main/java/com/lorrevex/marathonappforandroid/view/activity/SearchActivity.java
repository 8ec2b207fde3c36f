/*
 * Runs a search screen seeded with an optional keyword from the intent, and declares its search
 * field to the keyboard-handling base class.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivitySearchBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel;

public class SearchActivity extends KeyboardHandleActivity<ActivitySearchBinding> {
    
    @Override
    public void initView(Bundle savedInstanceState) {
        // If "extra_keyword" is absent this is null, and it is passed to the view model unchanged.
        String keyword = getIntent().getStringExtra("extra_keyword");
        SearchViewModel searchViewModel = new SearchViewModel(getViewBinding(), this,keyword);
        getViewBinding().setVm(searchViewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Names the search field by view ID for the keyboard handling that the base class performs.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_match_search};
    }
}
