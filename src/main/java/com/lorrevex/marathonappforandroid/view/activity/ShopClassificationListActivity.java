/*
 * Shows a shop classification list. It builds a ShopClassificationListViewModel on this activity
 * and binds it to the layout as "vm".
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityClassificationListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ShopClassificationListViewModel;

public class ShopClassificationListActivity extends BaseActivity<ActivityClassificationListBinding> {
    public ShopClassificationListViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new ShopClassificationListViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_classification_list;
    }
}
