/*
 * Acts on the choice made in the community share pop view for one moment. Each of the three share
 * targets sends the prepared ShareKit and then reports the share to statistics. Delete and report
 * open dialogs for the moment's id. A confirmed deletion goes back through followItemCallback, so
 * the row leaves the list.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.popview.CommunitySharePopView;

public class MomentPopListener implements CommunitySharePopView.OnItemClickListener
{
    private final CommunityBean bean;
    private final ShareKit kit;
    private final FollowItemCallback followItemCallback;

    public MomentPopListener(FollowItemCallback followItemCallback, ShareKit kit, CommunityBean bean) {
        this.followItemCallback = followItemCallback;
        this.kit = kit;
        this.bean = bean;
    }

    @Override
    public void weixinMoments() {
        kit.shareWith(ShareDialog.ShareType.WeixinMoments);
        // The share is reported after it starts, with the same arguments as the other targets
        // except the share type.
        AppStatistics.reportShareAction(5, bean.getHeroID(), bean.getBrief(), ShareDialog.ShareType.WeixinMoments);
    }

    @Override
    public void weixinFriends() {
        kit.shareWith(ShareDialog.ShareType.WeixinFriends);
        AppStatistics.reportShareAction(5, bean.getHeroID(), bean.getBrief(), ShareDialog.ShareType.WeixinFriends);
    }

    @Override
    public void weibo() {
        kit.shareWith(ShareDialog.ShareType.Weibo);
        AppStatistics.reportShareAction(5, bean.getHeroID(), bean.getBrief(), ShareDialog.ShareType.Weibo);
    }

    @Override
    public void delete() {
        // The dialog's callback runs deleteAfterConfirm, which removes the row and reloads the
        // list if it becomes empty.
        CommunityDialogUtils.deleteMoment(followItemCallback.viewModel.fragment.getActivity(), bean.getId(), b -> deleteAfterConfirm(bean, b));
    }

    @Override
    public void report() {
        // The report dialog gets the moment's id with the "post" kind.
        CommunityDialogUtils.showReport(followItemCallback.viewModel.fragment.getActivity(), bean.getId(), "post");
    }

    private void deleteAfterConfirm(CommunityBean bean, Boolean needDelete) throws Exception {
        // Removal matches by id, so the bean held since the pop view opened is enough.
        followItemCallback.removeMomentFromList(bean);
    }
}
