/*
 * Searches the user's photos under a photos_more toolbar through MyPhotosSearchViewModel, and
 * forwards every RESULT_OK activity result, with its request code, to the view model's
 * handleIntent.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotosSearchBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSearchViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class MyPhotosSearchActivity extends BaseActivity<ActivityMyPhotosSearchBinding> {
    public MyPhotosSearchViewModel myPhotosSearchViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_photos_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel model = new ToolbarViewModel(this, R.string.photos_more);
        getViewBinding().setBarViewModel(model);

        // Kept in a field because onActivityResult needs it after initView returns.
        myPhotosSearchViewModel = new MyPhotosSearchViewModel(this, getViewBinding());
        getViewBinding().setMyPhotosSearchViewModel(myPhotosSearchViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here, so handleIntent sees only successful
        // returns, with the request code telling it which one.
        if (RESULT_OK == resultCode && myPhotosSearchViewModel != null) {
            myPhotosSearchViewModel.handleIntent(data, requestCode);
        }
    }
}
