/*
 * Shows a full ranking screen driven by FieldFullRankViewModel. From initView to onDestroy it is
 * registered on the default EventBus, so every RunFieldDetailResponse posted in that window goes
 * to the view model's refreshListData. A back key press lets the view model set its result intent
 * before the activity finishes, and every finish plays a slide-out-to-bottom exit animation.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityFieldFullRankBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FieldFullRankViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FieldFullRankActivity extends BaseActivity<ActivityFieldFullRankBinding> {
    public FieldFullRankViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_field_full_rank;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new FieldFullRankViewModel(mActivity, getViewBinding());
        getViewBinding().setFieldFullRankViewModel(viewModel);

        // Must stay paired with the unregister call in onDestroy. EventBus requires the registered
        // class to have at least one @Subscribe method, which updateData provides.
        EventBus.getDefault().register(this);
    }




    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this transition replaces the default one. An enter
        // animation of 0 means the screen underneath appears without animation.
        overridePendingTransition(0,R.anim.slide_out_bottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled here. Returning true consumes it, so the
        // default back handling does not finish the activity a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (viewModel != null) {
                viewModel.setIntentBack();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void updateData(RunFieldDetailResponse fieldDetailResponse){
        if (viewModel!= null) viewModel.refreshListData(fieldDetailResponse);
    }

}
