/*
 * Contact-us screen that binds a toolbar titled mine_contact and a ContactUsViewModel to the
 * layout, then notifies the view model on every resume.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.qiyukf.unicorn.api.Unicorn;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityContactUsBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding> {
    public ContactUsViewModel viewModel;

    /**
     * The SDK's initSdk call runs inside the layout-id getter, so it happens each time this method
     * is called, before the layout id is returned.
     */
    @Override
    public int getContentViewLayoutId() {
        //初始化ysf sdk
        Unicorn.initSdk();
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel barViewModel = new ToolbarViewModel(this, R.string.mine_contact);
        getViewBinding().setBarViewModel(barViewModel);
        viewModel = new ContactUsViewModel(this);
        getViewBinding().setContactUsVM(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps onResume from failing if the view model was never created.
        if (null != viewModel) {
            viewModel.onResume();
        }
    }
}
