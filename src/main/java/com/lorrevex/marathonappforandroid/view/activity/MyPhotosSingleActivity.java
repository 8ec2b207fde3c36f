/*
 * Shows a single photo through MyPhotosSingleViewModel and forwards the activity's onStart and
 * onStop to the view model's methods of the same names, so the view model follows each visible
 * span of the screen.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotosSingleBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel;

public class MyPhotosSingleActivity extends BaseActivity<ActivityMyPhotosSingleBinding> {
    public MyPhotosSingleViewModel myPhotosSingleViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_photos_single;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        myPhotosSingleViewModel = new MyPhotosSingleViewModel(this, getViewBinding());
        getViewBinding().setMyPhotosSingleViewModel(myPhotosSingleViewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard covers a start before initView has set the model; the stop below uses the same
        // check.
        if (myPhotosSingleViewModel != null) {
            myPhotosSingleViewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (myPhotosSingleViewModel != null) {
            myPhotosSingleViewModel.onStop();
        }
    }
}
