/*
 * Shows the topic list and, after a post is published, offers to share it. A PublishBean posted on
 * EventBus reaches publicationSuccess. For H5 posts that are not router posts, it loads a share
 * image from the first image's path and then shows a PublishSuccessPopView with that picture. The
 * popup's three buttons share through one ShareKit built from the post and report each share to
 * AppStatistics, and dismissing the popup refreshes the list.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.PublishBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityTopicListBinding;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.viewmodel.TopicListViewModel;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.popview.PublishSuccessPopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class TopicListActivity extends BaseActivity<ActivityTopicListBinding> {

    public TopicListViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //EventBus register
        EventBus.getDefault().register(this);

        // The view model is created only when a binding exists, and publicationSuccess ignores
        // events while it is null.
        if (null != getViewBinding()) {
            viewModel = new TopicListViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //unregister EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void publicationSuccess(final PublishBean publishBean) {
        if (null == viewModel) {
            return;
        }
        // Non-H5 posts and H5 router posts end here without a popup.
        if (publishBean.isH5()) {
            if (publishBean.isRouter()) {
                return;
            }
            CommunityDialogUtils.getShareImage(this, publishBean.getImageItems().get(0).getPath(), bitmap -> sharePublishedPost(publishBean, bitmap));
        }

    }

    /**
     * Invoked by the image callback; a null bitmap means no popup is shown.
     */
    private void sharePublishedPost(PublishBean publishBean, Bitmap bitmap) throws Exception {
        if (bitmap == null) {
            return;
        }
        // An empty url list gives an empty thumbnail; otherwise the first url is used.
        String thumbUrl = publishBean.getUrls().isEmpty() ? "" : publishBean.getUrls().get(0);
        // The content is cut to its first 100 characters: a 250-character post shares characters 0
        // to 99, while an 80-character post is shared whole.
        ShareKit shareKit = ShareKit.init(this).title(AccountUtils.getInstance().getNickname() + "在马拉马拉发表了一条动态").content(publishBean.getContent().length() > 100 ? publishBean.getContent().substring(0, 100) : publishBean.getContent()).url(publishBean.getUrl()).thumb(thumbUrl).image(bitmap);
        PublishSuccessPopView publishSuccessPopView = (PublishSuccessPopView) new com.lxj.xpopup.XPopup.Builder(this).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                // Each dismissal runs swipeRefresh.autoRefresh(), but only while a binding is still present.
                if (null != getViewBinding()) {
                    getViewBinding().swipeRefresh.autoRefresh();
                }
            }
        }).asCustom(new PublishSuccessPopView(this, bitmap)).show();

        // All three channels share through the same ShareKit and then report with the fixed
        // arguments 5 and an empty string, the post content and the chosen share type.
        publishSuccessPopView.setOnItemClickListener((new PublishSuccessPopView.OnItemClickListener() {
            @Override
            public void weibo() {
                shareKit.shareWith(ShareDialog.ShareType.Weibo);
                AppStatistics.reportShareAction(5, "", publishBean.getContent(), ShareDialog.ShareType.Weibo);
            }

            @Override
            public void weixinFriends() {
                shareKit.shareWith(ShareDialog.ShareType.WeixinFriends);
                AppStatistics.reportShareAction(5, "", publishBean.getContent(), ShareDialog.ShareType.WeixinFriends);
            }

            @Override
            public void weixinMoments() {
                shareKit.shareWith(ShareDialog.ShareType.WeixinMoments);
                AppStatistics.reportShareAction(5, "", publishBean.getContent(), ShareDialog.ShareType.WeixinMoments);
            }
        }));
    }
}
