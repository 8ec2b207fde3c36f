/*
 * Handles taps on rows of the follow-moments list for a MatchSpuViewModel, using its fragment to
 * open screens and its adapter to change rows. Comment and detail taps first store the tapped
 * position in the view model's selectedPosition. They then open a screen with request code 1001,
 * so that its result can later update that same row. Sharing loads the first image as a bitmap,
 * builds a ShareKit and hands it to a MomentPopListener. Confirmed deletion and failed video
 * checks both come back through removeMomentFromList.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.adapter.community.FollowMomentsAdapter;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.maravideo.VideoStatus;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.widget.popview.CommunitySharePopView;

import com.lxj.xpopup.XPopup;

public class FollowItemCallback implements FollowMomentsAdapter.FollowItemClickCallback
{
    /**
     * MomentPopListener and VideoAuditCallback read this to reach the same fragment and adapter.
     */
    public final MatchSpuViewModel viewModel;

    public FollowItemCallback(MatchSpuViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void showInfo(CommunityBean bean) {
        // The author's profile opens only when the moment has a hero ID; an empty ID does nothing.
        if (!TextUtils.isEmpty(bean.getHeroID())) {
            Navigator.startUserInfo(viewModel.fragment.getActivity(),
                    bean.getHeroID(),
                    "",
                    bean.isMerchant());
        }
    }

    @Override
    public void share(CommunityBean bean)
    {
        // Sharing is skipped unless there is a route with at least one jump entry and at least one
        // image, because shareMoment reads the first of each.
        if(bean.getRoute() != null && !bean.getRoute().getJumpList().isEmpty() && !bean.getImages().isEmpty()){
            CommunityDialogUtils.getShareImage(viewModel.fragment.getBaseActivity(), bean.getImages().get(0).getUrl(), bitmap -> shareMoment(bean, bitmap));
        }
    }

    private void shareMoment(CommunityBean bean, Bitmap bitmap) throws Exception {
        // The brief is cut to its first 100 characters, so a 150-character brief shares characters
        // 0 to 99. The link is the "url" param of the first jump entry, and the thumbnail is the
        // first image URL.
        ShareKit shareKit = ShareKit.init(viewModel.fragment.getActivity())
                .title(bean.getNickName() + "在马拉马拉发表了一条动态")
                .content(bean.getBrief().length() > 100 ? bean.getBrief().substring(0, 100) : bean.getBrief(), "")
                .url(bean.getRoute().getJumpList().get(0).getParam().get("url"))
                .image(bitmap)
                .thumb(bean.getImages().get(0).getUrl());
        CommunitySharePopView sharePop = (CommunitySharePopView) new XPopup.Builder(viewModel.fragment.getActivity())
                .asCustom(new CommunitySharePopView(viewModel.fragment.getActivity(), bean.getHeroID()))
                .show();
        // The pop view is shown first; its choices then go to MomentPopListener, which uses this
        // kit.
        sharePop.setOnItemClickListener(new MomentPopListener(this, shareKit, bean));
    }

    @Override
    public void comment(CommunityBean bean, int position)
    {
        // This is stored before the ID check so that refreshItemData knows which row a 1001 result
        // belongs to.
        viewModel.selectedPosition = position;
        if(!TextUtils.isEmpty(bean.getId())){
            Navigator.startCommentListForResult(viewModel.fragment, bean.getId(), 1001);
        }
    }

    @Override
    public void follow(CommunityBean bean, TextView tvFollow)
    {

    }

    @Override
    public void scanDetail(CommunityBean bean, int position)
    {
        viewModel.selectedPosition = position;
        if (!TextUtils.isEmpty(bean.getId())) {
            // A non-video moment opens its detail screen. A video with a negative status is
            // checked through VideoStatus first, and VideoAuditCallback then opens the video list
            // or removes the row. Any other video opens the list directly.
            if (!bean.isVideo()) {
                Navigator.startMomentDetailSingleForResult(viewModel.fragment, bean.getId(), 1001);
            } else if(bean.getVideoStatus() < 0) {
                VideoStatus.postVideoStatus(bean, new VideoAuditCallback(this));
            } else {
                Navigator.startVideoListSingleForResult(viewModel.fragment, bean.getId(), 1001);
            }
        }
    }

    public final void removeMomentFromList(CommunityBean bean)
    {
        for (int i = 0; i < viewModel.adapter.getDatas().size(); i++)
        {
            CommunityBean item = viewModel.adapter.getDatas().get(i);
            // Only the first row with a matching id is removed.
            if (bean.getId().equals(item.getId()))
            {
                viewModel.adapter.removeItem(i);
                break;
            }
        }

        // Removing the last row fetches the first page again, so new content or the empty state
        // appears.
        if (viewModel.adapter.getItemCount() == 0)
        {
            viewModel.requestData();
        }
    }
}
