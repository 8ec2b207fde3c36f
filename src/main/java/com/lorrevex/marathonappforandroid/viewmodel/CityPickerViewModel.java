/*
 * Drives the city picker screen: it loads inland cities from CityDBManager and overseas cities
 * from a GreenDao table, shows them in two pages of a ViewPager, and lets the user pick a city
 * from those lists, a search, the current location or saved history and hot grids. The constructor
 * loads and sorts both lists before initViewPager, because each page's adapter and decorations are
 * built from them. currentIndex is updated by page changes and decides which list, adapter and
 * RecyclerView the search box and the letter index bar act on. Every pick goes through selectCity,
 * which writes the choice to SpUtil, updates history and finishes the activity.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.GeneralViewPagerAdapter;
import com.lorrevex.marathonappforandroid.app.GreenDaoManager;
import com.lorrevex.marathonappforandroid.bean.CityPickerBean;
import com.lorrevex.marathonappforandroid.bean.CityPickerBeanDao;
import com.lorrevex.marathonappforandroid.citypicker.adapter.CityPickerAdapter;
import com.lorrevex.marathonappforandroid.citypicker.adapter.MatchSearchCityGridAdapter;
import com.lorrevex.marathonappforandroid.citypicker.db.CityDBManager;
import com.lorrevex.marathonappforandroid.citypicker.decoration.CityDividerItemDecoration;
import com.lorrevex.marathonappforandroid.citypicker.decoration.SectionItemDecoration;
import com.lorrevex.marathonappforandroid.citypicker.util.ChineseSortUtil;
import com.lorrevex.marathonappforandroid.databinding.ActivityCityPickerBinding;
import com.lorrevex.marathonappforandroid.map.MapUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.CityPickerActivity;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.github.promeg.pinyinhelper.Pinyin;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CityPickerViewModel extends BaseViewModel implements TextWatcher {
    /**
     * Set true only in onLocationResult when a non-empty city name was read back; localtion checks
     * it to choose between picking the located city and locating again.
     */
    public final ObservableBoolean localtionSuccess = new ObservableBoolean();
    /**
     * Shows either the located city name or a status string (locating, failed, enable GPS).
     */
    public final ObservableField<String> localtionCity = new ObservableField<>();
    /**
     * Both flags are set once, by initHistoryGrid and initHotGrid, to show or hide those grids.
     */
    public final ObservableBoolean showHistory = new ObservableBoolean();
    public final ObservableBoolean showHot = new ObservableBoolean();
    // 内陆城市or海外城市
    public List<String> titles = new ArrayList<>();
    public CityPickerActivity activity;
    public ActivityCityPickerBinding binding;
    public CityDBManager cityDbManager;
    // 内陆城市
    public List<CityPickerBean> cities;
    // 海外城市
    public List<CityPickerBean> daoCities;
    /**
     * The list the current page shows: the full list of that page, or the result of the latest
     * search.
     */
    public List<CityPickerBean> displayCities;
    /**
     * Starts true so the first request locates directly; set false when a failed attempt finds GPS
     * off, so the next tap opens the system settings instead.
     */
    public boolean gpsPrompted = true;
    /**
     * Index 0 holds the inland page and 1 the overseas page, in the same order as the pager; both
     * lists are filled in initViewPager and read with currentIndex.
     */
    public List<CityPickerAdapter> adapters;
    public List<RecyclerView> recyclerViews;
    // 当前的适配器所处的下标，0：内陆城市，1：海外城市
    public int currentIndex;
    public CityPickerBeanDao cityBeanDao;
    /**
     * Stays null until a location fix returns a non-empty city name.
     */
    public CityPickerBean localCityBean;
    /**
     * The order matters in moveDefaultCitiesToTop, where the match for the later name in this
     * array wins.
     */
    public String[] hotCityNames = {"北京市", "上海市", "天津市", "重庆市"};

    public CityPickerViewModel(CityPickerActivity activity, ActivityCityPickerBinding binding) {
        super();
        this.activity = activity;
        this.binding = binding;
        StatusBarUtil.setPaddingSmart(activity, binding.rlRoot);
        cityDbManager = new CityDBManager(activity);
        // Both source lists get pinyin filled in and are sorted in place before any adapter sees
        // them.
        cities = preprocessCities(cityDbManager.getAllCities());
        // Same list object as cities, not a copy.
        displayCities = cities;
        cityBeanDao = GreenDaoManager.getInstance().getSession().getCityPickerBeanDao();
        daoCities = preprocessCities(cityBeanDao.loadAll());
        binding.etSearch.addTextChangedListener(this);
        // Clearing the text through the right drawable fires afterTextChanged with an empty
        // string, which restores the full list.
        binding.etSearch.setDrawableClickListener((target, drawablePosition) -> onDrawableClick(target, drawablePosition));
        binding.indexBar.setOverlayTextView(binding.tvOverlay).setOnIndexChangedListener((letter, position) -> onIndexChanged(letter, position));
        // 获取当前位置信息
        localtion(null);
        // Grid
        initHistoryGrid();
        // Both grids read their JSON from SpUtil, so an empty or missing value just hides that
        // grid.
        initHotGrid();
        // viewpager +　indicator
        initViewPager();
    }

    /**
     * One listener shared by the history grid, the hot grid and both list adapters, so every tap
     * on a city ends in selectCity.
     */
    public OnCityClickListener cityClickListener = bean -> {
        selectCity(bean);
    };

    /**
     * Callback passed to MapUtil.getLocation. On success the city fields are read back from the
     * CITY_* preference keys, and an empty name counts as a failure. On failure it checks whether
     * the GPS provider is off, so that the next tap on the location row can send the user to the
     * settings.
     */
    private void onLocationResult(Boolean result) throws Exception {

        if (result) {
            String locationName = SpUtil.getInstance().getString("CITY_NAME", "");
            if (!TextUtils.isEmpty(locationName)) {
                //获取成功
                localtionSuccess.set(true);
                localtionCity.set(locationName);
                localCityBean = new CityPickerBean();
                {
                    localCityBean.setName(locationName);
                    localCityBean.setAdcode(SpUtil.getInstance().getString("CITY_AD_CODE", ""));
                    localCityBean.setCitycode(SpUtil.getInstance().getString("CITY_CODE", ""));
                    localCityBean.setLat(SpUtil.getInstance().getString("CITY_LAT", ""));
                    localCityBean.setLng(SpUtil.getInstance().getString("CITY_LNG", ""));
                }

            } else {
                localtionCity.set(activity.getString(R.string.match_localtion_fail));
            }

        } else {

            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            //获取GPS状态
            boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!ok) {
                // Arms the settings branch in localtion for the next tap.
                gpsPrompted = false;
                localtionCity.set(activity.getString(R.string.match_city_search_enable_gps));
            } else {
                localtionCity.set(activity.getString(R.string.match_localtion_fail));
            }
        }
    }

    /**
     * Only the "RIGHT" drawable is handled, which is the clear icon that afterTextChanged shows
     * while there is text.
     */
    public static void onDrawableClick(View target, String drawablePosition) {
        if (drawablePosition.equals("RIGHT")) {
            if (target instanceof TextInputEditText) {
                ((TextInputEditText) target).setText("");
            }
        }
    }

    /**
     * Sends a cancel to the current list first, so a touch or fling in progress does not fight the
     * jump. "#" means the top: in search mode (app bar gone) nothing happens; otherwise the app
     * bar is pushed up to the tab indicator's Y and the list jumps to section "A". Any other
     * letter collapses the whole app bar before jumping.
     */
    private void onIndexChanged(String letter, int position) {
        cancelTouch(recyclerViews.get(currentIndex));
        if (letter.equals("#")) {
            if (binding.appBar.getVisibility() == View.GONE) {
                return;
            }
            setAppBarOffset((int) binding.tabIndicator.getY());
            adapters.get(currentIndex).scrollToSection("A");
        } else {
            setAppBarOffset(binding.appBar.getHeight());
            adapters.get(currentIndex).scrollToSection(letter);
        }
    }

    /**
     * A synthesized ACTION_CANCEL at (0, 0) stamped with the current uptime.
     */
    public final void cancelTouch(RecyclerView target) {
        target.dispatchTouchEvent(MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    public void back(View v) {
        activity.finish();
    }

    /**
     * Click handler for the location row; the View argument is not read.
     */
    public void localtion(View v) {
        if (localtionSuccess.get()) {
            //点击已定位
            if (localCityBean != null) {
                selectCity(localCityBean);
            }
        } else {
            //重新定位，GPS未开启时跳转到设置
            if (!gpsPrompted && !((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1111);
            } else {
                // Reset so a later failure can flag GPS again.
                gpsPrompted = true;
                localtionCity.set(activity.getString(R.string.match_localtion_ing));
                MapUtil.getLocation(activity, this::onLocationResult);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        int start = 0;
        int end = keyword.length();
        // start is always 0, so start == end exactly when the keyword is empty: the clear icon
        // appears only while text is present.
        binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_new, 0, start == end ? 0 : R.drawable.ic_login_clear, 0);

        if (TextUtils.isEmpty(keyword)) {
            binding.llEmptyView.setVisibility(View.GONE);
            // 显示所有城市
            if (currentIndex == 0) {
                this.displayCities = cities;
            } else {
                this.displayCities = daoCities;
            }
            ((SectionItemDecoration) recyclerViews.get(currentIndex).getItemDecorationAt(0)).setData(this.displayCities);
            ((CityDividerItemDecoration) recyclerViews.get(currentIndex).getItemDecorationAt(1)).setData(this.displayCities);
            adapters.get(currentIndex).updateData(displayCities);
            binding.appBar.setVisibility(View.VISIBLE);
            binding.tabIndicator.setVisibility(View.VISIBLE);
            binding.viewPager.setCanSwipe(true);
            // 重置AppBarLayout偏移量
            int baseLine = (int) binding.tabIndicator.getY();
            setAppBarOffset(baseLine);
        } else {
            if (currentIndex == 0) {
                // 根据关键字显示相关城市
                this.displayCities = cityDbManager.searchCity(keyword);
            } else {
                this.displayCities = searchCitiesInDb(keyword);
            }
            // Re-sorted here even for overseas results already sorted by CityComparator, then one
            // default city is moved to index 0.
            ChineseSortUtil.sortList(this.displayCities);
            moveDefaultCitiesToTop(displayCities);
            ((SectionItemDecoration) recyclerViews.get(currentIndex).getItemDecorationAt(0)).setData(this.displayCities);
            ((CityDividerItemDecoration) recyclerViews.get(currentIndex).getItemDecorationAt(1)).setData(this.displayCities);
            // With no match the adapter is not updated, so it keeps its previous items behind the
            // visible empty view.
            if (displayCities == null || displayCities.isEmpty()) {
                binding.llEmptyView.setVisibility(View.VISIBLE);
            } else {
                binding.llEmptyView.setVisibility(View.GONE);
                adapters.get(currentIndex).updateData(displayCities);
            }
            binding.appBar.setVisibility(View.GONE);
            binding.tabIndicator.setVisibility(View.GONE);
            binding.viewPager.setCanSwipe(false);
            // Shifts the app bar up by its full height, so it is fully collapsed in search mode.
            setAppBarOffset(binding.appBar.getHeight());
        }
        // Each keyword change starts the shown list at the top.
        recyclerViews.get(currentIndex).scrollToPosition(0);
    }

    /**
     * 把最近(猜你想找)的城市裁剪为6个
     */
    public final List<CityPickerBean> trimHistory(List<CityPickerBean> list) {
        // Keeps at most six entries: with 8 items it returns items 0 to 5 as a subList view backed
        // by the given list.
        if (list.size() <= 6) {
            return list;
        }
        return list.subList(0, 6);
    }

    public final void initHistoryGrid() {
        MatchSearchCityGridAdapter gridAdapter;
        // History is JSON in "match_city_history" written by saveToHistory; with three columns,
        // the six kept entries make two rows.
        List<CityPickerBean> historyCityList = JsonUtil.toEntity(SpUtil.getInstance().getString("match_city_history", ""), new TypeToken<List<CityPickerBean>>() {
        }.getType());
        boolean show;
        if (historyCityList == null || historyCityList.isEmpty()) {
            show = false;
        } else {
            show = true;
            gridAdapter = new MatchSearchCityGridAdapter(activity);
            binding.rvHisotry.setLayoutManager(new GridLayoutManager(activity, 3));
            binding.rvHisotry.setAdapter(gridAdapter);
            gridAdapter.setOnCityClickListener(cityClickListener);
            gridAdapter.setData(trimHistory(historyCityList));
        }
        showHistory.set(show);

    }

    public final void initHotGrid() {
        MatchSearchCityGridAdapter gridAdapter;
        // Hot cities come from "match_city_hot" and, unlike history, are not trimmed.
        List<CityPickerBean> hotCityList = JsonUtil.toEntity(SpUtil.getInstance().getString("match_city_hot", ""), new TypeToken<List<CityPickerBean>>() {
        }.getType());
        boolean show;
        if (hotCityList == null || hotCityList.isEmpty()) {
            show = false;
        } else {
            show = true;

            gridAdapter = new MatchSearchCityGridAdapter(activity);
            binding.rvHot.setLayoutManager(new GridLayoutManager(activity, 3));
            binding.rvHot.setAdapter(gridAdapter);
            gridAdapter.setOnCityClickListener(cityClickListener);
            gridAdapter.setData(hotCityList);
        }
        showHot.set(show);
    }

    /**
     * Fills a missing pinyin from the first character of the name only, so each name must be
     * non-empty. The list is sorted in place and the same object is returned.
     */
    public final List<CityPickerBean> preprocessCities(List<CityPickerBean> cities) {
        for (CityPickerBean city : cities) {
            if (TextUtils.isEmpty(city.getPinyin())) {
                String pinyin = Pinyin.toPinyin(city.getName().charAt(0));
                city.setPinyin(pinyin);
            }
        }
        ChineseSortUtil.sortList(cities);
        return cities;
    }

    /**
     * History is saved first. RESULT_OK with "locationChange" is set only when the adcode differs
     * from the last stored selection; re-picking the same city finishes without setting a result
     * here.
     */
    public final void selectCity(CityPickerBean cityItem) {
        // 保存到历史记录
        saveToHistory(cityItem);
        String selectAd = SpUtil.getInstance().getString("CITY_AD_CODE_SELECT", "");
        if (!TextUtils.equals(selectAd, cityItem.getAdcode())) {
            Intent intent = new Intent();
            intent.putExtra("locationChange", true);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        // The *_SELECT keys hold the chosen city for later readers, separate from the located
        // CITY_* keys.
        SpUtil.getInstance().setString("CITY_NAME_SELECT", cityItem.getName());
        SpUtil.getInstance().setString("CITY_AD_CODE_SELECT", cityItem.getAdcode());
        SpUtil.getInstance().setString("CITY_LAT_SELECT", cityItem.getLat());
        SpUtil.getInstance().setString("CITY_LNG_SELECT", cityItem.getLng());
        activity.finish();
    }

    /**
     * 将城市保存到历史记录
     */
    public final void saveToHistory(CityPickerBean city) {
        // Missing history gives null and a new LinkedList is used. An entry with the same adcode
        // is removed, and the loop breaks at once after removing it, so the iteration goes no
        // further. The city is then put first and the list is trimmed to six before saving.
        // Example: history [A, B, C] and picking B saves [B, A, C].
        List<CityPickerBean> cities = JsonUtil.toEntity(SpUtil.getInstance().getString("match_city_history", ""), new TypeToken<List<CityPickerBean>>() {
        }.getType());
        if (cities != null) {
            for (CityPickerBean historyCity : cities) {
                if (historyCity.getAdcode().equals(city.getAdcode())) {
                    cities.remove(historyCity);
                    break;
                }
            }
        } else {
            cities = new LinkedList<>();
        }
        cities.add(0, city);
        SpUtil.getInstance().setString("match_city_history", JsonUtil.toJson(trimHistory(cities)));
    }

    /**
     * A positive offset moves the app bar up by that many pixels; nothing happens unless the
     * behavior is an AppBarLayout.Behavior.
     */
    public final void setAppBarOffset(int offset) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-offset);
        }
    }

    /**
     * A city matches when its name contains the keyword anywhere or its pinyin starts with it; the
     * results are sorted with CityComparator.
     */
    public final List<CityPickerBean> searchCitiesInDb(String keyword) {
        List<CityPickerBean> beans = cityBeanDao.queryBuilder()
                .whereOr(CityPickerBeanDao.Properties.Name.like("%" + keyword + "%"),
                        CityPickerBeanDao.Properties.Pinyin.like(keyword + "%"))
                .list();
        Collections.sort(beans, new CityDBManager.CityComparator());
        return beans;
    }

    /**
     * Builds two RecyclerViews in the same way. Each adds SectionItemDecoration at index 0 and
     * CityDividerItemDecoration at index 1, and afterTextChanged depends on that order when it
     * casts getItemDecorationAt(0) and (1).
     */
    public final void initViewPager() {
        titles.clear();
        titles.add(activity.getString(R.string.match_city_search_internal));
        titles.add(activity.getString(R.string.match_city_search_international));
        List<View> views = new ArrayList<>();
        adapters = new ArrayList<>();
        recyclerViews = new ArrayList<>();
        // Inland page, built from cities.
        RecyclerView recyclerView = new RecyclerView(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SectionItemDecoration(activity, cities), 0);
        recyclerView.addItemDecoration(new CityDividerItemDecoration(activity, cities), 1);
        CityPickerAdapter adapter = new CityPickerAdapter(activity, cities);
        adapter.setLayoutManager(linearLayoutManager);
        adapter.setOnCityClickListener(cityClickListener);
        recyclerView.setAdapter(adapter);
        views.add(recyclerView);
        adapters.add(adapter);
        recyclerViews.add(recyclerView);

        // Overseas page, built from daoCities.
        RecyclerView recyclerView2 = new RecyclerView(activity);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.addItemDecoration(new SectionItemDecoration(activity, daoCities), 0);
        recyclerView2.addItemDecoration(new CityDividerItemDecoration(activity, daoCities), 1);

        CityPickerAdapter adapter2 = new CityPickerAdapter(activity, daoCities);
        adapter2.setLayoutManager(linearLayoutManager2);
        adapter2.setOnCityClickListener(cityClickListener);
        recyclerView2.setAdapter(adapter2);
        views.add(recyclerView2);
        adapters.add(adapter2);
        recyclerViews.add(recyclerView2);
        // The titles and views lists line up by index, so title 0 names the inland page.
        GeneralViewPagerAdapter pagerAdapter = new GeneralViewPagerAdapter(activity, titles, views);
        binding.viewPager.setAdapter(pagerAdapter);

        TitleNavigatorAdapter titleAdapter = new TitleNavigatorAdapter();
        // indicator
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(titleAdapter);
        binding.tabIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setDividerPadding(DensityUtils.dip2px(15));
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        // Keeps the indicator in step with pager scrolling and selection.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The only place currentIndex changes; search and index-bar actions then act on
                // this page.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Supplies one title per entry in titles, plus a line indicator, to the CommonNavigator.
     */
    public class TitleNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
        public TitleNavigatorAdapter() {
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
            // Tapping a title moves the pager, and onPageSelected then updates currentIndex.
            colorFlipPagerTitleView.setOnClickListener(v -> selectTab(index, v));
            colorFlipPagerTitleView.setText(titles.get(index));
            colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.new_sport_black));
            colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme_start));
            TypefaceUtils.getInstance().setBoldTypefaceChar(colorFlipPagerTitleView);
            return colorFlipPagerTitleView;
        }

        @Override
        public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
            net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
            indicator.setLineHeight(DensityUtils.dip2px(2));
            indicator.setLineWidth(DensityUtils.dip2px(20));
            indicator.setColors(ContextCompat.getColor(activity, R.color.theme_start));
            indicator.setEndInterpolator(new DecelerateInterpolator(1.5f));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setMode(2);
            return indicator;
        }

        private void selectTab(int tabIndex, View v) {
            binding.viewPager.setCurrentItem(tabIndex);
        }

    }


    /**
     * 将北京、上海等城市置顶
     */
    public final void moveDefaultCitiesToTop(List<CityPickerBean> citys) {
        // Each name in hotCityNames scans the list, and a later match overwrites cityBean, so only
        // one city moves. Example: if the results hold both 北京市 and 上海市, only 上海市 ends up at index
        // 0, because it comes later in the array.
        CityPickerBean cityBean = null;
        for (String name : hotCityNames) {
            for (CityPickerBean bean : citys) {
                if (bean.getName().equals(name)) {
                    cityBean = bean;
                    break;
                }
            }
        }
        if (cityBean != null) {
            citys.remove(cityBean);
            citys.add(0, cityBean);
        }
    }

    /**
     * Adapters and grids report a tapped city through this callback.
     */
    public interface OnCityClickListener {
        void onClick(CityPickerBean bean);
    }
}
