/*
 * Shows a chat room image preview by binding its layout to a ChatRoomImagePreviewViewModel created
 * in initView; the activity adds no other behaviour.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityChatRoomPreviewBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ChatRoomImagePreviewViewModel;

public class ChatRoomImagePreviewActivity extends BaseActivity<ActivityChatRoomPreviewBinding> {

    public ChatRoomImagePreviewViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_chat_room_preview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only this activity and the binding are passed; nothing is read from the intent here.
        viewModel = new ChatRoomImagePreviewViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }
}
