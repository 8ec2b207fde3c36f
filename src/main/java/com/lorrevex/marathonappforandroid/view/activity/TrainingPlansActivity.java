/*
 * Lists the training plans of one category within a camp, both passed as serialized intent extras.
 * Without a category the page closes at once. Otherwise the category title becomes the toolbar
 * title and a TrainingPlansViewModel is bound, which is refreshed on every resume.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCamp;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCategory;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingPlansBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel;

/**
 * Description:训练营分好类的课程列表
 */
public class TrainingPlansActivity extends BaseActivity<ActivityTrainingPlansBinding> {

    public TrainingPlansViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_training_plans;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the category is checked; camp may be null and is passed to the view model
        // unchanged.
        TrainingCamp camp = (TrainingCamp) getSerializedIntentExtra("extra_train_camp");
        TrainingCategory cat = (TrainingCategory) getSerializedIntentExtra("extra_train_cat");
        if(cat == null) {
            finish();
            return;
        } else {
            //设置标题
            ToolbarViewModel barViewModel = new ToolbarViewModel(this, cat.getTitle());
            getViewBinding().setBarViewModel(barViewModel);
            viewModel = new TrainingPlansViewModel(mActivity, getViewBinding(), camp, cat);
            getViewBinding().setTrainingPlansViewModel(viewModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume as well; viewModel stays null when initView finished for a
        // missing category.
        if(viewModel != null) {
            viewModel.refresh();
        }
    }
}
