/*
 * Runs a community discovery feed: a two-column staggered list of posts behind a header holding a
 * carousel and a three-column category grid, loaded in pages of 20 from the hot-posts service,
 * with ad entries placed at the top. The constructor builds the adapter and header wrapper, then
 * calls initHeader, refresh and loadAd, and initHeader needs the wrapper to exist. refresh and
 * loadAd run at the same time and share hasAds: ads are inserted at the head of the list, and a
 * refresh answer that lands after them appends posts instead of replacing the list. page and seed
 * carry paging state from refresh to loadNextPage, and the two web methods patch single items from
 * outside events.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.CommunityRecommendClassifyAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.FindingAdapter;
import com.lorrevex.marathonappforandroid.bean.CommunityAdBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityRecommendBean;
import com.lorrevex.marathonappforandroid.bean.community.ImagesBean;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.databinding.FragmentFindingBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.FindingFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.CommunityBanner;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;
import com.lorrevex.marathonappforandroid.widget.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FindingViewModel extends BaseViewModel {

    public FindingFragment fragment;
    /**
     * True once ad items have been placed in the adapter; pull-to-refresh resets it so a new ad
     * response is inserted again.
     */
    public boolean hasAds = false;
    public FragmentFindingBinding binding;
    public FindingAdapter adapter;
    public List<CommunityBean> items;
    /**
     * Number of extra pages loaded since the last refresh; 0 means only the first 20 posts have
     * been requested.
     */
    public int page;
    public HeaderAndFooterWrapper wrapper;
    public View headerView;
    public LinearLayout bannerContainer;
    public CommunityBanner banner;
    public RoundCornerIndicator indicator;
    public RecyclerView classifyRecycler;
    public CommunityRecommendClassifyAdapter classifyAdapter;
    /**
     * Random value in 0..999 picked on each refresh and sent unchanged with every following page
     * request until the next refresh.
     */
    public int seed;
    /**
     * Taken from the fragment's "id" argument and passed to every hot-posts request; stays null
     * when there are no arguments.
     */
    public String sourceId;

    public FindingViewModel(FindingFragment context, FragmentFindingBinding binding) {
        this.fragment = context;
        this.binding = binding;
        if (fragment.getArguments() != null) {
            fragment.getArguments().getBoolean("refresh");
            sourceId = fragment.getArguments().getString("id");
        }
        items = new ArrayList<>();
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list and hasAds first makes the coming refresh replace data and
                // lets loadAd insert ads again instead of skipping them.
                adapter.removeAll();
                hasAds = false;
                refresh();
                loadAd();
            }
        });

        binding.swipeRefresh.setOnLoadMoreListener(this::onLoadMore);

        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_entry_form_blank, R.string.community_content_empty);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                // A failed first load hides swipeRefresh behind the exception view, so retry has
                // to make it visible again.
                binding.swipeRefresh.autoRefresh();
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void exceptionOccurred(int exceptionCode) {

            }
        });
        adapter = new FindingAdapter(context.getActivity());
        adapter.setColsWhitoutMargin(2);
        adapter.setEventListeners(itemCallback);
        adapter.setHasStableIds(true);
        binding.rvFinding.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The wrapper puts the header at position 0, which is why item notifications below add 1
        // to the data index.
        wrapper = new HeaderAndFooterWrapper(adapter);
        binding.rvFinding.setAdapter(wrapper);

        // initHeader must run after the wrapper exists because it registers the header view on it.
        initHeader();
        refresh();
        loadAd();

    }

    /**
     * Routes only carousel entries that carry a route; position indexes the list captured when the
     * click listener was set.
     */
    private void openCarousel(List<CommunityRecommendBean.CarouselsBean> carousels, int position) {
        if (carousels.get(position).getRoute() != null) {
            com.lorrevex.marathonappforandroid.route.RouteManager.getInstance().route(carousels.get(position).getRoute(), fragment.getActivity());
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    public FindingAdapter.OnFindingItemCallback itemCallback = new FindingAdapter.OnFindingItemCallback() {


        @Override
        public void onItemClick(CommunityBean data, int position) {
            // An item with an id opens its detail: plain posts open the moment detail, videos with
            // a negative status only show the auditing toast, and other videos open the video
            // list, each with the "discover" source and the tapped position.
            if (!TextUtils.isEmpty(data.getId())) {
                if (!data.isVideo()) {
                    Navigator.startMomentDetail(fragment.getActivity(), data.getId(), "discover", position);
                } else if (data.getVideoStatus() < 0) {
                    ToastUtil.showToast(R.string.community_video_auditing);
                } else {
                    Navigator.startVideoList(fragment.getActivity(), data.getId(), "discover", position);
                }
            }
            // Ads are checked separately, so an ad item that also has an id both opens the detail
            // and follows its route.
            if (data.isAd()) {
                RouteManager.getInstance().route(data.getRoute());
            }
        }

        @Override
        public void onUserInfo(CommunityBean data) {
            // The user page opens only when the login check returns true.
            if (DialogUtil.hasLoggedInOrShow(fragment.getActivity(), 0)) {
                Navigator.startUserInfo(fragment.getActivity(), data.getHeroID(), data.getNickName(), data.isMerchant());
            }
        }
    };


    /**
     * Both header sections start hidden; showCarousels and showGrids reveal them once a response
     * has content for them.
     */
    public final void initHeader() {

        // Inflated without a parent because the wrapper attaches it to the list.
        headerView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_finding_head, null);
        bannerContainer = (LinearLayout) headerView.findViewById(R.id.ll_banner);
        banner = (CommunityBanner) headerView.findViewById(R.id.banner);
        indicator = (RoundCornerIndicator) headerView.findViewById(R.id.indicator);

        classifyRecycler = (RecyclerView) headerView.findViewById(R.id.rv_classify);

        bannerContainer.setVisibility(View.GONE);
        classifyRecycler.setVisibility(View.GONE);

        wrapper.addHeaderView(headerView);

        classifyAdapter = new CommunityRecommendClassifyAdapter(fragment.getContext());
        classifyRecycler.setLayoutManager(new GridLayoutManager(fragment.getContext(), 3));
        classifyRecycler.setAdapter(classifyAdapter);
    }

    /**
     * Resets paging and picks a new seed, then asks for offset 0 with 20 items, so the range
     * string sent is "[0,20]".
     */
    public final void refresh() {
        binding.exceptionIndicator.hide();
        seed = new Random().nextInt(1000);
        page = 0;
        HttpUtils
                .createService()
                .hotPosts("[" + page + "," + "20" + "]", seed, sourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityRecommendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommunityRecommendBean communityRecommendBean) {
                        // Posts are only applied when the page is non-empty; an empty result
                        // leaves the current items and load-more state alone, while carousels and
                        // grids are still updated.
                        if (communityRecommendBean.getPosts() != null && communityRecommendBean.getPosts().getDatas() != null && communityRecommendBean.getPosts().getDatas().size() > 0) {
                            binding.swipeRefresh.setEnableLoadMore(true);
                            // When ads are already at the head, posts are appended after them
                            // rather than replacing the list that holds the ads.
                            if (hasAds) {
                                adapter.addData(communityRecommendBean.getPosts().getDatas());
                            } else {
                                adapter.setData(communityRecommendBean.getPosts().getDatas());
                            }
                            wrapper.notifyDataSetChanged();
                        }
                        showCarousels(communityRecommendBean.getCarousels());
                        showGrids(communityRecommendBean.getGrids());
                        binding.rvFinding.scrollToPosition(0);
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // The exception view replaces the list only when the adapter holds fewer
                        // than 3 items; with more, the old content stays and only the toast is
                        // shown.
                        if (adapter.getItemCount() < 3) {
                            binding.swipeRefresh.setEnableLoadMore(false);
                            binding.exceptionIndicator.showException(e);
                            binding.swipeRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Scrolls up and starts the pull-to-refresh, whose handler clears the list and reloads posts
     * and ads.
     */
    public void scrollToTop() {
        binding.rvFinding.scrollToPosition(0);
        binding.swipeRefresh.autoRefresh();
    }

    /**
     * Requests the next page by offset: with page 0 the range string is "[20,20]", after one
     * successful load it is "[40,20]".
     */
    public final void loadNextPage() {
        HttpUtils
                .createService()
                .hotPosts("[" + (page + 1) * 20 + "," + "20" + "]", seed, sourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityRecommendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommunityRecommendBean communityRecommendBean) {
                        if (communityRecommendBean.getPosts() != null && communityRecommendBean.getPosts().getDatas() != null && communityRecommendBean.getPosts().getDatas().size() > 0) {
                            // page only advances on a non-empty response, so after a failed
                            // request the next load asks for the same offset again.
                            page++;
                            adapter.addData(communityRecommendBean.getPosts().getDatas());
                            binding.swipeRefresh.finishLoadMore();
                        } else {
                            // An empty page tells the refresh layout there is no more data to
                            // load.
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


    public final void loadAd() {
        HttpUtils.createService()
                .getCommunityAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityAdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommunityAdBean communityAdBean) {
                        // A null response or an empty ad list clears hasAds, so a later refresh
                        // replaces the list instead of appending to it.
                        if (communityAdBean == null || communityAdBean.getAds().size() == 0) {
                            hasAds = false;
                        } else {
                            // Skipping when hasAds is already set keeps a repeated response from
                            // inserting the same ads twice.
                            if (!hasAds) {
                                // Each ad becomes a single-image feed item inserted at index i, so
                                // ads keep their response order at the top: with two ads they land
                                // at positions 0 and 1 ahead of any posts.
                                for (int i = 0; i < communityAdBean.getAds().size(); i++) {
                                    CommunityBean bean = new CommunityBean();
                                    ImagesBean imagesBean = new ImagesBean();
                                    imagesBean.setHeight(communityAdBean.getAds().get(i).getHeight());
                                    imagesBean.setWidth(communityAdBean.getAds().get(i).getWeight());
                                    imagesBean.setUrl(communityAdBean.getAds().get(i).getImage());
                                    List<ImagesBean> images = new ArrayList<>();
                                    images.add(imagesBean);
                                    bean.setImages(images);
                                    bean.setAd(true);
                                    bean.setRoute(communityAdBean.getAds().get(i).getRoute());
                                    adapter.addData(bean, i);
                                }
                            }
                            hasAds = true;
                        }
                    }

                    // Ad load failures are ignored and the feed is shown without ads.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Auto-scroll and the page indicator are used only with more than one slide; a single carousel
     * entry is shown still and without the indicator.
     */
    public final void showCarousels(final List<CommunityRecommendBean.CarouselsBean> carousels) {
        if (carousels != null && carousels.size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            banner.setAutoScrollEnable(carousels.size() > 1);
            banner.setSource(carousels).startScroll();
            indicator.setVisibility(carousels.size() > 1 ? View.VISIBLE : View.GONE);
            indicator.setViewPager(banner.getViewPager(), carousels.size());
            // The click listener is set again on each call so it indexes the latest carousel list.
            banner.setOnItemClickL(position -> openCarousel(carousels, position));
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The grid is shown only when the response has at least one entry and hidden otherwise.
     */
    public final void showGrids(List<CommunityRecommendBean.GridsBean> grids) {
        if (grids != null && grids.size() > 0) {
            classifyRecycler.setVisibility(View.VISIBLE);
            classifyAdapter.setData(grids);
        } else {
            classifyRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the first post whose id equals the deleted id; when none matches, nothing changes.
     */
    public void webMomentDelete(WebMomentDelete delete) {
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            if (delete.getId().equals(adapter.getDatas().get(i).getId())) {
                adapter.removeItem(i);
                // +1 for the header view in the wrapper
                wrapper.notifyItemRemoved(i + 1);
                break;
            }
        }
    }

    /**
     * Updates the like count and liked flag in place on the first post matching the topic id and
     * redraws only that row.
     */
    public void webPraiseClick(WebLikeClick click) {
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            CommunityBean bean = adapter.getDatas().get(i);
            if (bean.getId().equals(click.getTopicID())) {
                bean.setLikeNumber(click.getLikeCnt());
                bean.setLiked(click.isLiked());
                // +1 for the header view in the wrapper
                wrapper.notifyItemChanged(i + 1);
                break;
            }
        }
    }

}
