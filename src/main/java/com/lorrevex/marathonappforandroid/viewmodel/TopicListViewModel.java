/*
 * Drives the topic detail screen. It reads the topic id from the launching intent, lays out a
 * two-column staggered grid of posts and loads the first page as soon as it is constructed. Each
 * successful first-page load chains a topic-detail request, which fills the name, description and
 * header images and dismisses the loading indicator. Pull-to-refresh, load-more and the app bar
 * collapse listener share the pullOffset and scrollOffset fields, so the header image scales,
 * blurs and slides with the gesture. Item clicks work out the item's rank among videos or among
 * moments and open the matching detail list.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.FindingAdapter;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityFindingBean;
import com.lorrevex.marathonappforandroid.bean.community.TopicInfoBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityTopicListBinding;
import com.lorrevex.marathonappforandroid.maravideo.VideoStatus;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.TopicListActivity;
import com.lorrevex.marathonappforandroid.widget.dialog.DialogUtils;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class TopicListViewModel extends BaseViewModel {
    private TopicListActivity activity;

    private String topicId;

    private ActivityTopicListBinding binding;

    private FindingAdapter adapter;

    public final ObservableField<String> topicName = new ObservableField<>();
    public final ObservableField<String> topicNum = new ObservableField<>();

    /**
     * Counts extra pages loaded since the last refresh. refresh resets it to 0, and loadMore
     * raises it only when a page comes back non-empty, so a failed or empty page is asked for
     * again at the same offset next time.
     */
    private int pageIndex;
    /**
     * Half of the refresh header's current pull distance. onHeaderMoving writes it and the app bar
     * listener reads it, moving the header image only while it is zero or less.
     */
    private int pullOffset = 0;            //滑动反距离
    /**
     * App bar collapse distance, clamped to 0..170dp, shared by the offset listener's title fade,
     * toolbar tint and header translation.
     */
    private int scrollOffset = 0;

    public TopicListViewModel(TopicListActivity activity, ActivityTopicListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // The "id" extra is sent with every list and detail request and passed on to navigation; a
        // missing extra leaves it null.
        topicId = activity.getIntent().getStringExtra("id");
        setActivitySystemBarTheme(activity, true);
        binding.toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        StatusBarUtil.setPaddingSmart(activity, binding.toolbar);
        // Reads the theme's action bar height, or 0 if it is unresolved, so the topic info block
        // can be padded down by status bar plus toolbar height and start below the toolbar.
        TypedArray actionbarSizeTypedArray = activity.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int h = (int) actionbarSizeTypedArray.getDimension(0, 0);
        actionbarSizeTypedArray.recycle();
        binding.rlTopicInfo.setPadding(0, StatusBarUtil.getStatusBarHeight(activity) + h, 0, 0);

        adapter = new FindingAdapter(activity);
        // Two columns here match the two spans of the staggered grid layout manager set below.
        adapter.setCols(2);
        adapter.setEventListeners(itemCallback);
        adapter.setHasStableIds(true);
        binding.rvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvContent.setAdapter(adapter);

        initListeners();
        // Opens the loading indicator before the first fetch; it is dismissed by the chained
        // topic-detail request or by a failed list request.
        requestData();

        TypefaceUtils.getInstance().setBoldTypeface(binding.tvTopicCount);
        TypefaceUtils.getInstance().setBoldTypeface(binding.tvTopicName);
    }

    private FindingAdapter.OnFindingItemCallback itemCallback = new FindingCallback();

    private class FindingCallback implements FindingAdapter.OnFindingItemCallback {

        private int videoIndex;

        private int momentIndex;

        @Override
        public void onItemClick(CommunityBean item, int position) {
            // index of the clicked item among the videos and among the moments
            videoIndex = -1;
            momentIndex = -1;
            // Counts items 0 through position inclusive, with each counter starting at -1, so the
            // counter for the clicked item's own kind ends at its zero-based rank; for example,
            // with [video, moment, video] and position 2, videoIndex becomes 1 and momentIndex 0.
            for (int i = 0; i <= position; i++) {
                CommunityBean finding = adapter.getDatas().get(i);
                if (finding.isVideo()) {
                    videoIndex ++;
                } else {
                    momentIndex ++;
                }
            }

            if (!TextUtils.isEmpty(item.getId())) {
                if (!item.isVideo()) {
                    Navigator.startMomentDetail(activity, item.getId(), "topic", momentIndex,topicId);
                } else {
                    // A negative status sends the video through VideoStatus first, and its
                    // callback either opens the list or drops the item from the adapter.
                    if (item.getVideoStatus() < 0){
                        VideoStatus.postVideoStatus(item,new VideoAuditCallback(item));
                    } else {
                        Navigator.startVideoList(activity, item.getId(), "topic", videoIndex,topicId);
                    }
                }
            }
        }

        private class VideoAuditCallback implements VideoStatus.OnVideoAuditingFailListener {

            private final CommunityBean communityBean;

            private VideoAuditCallback(CommunityBean communityBean){
                this.communityBean = communityBean;
            }

            @Override
            public void onVideoAuditingSuccess(CommunityBean item) {
                // Reads the outer videoIndex when the callback fires, not a value captured at
                // click time, so a click made before this arrives changes the index passed.
                Navigator.startVideoList(activity,communityBean.getId(), "topic", videoIndex,topicId);
            }

            @Override
            public void onVideoAuditingFail(CommunityBean item) {
                // Removes the item that VideoStatus passes back, then shows a toast.
                adapter.removeItem(item);
                ToastUtil.showToast("内容游走了");
            }
        }

        @Override
        public void onUserInfo(CommunityBean item) {
            // Opens the author's profile only when the login check returns true; otherwise nothing
            // is navigated.
            if (DialogUtil.hasLoggedInOrShow(activity, 0)) {
                Navigator.startUserInfo(activity, item.getHeroID(), item.getNickName(), item.isMerchant());
            }
        }
    }

    private void onBackClicked(View view) {
        activity.finish();
    }

    public void add(View view) {
        SpUtil spUtil = SpUtil.getInstance();
        // The "CUN_CHU" preference records that the storage notice was acknowledged. Until it is
        // true the notice dialog is shown first, and the selector opens only from the dialog
        // callback, which also sets the flag so later calls go straight through.
        boolean isPermit = spUtil.getBoolean("CUN_CHU", false);
        if (!isPermit) {
            new DialogUtils().showDialogNotice(activity, activity.getResources().getString(R.string.permission_cunchu), new DialogUtils.OnlickObjectLinter() {
                @Override
                public void ObjectLinter(Object b) {
                    spUtil.setBoolean("CUN_CHU", true);
                    Navigator.startSelectorCommunity(activity, topicId);
                }
            });
        } else {
            Navigator.startSelectorCommunity(activity, topicId);
        }
    }

    private void initListeners() {
        //监听刷新或加载更多
        binding.swipeRefresh.setOnMultiListener(new SimpleMultiListener() {
            // Starting blur radius of 15dp in pixels, scaled down as the header is pulled.
            float blurRadius = DensityUtils.dip2px(15);
            float headerHeight = DensityUtils.dip2px(240);

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Stores half the pull distance for the app bar listener; a pull of 200px gives a
                // pullOffset of 100.
                pullOffset = offset / 2;
                // Scale is 1 + percent/2, so the image reaches 1.5x at percent 1 and keeps growing
                // on overdrag.
                binding.ivTopicImg.setScaleX(percent / 2 + 1);
                binding.ivTopicImg.setScaleY(percent / 2 + 1);
                // headerHeight here is the callback parameter, not the 240dp field. The radius
                // falls linearly from blurRadius at percent 0 to zero where headerHeight * percent
                // equals maxDragHeight.
                binding.blurView.setBlurRadius(blurRadius * (1 - headerHeight * percent / maxDragHeight));
                // The toolbar fades out while the header is pulled and is fully transparent from
                // percent 1 onward.
                binding.toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int lastOffset = 0;
            private int maxOffset = DensityUtils.dip2px(170);
            // White with its alpha byte cleared, so an alpha value can be ORed into the top byte
            // below.
            private int toolbarColor = ContextCompat.getColor(activity, R.color.color_ffffff) & 0x00FFFFFF;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative as the bar collapses, so offset is the
                // positive collapse distance.
                int offset = -verticalOffset;
                // The branch is chosen from the previous call's offset, so each state change lands
                // one event late. When the bar first reaches 170dp this branch still runs and
                // records lastOffset = maxOffset, and the next event switches to the collapsed
                // branch.
                if (lastOffset < maxOffset) {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_single_back_white);
                    offset = Math.min(maxOffset, offset);
                    scrollOffset = offset <= maxOffset ? offset : maxOffset;
                    binding.title.setAlpha(scrollOffset * 1f / maxOffset);
                    // The alpha byte is scrollOffset * 255 / maxOffset; at half of maxOffset it is
                    // 127, giving 0x7FFFFFFF for the white toolbar.
                    binding.toolbar.setBackgroundColor(scrollOffset * 255 / maxOffset << 24 | toolbarColor);

                    // While the refresh header is pulled down, the image keeps its pull-driven
                    // position instead of scrolling with the bar.
                    if (pullOffset <= 0) {
                        binding.ivTopicImg.setTranslationY(pullOffset - scrollOffset);
                        binding.blurView.setTranslationY(pullOffset - scrollOffset);
                    }
                    setActivitySystemBarTheme(activity, true);
                    binding.ivTopicImg.setVisibility(View.VISIBLE);
                    binding.blurView.setVisibility(View.VISIBLE);
                } else if (lastOffset < maxOffset * 2) {
                    binding.ivTopicImg.setVisibility(View.INVISIBLE);
                    binding.blurView.setVisibility(View.INVISIBLE);
                    binding.toolbar.setNavigationIcon(R.drawable.ic_single_back);
                    setActivitySystemBarTheme(activity, false);
                }
                // In the expanded branch this is the clamped value, so it never exceeds maxOffset
                // there; on the other paths it is the raw distance.
                lastOffset = offset;
            }
        });

        // Starts in the fully expanded look, with a hidden title and a transparent toolbar, until
        // the first offset event.
        binding.title.setAlpha(0f);
        binding.toolbar.setBackgroundColor(0x00000000);
    }

    private void requestData() {
        activity.showLoading();
        refresh();
    }

    private void loadTopicDetail() {
        HttpUtils.createService().detailTopic(topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopicInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TopicInfoBean topicInfoBean) {
                        activity.dismissLoading();
                        // A null topic leaves the header fields unchanged, but the loading
                        // indicator is still dismissed above.
                        if (topicInfoBean.getTopic() != null) {
                            topicName.set(topicInfoBean.getTopic().getTitle());
                            binding.expandTextView.setText(topicInfoBean.getTopic().getContent());
                            // Image loading is skipped once the activity is destroyed; the header
                            // image and the small topic image load the same URL.
                            if (!activity.isDestroyed()) {
                                ImageLoadUtil.getInstance().loadImage(activity, topicInfoBean.getTopic().getImage(), 0, binding.ivTopicImg);
                                ImageLoadUtil.getInstance().loadImage(activity, topicInfoBean.getTopic().getImage(), 0, binding.ivTopicImage);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void refresh() {
        pageIndex = 0;
        // pageIndex was just set to 0, so the first page is always requested as "[0,20]".
        HttpUtils.createService().listsPostByTopicIDs(topicId, "[" + pageIndex * 10 + ",20]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityFindingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommunityFindingBean findingBean) {
                        // Topic details are fetched again after every successful list response,
                        // including an empty one, and are not fetched when the list request fails.
                        loadTopicDetail();
                        if (findingBean.getDatas() != null && findingBean.getDatas().size() > 0) {
                            binding.tvTopicEmpty.setVisibility(View.GONE);
                            binding.swipeRefresh.setEnableLoadMore(true);
                            adapter.setData(findingBean.getDatas());
                            // The total count is updated only for a non-empty page; an empty
                            // result keeps the previous text.
                            topicNum.set(activity.getString(R.string.community_topci_num,findingBean.getTotal()));
                        } else {
                            binding.tvTopicEmpty.setVisibility(View.VISIBLE);
                            binding.swipeRefresh.setEnableLoadMore(false);
                        }
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        binding.swipeRefresh.finishRefresh(false);

                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // With fewer than 5 items loaded, the whole refresh layout is hidden and
                        // load-more is disabled; a longer list stays visible after the toast.
                        if (adapter.getItemCount() < 5) {
                            binding.swipeRefresh.setEnableLoadMore(false);
                            binding.swipeRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadMore() {
        // After a refresh pageIndex is 0, so the next requests are "[20,20]" and then "[40,20]",
        // continuing the 20-item pages from refresh.
        HttpUtils.createService().listsPostByTopicIDs(topicId, "[" + (pageIndex + 1) * 20 + ",20]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityFindingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommunityFindingBean findingBean) {
                        if (findingBean.getDatas() != null && findingBean.getDatas().size() > 0) {
                            pageIndex++;
                            adapter.addData(findingBean.getDatas());
                            binding.swipeRefresh.finishLoadMore();
                        } else {
                            // Marks the list as having no more data; pageIndex is left unchanged.
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishLoadMore(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
