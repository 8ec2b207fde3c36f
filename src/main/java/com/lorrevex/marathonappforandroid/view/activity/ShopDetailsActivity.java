/*
 * Shows shop item details through a ShopDetailsViewModel and tells that view model to release its
 * resources on destroy.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityShopDetailsBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ShopDetailsViewModel;

public class ShopDetailsActivity extends BaseActivity<ActivityShopDetailsBinding> {
    public ShopDetailsViewModel viewModel;

    /**
     * Only delegates to the platform, so adding focus handling here changes nothing else.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The lint annotation marks initView as needing API 23 or above.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView(Bundle savedInstanceState) {
        viewModel = new ShopDetailsViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }


    /**
     * Teardown is skipped when the view model was never built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.destroy();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shop_details;
    }
}
