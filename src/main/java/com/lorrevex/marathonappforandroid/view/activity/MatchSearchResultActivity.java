/*
 * Shows match search results for a keyword or a search query taken from the intent. It sets the
 * toolbar title, closes at once when both inputs are empty, and otherwise passes both to
 * MatchSearchResultViewModel.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchSearchResultBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MatchSearchResultViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class MatchSearchResultActivity extends BaseActivity<ActivityMatchSearchResultBinding> {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_match_search_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel barViewModel = new ToolbarViewModel(this, R.string.match_search_result);
        getViewBinding().setBarViewModel(barViewModel);

        String keyword = getIntent().getStringExtra("extra_keyword");
        // The query is read as a serialized extra and cast to String, so the extra must hold a
        // String or be absent.
        String searchQuery = (String) getSerializedIntentExtra("extra_query");

        // Either input alone is enough, and the other one reaches the view model as null or empty.
        if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(searchQuery)) {
            finish();
            return;
        }

        MatchSearchResultViewModel searchResultViewModel = new MatchSearchResultViewModel(this, getViewBinding(), keyword, searchQuery);
        getViewBinding().setMatchSearchResultViewModel(searchResultViewModel);
    }
}
