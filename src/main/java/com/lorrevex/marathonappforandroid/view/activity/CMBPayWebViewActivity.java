/*
 * Hosts a layout bound to CMBPayWebViewViewModel and hands the system back key to that view model.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityCmbPayWebviewBinding;
import com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel;

public class CMBPayWebViewActivity extends BaseActivity<ActivityCmbPayWebviewBinding> {

    public CMBPayWebViewViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_cmb_pay_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no binding, no view model is made and viewModel stays null.
        if(getViewBinding() != null){
            viewModel = new CMBPayWebViewViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so closing the screen is left to back(null); with
        // no view model, back does nothing.
        if(viewModel != null){
            viewModel.back(null);
        }
    }
}
