/*
 * Lists the user's achievements under a mine_achievements toolbar through MyAchievementsViewModel,
 * and reloads that list with loadData when a screen started with request code 1201 returns
 * RESULT_OK.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyAchievementsBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyAchievementsViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class MyAchievementsActivity extends BaseActivity<ActivityMyAchievementsBinding> {
    public MyAchievementsViewModel myAchievementsViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_achievements;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel model = new ToolbarViewModel(this, R.string.mine_achievements);
        getViewBinding().setBarViewModel(model);

        // Kept in a field so onActivityResult can reach it later.
        myAchievementsViewModel = new MyAchievementsViewModel(this, getViewBinding());
        getViewBinding().setMyAchievementsViewModel(myAchievementsViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold; e.g. RESULT_OK with code 1200, or code 1201 after a cancel,
        // leaves the list as it is.
        if (requestCode == 1201 && resultCode == RESULT_OK && myAchievementsViewModel != null) {
            myAchievementsViewModel.loadData();
        }
    }
}
