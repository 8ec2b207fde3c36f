/*
 * Shows the user's photo albums through MyPhotoAlbumsViewModel, built with the base class's
 * mActivity field, and refreshes them on every onResume so the albums are reloaded whenever the
 * screen returns to the front.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotoAlbumsBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotoAlbumsViewModel;

public class MyPhotoAlbumsActivity extends BaseActivity<ActivityMyPhotoAlbumsBinding> {
    public MyPhotoAlbumsViewModel myPhotoAlbumsViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_photo_albums;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Unlike the toolbar screens, no ToolbarViewModel is bound here.
        myPhotoAlbumsViewModel = new MyPhotoAlbumsViewModel(mActivity, getViewBinding());
        getViewBinding().setMyPhotoAlbumsViewModel(myPhotoAlbumsViewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myPhotoAlbumsViewModel != null) {
            myPhotoAlbumsViewModel.refresh();
        }
    }
}
