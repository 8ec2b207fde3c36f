package com.lorrevex.marathonappforandroid.viewmodel;

import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.maravideo.VideoStatus;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

/**
 * Handles the audit result for a video clicked in the search list.
 */
public class VideoAuditCallback implements VideoStatus.OnVideoAuditingFailListener {

    final ItemCallback itemCallback;
    /**
     * This is the bean captured at click time. Navigation on success uses it, not the bean passed
     * to the listener.
     */
    private final CommunityBean bean;

    public VideoAuditCallback(ItemCallback itemCallback, CommunityBean bean) {
        this.itemCallback = itemCallback;
        this.bean = bean;
    }

    @Override
    public void onVideoAuditingFail(CommunityBean bean) {
        //审核失败
        SearchMomentViewModel.getAdapter(itemCallback.viewModel).removeItem(bean);
        ToastUtil.showToast("内容游走了");
    }

    @Override
    public void onVideoAuditingSuccess(CommunityBean bean) {
        //审核成功
        Navigator.startVideoListSearch(SearchMomentViewModel.getFragment(itemCallback.viewModel).getActivity(), this.bean.getId(), "search", itemCallback.videoIndex, this.bean.getResourceType(), SearchMomentViewModel.getKeyword(itemCallback.viewModel));
    }
}
