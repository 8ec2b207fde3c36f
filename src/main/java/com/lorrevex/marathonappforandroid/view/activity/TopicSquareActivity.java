/*
 * Opens the topic square page by creating a TopicSquareViewModel around the activity's binding and
 * setting it as the binding's vm variable; the activity keeps no other state and passes on no
 * lifecycle events.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityTopicSquareBinding;
import com.lorrevex.marathonappforandroid.viewmodel.TopicSquareViewModel;

public final class TopicSquareActivity extends BaseActivity<ActivityTopicSquareBinding> {
    public TopicSquareViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_topic_square;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityTopicSquareBinding viewBinding = getViewBinding();
        viewModel = new TopicSquareViewModel(this, viewBinding);
        viewBinding = getViewBinding();
        viewBinding.setVm(viewModel);
    }
}
