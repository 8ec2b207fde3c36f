package com.lorrevex.marathonappforandroid.viewmodel;

import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.maravideo.VideoStatus;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

/**
 * Receives the outcome of the video status check started in scanDetail. Success opens the video
 * list with request code 1001, as scanDetail does. Failure drops the moment from the list and
 * shows a toast.
 */
public class VideoAuditCallback implements VideoStatus.OnVideoAuditingFailListener
{
    private final FollowItemCallback followItemCallback;

    public VideoAuditCallback(FollowItemCallback followItemCallback)
    {
        this.followItemCallback = followItemCallback;
    }

    @Override
    public void onVideoAuditingSuccess(CommunityBean communityBean) {
        Navigator.startVideoListSingleForResult(followItemCallback.viewModel.fragment, communityBean.getId(), 1001);
    }

    @Override
    public void onVideoAuditingFail(CommunityBean communityBean)
    {
        followItemCallback.removeMomentFromList(communityBean);
        ToastUtil.showToast("内容游走了");
    }
}
