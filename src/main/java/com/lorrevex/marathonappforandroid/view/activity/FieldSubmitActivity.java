/*
 * Hosts a submission form whose logic lives in FieldSubmitViewModel. The activity passes every OK
 * activity result, with its request code, to the view model's handleIntent and leaves any
 * branching by code to it. On back it first calls showKeyboard with false, then lets the view
 * model's doBack decide whether to consume the press.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityFieldSubmitBinding;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel;

public class FieldSubmitActivity extends BaseActivity<ActivityFieldSubmitBinding> {
    public FieldSubmitViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_field_submit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new FieldSubmitViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (viewModel != null) {
                viewModel.handleIntent(data, requestCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // This runs before the view model is asked, so it happens even when doBack then consumes
        // the press.
        KeyboardUtils.showKeyboard(this, false);
        if (viewModel != null) {
            // A true return keeps the form open. A false return falls through to the default back
            // handling, which finishes the activity.
            if (viewModel.doBack()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
