/*
 * Shows the match calendar screen by creating a MatchCalendarViewModel and binding it to the
 * layout's vm variable.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchCalendarBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCalendarViewModel;

public class MatchCalendarActivity extends BaseActivity<ActivityMatchCalendarBinding> {

    public MatchCalendarViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_match_calendar;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model is created and bound only when a binding exists; otherwise viewModel
        // stays null.
        if (getViewBinding() != null) {
            viewModel = new MatchCalendarViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);
        }
    }
}
