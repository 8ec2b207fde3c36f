/*
 * Drives the search screen by wiring the input box, saved history chips, cached hot-search words,
 * a paged two-column hot goods list and five result tabs, and by setting observable flags that the
 * layout binds to. Every way of searching (the keyboard's search key, the search button, or a tap
 * on a history or hot word) ends in doSearch. doSearch settles the text, stores it in the
 * preference-backed history, hides the keyboard and hands the keyword to the current tab's
 * fragment through onPageSelected. Switching tabs later runs the same keyword again on the newly
 * selected fragment.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.HotSearchHistoryAdapter;
import com.lorrevex.marathonappforandroid.adapter.MatchCenterViewPagerAdapter;
import com.lorrevex.marathonappforandroid.adapter.SearchHistoryAdapter;
import com.lorrevex.marathonappforandroid.adapter.ShopSelectionListAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.RemoteConfResponse;
import com.lorrevex.marathonappforandroid.bean.ShopSelectionListBean;
import com.lorrevex.marathonappforandroid.bean.match.SearchAllHistory;
import com.lorrevex.marathonappforandroid.databinding.ActivitySearchBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.activity.SearchActivity;
import com.lorrevex.marathonappforandroid.view.fragment.SearchGoodsFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SearchLeisureFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SearchMatchFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SearchMomentFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SearchUserFragment;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;
import com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * 搜索页面
 */
public class SearchViewModel extends BaseObservable implements TextView.OnEditorActionListener, ViewPager.OnPageChangeListener {

    /**
     * Flags the layout binds to: showHistory follows whether stored history has entries,
     * showHotSearch whether the cached hot words parsed to a non-empty list, showHotTopic is set
     * true on every hot goods load, and showResult turns on at the first successful search and is
     * not cleared here.
     */
    public final ObservableBoolean showHistory = new ObservableBoolean();
    public final ObservableBoolean showHotSearch = new ObservableBoolean();
    public final ObservableBoolean showHotTopic = new ObservableBoolean();
    public final ObservableBoolean showResult = new ObservableBoolean();

    public SearchMatchFragment matchFragment;
    public SearchLeisureFragment leisureFragment;
    public SearchGoodsFragment goodsFragment;
    public SearchMomentFragment momentFragment;
    public SearchUserFragment userFragment;
    public SearchActivity activity;
    public ActivitySearchBinding binding;
    public SearchHistoryAdapter historyAdapter;
    /**
     * Shared with historyAdapter: loadHistory clears and refills this same instance, and
     * onHistoryItemClick indexes into it, so click positions line up with what the adapter shows.
     */
    public List<String> searchHistory;
    public String hint;

    public CustomTextInputEditText searchInput;
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Last searched text, starting empty; onPageSelected passes it to whichever tab becomes
     * current, so a tab selected before any search receives an empty keyword.
     */
    public String keyword = "";
    /**
     * initialIndex comes from the launching intent's "index" extra (default 0); currentPage is
     * kept in step by onPageSelected and tells doSearch which tab to refresh.
     */
    public int initialIndex, currentPage;
    /**
     * Number of hot goods pages loaded so far; it only advances when a page returns goods, so an
     * empty or failed page is requested again on the next load-more.
     */
    public int hotTopicPage = 0;
    public final ShopSelectionListAdapter hotTopicAdapter;

    /**
     * Setup runs history, hot words, the first hot goods page, the text watcher, then tabs;
     * setupTabs comes last so the page listener and fragments exist before the initial tab is
     * selected.
     */
    public SearchViewModel(ActivitySearchBinding binding, SearchActivity activity, String hint) {
        this.activity = activity;
        this.binding = binding;
        searchInput = binding.etMatchSearch;
        searchInput.setOnEditorActionListener(this);
        historyAdapter = new SearchHistoryAdapter(activity);
        hotTopicAdapter = new ShopSelectionListAdapter(activity);
        this.hint = hint;

        // Out-of-range values are not checked here; onPageSelected ignores indices outside 0 to 4.
        initialIndex = this.activity.getIntent().getIntExtra("index", 0);
        binding.swipeRefresh.setEnableLoadMore(true);
        // Pull-up load-more fetches the next hot goods page; both onNext and onError call
        // finishLoadMore so the footer stops in either case.
        binding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout l) {
                loadHotTopics();
            }
        });
        //点击叉号，清空输入框
        searchInput.setDrawableClickListener((target, drawablePosition) -> {
            if (drawablePosition.equals("RIGHT")) {
                if (target instanceof TextInputEditText) {
                    ((TextInputEditText) target).setText("");
                }
            }
        });
        setupHistoryList();
        setupHotSearch();
        loadHotTopics();
        setupInputWatcher();
        setupTabs();

        // Focus and keyboard opening are posted to run 500 ms after construction instead of
        // immediately.
        searchInput.postDelayed(this::focusSearchInput, 500);
    }

    /**
     * Requests focus, makes the box focusable by touch, then asks KeyboardUtils to open the soft
     * keyboard for it.
     */
    private void focusSearchInput() {
        searchInput.requestFocus();
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        KeyboardUtils.openInputMethod(searchInput);
    }

    /**
     * Tab order here (match, leisure, goods, moments, user) must match the case indices 0 to 4 in
     * onPageSelected. Titles are appended to tabTitles, so a second call would double the title
     * list.
     */
    public final void setupTabs() {
        tabTitles.add(activity.getString(R.string.registration_default_tab));
        tabTitles.add(activity.getString(R.string.mall_leisure));
        tabTitles.add(activity.getString(R.string.mall_goods));
        tabTitles.add(activity.getString(R.string.user_info_timeline));
        tabTitles.add(activity.getString(R.string.user));

        MatchCenterViewPagerAdapter adapter = new MatchCenterViewPagerAdapter(activity.getSupportFragmentManager());
        matchFragment = new SearchMatchFragment();
        adapter.addFragment(matchFragment, activity.getString(R.string.registration_default_tab));
        leisureFragment = new SearchLeisureFragment();
        adapter.addFragment(leisureFragment, activity.getString(R.string.mall_leisure));
        goodsFragment = new SearchGoodsFragment();
        adapter.addFragment(goodsFragment, activity.getString(R.string.mall_goods));
        momentFragment = new SearchMomentFragment();
        adapter.addFragment(momentFragment, activity.getString(R.string.user_info_timeline));
        userFragment = new SearchUserFragment();
        adapter.addFragment(userFragment, activity.getString(R.string.user));
        binding.pager.setAdapter(adapter);
        // Offscreen limit equals the tab count (5), so the pager keeps every result page alive
        // instead of destroying far ones.
        binding.pager.setOffscreenPageLimit(tabTitles.size());
        //自定义指示器
        SearchTabNavigatorAdapter navigatorAdapter = new SearchTabNavigatorAdapter();
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        binding.tabIndicator.setNavigator(commonNavigator);
        //设置标题的间隔
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setDividerPadding(DensityUtils.dip2px(15));
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        //把indicator和viewpager 绑定
        ViewPagerHelper.bind(binding.tabIndicator, binding.pager);
        binding.pager.addOnPageChangeListener(this);
        // Selecting the initial tab after the listener is registered lets the change go through
        // onPageSelected.
        binding.pager.setCurrentItem(initialIndex);
    }

    /**
     * 根据指定的index，创建title项
     */
    public class SearchTabNavigatorAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            // A null title list yields zero tabs instead of failing.
            return tabTitles == null ? 0 : tabTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
            colorFlipPagerTitleView.setOnClickListener(v -> onTabClick(index, v));
            colorFlipPagerTitleView.setText(tabTitles.get(index));
            colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_b2b2b2));
            colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.mall_text_color));
            TypefaceUtils.getInstance().setBoldTypefaceChar(colorFlipPagerTitleView);
            return colorFlipPagerTitleView;
        }

        private void onTabClick(final int index, View v) {
            binding.pager.setCurrentItem(index);
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Underline of 2dp height and 20dp width in the selected title colour, with its ends
            // moving at different rates during swipes.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setLineHeight(DensityUtils.dip2px(2));
            indicator.setLineWidth(DensityUtils.dip2px(20));
            indicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.mall_text_color));
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setMode(2);
            return indicator;
        }
    }

    /**
     * Creates the backing list before updateHistoryList fills it; a flexbox manager lets history
     * chips wrap across lines.
     */
    public final void setupHistoryList() {
        searchHistory = new ArrayList<>();
        binding.rvSearchHistory.setLayoutManager(new FlexboxLayoutManager(activity));
        binding.rvSearchHistory.setAdapter(historyAdapter);
        binding.rvSearchHistory.setNestedScrollingEnabled(false);

        updateHistoryList();
        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
    }

    /**
     * Position refers to searchHistory, the list currently set on the adapter.
     */
    private void onHistoryItemClick(View v, int position) {
        String text = searchHistory.get(position);
        fillAndSearch(text);
    }

    /**
     * Loads one page of 20 hot goods and appends it; layout manager and adapter are set again on
     * every call, including load-more.
     */
    public final void loadHotTopics() {
        showHotTopic.set(true);
        int itemsPerPage = 20;
        binding.rvHotTopic.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.rvHotTopic.setAdapter(hotTopicAdapter);
        binding.rvHotTopic.setNestedScrollingEnabled(false);
        // Paging argument is "[offset,count]"; for example hotTopicPage 2 gives "[40,20]".
        String pages = "[" + (hotTopicPage * itemsPerPage) + "," + itemsPerPage + "]";
        HttpUtils.createService().listHotGoods(pages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopSelectionListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ShopSelectionListBean shopSelectionListBean) {
                        binding.swipeRefresh.finishLoadMore();
                        // A null response or an empty goods list leaves the page counter unchanged
                        // and adds nothing.
                        if (shopSelectionListBean != null && shopSelectionListBean.getGoods().size() != 0) {
                            hotTopicPage++;
                            hotTopicAdapter.addData(shopSelectionListBean.getGoods());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the parsed error message is toasted and the same page is
                        // retried on the next load-more.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        binding.swipeRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads the JSON array cached under "hot_search", parses it into hot word entries, and shows
     * and binds the section only when it holds at least one; otherwise the section is hidden.
     */
    public final void setupHotSearch() {
        String hotSearch = SpUtil.getInstance().getString("hot_search", "");
        if (!TextUtils.isEmpty(hotSearch)) {
            List<RemoteConfResponse.HotSearchBean> list = JsonUtil.toEntity(hotSearch, new TypeToken<ArrayList<RemoteConfResponse.HotSearchBean>>() {
            }.getType());
            if (list != null && !list.isEmpty()) {

                showHotSearch.set(true);
                HotSearchHistoryAdapter adapter = new HotSearchHistoryAdapter(activity);
                binding.rvHotSearch.setLayoutManager(new FlexboxLayoutManager(activity));
                binding.rvHotSearch.setAdapter(adapter);
                binding.rvHotSearch.setNestedScrollingEnabled(false);

                // Tapping a hot word fills its word into the box and searches it.
                adapter.setOnItemClickListener((v, position) -> {
                    String text = list.get(position).getWord();
                    fillAndSearch(text);
                });
                adapter.setData(list);
                return;
            }
        }
        showHotSearch.set(false);
    }

    /**
     * A passed-in hint replaces the layout's hint only when non-empty; doSearch may later use it
     * as the search text.
     */
    public final void setupInputWatcher() {
        if (!TextUtils.isEmpty(hint)) {
            searchInput.setHint(hint);
        }
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After every edit the search icon stays at the start, and the clear icon sits at
                // the end only while text is present, which is what the RIGHT drawable tap relies
                // on.
                searchInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_new, 0, searchInput.getText().length() == 0 ? 0 : R.drawable.ic_login_clear, 0);
            }
        });
    }

    /**
     * Clearing and then appending leaves the cursor after the text; empty or null text returns
     * false without searching.
     */
    public final boolean fillAndSearch(String text) {
        if (!TextUtils.isEmpty(text)) {
            searchInput.setText("");
            searchInput.append(text);
            return doSearch();
        }
        return false;
    }

    /**
     * 搜索
     */
    public void search(View v) {
        // Rapid repeated taps are dropped before searching.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        doSearch();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            return doSearch();
        }
        return true;
    }

    /**
     * Overwrites stored history with an empty string and reloads, which hides the history section
     * when nothing parses.
     */
    public void clearHistory(View v) {
        SpUtil.getInstance().setString("search_all_history", "");
        updateHistoryList();
    }

    /**
     * Hides the keyboard before leaving so it does not stay open over the previous screen.
     */
    public void returnMatchPage(View v) {
        KeyboardUtils.showKeyboard(activity, false);
        activity.onBackPressed();
    }

    /**
     * When the trimmed input is empty, a hint is used as the search text unless it is one of the
     * five built-in placeholder hints; for example, a screen opened with hint "marathon" and an
     * empty box searches "marathon" and writes it into the box.
     */
    public final boolean doSearch() {
        String text = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            String hint = searchInput.getHint().toString();
            if (!TextUtils.isEmpty(hint)) {
                if (!hint.equals(activity.getString(R.string.search_match_hint))) {
                    if (!hint.equals(activity.getString(R.string.match_home_search_hint))) {
                        if (!hint.equals(activity.getString(R.string.mall_search_hint))) {
                            if (!hint.equals(activity.getString(R.string.community_search_hint))) {
                                if (!hint.equals(activity.getString(R.string.search_all_hint))) {
                                    text = hint;
                                    searchInput.setText(hint);
                                    searchInput.setSelection(hint.length());
                                }
                            }
                        }
                    }
                }
            }
        }

        // Still empty after the hint fallback, so a toast is shown and nothing is searched or
        // saved.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(activity.getResources().getString(R.string.keyword_cannot_null));
            return false;
        }
        showResult.set(true);

        // History is saved asynchronously; the list on screen updates once the write finishes.
        saveHistory(text);
        // 隐藏键盘
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Only the current tab searches now; other tabs pick up the keyword when they are
        // selected.
        keyword = text;
        onPageSelected(currentPage);
        return true;
    }

    /**
     * Observable.just("") only triggers the chain. Because map follows observeOn, loadHistory runs
     * on the main thread. An exception from it reaches onError, which does nothing, so the adapter
     * keeps its previous data.
     */
    public final void updateHistoryList() {
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(text -> loadHistory(text))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {
                        historyAdapter.setData(searchHistory);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Refills searchHistory from the "search_all_history" preference and sets showHistory to
     * whether any entries were found. The returned empty string only gives the map step a value to
     * emit.
     */
    private String loadHistory(String s) throws Exception {
        searchHistory.clear();
        SearchAllHistory history = JsonUtil.toEntity(SpUtil.getInstance().getString("search_all_history", ""), SearchAllHistory.class);
        if (history != null && !history.getDatas().isEmpty()) {
            searchHistory.addAll(history.getDatas());
            showHistory.set(true);
        } else {
            showHistory.set(false);
        }
        return "";
    }

    /**
     * On an io thread, reads the stored history (creating it if absent), moves text to the front
     * so it appears once, and writes the JSON back. For example, ["a","b"] saving "b" becomes
     * ["b","a"]. The list is not trimmed here.
     */
    public final void saveHistory(String text) {
        Observable.just("").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Locking on the class object serialises these read-modify-write cycles
                        // within the process so concurrent saves do not overwrite each other.
                        synchronized (SearchViewModel.class) {
                            SearchAllHistory history = JsonUtil.toEntity(SpUtil.getInstance().getString("search_all_history", ""), SearchAllHistory.class);
                            if (history == null) {
                                history = new SearchAllHistory();
                            }
                            if (history.getDatas() == null) {
                                history.setDatas(new LinkedList<String>());
                            }
                            if (history.getDatas().contains(text)) {
                                history.getDatas().remove(text);
                            }
                            history.getDatas().add(0, text);
                            SpUtil.getInstance().setString("search_all_history", JsonUtil.toJson(history));
                        }
                        // Reloads after the write; updateHistoryList moves the adapter update to
                        // the main thread.
                        updateHistoryList();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Also called directly by doSearch to rerun the current tab. Null checks cover calls before
     * setupTabs has created the fragments, and indices outside 0 to 4 do nothing.
     */
    @Override
    public void onPageSelected(int i) {
        currentPage = i;
        switch (i) {
            case 0:
                if (matchFragment != null) {
                    matchFragment.search(keyword);
                }
                break;
            case 1:
                if (leisureFragment != null) {
                    leisureFragment.search(keyword);
                }
                break;
            case 2:
                if (goodsFragment != null) {
                    goodsFragment.search(keyword);
                }
                break;
            case 3:
                if (momentFragment != null) {
                    momentFragment.search(keyword);
                }
                break;
            case 4:
                if (userFragment != null) {
                    userFragment.search(keyword);
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
