/*
 * Shows the course categories of one training camp, whose id comes from the id intent extra. The
 * toolbar is set before the id is checked, an empty id closes the page, and a RESULT_OK for
 * request code 101 closes it as well.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingCategoriesBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.TrainingCategoriesViewModel;

/**
 * Description: 训练营课程类型分类页
 */
public class TrainingCategoriesActivity extends BaseActivity<ActivityTrainingCategoriesBinding> {

    public TrainingCategoriesViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_training_categories;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置标题
        ToolbarViewModel barViewModel = new ToolbarViewModel(this, R.string.title_training_category);
        getViewBinding().setBarViewModel(barViewModel);

        String campId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(campId)) {
            finish();
        } else {
            // The same toolbar model is both bound to the layout and handed to the view model.
            viewModel = new TrainingCategoriesViewModel(mActivity,getViewBinding(), campId, barViewModel);
            getViewBinding().setTrainingCategoriesViewModel(viewModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled; any other code, or 101 with a result other than
        // RESULT_OK, leaves the page open.
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;

        }
    }
}
