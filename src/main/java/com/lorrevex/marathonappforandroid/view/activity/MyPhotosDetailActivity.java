/*
 * Shows photo details through MyPhotosDetailViewModel and mirrors the activity's onStart and
 * onStop to the view model's own onStart and onStop, so the view model sees each visible span of
 * the screen as a start followed by a stop.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotosDetailBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotosDetailViewModel;

public class MyPhotosDetailActivity extends BaseActivity<ActivityMyPhotosDetailBinding> {
    public MyPhotosDetailViewModel myPhotosDetailViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_photos_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        myPhotosDetailViewModel = new MyPhotosDetailViewModel(this, getViewBinding());
        getViewBinding().setMyPhotosDetailViewModel(myPhotosDetailViewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start is matched by the stop below, and both are guarded against a null model.
        if (myPhotosDetailViewModel != null) {
            myPhotosDetailViewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (myPhotosDetailViewModel != null) {
            myPhotosDetailViewModel.onStop();
        }
    }
}
