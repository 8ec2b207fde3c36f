/*
 * Shows one user's posts as a paged list of five per request and keeps each row in step with
 * results from other screens and with events about posts. The constructor wires up the list, turns
 * off pull-to-refresh and loads the first page through requestData; scrolling to the end calls
 * loadMore, which appends the next page and advances pageIndex. Item callbacks open the comment,
 * detail or video screens with request code 1001 and store clickedPosition, which refreshItemData
 * later reads to patch that row. momentCollect, webMomentDelete and webPraiseClick find a post by
 * id and update or remove it in place. Network calls run on the io scheduler and deliver on the
 * main thread.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.FollowMomentsAdapter;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityFindingBean;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.databinding.FragmentUserMomentBinding;
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean;
import com.lorrevex.marathonappforandroid.maravideo.VideoStatus;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.fragment.UserMomentFragment;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.popview.CommunitySharePopView;

import io.reactivex.Observer;

import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserMomentsViewModel extends BaseViewModel {

    public FragmentUserMomentBinding binding;
    public UserMomentFragment fragment;
    public FollowMomentsAdapter adapter;
    /**
     * Pages appended by loadMore so far, starting at 0: the first request asks for "[0,5]" and the
     * first loadMore for "[5,5]". It rises only after a non-empty page, so a failed or empty load
     * repeats the same offset next time.
     */
    public int pageIndex;

    public String userId;
    /**
     * Adapter index of the row last opened through comment or scanDetail; refreshItemData writes
     * the returned counts into this row, so it must still point at the same post when the result
     * arrives.
     */
    public int clickedPosition;


    public UserMomentsViewModel(UserMomentFragment fragment, FragmentUserMomentBinding binding, String userId) {
        this.fragment = fragment;
        this.binding = binding;
        this.userId = userId;
        this.binding.exceptionIndicator.setNoDataResources(0, R.string.community_not_moment);
        // Only the bottom load-more gesture is active; its listener goes through onRefresh to
        // loadMore.
        this.binding.swipeRefresh.setEnableRefresh(false);
        this.binding.swipeRefresh.setOnLoadMoreListener(refreshLayout -> UserMomentsViewModel.this.onRefresh(refreshLayout));
        adapter = new FollowMomentsAdapter(this.fragment.getActivity(), true);
        // The callback field's initializer runs before the constructor body, so it is already set
        // here.
        adapter.setCallback(callback);
        this.binding.rvContent.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
        this.binding.rvContent.setAdapter(adapter);
        // Called last so the adapter is attached before setFindingData hands it rows.
        requestData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadMore();
    }

    public final void loadMore() {
        // the next page starts five posts further on
        HttpUtils.createService().userPosts("[" + (pageIndex + 1) * 5 + ",5]", userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityFindingBean>() {
                    @Override public void onSubscribe(Disposable disposable) {
                    }

                    @Override public void onNext(CommunityFindingBean o) {
                        // An empty page ends paging with the no-more-data footer and leaves
                        // pageIndex where it was.
                        if (o.getDatas().size() > 0) {
                            pageIndex++;
                            adapter.addData(o.getDatas());
                            binding.swipeRefresh.finishLoadMore();
                        } else {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // Reports the load as failed without touching pageIndex, so the next
                        // scroll retries the same range.
                        binding.swipeRefresh.finishLoadMore(false);
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    public FollowMomentsAdapter.FollowItemClickCallback callback = new FollowMomentsAdapter.FollowItemClickCallback() {
        @Override
        public void comment(CommunityBean bean, int position) {
            // The position is stored even when the id is empty and no screen opens.
            clickedPosition = position;
            if (!TextUtils.isEmpty(bean.getId()))
                Navigator.startCommentListForResult(fragment, bean.getId(), 1001);
        }

        @Override
        public void share(CommunityBean shareModel) {
            // This guard makes the index-0 lookups on images and jumpList in shareMoment valid.
            if (shareModel.getRoute() == null || shareModel.getRoute().getJumpList().isEmpty() || shareModel.getImages().isEmpty())
                return;
            // The first image is fetched as a bitmap, and the share popup opens only once it is
            // ready.
            CommunityDialogUtils.getShareImage(fragment.getBaseActivity(), shareModel.getImages().get(0).getUrl(),
                    bitmap -> shareMoment(shareModel, bitmap));
        }

        @Override
        public void scanDetail(CommunityBean bean, int position) {
            clickedPosition = position;
            if (!TextUtils.isEmpty(bean.getId())) {
                if (!bean.isVideo()) {
                    Navigator.startMomentDetailSingleForResult(fragment, bean.getId(), 1001);
                } else {
                    // A negative video status is checked first with postVideoStatus: on failure
                    // the row is removed and a toast shown, on success the player opens as in the
                    // plain case.
                    if (bean.getVideoStatus() < 0) {
                        VideoStatus.postVideoStatus(bean, new VideoStatus.OnVideoAuditingFailListener() {
                            @Override
                            public void onVideoAuditingFail(CommunityBean failedBean) {
                                adapter.removeItem(failedBean);
                                ToastUtil.showToast("内容游走了");
                            }

                            @Override
                            public void onVideoAuditingSuccess(CommunityBean passedBean) {
                                Navigator.startVideoListSingleForResult(fragment, passedBean.getId(), 1001);
                            }
                        });
                    } else {
                        Navigator.startVideoListSingleForResult(fragment, bean.getId(), 1001);
                    }
                }
            }
        }

        @Override
        public void follow(CommunityBean bean, TextView followTv) {

        }

        @Override
        public void showInfo(CommunityBean bean) {

        }

        private void shareMoment(CommunityBean model, Bitmap bitmap) throws Exception {
            // Title, text, link, image and thumbnail are set up once and reused by whichever share
            // option the user picks.
            ShareKit shareKit = ShareKit.init(fragment.getActivity())
                    .title(model.getNickName() + "在马拉马拉发表了一条动态")
                    .content(model.getBrief().length() > 100 ? model.getBrief().substring(0, 100) : model.getBrief(), "")
                    .url(model.getRoute().getJumpList().get(0).getParam().get("url"))
                    .image(bitmap)
                    .thumb((model.getImages().get(0)).getUrl());
            CommunitySharePopView communitySharePopView = new CommunitySharePopView(fragment.getActivity(), model.getHeroID());
            final ShareKit finalShareKit = shareKit;
            // show returns the popup, which is cast back so the item listener can be set on the
            // instance that is actually displayed.
            CommunitySharePopView popView = (CommunitySharePopView) new XPopup.Builder(fragment.getActivity()).asCustom(communitySharePopView).show();
            popView.setOnItemClickListener(new CommunitySharePopView.OnItemClickListener() {
                @Override
                public void weixinMoments() {
                    finalShareKit.shareWith(ShareDialog.ShareType.WeixinMoments);
                    // Each share option shares through its own channel and then reports that same
                    // channel with code 5 plus the post's heroID and brief.
                    AppStatistics.reportShareAction(5, model.getHeroID(), model.getBrief(), ShareDialog.ShareType.WeixinMoments);
                }

                @Override
                public void weixinFriends() {
                    finalShareKit.shareWith(ShareDialog.ShareType.WeixinFriends);
                    AppStatistics.reportShareAction(5, model.getHeroID(), model.getBrief(), ShareDialog.ShareType.WeixinFriends);
                }

                @Override
                public void weibo() {
                    finalShareKit.shareWith(ShareDialog.ShareType.Weibo);
                    AppStatistics.reportShareAction(5, model.getHeroID(), model.getBrief(), ShareDialog.ShareType.Weibo);
                }

                @Override
                public void delete() {
                    // The row is removed only when deleteMoment calls back, not when the option is
                    // tapped.
                    CommunityDialogUtils.deleteMoment(fragment.getActivity(), model.getId(), aBoolean -> removeMoment(model, aBoolean));
                }

                @Override
                public void report() {
                    CommunityDialogUtils.showReport(fragment.getActivity(), model.getId(), "post");
                }

                private void removeMoment(CommunityBean moment, Boolean deleted) throws Exception {
                    // The Boolean passed by deleteMoment is not read; the row is removed whenever
                    // this runs.
                    adapter.removeItem(moment);
                }
            });
        }
    };

    /**
     * Applies a collect or uncollect made elsewhere to the matching row.
     */
    public void momentCollect(MomentCollectEventBean momentCollectEventBean) {
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            CommunityBean model = adapter.getDatas().get(i);
            // The row changes only when its collected flag differs from the event, so an event
            // that repeats the current state causes no rebind.
            if (model.getId().equals(momentCollectEventBean.getId()) && model.isCollected() != momentCollectEventBean.isCollected()) {
                model.setCollectNumber(momentCollectEventBean.getCollectNumber());
                model.setCollected(momentCollectEventBean.isCollected());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Writes the result of a comment, detail or video screen into the row at clickedPosition.
     */
    public void refreshItemData(Intent intent) {
        CommentBean commentBean = (CommentBean) intent.getSerializableExtra("data");
        // Missing count extras default to 0, and those zeros still overwrite the row's counts
        // below.
        int commentCount = intent.getIntExtra("extra_count_comment", 0);
        int replayCount = intent.getIntExtra("extra_count_reply", 0);
        // Without a "data" extra the row keeps its previous last comments.
        if (commentBean != null) {
            adapter.getItem(clickedPosition).setLastComments(commentBean.getDatas());
        }
        adapter.getItem(clickedPosition).setCommentNumber(commentCount);
        adapter.getItem(clickedPosition).setReplayNumber(replayCount);
        adapter.notifyItemChanged(clickedPosition);
    }

    public final void requestData() {
        // Called from the constructor while pageIndex is still 0, so the range string is "[0,5]".
        HttpUtils.createService().userPosts("[" + pageIndex + ",5]", userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityFindingBean>() {
                    @Override public void onSubscribe(Disposable disposable) {
                    }

                    @Override public void onNext(CommunityFindingBean o) {
                        setFindingData(o);
                    }

                    @Override public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // A failed request takes the same path as an empty result, so the no-data
                        // view shows.
                        setFindingData(null);
                    }

                    @Override public void onComplete() {

                    }
                });
    }

    public final void setFindingData(CommunityFindingBean o) {
        // A null response, a null list and an empty list all turn off load-more and show the
        // no-data view.
        if (o == null || o.getDatas() == null || o.getDatas().size() <= 0) {
            binding.swipeRefresh.setEnableLoadMore(false);
            binding.exceptionIndicator.showNoData();
        } else {
            // Replaces any rows the adapter held rather than appending to them.
            adapter.setData(o.getDatas());
        }
    }


    public void webMomentDelete(WebMomentDelete webMomentDelete) {
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            // Only the first row with the matching id is removed.
            if (webMomentDelete.getId().equals(adapter.getDatas().get(i).getId())) {
                adapter.removeItem(i);
                break;
            }
        }
    }

    public void webPraiseClick(WebLikeClick webLikeClick) {
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            CommunityBean communityBean = adapter.getDatas().get(i);
            // The like count and flag are copied from the event every time, even when they already
            // match.
            if (communityBean.getId().equals(webLikeClick.getTopicID())) {
                communityBean.setLikeNumber(webLikeClick.getLikeCnt());
                communityBean.setLiked(webLikeClick.isLiked());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
