/*
 * Chat room screen backed by ChatRoomViewModel. It receives picked media and upload-success
 * notices over EventBus on the main thread and forwards them to the view model. A LocalMedia event
 * starts an upload and shows loading, and an OssUpLoadImgSuccessEvent tells the view model the
 * upload finished.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.ActivityChatRoomBinding;
import com.lorrevex.marathonappforandroid.eventbus.OssUpLoadImgSuccessEvent;
import com.lorrevex.marathonappforandroid.viewmodel.ChatRoomViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomActivity extends KeyboardHandleActivity<ActivityChatRoomBinding> {

    public ChatRoomViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new ChatRoomViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
        // Registered only after the view model exists. onDestroy unregisters before destroying the
        // view model, so no event reaches a destroyed one.
        EventBus.getDefault().register(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Ids handed to KeyboardHandleActivity's soft-keyboard handling: the input field and the
        // send button.
        return new int[]{R.id.et_content, R.id.tv_send};
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMedia(LocalMedia localMedia) {
        if (viewModel != null) {
            viewModel.upLoadOss(localMedia);
            mActivity.showLoading();
        }
    }



    /**
     * 图片上传成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ossUpLoadSuccess(OssUpLoadImgSuccessEvent ossUpLoadImgSuccessEvent) {
        if (viewModel != null) {
            viewModel.ossUpLoadSuccess();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (viewModel != null) {
            viewModel.destroy();
        }
    }
}
