/*
 * Live room screen bound to a LiveLandRoomViewModel; taps outside the message input and send
 * button close the keyboard. On each resume it asks the model for the follow status and rebuilds
 * the model's adapter. On destroy it destroys the model and unregisters from the default EventBus.
 * The display stays on while the screen is shown.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveLandRoomBinding;
import com.lorrevex.marathonappforandroid.viewmodel.LiveLandRoomViewModel;

import org.greenrobot.eventbus.EventBus;

public class LiveLandRoomActivity extends KeyboardHandleActivity<ActivityLiveLandRoomBinding> {

    public LiveLandRoomViewModel liveLandRoomViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_live_land_room;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_content, R.id.tv_send};
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps the existing model if initView runs again on this instance.
        if (liveLandRoomViewModel == null) {
            liveLandRoomViewModel = new LiveLandRoomViewModel(this, getViewBinding());
        }
        getViewBinding().setVm(liveLandRoomViewModel);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Keeps the display on while this window is shown; the flag is added before
        // super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (liveLandRoomViewModel != null) {
            // Runs on every resume once initView has created the model.
            liveLandRoomViewModel.getFollowStatus();
            liveLandRoomViewModel.adapterbeReborn();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveLandRoomViewModel != null) {
            liveLandRoomViewModel.destroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
