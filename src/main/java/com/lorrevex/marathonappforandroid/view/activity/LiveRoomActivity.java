/*
 * Live room screen bound to a LiveRoomViewModel; taps outside the message input and send button
 * close the keyboard. On each resume it refreshes the model's follow status. On destroy it
 * destroys the model and unregisters from the default EventBus. The display stays on while the
 * screen is shown.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveRoomBinding;
import com.lorrevex.marathonappforandroid.viewmodel.LiveRoomViewModel;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomActivity extends KeyboardHandleActivity<ActivityLiveRoomBinding> {

    public LiveRoomViewModel liveRoomViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_content, R.id.tv_send};
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps the existing model if initView runs again on this instance.
        if (liveRoomViewModel == null) {
            liveRoomViewModel = new LiveRoomViewModel(this, getViewBinding());
        }
        getViewBinding().setVm(liveRoomViewModel);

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
        if (liveRoomViewModel != null) {
            liveRoomViewModel.getFollowStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveRoomViewModel != null) {
            liveRoomViewModel.destroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
