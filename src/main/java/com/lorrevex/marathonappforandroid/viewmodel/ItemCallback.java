/*
 * Handles taps in the moment search results. A tap on a post works out its position among only the
 * photo items or only the video items, then opens the detail screen or the video list with the
 * search keyword. A tap on an author opens that user's profile. The fragment, adapter and keyword
 * are read from SearchMomentViewModel through its static getters on each call.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.adapter.community.FindingAdapter;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.maravideo.VideoStatus;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;

public class ItemCallback implements FindingAdapter.OnFindingItemCallback {
    final SearchMomentViewModel viewModel;
    /**
     * Zero-based position of the clicked item among video items. It is kept in a field, so it
     * holds its value after onItemClick returns until the next click.
     */
    int videoIndex;
    int photoIndex;

    public ItemCallback(SearchMomentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemClick(CommunityBean bean, int position) {

        // Both counters start at -1, and items 0..position are counted inclusively, which leaves
        // each counter as a zero-based index. For example, data [photo, video, photo] with
        // position 2 gives photoIndex 1 and videoIndex 0. position must be a valid index into the
        // adapter data.
        videoIndex = -1;
        photoIndex = -1;
        for (int i = 0; i <= position; i++) {
            if (SearchMomentViewModel.getAdapter(viewModel).getDatas().get(i).isVideo()) {
                videoIndex++;
            } else {
                photoIndex++;
            }
        }

        // An item with an empty or null id opens nothing.
        if (!TextUtils.isEmpty(bean.getId())) {
            // Photos open the moment detail. A video with a negative status first posts a status
            // request with a VideoAuditCallback holding this callback and the bean. Any other
            // video opens the video list directly.
            if (!bean.isVideo()) {//跳转到动态详情
                Navigator.startMomentDetailSearch(SearchMomentViewModel.getFragment(viewModel).getActivity(), bean.getId(), "search", photoIndex,bean.getResourceType(), SearchMomentViewModel.getKeyword(viewModel));
            } else {
                //判断播放状态

                if (bean.getVideoStatus() < 0) {
                    //需要审核视频，先请求审核状态
                    VideoStatus.postVideoStatus(bean, new VideoAuditCallback(this,bean));
                } else {
                    //进入视频播放页面
                    Navigator.startVideoListSearch(SearchMomentViewModel.getFragment(viewModel).getActivity(), bean.getId(), "search", videoIndex,bean.getResourceType(), SearchMomentViewModel.getKeyword(viewModel));
                }

            }

        }
    }

    @Override
    public void onUserInfo(CommunityBean bean) {
        // Opens the profile only when the login check returns true.
        if (DialogUtil.hasLoggedInOrShow(SearchMomentViewModel.getFragment(viewModel).getActivity(), 0)) {
            Navigator.startUserInfo(SearchMomentViewModel.getFragment(viewModel).getActivity(), bean.getHeroID(), bean.getNickName(), bean.isMerchant());
        }
    }
}
