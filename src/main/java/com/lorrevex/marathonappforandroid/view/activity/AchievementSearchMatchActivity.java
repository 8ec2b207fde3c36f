/*
 * Achievement match search screen: all logic lives in AchievementSearchMatchViewModel, which
 * receives the activity and the binding so it can reach views directly, and is then set as the
 * layout's search view model.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityAchievementMatchSearchBinding;
import com.lorrevex.marathonappforandroid.viewmodel.AchievementSearchMatchViewModel;

/**
 * 成就比赛搜索。
 */
public class AchievementSearchMatchActivity extends BaseActivity<ActivityAchievementMatchSearchBinding> {

    @Override public int getContentViewLayoutId() {
        return R.layout.activity_achievement_match_search;
    }

    @Override public void initView(Bundle savedInstanceState) {
        AchievementSearchMatchViewModel viewModel = new AchievementSearchMatchViewModel(this, getViewBinding());
        getViewBinding().setSearchViewModel(viewModel);
    }

}
