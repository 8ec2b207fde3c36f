/*
 * Drives one tab of a match-center list. It reads the tab settings from the fragment arguments,
 * wires a RecyclerView and a pull-to-refresh layout, and fetches the tab's content over the
 * network. A refresh goes through loadData, which picks either the personal-applications request
 * or the per-tab request; both results end in applyData or showLoadError on the main thread.
 * applyData stores the response in matchCenterBean and binds its active and expired lists to the
 * MatchCenterRVAdapter. That adapter is wrapped by a HeaderAndFooterWrapper only on the first
 * recommended tab, where bindHeaderComponents and bindFooterComponents can fill inflated header
 * and footer views. For match tabs, loadMore appends pages of 20 rows and counts them in
 * pageIndex, which loadTabData resets, while the loading flag keeps refreshes from overlapping.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MatchCenterRVAdapter;
import com.lorrevex.marathonappforandroid.adapter.match.MatchCenterCalendarAdapter;
import com.lorrevex.marathonappforandroid.adapter.match.MatchCenterTopicAdapter;
import com.lorrevex.marathonappforandroid.adapter.match.MatchGridAdapter;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchCenterItemBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.Countdown;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.fragment.MatchCenterItemFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.adverswitcher.AdvertSwitcher;
import com.lorrevex.marathonappforandroid.widget.adverswitcher.MaraActivityAdvertAdapter;
import com.lorrevex.marathonappforandroid.widget.adverswitcher.MaraActivityBean;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.MatchCenterBanner;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.transform.VerticalSlideTransformer;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;
import com.lorrevex.marathonappforandroid.widget.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Holds its state in public fields written by the constructor and the load callbacks; every
 * network result is observed on the Android main thread before it touches the binding.
 */
public class MatchCenterItemViewModel extends BaseViewModel {
    public MatchCenterItemFragment fragment;
    public FragmentMatchCenterItemBinding binding;
    /**
     * Null when the fragment has no arguments; loadData then skips the request and only finishes
     * the refresh.
     */
    public String tabId; //tab的id
    public int tabIndex;
    public boolean isMine;
    public boolean isRecommend;//是否为推荐
    /**
     * True enables pull-up loading and the paged "[start,20]" range parameter; false fetches the
     * whole tab in one request.
     */
    public boolean isMatchTab;

    public MatchCenterRVAdapter adapter;
    public String cacheKey;

    /**
     * Created only for the first tab when it is the recommended one, otherwise null; every use
     * except bindHeaderComponents checks for null first.
     */
    public HeaderAndFooterWrapper headerFooterWrapper;
    public View headView;
    public View topicFooterView;
    public View calendarFooterView; //底部赛历
    public View endedFooterView;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is the label for Sunday and 6 the
     * label for Saturday.
     */
    public String[] weekDayNames = {"周日","周一","周二","周三","周四","周五","周六"};

    public MatchGridAdapter gridAdapter;
    public MatchCenterTopicAdapter topicAdapter;
    public MatchCenterCalendarAdapter calendalAdapter;
    /**
     * Last response passed to applyData, including a null one; showLoadError shows the full
     * exception view only while this is null.
     */
    public MatchCenterBean matchCenterBean;

    public MatchCenterItemViewModel(MatchCenterItemFragment fragment, FragmentMatchCenterItemBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        // Without arguments every tab field keeps its default (null id, index 0, all flags false)
        // and cacheKey stays null.
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            tabId = bundle.getString("MATCH_CENTER_TAB_ID");
            tabIndex = bundle.getInt("MATCH_CENTER_TAB_INDEX", 0);
            isMine = bundle.getBoolean("MATCH_CENTER_TAB_IS_MINE", false);
            isRecommend = bundle.getBoolean("MATCH_CENTER_TAB_IS_RECOMMEND", false);
            isMatchTab = bundle.getBoolean("MATCH_CENTER_TAB_MATCH", false);
            // Example: tabId "7" gives "MatchCenterItemViewModel7", so each tab has its own key
            // for the adapter and for Countdown.
            cacheKey = this.getClass().getSimpleName() + tabId;
        }
        adapter = new MatchCenterRVAdapter(fragment.getActivity(), fragment.getActivity(), isRecommend,cacheKey);
        adapter.setIndex(tabIndex);

        binding.rvMatchCenter.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        // Pull-down reaches loadData and pull-up reaches loadMore; pull-up is enabled only for
        // match tabs.
        binding.slMatchCenter.setOnRefreshListener(refreshLayout -> onRefreshListener(refreshLayout));
        binding.slMatchCenter.setEnableLoadMore(isMatchTab);
        binding.slMatchCenter.setOnLoadMoreListener(refreshLayout -> onLoadMoreListener(refreshLayout));
        if (isMine) {
            binding.matchCenterExceptionIndicator.setNoDataResources(R.drawable.ic_empty_my_match, R.string.my_reg_hd_empty);
        } else {
            binding.matchCenterExceptionIndicator.setNoDataResources(R.drawable.ic_empty_my_match, R.string.match_empty);
        }
        binding.matchCenterExceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                // Retry from the exception view starts the layout's auto refresh, which reaches
                // loadData through the refresh listener set above.
                binding.slMatchCenter.autoRefresh();
            }

            @Override
            public void exceptionOccurred(int code) {

            }
        });
        // Starts the adapter with no active or expired items before any request returns.
        adapter.setData(null, null, false);
        // Only the first tab, when recommended, gets the wrapper and the inflated header and
        // footer views; later code relies on these views existing whenever the wrapper does.
        if (tabIndex == 0 && isRecommend) {
            headerFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
            initHeaderView();
            initFooterViews();
        }
        if (headerFooterWrapper != null) {
            binding.rvMatchCenter.setAdapter(headerFooterWrapper);
        } else {
            binding.rvMatchCenter.setAdapter(adapter);
        }
    }

    /**
     * Inflated without a parent; bindHeaderComponents adds it to the wrapper the first time it
     * runs.
     */
    public final void initHeaderView() {
        headView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_match_center_head, null);
    }

    /**
     * Inflates the three footer layouts with no parent; bindFooterComponents fills the topic and
     * calendar views, and applyData adds endedFooterView to the wrapper.
     */
    public final void initFooterViews() {
        topicFooterView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_match_center_footer_topic, null);
        calendarFooterView =LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_match_center_footer_calendar, null);
        endedFooterView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_footer_ended, null);
    }

    private void  onRefreshListener(RefreshLayout refreshLayout) {
        loadData();
    }

    private void onLoadMoreListener(RefreshLayout refreshLayout) {
        loadMore();
    }

    /**
     * Needs headerFooterWrapper and headView, which exist only on the first recommended tab. Each
     * component's style picks one section of headView to make visible; unknown styles are skipped,
     * and sections are never hidden here, so one shown by earlier data stays visible.
     */
    public final void bindHeaderComponents(List<MatchCenterBean.ComponentsBean> heads) {
        if (!headerFooterWrapper.containsHeaderView(headView)) {
            headerFooterWrapper.addHeaderView(headView);
        }
        for (MatchCenterBean.ComponentsBean bean : heads) {
            switch (bean.getStyle()) {
                case "Carousel":
                    headView.findViewById(R.id.ll_banner).setVisibility(View.VISIBLE);
                    MatchCenterBanner banner = (MatchCenterBanner) headView.findViewById(R.id.banner);
                    RoundCornerIndicator indicator = (RoundCornerIndicator) headView.findViewById(R.id.indicator);
                    setupBanner(bean.getCarouselData(), bean, banner, indicator, "slideShow");
                    break;
                // CarouselAd uses a vertically sliding banner with no page indicator, plus a label
                // area whose form depends on the item count.
                case "CarouselAd":
                    headView.findViewById(R.id.ll_banner_vertical).setVisibility(View.VISIBLE);
                    MatchCenterBanner verticalBanner = (MatchCenterBanner) headView.findViewById(R.id.banner_vertical);
                    LinearLayout labelLl = (LinearLayout) headView.findViewById(R.id.ll_label);
                    AdvertSwitcher labelView = (AdvertSwitcher) headView.findViewById(R.id.as_label);
                    TextView labelTv = (TextView) headView.findViewById(R.id.tv_label);
                    TextView contentTv = (TextView) headView.findViewById(R.id.tv_content);
                    verticalBanner.setTransformerClass(VerticalSlideTransformer.class);
                    setupBanner(bean.getCarouselData(), bean, verticalBanner, null, "slideShow2");
                    // With two or more items, an AdvertSwitcher lists each item's text and name
                    // and follows the banner page through onPageSelected; with one item, a static
                    // label and content text are shown instead.
                    if (bean.getCarouselData().size() > 1) {
                        List<MaraActivityBean> list = new ArrayList<>();
                        for (MatchCenterBean.ComponentsBean.CarouselDataBean carouselDataBean : bean.getCarouselData()) {
                            list.add(new MaraActivityBean(carouselDataBean.getText(), carouselDataBean.getName()));
                        }
                        labelLl.setVisibility(View.GONE);
                        labelView.setVisibility(View.VISIBLE);
                        labelView.setAdapter(new MaraActivityAdvertAdapter(fragment.getContext(), list));
                        labelView.refresh();
                        verticalBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                labelView.switchView(i);
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    } else {
                        labelLl.setVisibility(View.VISIBLE);
                        labelView.setVisibility(View.GONE);
                        // Requires at least one carousel item, since item 0 is read directly; the
                        // label is hidden when its text is empty or null.
                        if (!TextUtils.isEmpty(bean.getCarouselData().get(0).getText())) {
                            labelTv.setVisibility(View.VISIBLE);
                            labelTv.setText(bean.getCarouselData().get(0).getText());
                        } else {
                            labelTv.setVisibility(View.GONE);
                        }
                        contentTv.setText(bean.getCarouselData().get(0).getName());
                    }
                    break;
                case "grid":
                    RecyclerView rv = (RecyclerView) headView.findViewById(R.id.rv_advert);
                    rv.setVisibility(View.VISIBLE);
                    // Grid components are laid out five per row through the shared gridAdapter.
                    rv.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 5));
                    rv.setAdapter(gridAdapter);
                    gridAdapter.setData(bean.getGridData());
                    break;
                case "drawLottery":
                    ImageView ivDraw = (ImageView) headView.findViewById(R.id.iv_draw);
                    ivDraw.setVisibility(View.VISIBLE);
                    // Only the first draw-lottery entry is shown, and the click route reads the
                    // same entry.
                    ImageLoadUtil.getInstance().setRoundImage(fragment.getActivity(), bean.getDrawLotteryData().get(0).getPic(), 0, ivDraw, 0);
                    ivDraw.setOnClickListener(v -> onDrawLotteryClick(bean, v));
                    break;
                case "TextCard":
                    headView.findViewById(R.id.ll_text_card).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) headView.findViewById(R.id.v_jump);
                    TypefaceUtils.getInstance().setBoldTypefaceChar(textView);
                    textView.setText(bean.getTextCardData().getTitle());
                    // Header text cards switch tabs through EventManager rather than routing;
                    // footer text cards with a router take the routing path instead.
                    textView.setOnClickListener(v -> onTextCardClick(bean, v));
                    break;
            }
        }
    }

    /**
     * Auto-scroll and the indicator are enabled only for two or more items; for example, one item
     * gives a static banner with the indicator gone. pageCode is passed through to the statistics
     * call made on click.
     */
    public final void setupBanner(List<MatchCenterBean.ComponentsBean.CarouselDataBean> datas, MatchCenterBean.ComponentsBean bean, MatchCenterBanner banner, RoundCornerIndicator indicator, String pageCode) {
        int size = datas.size();
        boolean autoScrollEnable = (size > 1);
        banner.setAutoScrollEnable(autoScrollEnable);
        banner.setSource(datas).startScroll();
        banner.setVisibility(View.VISIBLE);
        if (indicator != null) {
            indicator.setVisibility(autoScrollEnable ? View.VISIBLE : View.GONE);
            indicator.setViewPager(banner.getViewPager(), size);
        }
        banner.setOnItemClickL(position -> {
            onCarouselItemClick(bean, pageCode, position);
        });
    }

    public static void onCarouselItemClick(MatchCenterBean.ComponentsBean bean, String pageCode, int position) {
        // Guards against a missing list and positions past the end; for example, position 3 with 3
        // items returns without logging or routing.
        if (bean.getCarouselData() == null || position >= bean.getCarouselData().size()) {
            return;
        }
        MatchCenterBean.ComponentsBean.CarouselDataBean carouselDataBean = bean.getCarouselData().get(position);
        if (carouselDataBean != null) {
            // Records the click under pageCode before routing to the item's router.
            AppStatistics.add(pageCode, "2", carouselDataBean.getId(), carouselDataBean.getName());
            RouteManager.getInstance().route(carouselDataBean.getRouter());
        }
    }

    public static void onDrawLotteryClick(MatchCenterBean.ComponentsBean bean, View v) {
        // Routes only when the first entry has a router with a non-empty jump list; this requires
        // at least one draw-lottery entry.
        if (bean.getDrawLotteryData().get(0).getRouter() != null && !bean.getDrawLotteryData().get(0).getRouter().getJumpList().isEmpty()) {
            RouteManager.getInstance().route(bean.getDrawLotteryData().get(0).getRouter());
        }
    }

    public static void onTextCardClick(MatchCenterBean.ComponentsBean bean, View v) {
        // An empty or null jump tab id makes the click do nothing.
        if (TextUtils.isEmpty(bean.getTextCardData().getJumpTabID())) return;
        EventManager.notifyMatchCenterSwitchTab(bean.getTextCardData().getJumpTabID());
    }

    private void onTextCardJumpClick(MatchCenterBean.ComponentsBean bean, View v) {
        // Used by footer text cards that carry a router; routes with the current activity.
        RouteManager.getInstance().route(bean.getTextCardData().getRouter(), fragment.getActivity());
    }

    private void onCalendarClick(View v) {
        Navigator.startMatchCalendar(fragment.getActivity());
    }

    public final void loadMore() {
        // Location filters come from SpUtil with empty strings as defaults; loadTabData reads the
        // same three keys.
        String adCode = SpUtil.getInstance().getString("CITY_AD_CODE_SELECT", "");
        String lat = "", lng = "";
        lat = SpUtil.getInstance().getString("CITY_LAT_SELECT", "");
        lng = SpUtil.getInstance().getString("CITY_LNG_SELECT", "");

        // Requests the page after those already shown, with start = (pageIndex + 1) * 20. For
        // example, pageIndex 0 sends "[20,20]" and pageIndex 2 sends "[60,20]", while loadTabData
        // covers "[0,20]".
        HttpUtils.createService()
                .getMatchCenterByTab(tabId, "[" + ((pageIndex + 1) * 20) + ",20]", adCode, lat, lng)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MatchCenterBean>() {
            @Override
            public void onNext(MatchCenterBean matchCenterBean) {
                // An empty or null page tells the layout there is no more data and leaves
                // pageIndex unchanged.
                if (matchCenterBean.getActiveList() == null || matchCenterBean.getActiveList().isEmpty()) {
                    binding.slMatchCenter.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Counts the page only after a non-empty result, which keeps the next start offset
                // aligned with the rows actually added.
                pageIndex++;
                // Appends with false, unlike the replace path in applyData; the wrapper sits in
                // front of the adapter, so it is notified itself when present.
                adapter.addData(matchCenterBean.getActiveList(), false);
                if (headerFooterWrapper != null) {
                    headerFooterWrapper.notifyDataSetChanged();
                }
                binding.slMatchCenter.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // A failed page is reported to the layout as unsuccessful; pageIndex and the
                // loading flag are left untouched.
                binding.slMatchCenter.finishLoadMore(false);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Fills footer views by style; unknown styles are ignored and, as with headers, nothing is
     * hidden here. Uses calendalAdapter and topicAdapter, which must be set before a calendar or
     * topics footer arrives.
     */
    public final void bindFooterComponents(List<MatchCenterBean.ComponentsBean> footers) {
        for (MatchCenterBean.ComponentsBean bean : footers) {
            switch (bean.getStyle()) {
                case "calendar":
                    calendarFooterView.findViewById(R.id.ll_calendar).setVisibility(View.VISIBLE);
                    ImageView calendarView = (ImageView) calendarFooterView.findViewById(R.id.iv_calendar);
                    TextView tvDay = (TextView) calendarFooterView.findViewById(R.id.tv_day);
                    TextView tvWeek = (TextView) calendarFooterView.findViewById(R.id.tv_week);
                    TypefaceUtils.getInstance().setBoldTypefaceChar(tvDay);
                    ImageLoadUtil.getInstance().setRoundImage(fragment.getActivity(), bean.getCalendarData().getBanner(), R.drawable.bg_match_banner_error, calendarView, 4);
                    calendarView.setOnClickListener(v->onCalendarClick(v));
                    Calendar m = Calendar.getInstance();
                    // getToday() is in seconds, and multiplying by 1000L does the product in long
                    // arithmetic; for example, 1,700,000 seconds becomes 1,700,000,000
                    // milliseconds.
                    m.setTime(new Date(bean.getCalendarData().getToday()*1000L));

                    int dateIndex=m.get(Calendar.DATE);
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives a
                    // 0 to 6 index into weekDayNames; for example, Wednesday is 4, giving index 3.
                    int weekIndex=m.get(Calendar.DAY_OF_WEEK)-1;
                    tvDay.setText(String.valueOf(dateIndex));
                    tvWeek.setText(weekDayNames[weekIndex]);
                    calendalAdapter.setData(bean.getCalendarData().getMatches());
                    break;
                case "boutiqueTopics":
                    topicAdapter.setData(bean.getBoutiqueTopicsData());
                    break;
                case "TextCard":
                    // A card with no router or no jump list goes to the topic footer as plain
                    // text; a card with both goes to the calendar footer and routes on click.
                    if (bean.getTextCardData().getRouter() == null || bean.getTextCardData().getRouter().getJumpList() == null) {
                        topicFooterView.findViewById(R.id.ll_text_card).setVisibility(View.VISIBLE);
                        TextView textView = (TextView) topicFooterView.findViewById(R.id.v_jump);
                        TypefaceUtils.getInstance().setBoldTypefaceChar(textView);
                        textView.setText(bean.getTextCardData().getTitle());
                    } else {
                        calendarFooterView.findViewById(R.id.ll_text_card).setVisibility(View.VISIBLE);
                        TextView textView = (TextView) calendarFooterView.findViewById(R.id.v_jump);
                        TypefaceUtils.getInstance().setBoldTypefaceChar(textView);
                        textView.setText(bean.getTextCardData().getTitle());
                        textView.setOnClickListener(v -> onTextCardJumpClick(bean, v));
                    }
                    break;
            }
        }
    }

    /**
     * The bean is stored before any check, so showLoadError can tell whether this tab has ever shown
     * data. Null or component-less data shows the no-data view and leaves the list as it was.
     */
    public final void applyData(final MatchCenterBean data) {
        matchCenterBean = data;
        if (data == null || data.isComponentListEmpty()) {
            binding.matchCenterExceptionIndicator.showNoData();
            return;
        }
        // With the fragment detached, the bean is already stored but no views are bound.
        if (fragment == null || fragment.getContext() == null) {
            return;
        }

        // Passes this tab's cacheKey, the same key given to the adapter, to
        // Countdown.removeAllByTag before the new list is bound.
        Countdown.removeAllByTag(cacheKey);

        List<MatchCenterBean.ComponentsBean> headers = new ArrayList<>(), footers = new ArrayList<>();

        // Header components are removed from the active list so they are not also shown as rows;
        // when there are none, any headers left on the wrapper from earlier data are cleared.
        if (!headers.isEmpty()) {
            data.getActiveList().removeAll(headers);
            bindHeaderComponents(headers);
        } else {
            if (headerFooterWrapper != null && headerFooterWrapper.getHeadersCount() > 0) {
                headerFooterWrapper.clearHeaderView();
            }
        }
        // Footers are split off the same way; endedFooterView is added once, before the footer
        // components fill their views.
        if (!footers.isEmpty()) {
            data.getActiveList().removeAll(footers);
            if (headerFooterWrapper != null && !headerFooterWrapper.containsFooterView(endedFooterView)) {
                headerFooterWrapper.addFootView(endedFooterView);
            }
            bindFooterComponents(footers);
        } else {
            if (headerFooterWrapper != null && headerFooterWrapper.getFootersCount() > 0) {
                headerFooterWrapper.clearFooterView();
            }
        }
        // Any exception while binding is swallowed, such as an empty active list making size() - 1
        // equal to -1; finally still notifies the wrapper so it redraws with whatever was set.
        try {
            // Non-match tabs replace the adapter contents; match tabs go to addData with true
            // instead.
            if (!isMatchTab) {
                // When the last active item's style is "moreTextCard", the expired list is not
                // passed.
                if (data.getActiveList().get(data.getActiveList().size() - 1)!=null &&
                        data.getActiveList().get(data.getActiveList().size() - 1).getStyle().equals("moreTextCard")) {
                    adapter.setData(data.getActiveList(), null, false);
                } else {
                    // Expired items are shown except on the first recommended tab when footer
                    // components exist; for example, tabIndex 0, recommended, with one calendar
                    // footer gives showExpired false.
                    boolean showExpired = true;
                    if (tabIndex == 0 && isRecommend) {
                        if (!footers.isEmpty()) {
                            showExpired = false;
                        }
                    }
                    adapter.setData(data.getActiveList(), data.getExpiredList(), showExpired);
                }
            } else {
                adapter.addData(data.getActiveList(), true);
            }
        } catch (Exception exe) {
        } finally {
            if (headerFooterWrapper != null) {
                headerFooterWrapper.notifyDataSetChanged();
            }
        }
    }

    public void changeCityRefresh() {
        // With zero or one adapter item nothing is requested here; refresh() uses the same test to
        // decide on an auto refresh.
        if (adapter.getItemCount() == 0 || adapter.getItemCount() == 1) {

        } else {
            loadData();
            // loadData has already started the request, so only the layout's refresh animation is
            // requested.
            binding.slMatchCenter.autoRefreshAnimationOnly();
        }
    }

    /**
     * Set by loadData and cleared in the load callbacks; loadMore neither checks nor sets it.
     */
    public boolean loading;

    public final void loadData() {
        // Without a tab id no request is made: the refresh spinner is stopped and
        // EventManager.refreshTab is sent instead.
        if (TextUtils.isEmpty(tabId)) {
            binding.slMatchCenter.finishRefresh();
            EventManager.refreshTab();
            return;
        }
        // Blocks overlapping requests. The flag is cleared in onNext and in showLoadError.
        if (loading)return;
        loading=true;
        // Personal tabs use the applications endpoint and all others use the per-tab endpoint;
        // both end in applyData or showLoadError.
        if (isMine) {
            loadMyActivities();
        } else {
            loadTabData();
        }
    }

    /**
     * Number of pages appended by loadMore since the last loadTabData, which resets it to 0.
     */
    public int pageIndex;

    public final void loadTabData() {
        pageIndex = 0;
        String adCode = SpUtil.getInstance().getString("CITY_AD_CODE_SELECT", "");
        String lat = "", lng = "";
        lat = SpUtil.getInstance().getString("CITY_LAT_SELECT", "");
        lng = SpUtil.getInstance().getString("CITY_LNG_SELECT", "");
        // Match tabs request the first 20 rows as "[0,20]"; other tabs send an empty range and get
        // the whole tab in one response.
        HttpUtils.createService()
                .getMatchCenterByTab(tabId, isMatchTab ? "[" + pageIndex + ",20]" : "", adCode, lat, lng)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MatchCenterBean>() {
            @Override
            public void onNext(MatchCenterBean matchCenterBean) {
                // Stops the spinner and clears loading before binding, so an exception thrown
                // inside applyData cannot leave the flag set.
                binding.slMatchCenter.finishRefresh();
                loading=false;
                applyData(matchCenterBean);
            }

            @Override
            public void onError(Throwable e) {
                showLoadError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    public void refresh() {
        // Logs a tab statistic on every call, then auto-refreshes only when the adapter holds zero
        // or one item.
        AppStatistics.add("homeTab", "1", tabId, "");
        if (adapter.getItemCount() == 0 || adapter.getItemCount() == 1) {
            //刷新
            binding.slMatchCenter.autoRefresh();
        }
    }

    public final void loadMyActivities() {
        // Loads by tabId alone, without location or paging, and handles the results the same way
        // loadTabData does.
        HttpUtils.createService().getMyActivityApplications(tabId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MatchCenterBean>() {
            @Override
            public void onNext(MatchCenterBean matchCenterBean) {
                binding.slMatchCenter.finishRefresh();
                loading=false;
                applyData(matchCenterBean);
            }

            @Override
            public void onError(Throwable e) {
                showLoadError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    public final void showLoadError(Throwable e) {
        // Shows the parsed message as a toast on every failure, then stops the spinner and
        // releases loading for the next attempt.
        String msg = ErrorUtils.parseErrorMessage(e);
        ToastUtil.showToast(msg);
        binding.slMatchCenter.finishRefresh();
        loading=false;
        // The full exception view appears only while no non-null response has been stored, as on a
        // failing first load; after earlier data the list stays and only the toast shows.
        if (matchCenterBean == null) {
            binding.matchCenterExceptionIndicator.showException(e);
        }
    }

}
