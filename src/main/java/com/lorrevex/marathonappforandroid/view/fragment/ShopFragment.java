/*
 * Shows the shop screen through a ShopViewModel and reloads the cart count and shop data on each
 * resume and each time the fragment is shown after being hidden.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentShopBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ShopViewModel;

/**
 * 商城Fragment
 */
public class ShopFragment extends BaseFragment<FragmentShopBinding> {

    public ShopViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new ShopViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a reload; hiding does nothing.
        if (!hidden && viewModel != null) {
            viewModel.getCartNum();
            viewModel.initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before initView has run.
        if (viewModel != null) {
            viewModel.getCartNum();
            viewModel.initData();
            // reload once more shortly after resuming
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(300);
                        viewModel.initData();
                    } catch (InterruptedException e) {

                    }
                }
            }.start();

        }
    }
}
