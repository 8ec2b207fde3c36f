/*
 * Shows one chat image at full size: the constructor takes the "url" Intent extra and has
 * ImageLoadUtil load it straight into the binding's image view, and back closes the screen.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import com.lorrevex.marathonappforandroid.databinding.ActivityChatRoomPreviewBinding;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.view.activity.ChatRoomImagePreviewActivity;

public class ChatRoomImagePreviewViewModel extends BaseViewModel {

    public ChatRoomImagePreviewActivity activity;

    public ActivityChatRoomPreviewBinding binding;

    public ChatRoomImagePreviewViewModel(ChatRoomImagePreviewActivity activity, ActivityChatRoomPreviewBinding binding) {
        this.activity = activity;
        this.binding = binding;
        String url = activity.getIntent().getStringExtra("url");

        // 直接加载大图
        ImageLoadUtil.getInstance().loadImage(this.activity,
                url, 0, this.binding.img);
    }

    /**
     * Click handler for the back control; it only finishes the activity.
     */
    public void back(View view) {
        activity.finish();
    }

}
