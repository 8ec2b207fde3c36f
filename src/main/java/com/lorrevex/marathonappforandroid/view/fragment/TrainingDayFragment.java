/*
 * Shows one day of a coach's training schedule. newInstance stores the TrainingDay as a
 * Serializable together with a size under the two public keys. initView creates the day view model
 * and binds it to the layout as dayModel.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.training.TrainingDay;
import com.lorrevex.marathonappforandroid.databinding.ItemTrainingDayBinding;
import com.lorrevex.marathonappforandroid.viewmodel.TrainingDayViewModel;

/**
 * 教练课表课程Fragment
 */
public class TrainingDayFragment extends BaseFragment<ItemTrainingDayBinding> {
    /**
     * These keys are public so that any code reading the arguments uses the same strings that
     * newInstance writes.
     */
    public static final String TRAINING_DAY_DATA = "TRAINING_DETAIL_DATA";
    public static final String TRAINING_DAY_SIZE = "TRAINING_DAY_SIZE";

    public static TrainingDayFragment newInstance(TrainingDay day, int size) {
        TrainingDayFragment trainingDetailFragment = new TrainingDayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TRAINING_DAY_DATA, day);
        bundle.putInt(TRAINING_DAY_SIZE, size);
        trainingDetailFragment.setArguments(bundle);
        return trainingDetailFragment;
    }
    @Override
    public int getContentViewLayoutId() {
        return R.layout.item_training_day;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TrainingDayViewModel trainingDayViewModel = new TrainingDayViewModel(this, getViewBinding());
        getViewBinding().setDayModel(trainingDayViewModel);
    }
}
