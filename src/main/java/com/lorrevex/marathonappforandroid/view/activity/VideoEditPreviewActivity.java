/*
 * Hosts a video edit preview screen backed by VideoEditPreviewViewModel. On resume it checks a
 * stored "ACTIVITY_PAUSE" flag. When the flag is set, the activity replaces itself with a fresh
 * instance and clears the flag.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoEditPreviewBinding;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel;

public class VideoEditPreviewActivity extends BaseActivity<ActivityVideoEditPreviewBinding> {
    
    public VideoEditPreviewViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_video_edit_preview;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new VideoEditPreviewViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.destroy();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            // destroy is called on every pause as well as in onDestroy, so a pause followed by
            // destruction calls it twice.
            viewModel.destroy();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();

        // The flag defaults to false, so when nothing is stored the resume does nothing further.
        if(true == SpUtil.getInstance().getBoolean("ACTIVITY_PAUSE",false)){
            finish();
            // The new instance is started from a plain intent, so extras given to this instance
            // are not carried over. The flag is cleared only after the start.
            Intent intent = new Intent(mActivity, VideoEditPreviewActivity.class);
            mActivity.startActivity(intent);
            SpUtil.getInstance().setBoolean("ACTIVITY_PAUSE",false);
        }
    }

}
