/*
 * Drives the match calendar screen. It requests the range of months that have matches, turns the
 * start and end timestamps into one tab and one fragment per month, and opens on the tab of the
 * current month. A good response is cached as JSON in shared preferences. When the response is
 * null or the request fails, the cached copy is rebuilt instead, and with no cache an error
 * indicator is shown. buildCalendar must fill the two parallel month lists before
 * setupPagerAndIndicator reads them.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MatchCenterViewPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.match.MatchCalendarBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchCalendarBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.MatchCalendarActivity;
import com.lorrevex.marathonappforandroid.view.fragment.MatchCalendarFragment;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MatchCalendarViewModel extends BaseViewModel {


    /**
     * Page keys made of the year followed by a two-digit month, handed to each month's fragment;
     * index-aligned with monthLabels.
     */
    public List<String> monthKeys;
    /**
     * Tab titles: the first month and every January carry a year prefix, and other months show
     * only the month name.
     */
    public List<String> monthLabels;
    public MatchCalendarActivity activity;

    public ActivityMatchCalendarBinding binding;
    /**
     * Tab position of the current month. If the current month lies outside the range, it keeps its
     * earlier value, which is 0 the first time.
     */
    public int selectedIndex;

    /**
     * Runs the first load at once, so the binding must already be inflated. Retry on the exception
     * indicator repeats the same load.
     */
    public MatchCalendarViewModel(MatchCalendarActivity activity, ActivityMatchCalendarBinding binding) {
        this.activity = activity;
        this.binding = binding;
        StatusBarUtil.setPaddingSmart(activity, binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void exceptionOccurred(int exceptionType) {

            }

            @Override
            public void retry() {
                loadCalendar();
            }
        });
        TypefaceUtils.getInstance().setBoldTypefaceChar(binding.tvTitle);
        loadCalendar();
    }

    private void onNavigationClick(View view) {
        activity.finish();
    }

    /**
     * Pads to at least two digits, e.g. 3 gives "03", so every key is a year plus a two-digit
     * month.
     */
    public final String formatTwoDigits(int value) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(value);
    }

    /**
     * Shows loading, calls listsByMonth with an empty argument on the io scheduler and handles the
     * result on the main thread. The disposable goes into the activity's subscriptions.
     */
    public final void loadCalendar() {
        activity.showLoading();
        HttpUtils.createService()
                .listsByMonth("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatchCalendarBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.subscriptions.add(d);
                    }

                    @Override
                    public void onNext(MatchCalendarBean matchCalendarBean) {
                        // A fresh result is drawn first and then saved as JSON, so a later failed
                        // load can redraw it from the cache.
                        if (matchCalendarBean != null) {
                            buildCalendar(matchCalendarBean);
                            SpUtil.getInstance().setString("calendar_month_date", JsonUtil.toJson(matchCalendarBean));
                        } else {
                            // A null result falls back to the cache, but passes no throwable, so
                            // no toast is shown if the cache is empty too.
                            String spCalendar = SpUtil.getInstance().getString("calendar_month_date", "");
                            handleLoadResult(spCalendar, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String spCalendar = SpUtil.getInstance().getString("calendar_month_date", "");
                        handleLoadResult(spCalendar, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Counts months on one absolute scale where month m of year startYear+k is m + 12k, then walks
     * that index over the range and derives each label, key and the selected tab from it. Start
     * and end are timestamps in seconds.
     */
    public final void buildCalendar(MatchCalendarBean calendarBean) {
        long start = calendarBean.getStart();
        long end = calendarBean.getEnd();
        monthLabels = new ArrayList<>();
        monthKeys = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        calendar.setTimeInMillis(start * 1000L);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        calendar.setTimeInMillis(end * 1000L);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth;
        // endMonth first holds the number of months in the range, counting both ends. Example:
        // start month 11 and end month 2 of the next year gives 2 + 2 + 0 = 4.
        if (endYear > startYear) {
            endMonth = calendar.get(Calendar.MONTH) + 1 + (12 - startMonth + 1) + (endYear - startYear - 1) * 12;
        } else {
            // Same year: start month 3 and end month 7 gives 5. If the end falls before the start,
            // the count is zero or less and the loop adds nothing.
            endMonth = calendar.get(Calendar.MONTH) + 1 - startMonth + 1;
        }
        // Turns the count into an exclusive upper bound on the absolute scale: 4 + 11 = 15, so the
        // loop runs i = 11 to 14.
        endMonth += startMonth;
        // The current month on the same scale, so the matching i gives its tab offset.
        int alyMonth = currentMonth + (currentYear - startYear) * 12;
        for (int i = startMonth; i < endMonth; i++) {
            if (i == startMonth) {
                monthLabels.add(startYear + "·" + monthNames[i % 12]);
            } else {
                // A remainder of 1 is January, and i / 12 is how many years past startYear it
                // lies: i = 13 is January of startYear + 1.
                if ((i % 12) == 1) {
                    monthLabels.add((i / 12 + startYear) + "·" + monthNames[i % 12]);
                } else {
                    monthLabels.add(monthNames[i % 12]);
                }
            }
            if (i == alyMonth) {
                selectedIndex = i - startMonth;
            }
            // A remainder of 0 is December, but i / 12 has already moved to the next year, hence
            // the minus one. In the example, i = 12 gives startYear then "12", and i = 13 gives
            // startYear + 1 then "01".
            if ((i % 12) == 0) {
                monthKeys.add(Integer.toString(i / 12 + startYear - 1) + "12");
            } else {
                monthKeys.add((i / 12 + startYear) + formatTwoDigits(i % 12));
            }
        }

        // Loading is dismissed here because both the network path and the cache path end in this
        // method.
        activity.dismissLoading();
        setupPagerAndIndicator();
    }

    /**
     * Builds one fragment per month, flagging the selected one. It then attaches the pager and a
     * scrolling tab navigator bound to it, and only then moves to selectedIndex.
     */
    public final void setupPagerAndIndicator() {
        MatchCenterViewPagerAdapter viewPagerAdapter = new MatchCenterViewPagerAdapter(activity.getSupportFragmentManager());
        for (int i = 0; i < monthLabels.size(); i++) {
            String month = monthKeys.get(i);
            viewPagerAdapter.addFragment(MatchCalendarFragment.newInstance(month, i == selectedIndex), monthLabels.get(i));
        }

        binding.pager.setAdapter(viewPagerAdapter);
        MatchCalendarTabAdapter adapter = new MatchCalendarTabAdapter();
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(adapter);
        binding.tabIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setDividerPadding(DensityUtils.dip2px( 15));
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        // Makes the tab indicator follow the pager's scrolling and page changes.
        ViewPagerHelper.bind(binding.tabIndicator, binding.pager);
        binding.pager.setCurrentItem(selectedIndex);
        // A limit of size minus one keeps every month page alive once created, so swiping back
        // does not rebuild it.
        binding.pager.setOffscreenPageLimit(monthLabels.size() - 1);
    }

    /**
     * A non-empty cache is parsed and rebuilt. Otherwise it shows the exception indicator, stops
     * loading, and shows a toast with the parsed error only when a throwable exists.
     */
    public final void handleLoadResult(String spCalendar, Throwable e) {
        if (!TextUtils.isEmpty(spCalendar)) {
            buildCalendar(JsonUtil.toEntity(spCalendar, MatchCalendarBean.class));
        } else {
            binding.exceptionIndicator.showException(e);
            activity.dismissLoading();

            if (e != null) {
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
            }
        }
    }

    /**
     * Indexed by month modulo 12, so index 0 is December and 1 to 11 run from January to November.
     */
    public String[] monthNames = {"十二月", "一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月"};

    /**
     * Builds the tab titles and the underline for the navigator, reading monthLabels from the
     * outer instance.
     */
    public class MatchCalendarTabAdapter extends CommonNavigatorAdapter {


        @Override
        public int getCount() {
            // Reports no tabs before the first build has filled the list.
            return monthLabels == null ? 0 : monthLabels.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
            // Tapping a title moves the pager, and the bound helper then moves the indicator.
            colorFlipPagerTitleView.setOnClickListener(v -> selectPage(index, v));
            colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            colorFlipPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.dark_text_color));
            colorFlipPagerTitleView.setNormalColor(context.getResources().getColor(R.color.twenty_five_percent_dark_text_color));
            colorFlipPagerTitleView.setText(monthLabels.get(index));
            colorFlipPagerTitleView.setPadding(DensityUtils.dip2px(15), 0, DensityUtils.dip2px(15), 0);
            return colorFlipPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
            lineIndicator.setLineHeight(DensityUtils.dip2px(2));
            lineIndicator.setLineWidth(DensityUtils.dip2px(16));
            lineIndicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.theme_start));
            lineIndicator.setEndInterpolator(new DecelerateInterpolator(1.5f));
            lineIndicator.setStartInterpolator(new AccelerateInterpolator());
            lineIndicator.setMode(2);
            return lineIndicator;
        }

        private void selectPage(int index, View v) {
            binding.pager.setCurrentItem(index);
        }
    }

}
