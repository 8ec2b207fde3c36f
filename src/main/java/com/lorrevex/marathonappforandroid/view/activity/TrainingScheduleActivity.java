/*
 * Shows a training schedule screen by building a TrainingScheduleViewModel from two string extras
 * of the launching intent and binding it to the layout. The activity forwards start, stop and
 * resume to the view model, and skips each call while the model has not been created.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingScheduleBinding;
import com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel;

public class TrainingScheduleActivity extends BaseActivity<ActivityTrainingScheduleBinding> {
    
    public TrainingScheduleViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_training_schedule;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        // Either extra is null when the launching intent lacks it, and that null is passed to the
        // view model unchanged.
        String innerCode = getIntent().getStringExtra("extra_train_camp");
        String traceId = getIntent().getStringExtra("extra_train_schedule");
        viewModel = new TrainingScheduleViewModel(getViewBinding(), this, innerCode, traceId);
        getViewBinding().setTrainingScheduleViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Runs on every resume, including the first one right after the view model is built.
            viewModel.refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }
}
