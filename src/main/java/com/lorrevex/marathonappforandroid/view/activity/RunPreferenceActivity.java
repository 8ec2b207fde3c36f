/*
 * Shows the run settings. A ToolbarViewModel titled with the run-setting string and a
 * RunPreferenceViewModel are each bound to their own variable in the layout.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityRunPreferenceBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RunPreferenceViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class RunPreferenceActivity extends BaseActivity<ActivityRunPreferenceBinding> {

    public RunPreferenceViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar is bound before the preference view model is created and bound.
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel(this, R.string.run_setting);
        getViewBinding().setBarViewModel(toolbarViewModel);
        viewModel = new RunPreferenceViewModel(this, getViewBinding());
        getViewBinding().setRunPrefViewModel(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_run_preference;
    }
}
