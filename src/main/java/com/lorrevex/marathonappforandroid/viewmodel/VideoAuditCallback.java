package com.lorrevex.marathonappforandroid.viewmodel;

import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.maravideo.VideoStatus;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

/**
 * Receives the outcome of the video status check started in scanDetail. Success opens the video
 * list with request code 1001, as scanDetail does. Failure drops the moment from the list and
 * shows a toast.
 * Also handles the audit result for a video clicked in the search list (built with an
 * ItemCallback).
 */
public class VideoAuditCallback implements VideoStatus.OnVideoAuditingFailListener
{
    private final FollowItemCallback followItemCallback;

    final ItemCallback itemCallback;
    /**
     * This is the bean captured at click time. Navigation on success uses it, not the bean passed
     * to the listener.
     */
    private final CommunityBean bean;

    public VideoAuditCallback(FollowItemCallback followItemCallback)
    {
        this.followItemCallback = followItemCallback;
        this.itemCallback = null;
        this.bean = null;
    }

    public VideoAuditCallback(ItemCallback itemCallback, CommunityBean bean) {
        this.followItemCallback = null;
        this.itemCallback = itemCallback;
        this.bean = bean;
    }

    @Override
    public void onVideoAuditingSuccess(CommunityBean communityBean) {
        if (itemCallback != null) {
            //审核成功
            Navigator.startVideoListSearch(SearchMomentViewModel.getFragment(itemCallback.viewModel).getActivity(), this.bean.getId(), "search", itemCallback.videoIndex, this.bean.getResourceType(), SearchMomentViewModel.getKeyword(itemCallback.viewModel));
            return;
        }
        Navigator.startVideoListSingleForResult(followItemCallback.viewModel.fragment, communityBean.getId(), 1001);
    }

    @Override
    public void onVideoAuditingFail(CommunityBean communityBean)
    {
        if (itemCallback != null) {
            //审核失败
            SearchMomentViewModel.getAdapter(itemCallback.viewModel).removeItem(communityBean);
        } else {
            followItemCallback.removeMomentFromList(communityBean);
        }
        ToastUtil.showToast("内容游走了");
    }
}
