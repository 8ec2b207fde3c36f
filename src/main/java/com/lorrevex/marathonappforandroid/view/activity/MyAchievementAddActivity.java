/*
 * Screen for adding an achievement. It binds an achievement_add toolbar and a
 * MyAchievementAddViewModel, forwards every successful activity result with its request code to
 * the view model's handleIntent, and hands back presses to the view model's doBack.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyAchievementAddBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class MyAchievementAddActivity extends BaseActivity<ActivityMyAchievementAddBinding> {
    public MyAchievementAddViewModel myAchievementAddViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_achievement_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel model = new ToolbarViewModel(this, R.string.achievement_add);
        getViewBinding().setBarViewModel(model);

        myAchievementAddViewModel = new MyAchievementAddViewModel(this, getViewBinding());
        getViewBinding().setMyAchievementAddViewModel(myAchievementAddViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results never reach the view model; handleIntent only sees data from a
        // RESULT_OK return and is given the request code to tell the sources apart.
        if (resultCode == RESULT_OK && myAchievementAddViewModel != null) {
            myAchievementAddViewModel.handleIntent(data, requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only if initView never set the view model.
        if (null != myAchievementAddViewModel) {
            myAchievementAddViewModel.doBack();
        } else {
            super.onBackPressed();
        }
    }
}
