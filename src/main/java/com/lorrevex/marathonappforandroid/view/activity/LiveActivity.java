/*
 * Landscape live screen bound to a LiveViewModel; the screen rebuilds the model's adapter on pause
 * and resume and destroys the model with the activity. A configuration change stores an
 * ACTIVITY_PAUSE flag in preferences. The next onResume sees the flag, finishes this instance,
 * starts a fresh LiveActivity and clears the flag, so the screen restarts after such a change.
 * Touches outside the message input and the send button hide the keyboard through the base class.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveBinding;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel;

public class LiveActivity extends KeyboardHandleActivity<ActivityLiveBinding> {
    public LiveViewModel liveViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Includes the send button, so tapping it keeps the keyboard open and the focus on the
        // input.
        return new int[]{R.id.et_content, R.id.tv_send};
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps the existing model if initView runs again on the same instance.
        if (liveViewModel == null) {
            liveViewModel = new LiveViewModel(this, getViewBinding());
        }
        getViewBinding().setVm(liveViewModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 27 and up, asks again for sensor landscape, which lets the screen turn between
        // both landscape sides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        if (liveViewModel != null) {
            liveViewModel.adapterbeReborn();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        if (liveViewModel!=null) {
            liveViewModel.adapterbeReborn();
            // Hides the bottom bar on each resume once a model exists.
            getViewBinding().llBottom.setVisibility(View.GONE);

        }
        boolean aBoolean = SpUtil.getInstance().getBoolean("ACTIVITY_PAUSE", false);
        // The flag is set by onConfigurationChanged. The new activity is started before the flag
        // is reset to false, and the reset stops the new instance from restarting again on its own
        // resume.
        if (true == aBoolean) {
            finish();
            Intent intent = new Intent(mActivity, LiveActivity.class);
            mActivity.startActivity(intent);
            SpUtil.getInstance().setBoolean("ACTIVITY_PAUSE", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveViewModel != null) {
            liveViewModel.destroy();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //横屏模式
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Keeps the display on while this window is shown; the flag is added before
        // super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stored in preferences rather than a field, so onResume can read it through SpUtil.
        SpUtil.getInstance().setBoolean("ACTIVITY_PAUSE", true);
    }
}
