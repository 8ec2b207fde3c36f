/*
 * Picture-editing screen. It sets up the window for notched or ordinary displays and binds an
 * EditPictureViewModel. Destroy and the instance-state save and restore callbacks are passed to
 * the view model, so it can keep its own state across recreation.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityEditPictureBinding;
import com.lorrevex.marathonappforandroid.util.NotchScreenUtil;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.viewmodel.EditPictureViewModel;

public class EditPictureActivity extends BaseActivity<ActivityEditPictureBinding> {

    public EditPictureViewModel viewModel;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_edit_picture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Notched screens keep the status bar, with padding and dark icons; other screens go full
        // screen.
        if(NotchScreenUtil.checkNotchScreen(this)){
            StatusBarUtil.setPaddingSmart(this, this.getWindow().getDecorView());
            setSystemBarTheme(true);
        } else{
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Without a binding no view model is created, and each callback below then does nothing
        // for it.
        if (getViewBinding() != null) {
            viewModel = new EditPictureViewModel(this,getViewBinding());
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(viewModel != null) {
            // Called after super.onDestroy has run.
            viewModel.onDestory();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after super has restored the view hierarchy, so the view model's saved state is
        // applied on top of the restored views.
        if(viewModel != null) {
            viewModel.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model writes into outState before super saves, so its entries and the
        // framework's end up in the same Bundle.
        if(viewModel != null) {
            viewModel.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }
}
