/*
 * Hosts a watermark screen whose view model is built from a run brief ID and a has-track flag
 * taken from the launching intent. Activity results, destruction, and instance-state saving and
 * restoring are passed to the model. Closing with back waits for the model's save check.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityWaterMarkBinding;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel;

public class WaterMarkActivity extends BaseActivity<ActivityWaterMarkBinding> {
    
    public WaterMarkViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_water_mark;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        // Missing extras give a run brief ID of 0 and no track.
        long runBriefId = getIntent().getLongExtra("extra_run_brief_id", 0);
        boolean hasTrack = getIntent().getBooleanExtra("has_track", false);
        viewModel = new WaterMarkViewModel(this, getViewBinding(), runBriefId, hasTrack);
        getViewBinding().setWaterMarkViewModel(viewModel);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are not forwarded to the model.
        if (resultCode == RESULT_OK) {
            if (viewModel != null) {
                viewModel.handleIntent(data, requestCode);
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            // super.onBackPressed is never called, so the activity closes only when checkSaving
            // invokes the callback. With no model, a back press does nothing.
            viewModel.checkSaving(this::finishAfterSaveCheck);
        }
    }
    
    /**
     * The Boolean passed in by checkSaving is not read; any call finishes the activity.
     */
    private void finishAfterSaveCheck(Boolean aBoolean) throws Exception {
        finish();
    }
    
    @Override
    public void onDestroy() {
        // The model is torn down before super.onDestroy runs.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }
    
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after super has restored the view hierarchy state, so the model restores its own
        // state once the views' state is back.
        viewModel.onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Hide the soft keyboard
        KeyboardUtils.showKeyboard(this, false);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The model writes its state into the bundle before super saves the view hierarchy state.
        viewModel.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
