/*
 * Loads the stored run records off the main thread, groups the ones that pass the sport-type and
 * validity filters into yearly, monthly and weekly SportStatsItem buckets, and drives a fragment's
 * pie chart, three bar charts and VDOT panel from them. loadData feeds processData, which fills
 * stat_years, stat_months and stat_weeks oldest first. showTab then turns one of those lists into
 * bar entries, while updatePieChart summarises all loaded records. The selection indices,
 * load-complete flags and isDataChange are shared between the tab methods, the bar tap listeners
 * and the reload path, so onDataChange must clear the lists and flags before each reload. Bar taps
 * and restored selections are reported through OnBarClickListener.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.SportStatsItem;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarRoundCapChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportListChartBinding;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.fragment.SportStatisticsFragment;
import com.lorrevex.marathonappforandroid.widget.popview.VdotTipPopView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class SportStatisticsViewModel extends BaseViewModel {

    /**
     * Bound flag for the VDOT panel. updateVdotVisibility sets it true only for statsType "0" or
     * "1" when records are loaded, and every bar tab shown through showTab turns it off.
     */
    public ObservableBoolean showVdot = new ObservableBoolean();
    /**
     * One week in milliseconds: 3,600,000 × 24 × 7 = 604,800,000. The trailing 7L makes the final
     * multiplication long. fillItem uses it to step from one week start to the next.
     */
    private static final long WEEK_MILLISECONDS = 60 * 60 * 1000 * 24 * 7L;
    /**
     * Orders the TreeMap keys (period start times) ascending, with a null key before any value, so
     * each map's values come out oldest period first.
     */
    public Comparator<Long> timeComparator = (o1, o2) -> compareNullableLong(o1, o2);
    public FragmentSportListChartBinding binding;
    public ObservableField<String> lineText = new ObservableField<>();
    /**
     * Holds every record of the last load, with no sport-type or validity filter. The pie chart
     * and updateVdotVisibility read it.
     */
    public List<RunRecordBriefBean> runItemDetails = new ArrayList<>();
    /**
     * Filled by processData only when statsType is "3", with the records that passed its filters.
     * The altitude pie reads it.
     */
    public List<RunRecordBriefBean> stepUpDownDetails = new ArrayList<>();
    /**
     * Period buckets in ascending date order. The bucket at index i is drawn as the bar at x = i +
     * 2 in its chart, because two blank entries come first.
     */
    public List<SportStatsItem> stat_years = new ArrayList<>();
    public List<SportStatsItem> stat_months = new ArrayList<>();
    public List<SportStatsItem> stat_weeks = new ArrayList<>();
    public SportStatisticsFragment fragment;
    /**
     * -1 means the pie chart of all records is shown; 0, 1 and 2 are the year, month and week bar
     * tabs.
     */
    public int selectedTabIndex = -1;
    /**
     * "-1" means every sport type is counted and bars plot duration. Any other value keeps only
     * records whose getSportType() equals it, and bars plot distance. Read from the fragment's
     * "type" argument.
     */
    public String statsType = "-1";
    /**
     * Set once showTab has built the year chart. While set, showTab only re-shows that chart and
     * its highlight instead of rebuilding entries. onDataChange clears all three flags.
     */
    public boolean isYearChartLoadComplete;
    public boolean isMonthChartLoadComplete;
    public boolean isWeekChartLoadComplete;
    /**
     * Index into stat_years of the last tapped year bar, or -1 when none. showTab highlights the
     * newest bar for -1 and clamps stale values after a reload. selectMonthTabNum and weekNum play
     * the same role for months and weeks.
     */
    public int selectYearTabNum = -1;
    public int selectMonthTabNum = -1;
    /**
     * Highest VDOT over the counted runs of at least 2000 distance units; 0 shows the placeholder
     * text. onDataChange resets it before the next load.
     */
    public float vdotValue = 0f;
    /**
     * Set by onDataChange so the next showTab rebuilds the current tab even if it is already
     * selected. showTab resets it at the end of a full rebuild.
     */
    public boolean isDataChange;
    public int weekNum = -1;
    /**
     * Set when a bar is tapped, or highlighted with its listener called. Together with
     * isDataChange, it makes showTab restore the chosen bar after a reload instead of jumping to
     * the newest.
     */
    public boolean fromChartSelect = false;
    public OnBarClickListener barClickListener;
    /**
     * Incremented by each loadData call. Every subscription keeps the value it started with, so
     * only the newest load may touch the views.
     */
    private int loadGeneration;

    /**
     * Styles the three bar charts and the pie chart and installs the tap listeners before loadData
     * starts, so the first result can be drawn straight away. Without fragment arguments,
     * statsType stays "-1".
     */
    public SportStatisticsViewModel(SportStatisticsFragment sportStatisticsFragment, FragmentSportListChartBinding viewDataBinding) {
        this.fragment = sportStatisticsFragment;
        this.binding = viewDataBinding;
        if (sportStatisticsFragment.getArguments() != null) {
            statsType = fragment.getArguments().getString("type");
        }
        TypefaceUtils.getInstance().setExtraBoldItalic(binding.tvVdotText, binding.tvVdot, binding.tvVdotNon);
        updateLineText();
        initPieChart();
        setBarChartStyle(viewDataBinding.barChartYear);
        setBarChartStyle(viewDataBinding.barChartMonth);
        setBarChartStyle(viewDataBinding.barChartWeek);
        viewDataBinding.barChartYear.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Maps the tapped x back to a list index. x 0 and 1 are blank padding, so the bar
                // at x = 5 is stat_years[3]. The trailing padding bars give an index at or past
                // the list size and are ignored.
                int index = (int) e.getX() - 2;
                if (index < stat_years.size() && index >= 0) {
                    fromChartSelect = true;
                    selectYearTabNum = index;
                    // 居中显示
                    binding.barChartYear.moveViewToX((int) e.getX() - 2.5f);
                    SportStatsItem sportStatsItem = null;
                    // The bounds check above already holds, so this loop always finds the item at
                    // index.
                    for (int i = 0; i < stat_years.size(); i++) {
                        if (i == index) {
                            sportStatsItem = stat_years.get(index);
                            break;
                        }
                    }
                    // Nothing is reported when no listener is set.
                    if (barClickListener != null && sportStatsItem != null) {
                        barClickListener.onBarClick(sportStatsItem);
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        viewDataBinding.barChartMonth.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Same mapping as for the year chart; the month index is kept in
                // selectMonthTabNum.
                int index = (int) e.getX() - 2;
                if (index < stat_months.size() && index >= 0) {
                    fromChartSelect = true;
                    selectMonthTabNum = index;
                    // 居中显示
                    binding.barChartMonth.moveViewToX((int) e.getX() - 2.5f);
                    SportStatsItem sportStatsItem = null;
                    for (int i = 0; i < stat_months.size(); i++) {
                        if (i == index) {
                            sportStatsItem = stat_months.get(index);
                            break;
                        }
                    }
                    if (barClickListener != null && sportStatsItem != null) {
                        barClickListener.onBarClick(sportStatsItem);
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        viewDataBinding.barChartWeek.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Same mapping again; week taps store the index in weekNum.
                int index = (int) e.getX() - 2;
                if (index < stat_weeks.size() && index >= 0) {
                    fromChartSelect = true;
                    weekNum = index;
                    // 居中显示
                    binding.barChartWeek.moveViewToX((int) e.getX() - 2.5f);
                    SportStatsItem sportStatsItem = null;
                    for (int i = 0; i < stat_weeks.size(); i++) {
                        if (i == index) {
                            sportStatsItem = stat_weeks.get(index);
                            break;
                        }
                    }
                    if (barClickListener != null && sportStatsItem != null) {
                        barClickListener.onBarClick(sportStatsItem);
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The "all" tab starts selected, matching selectedTabIndex = -1, so the first load draws
        // the pie chart.
        viewDataBinding.tvAll.setSelected(true);
        loadData();
    }

    /**
     * loadLocalData runs on the scheduler passed to subscribeOn, and onNext runs on the one passed
     * to observeOn. processData runs in onNext, on the UI thread, so it may touch the views.
     */
    public final void loadData() {
        final int generation = ++loadGeneration;
        // loadLocalData emits exactly one list and no completion signal. An exception thrown while
        // loading reaches onError on the main thread instead.
        Observable.<List<RunRecordBriefBean>>create(e -> loadLocalData(e)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RunRecordBriefBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<RunRecordBriefBean> briefItems) {
                        // Results of an older load, or arriving after the fragment was detached,
                        // are dropped.
                        if (generation != loadGeneration || !fragment.isAdded() || fragment.getActivity() == null) {
                            return;
                        }
                        // An empty list means no records were loaded. Nothing is redrawn then, and
                        // the stat lists stay as onDataChange left them.
                        if (!briefItems.isEmpty()) {
                            processData(briefItems);
                            // When the pie view is open, only the pie is redrawn. With a bar tab
                            // open, a pending data change rebuilds that tab; otherwise the year
                            // tab is shown.
                            if (selectedTabIndex == -1) {
                                updatePieChart();
                            } else {
                                if (isDataChange) {
                                    showTab(selectedTabIndex);
                                } else {
                                    showTab(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message of any exception from loading is shown as a toast, and the
                        // exception is logged.
                        ToastUtil.showToast(e.getMessage());
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Null-tolerant ascending comparison: two nulls are equal and null sorts first. For example,
     * (null, 5) gives -1 and (7, 5) gives 1.
     */
    public static int compareNullableLong(Long o1, Long o2) {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null && o2 != null) {
            return -1;
        } else if (o1 != null && o2 == null) {
            return 1;
        } else {
            return o1.compareTo(o2);
        }
    }

    /**
     * A null or empty result is sent as a new empty list, because RxJava 2 does not accept null
     * items. onNext treats the empty list as nothing to show.
     */
    private void loadLocalData(ObservableEmitter e) throws Exception {
        List<RunRecordBriefBean> briefItems = RunDataManager.getInstance().loadLocalRunsAndStatistics();
        if (briefItems != null && !briefItems.isEmpty()) {
            e.onNext(briefItems);
        } else {
            e.onNext(new ArrayList<RunRecordBriefBean>());
        }
    }

    /**
     * Runs on the UI thread. The stat_* lists are appended to, not cleared, so callers must clear
     * them first, as onDataChange does. Otherwise a second call duplicates every period.
     */
    public final void processData(List<RunRecordBriefBean> runItemBreifs) {

        // runItemDetails gets every record, unfiltered; only the buckets and stepUpDownDetails
        // apply the filters below.
        runItemDetails.clear();
        runItemDetails.addAll(runItemBreifs);

        stepUpDownDetails.clear();
        // One map per granularity, keyed by period start in milliseconds. fillItem first seeds
        // empty buckets, so periods without runs still show as zero bars; then the loop adds the
        // runs.
        TreeMap<Long, SportStatsItem> map_year_statItemDetails = new TreeMap<>(timeComparator);
        TreeMap<Long, SportStatsItem> map_month_statItemDetails = new TreeMap<>(timeComparator);
        TreeMap<Long, SportStatsItem> map_week_statItemDetails = new TreeMap<>(timeComparator);
        fillItem(runItemBreifs, map_year_statItemDetails, 0);
        fillItem(runItemBreifs, map_month_statItemDetails, 1);
        fillItem(runItemBreifs, map_week_statItemDetails, 2);
        for (int i = 0; i <= runItemBreifs.size() - 1; i++) {
            RunRecordBriefBean runItemDetail = runItemBreifs.get(i);
            // A record counts only if its start time, in seconds, is above 10,000,000, it is not
            // suspected, and statsType is "-1" or equals its sport type. fillItem uses the same
            // test to find its starting record, so the two must stay in step.
            if (runItemDetail.getStartTime() <= 10000000L || runItemDetail.isSuspected()
                    || !(statsType.equals("-1") || statsType.equals(runItemDetail.getSportType()))) {
                continue;
            }
            // 更新年、月、周数据
            updateStatItemDetail(map_year_statItemDetails, runItemDetail, 0);
            updateStatItemDetail(map_month_statItemDetails, runItemDetail, 1);
            updateStatItemDetail(map_week_statItemDetails, runItemDetail, 2);
            // Only type "3" records are kept for the altitude pie.
            if (statsType.equals("3")) {
                stepUpDownDetails.add(runItemDetail);
            }
        }
        // 更新vdot显示
        postVdotUpdate();

        // addAll stores the same item objects the maps hold, so the pace set in the loop below is
        // also seen through stat_months. Only month buckets get a pace.
        stat_months.addAll(map_month_statItemDetails.values());
        stat_years.addAll(map_year_statItemDetails.values());
        stat_weeks.addAll(map_week_statItemDetails.values());
        Iterator<Map.Entry<Long, SportStatsItem>> iter = map_month_statItemDetails.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Long, SportStatsItem> entry = iter.next();
            SportStatsItem statItemDetail = entry.getValue();
            if (Float.compare(statItemDetail.getDistance(), 0.0f) > 0) {
                // Pace is duration × 1000 / distance, truncated to int; duration 1800 and distance
                // 6000 give 300. Buckets with zero distance keep their default pace.
                int speed = (int) ((statItemDetail.getDuration() * 1000) / statItemDetail.getDistance());
                statItemDetail.setPace(speed);
            }
        }
    }

    /**
     * Seeds map with empty buckets from the period of the valid record nearest the end of
     * runItemBreifs up to the present. type 0 is years, 1 months, 2 weeks. If no record passes the
     * filter, nothing is added.
     */
    public final void fillItem(List<RunRecordBriefBean> runItemBreifs, TreeMap<Long, SportStatsItem> map,
                          int type) {

        // 从后往前找到第一条有效运动记录的时间
        long timeDate = 0;
        for (int i = runItemBreifs.size() - 1; i >= 0; i--) {
            RunRecordBriefBean runItem = runItemBreifs.get(i);
            if (runItem.getStartTime() > 10000000L && !runItem.isSuspected() && (statsType.equals("-1") || statsType.equals(runItem.getSportType()))) {
                // Start times are in seconds; here they become milliseconds for the date helpers.
                timeDate = runItem.getStartTime() * 1000L;
                break;
            }
        }

        if (timeDate == 0) {
            return;
        }

        // 填充空数据
        Calendar calendar = Calendar.getInstance();
        // Every year from the start year up to, but not including, the current year gets a bucket.
        // With the start two years back, those two earlier years are added, and the current year
        // appears only if updateStatItemDetail finds runs in it. A start in the current year or
        // later adds just the current year's bucket.
        if (type == 0) {
            calendar.setTimeInMillis(DateFormatUtil.getFirstOfYear(timeDate));
            int beginYear = calendar.get(Calendar.YEAR);
            long endDate = DateFormatUtil.getFirstOfYear(System.currentTimeMillis());
            calendar.setTimeInMillis(endDate);
            int endYear = calendar.get(Calendar.YEAR);
            if (beginYear < endYear) {
                while (beginYear < endYear) {
                    // Keys made with getFirstByYear merge with run buckets only if they equal the
                    // getFirstOfYear value that updateStatItemDetail computes for the same year.
                    long timeForWhichYear = DateFormatUtil.getFirstByYear(beginYear);
                    SportStatsItem statItemDetail = new SportStatsItem();
                    statItemDetail.setDate(timeForWhichYear);
                    statItemDetail.setType(type);
                    statItemDetail.setDatas(new ArrayList<>());
                    map.put(timeForWhichYear, statItemDetail);
                    beginYear++;
                }
            } else {
                SportStatsItem statItemDetail = new SportStatsItem();
                statItemDetail.setDate(endDate);
                statItemDetail.setType(type);
                statItemDetail.setDatas(new ArrayList<>());
                map.put(endDate, statItemDetail);
            }
        } else if (type == 1) {
            calendar.setTimeInMillis(DateFormatUtil.getFirstOfMonth(timeDate));
            int beginYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, 0 to 11.
            int beginMonth = calendar.get(Calendar.MONTH);

            long nowTimeDate = DateFormatUtil.getFirstOfMonth(System.currentTimeMillis());
            calendar.setTimeInMillis(nowTimeDate);
            int nowYear = calendar.get(Calendar.YEAR);
            int nowMonth = calendar.get(Calendar.MONTH);
            // A start in the current month adds only that month's bucket.
            if (nowYear == beginYear && beginMonth == nowMonth) {
                SportStatsItem statItemDetail = new SportStatsItem();
                statItemDetail.setDate(nowTimeDate);
                statItemDetail.setType(type);
                statItemDetail.setDatas(new ArrayList<>());
                map.put(nowTimeDate, statItemDetail);
            } else {
                // i counts the years past beginYear. The loop adds a month, steps forward, and
                // stops on reaching the current month, which is not added. Starting at month index
                // 10 of the previous year with current month index 1, it adds indices 10, 11 and
                // 0.
                int i = 0;
                while (true) {
                    long timeForWhichMonth = DateFormatUtil.getFirstDayByMonth(beginYear + i, beginMonth);
                    SportStatsItem statItemDetail = new SportStatsItem();
                    statItemDetail.setDate(timeForWhichMonth);
                    statItemDetail.setType(type);
                    statItemDetail.setDatas(new ArrayList<>());
                    map.put(timeForWhichMonth, statItemDetail);
                    if (++beginMonth > 11) {
                        i++;
                        beginMonth = 0;
                    }

                    if (beginYear + i == nowYear && beginMonth == nowMonth) {
                        break;
                    }
                }

            }

        } else if (type == 2) {
            // Weeks step forward by a fixed WEEK_MILLISECONDS from the start week. Each step
            // passes through getFirstOfWeek again, so the key uses the same normalisation as
            // updateStatItemDetail. The do-while adds at least the start week; the current week is
            // added only when it is the start week.
            long beginTimeDate = DateFormatUtil.getFirstOfWeek(timeDate);
            long nowTimeDate = DateFormatUtil.getFirstOfWeek(System.currentTimeMillis());
            long time;
            do {
                time = DateFormatUtil.getFirstOfWeek(beginTimeDate);
                SportStatsItem statItemDetail = new SportStatsItem();
                statItemDetail.setDate(time);
                statItemDetail.setType(type);
                statItemDetail.setDatas(new ArrayList<>());
                map.put(time, statItemDetail);
                beginTimeDate += WEEK_MILLISECONDS;
            } while (beginTimeDate < nowTimeDate);
        }
    }

    /**
     * Adds one filtered run into the bucket of its year, month or week. It creates the bucket when
     * fillItem did not seed it, as for the current period or periods before the fill start.
     */
    public final void updateStatItemDetail(TreeMap<Long, SportStatsItem> map, RunRecordBriefBean runItem, int type) {

        // 距离为0 过滤
        if (Float.compare(runItem.getDistance() / 1000f, 0f) <= 0) {
            return;
        }

        // 先判断map里面有没有得到key
        SportStatsItem statItem;
        long time;
        // The bucket key is the run's start time, converted from seconds to milliseconds and
        // snapped to the start of its month, year or week.
        if (type == 1) {
            time = DateFormatUtil.getFirstOfMonth(runItem.getStartTime() * 1000L);
        } else if (type == 0) {
            time = DateFormatUtil.getFirstOfYear(runItem.getStartTime() * 1000L);
        } else {
            time = DateFormatUtil.getFirstOfWeek(runItem.getStartTime() * 1000L);
        }

        if (map.containsKey(time)) {
            statItem = map.get(time);
        } else {
            statItem = new SportStatsItem();
            statItem.setDate(time);
            statItem.setType(type);
            statItem.setDatas(new ArrayList<>());
            map.put(time, statItem);
            if (type == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
            }
        }

        // processData already drops suspected runs, so this branch runs for each run it passes in.
        if (!runItem.isSuspected()) {
            statItem.setCount(statItem.getCount() + 1);
            statItem.setDistance(statItem.getDistance() + runItem.getDistance());
            statItem.setDuration(statItem.getDuration() + runItem.getDuration());
            // Calorie totals are truncated to int on every addition.
            statItem.setCalorie((int) (statItem.getCalorie() + runItem.getCalorie()));
            // Only runs of at least 2000 distance units feed VDOT. Duration is divided by 60 with
            // integer division, so 1,799 becomes 29 minutes. Each run is offered three times, once
            // per granularity, which leaves the maximum unchanged.
            if (runItem.getDistance() >= 2000.0f) {
                vdotValue = Math.max(vdotValue, countVdot(runItem.getDistance(), runItem.getDuration() / 60));
            }
        }

        // 每次更新都重新赋值
        List<RunRecordBriefBean> runRecordBriefBeans = statItem.getDatas();
        runRecordBriefBeans.add(runItem);
        statItem.setDatas(runRecordBriefBeans);
    }

    /**
     * Switches the sport-type filter and reloads. The lists must be emptied here because
     * processData appends to them, and the load-complete flags are cleared so showTab rebuilds
     * every chart from the new data.
     */
    public void onDataChange(String statType) {
        isDataChange = true;
        isMonthChartLoadComplete = false;
        isYearChartLoadComplete = false;
        isWeekChartLoadComplete = false;
        runItemDetails.clear();
        stepUpDownDetails.clear();
        stat_years.clear();
        stat_months.clear();
        stat_weeks.clear();
        // Charts are wiped only when the type actually changes. Reloading the same type keeps the
        // old bars drawn until showTab replaces them.
        if (!statsType.equals(statType)) {
            binding.barChartYear.clear();
            binding.barChartMonth.clear();
            binding.barChartWeek.clear();
        }
        statsType = statType;
        updateLineText();
        // VDOT is a running maximum, so it is reset before the new records are scanned.
        vdotValue = 0.0f;
        loadData();
    }

    /**
     * The unit label follows the bar values: minutes when every type is counted and bars plot
     * duration, kilometres otherwise. The fragment must be attached, since the strings are read
     * through getActivity().
     */
    public final void updateLineText() {
        lineText.set(statsType.equals("-1") ? fragment.getActivity().getString(R.string.duration_minute) : fragment.getActivity().getString(R.string.km));
    }

    /**
     * Returns to the pie view. Unlike the bar tabs, this always redraws, and onAllClick is sent
     * after the charts are switched.
     */
    public void showAll(View view) {
        selectedTabIndex = -1;
        binding.tvAll.setSelected(true);
        binding.tvYearly.setSelected(false);
        binding.tvMonthly.setSelected(false);
        binding.tvWeekly.setSelected(false);
        binding.rlLine.setVisibility(View.GONE);
        binding.ivBg.setVisibility(View.GONE);
        updatePieChart();
        hideAllChart();
        if (barClickListener != null) {
            barClickListener.onAllClick();
        }
    }

    /**
     * Opens the year tab. showTab(0) does nothing further if this tab is already open and no data
     * change is pending; the month and week handlers below behave the same way.
     */
    public void showYearly(View view) {
        binding.tvAll.setSelected(false);
        binding.tvYearly.setSelected(true);
        binding.tvMonthly.setSelected(false);
        binding.tvWeekly.setSelected(false);
        binding.rlLine.setVisibility(View.VISIBLE);
        showTab(0);
    }

    public void showMonthly(View view) {
        binding.tvAll.setSelected(false);
        binding.tvYearly.setSelected(false);
        binding.tvMonthly.setSelected(true);
        binding.tvWeekly.setSelected(false);
        binding.rlLine.setVisibility(View.VISIBLE);
        showTab(1);
    }

    public void showWeekly(View view) {
        binding.tvAll.setSelected(false);
        binding.tvYearly.setSelected(false);
        binding.tvMonthly.setSelected(false);
        binding.tvWeekly.setSelected(true);
        binding.rlLine.setVisibility(View.VISIBLE);
        showTab(2);
    }


    /**
     * Opens the statistics detail screen for the current statsType, only while the fragment is
     * attached.
     */
    public void statisticsDeatail(View view) {
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        Navigator.startRunStatisticsActivity(fragment.getActivity(), statsType);
    }

    public void setOnBarClickListener(OnBarClickListener listener) {
        this.barClickListener = new WeakReference<OnBarClickListener>(listener).get();
    }

    /**
     * Receives the SportStatsItem behind a tapped or restored bar. When the reloaded tab has no
     * periods, showTab sends a new item with only its type set. onAllClick is sent when the pie
     * view is chosen.
     */
    public interface OnBarClickListener {
        void onBarClick(SportStatsItem sportStatsItem);

        void onAllClick();
    }

    /**
     * processData calls this, and the views may be touched only on the UI thread.
     */
    public final void postVdotUpdate() {
        ThreadUtils.runOnUiThread(this::updateVdotView);
    }

    /**
     * 更新vdotUI
     */
    private void updateVdotView() {
        // A zero value shows the placeholder view instead of a number.
        if (vdotValue == 0f) {
            binding.tvVdotNon.setVisibility(View.VISIBLE);
            binding.tvVdot.setVisibility(View.GONE);
        } else {
            // Values above 99 are capped, and the cap is written back into vdotValue. The text is
            // String.valueOf of the float, so 38.309 gives "38.309", sized 18 dp across its whole
            // length.
            vdotValue = vdotValue > 99 ? 99 : vdotValue;
            binding.tvVdot.setVisibility(View.VISIBLE);
            binding.tvVdotNon.setVisibility(View.GONE);
            SpannableString spannableString = new SpannableString(String.valueOf(vdotValue));
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(18.0f)),
                    0, String.valueOf(vdotValue).length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvVdot.setText(spannableString);
        }
        // The gauge receives the value in every case, including 0.
        binding.vdotView.setRealTimeValue(vdotValue);
    }

    /**
     * Sets the fixed look of the pie: a ring with an 88 percent hole, no rotation or tap
     * highlight, and the empty-state text. Slice labels are off because the legend names the
     * slices.
     */
    public final void initPieChart() {
        binding.pieChartAll.getDescription().setEnabled(false);
        binding.pieChartAll.setRotationEnabled(false);
        binding.pieChartAll.setHighlightPerTapEnabled(false);
        binding.pieChartAll.setDrawHoleEnabled(true);
        binding.pieChartAll.setHoleRadius(88f);
        binding.pieChartAll.setHoleColor(ContextCompat.getColor(fragment.getActivity(),
                R.color.transparent));
        binding.pieChartAll.setDrawEntryLabels(false);
        binding.pieChartAll.setDrawCenterText(true);
        binding.pieChartAll.setCenterTextColor(ContextCompat.getColor(fragment.getActivity(),
                R.color.fifty_percent_white_text_color));
        binding.pieChartAll.setCenterTextTypeface(TypefaceUtils.getInstance().getTypefaceBold(fragment.getActivity()));
        binding.pieChartAll.setNoDataText(fragment.getActivity().getString(R.string.sport_list_chart_empty));
        binding.pieChartAll.setNoDataTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_ffffff));
    }

    /**
     * Rebuilds the pie from the loaded records. For statsType "3" it splits total altitude into up
     * and down; otherwise it splits unsuspected duration into outdoor run, indoor run and cycling.
     * Any case without slices falls back to one grey full slice with the empty text.
     */
    public final void updatePieChart() {
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        // Decides first whether the pie or the VDOT panel is visible; the pie data is still
        // rebuilt when the pie is hidden.
        updateVdotVisibility();
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if (statsType.equals("3")) {
            if (!stepUpDownDetails.isEmpty()) {
                binding.pieChartAll.setCenterText(fragment.getString(R.string.sport_list_chart_up_dowm));
                binding.pieChartAll.setDrawCenterText(true);
                binding.pieChartAll.getLegend().setEnabled(true);
                binding.pieChartAll.animateY(1400, Easing.EaseInOutQuad);

                double totalUpAltitude = 0;
                double totalDownAltitude = 0;
                for (int i = 0; i <= stepUpDownDetails.size() - 1; i++) {
                    RunRecordBriefBean runItem = stepUpDownDetails.get(i);
                    if (runItem.isSuspected()) {
                        continue;
                    }
                    totalUpAltitude += runItem.getAltitudeUp();
                    totalDownAltitude += runItem.getAltitudeDown();
                }

                double totalAltitude = totalUpAltitude + totalDownAltitude;

                // With no climb or descent recorded, two zero slices are added, so the empty
                // fallback below is not used and the legend stays on.
                if (totalAltitude == 0) {
                    pieEntries.add(new PieEntry(0f, "上坡 " + "0%"));
                    colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.new_sport_countdown_end));
                    pieEntries.add(new PieEntry(0f, "下坡 " + "0%"));
                    colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.color_4ad2c7));
                } else {
                    double totalUpAltitudePercent = (totalUpAltitude * 100) / totalAltitude;
                    float upPercent;
                    // Slice sizes are clamped so small shares stay visible: below 0.1 percent
                    // becomes 0, and below 1.5 becomes 1.5, while the legend text keeps the true
                    // value. Up 10 and down 990 give a 1.5 slice labelled 1.0% and a 99.0 slice.
                    if (totalUpAltitudePercent < 0.1f) {
                        upPercent = 0f;
                    } else if (totalUpAltitudePercent < 1.5) {
                        upPercent = 1.5f;
                    } else {
                        upPercent = (float) totalUpAltitudePercent;
                    }
                    pieEntries.add(new PieEntry(upPercent, "上坡 " + new DecimalFormat("0.0").format(totalUpAltitudePercent) + "%"));
                    colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.new_sport_countdown_end));

                    double totalDownAltitudePercent = (totalDownAltitude * 100) / totalAltitude;
                    float downPercent;
                    if (totalDownAltitudePercent < 0.1f) {
                        downPercent = 0f;
                    } else if (totalDownAltitudePercent < 1.5) {
                        downPercent = 1.5f;
                    } else {
                        downPercent = (float) totalDownAltitudePercent;
                    }
                    pieEntries.add(new PieEntry(downPercent, "下坡 " + new DecimalFormat("0.0").format(totalDownAltitudePercent) + "%"));
                    colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.color_4ad2c7));
                }
            }
        } else if (!runItemDetails.isEmpty()) {

            binding.pieChartAll.setCenterText(fragment.getString(R.string.sport_list_chart_duration_ratio));
            binding.pieChartAll.setDrawCenterText(true);
            binding.pieChartAll.getLegend().setEnabled(true);
            binding.pieChartAll.animateY(1400, Easing.EaseInOutQuad);

            // Durations are summed in long. Cycling is checked first, so a cycling record counts
            // as cycling even if it is also marked indoor.
            long totalOutdoorRunDuration = 0;
            long totalIndoorRunDuration = 0;
            long totalCyclingDuration = 0;
            for (int i = 0; i < runItemDetails.size(); i++) {
                RunRecordBriefBean runItem = runItemDetails.get(i);
                if (runItem.isSuspected()) {
                    continue;
                }
                if (runItem.isCycling()) {
                    totalCyclingDuration += runItem.getDuration();
                } else if (runItem.isIndoor()) {
                    totalIndoorRunDuration += runItem.getDuration();
                } else {
                    totalOutdoorRunDuration += runItem.getDuration();
                }

            }
            long totalSportDuration = totalOutdoorRunDuration + totalIndoorRunDuration + totalCyclingDuration;
            // Only categories with a positive total get a slice, so the divisor is never zero
            // here, and the same clamping as for altitude applies. For example, 30 out of 3000 is
            // 1.0%, drawn as 1.5.
            if (totalOutdoorRunDuration > 0) {
                float outdoorRunPercent = totalOutdoorRunDuration * 100.0f / totalSportDuration;
                if (outdoorRunPercent < 0.1f) {
                    outdoorRunPercent = 0f;
                } else if (outdoorRunPercent < 1.5f) {
                    outdoorRunPercent = 1.5f;
                }
                pieEntries.add(new PieEntry(outdoorRunPercent, "户外跑 " + new DecimalFormat("0.0").format(totalOutdoorRunDuration * 100.0 / totalSportDuration) + "%"));
                colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.new_sport_countdown_end));
            }

            if (totalIndoorRunDuration > 0) {
                float indoorRunPercent = totalIndoorRunDuration * 100.0f / totalSportDuration;
                if (indoorRunPercent < 0.1f) {
                    indoorRunPercent = 0f;
                } else if (indoorRunPercent < 1.5f) {
                    indoorRunPercent = 1.5f;
                }
                pieEntries.add(new PieEntry(indoorRunPercent, "室内跑/健步走 " + new DecimalFormat("0.0").format(totalIndoorRunDuration * 100.0 / totalSportDuration) +
                        "%"));
                colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.color_4ad2c7));
            }

            if (totalCyclingDuration > 0) {
                float cyclingPercent = totalCyclingDuration * 100.0f / totalSportDuration;
                if (cyclingPercent < 0.1f) {
                    cyclingPercent = 0f;
                } else if (cyclingPercent < 1.5f) {
                    cyclingPercent = 1.5f;
                }
                pieEntries.add(new PieEntry(cyclingPercent, "骑行 " + new DecimalFormat("0.0").format(totalCyclingDuration * 100.0 / totalSportDuration) + "%"));
                colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.color_fcb691));
            }
        }

        // The fallback slice of 100 has no label, and the legend is turned off.
        if (pieEntries.isEmpty()) {
            binding.pieChartAll.getLegend().setEnabled(false);
            pieEntries.add(new PieEntry(100));
            colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.color_1af6f6f6));
            binding.pieChartAll.setCenterText(fragment.getContext().getString(R.string.sport_list_chart_empty));
        }
        // The legend sits vertically at the right with round markers.
        Legend legend = binding.pieChartAll.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setXOffset(30);
        legend.setYOffset(-30);
        legend.setTextSize(12);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_ffffff));


        PieDataSet dataSet = new PieDataSet(pieEntries, null);
        dataSet.setSliceSpace(3f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        // Values are not drawn on the slices; the legend carries the percentages.
        data.setDrawValues(false);
        binding.pieChartAll.setData(data);
        // Clears any earlier highlight before redrawing.
        binding.pieChartAll.highlightValues(null);
        binding.pieChartAll.invalidate();
    }

    /**
     * Estimates VDOT from distance and whole minutes. Speed v = distance / minutes gives an oxygen
     * cost of -4.60 + 0.182258 v + 0.000104 v². That cost is divided by a fraction p, which falls
     * as duration grows, and the result is rounded to three decimals. Example: 5000 in 25 minutes
     * gives v = 200, cost 36.0116, p ≈ 0.9400, and about 38.309.
     */
    public final float countVdot(float distance, int duration) {
        // 计算出vdot
        double vdot = -4.60d + (0.182258d * distance / duration) + 0.000104d * distance * distance / duration / duration;
        double p = 0.8d + 0.1894393d * Math.exp(-0.012778d * duration) + 0.2989558d * Math.exp(-0.1932605d * duration);
        return Math.round(vdot * 1000 / p) / 1000.0f;
    }


    /**
     * Shows one bar tab: 0 year, 1 month, 2 week. A chart already built is only made visible and
     * re-highlighted. Otherwise the entries are rebuilt from the matching stat list, the view is
     * zoomed and scrolled, and a bar is highlighted, which may call the listener.
     */
    public final void showTab(int tabIndex) {
        // Choosing the open tab again does nothing unless onDataChange has marked new data.
        if (selectedTabIndex == tabIndex && !isDataChange) {
            return;
        }
        selectedTabIndex = tabIndex;
        hideAllChart();
        binding.ivBg.setVisibility(View.VISIBLE);
        binding.pieChartAll.setVisibility(View.GONE);
        showVdot.set(false);

        if (tabIndex == 0 && isYearChartLoadComplete) {
            binding.barChartYear.setVisibility(View.VISIBLE);
            if (!stat_years.isEmpty()) {
                Highlight h = null;
                if (selectYearTabNum == -1) {
                    // Without a saved selection, the newest bar is highlighted: with four years
                    // the bars sit at x 2 to 5, and size + 1 = 5. Passing true to highlightValue
                    // calls the tap listener, so barClickListener also fires here.
                    h = new Highlight(stat_years.size() + 1, 0, 0);
                } else {
                    h = new Highlight(selectYearTabNum + 2, 0, 0);
                }
                binding.barChartYear.highlightValue(h, true);
            }
            return;
        } else if (tabIndex == 1 && isMonthChartLoadComplete) {
            binding.barChartMonth.setVisibility(View.VISIBLE);
            if (!stat_months.isEmpty()) {
                Highlight h = null;
                if (selectMonthTabNum == -1) {
                    h = new Highlight(stat_months.size() + 1, 0, 0);
                } else {
                    h = new Highlight(selectMonthTabNum + 2, 0, 0);
                }
                binding.barChartMonth.highlightValue(h, true);
            }
            return;
        } else if (tabIndex == 2 && isWeekChartLoadComplete) {
            binding.barChartWeek.setVisibility(View.VISIBLE);
            if (!stat_weeks.isEmpty()) {
                Highlight h = null;
                if (weekNum == -1) {
                    h = new Highlight(stat_weeks.size() + 1, 0, 0);
                } else {
                    h = new Highlight(weekNum + 2, 0, 0);
                }
                binding.barChartWeek.highlightValue(h, true);

            }
            return;
        }
        List<BarEntry> barEntries = new ArrayList<>();
        List<String> xValues = new ArrayList<>();
        BarRoundCapChart barChart = null;

        Calendar calendar = Calendar.getInstance();

        // Two blank zero entries at x 0 and 1 lead every chart, so the oldest bar is not at the
        // edge. Label i always belongs to the entry at x i.
        xValues.add("");
        barEntries.add(new BarEntry(0, 0));
        xValues.add("");
        barEntries.add(new BarEntry(1, 0));
        if (tabIndex == 0) {
            barChart = binding.barChartYear;
            calendar.setTimeInMillis(System.currentTimeMillis());
            int nowTimeYear = calendar.get(Calendar.YEAR);
            for (int i = 0; i < stat_years.size(); i++) {
                SportStatsItem statItem = stat_years.get(i);
                // 获得时间 计算是哪一年
                calendar.setTimeInMillis(statItem.getDate());
                int year = calendar.get(Calendar.YEAR);
                // The current year is labelled "本年" instead of its number.
                if (nowTimeYear == year) {
                    xValues.add("本年");
                } else {
                    xValues.add("" + year);
                }

                // 将这一年的的详情数据加入
                if (statsType.equals("-1")) {
                    barEntries.add(new BarEntry(i + 2, statItem.getDuration()));
                } else {
                    barEntries.add(new BarEntry(i + 2, statItem.getDistance()));
                }
                // One padding entry follows the last year. It is labelled "本年" when the last
                // bucket is an earlier year, and blank when the last bucket is the current year.
                if (i == stat_years.size() - 1) {
                    // 加上一个前面加过空白标记 已数组长度生成下标
                    if (nowTimeYear != year) {
                        xValues.add("本年");
                    } else {
                        xValues.add("");
                    }
                    barEntries.add(new BarEntry(barEntries.size(), 0));
                }
            }
            isYearChartLoadComplete = true;
        } else if (tabIndex == 1) {
            barChart = binding.barChartMonth;
            calendar.setTimeInMillis(System.currentTimeMillis());
            int nowTimeYear = calendar.get(Calendar.YEAR);
            int nowTimeMonth = calendar.get(Calendar.MONTH) + 1;
            int lastYear = 0;
            for (int i = 0; i < stat_months.size(); i++) {
                SportStatsItem statItem = stat_months.get(i);
                // 获得月份 计算是哪一年
                calendar.setTimeInMillis(statItem.getDate());
                // The year is added to a month label when it differs from the previous label's
                // year. lastYear starts at 0, so the first label always carries it.
                if (lastYear == calendar.get(Calendar.YEAR)) {
                    xValues.add((calendar.get(Calendar.MONTH) + 1) + "月");
                } else {
                    xValues.add((calendar.get(Calendar.MONTH) + 1) + "月 " + calendar.get(Calendar.YEAR));
                }

                lastYear = calendar.get(Calendar.YEAR);
                // 将这个月的详情数据加入
                int month = calendar.get(Calendar.MONTH) + 1;
                if (statsType.equals("-1")) {
                    barEntries.add(new BarEntry(i + 2, statItem.getDuration()));
                } else {
                    barEntries.add(new BarEntry(i + 2, statItem.getDistance()));
                }

                // If the last bucket is the current month, its label is replaced by "本月" and the
                // padding entry is blank; otherwise the padding entry gets "本月".
                if (i == stat_months.size() - 1) {
                    if (nowTimeYear == lastYear && nowTimeMonth == month) {
                        xValues.remove(xValues.size() - 1);
                        xValues.add("本月");
                        xValues.add("");
                        barEntries.add(new BarEntry(barEntries.size(), 0));
                    } else {
                        xValues.add("本月");
                        barEntries.add(new BarEntry(barEntries.size(), 0));
                    }
                }
            }

            isMonthChartLoadComplete = true;
        } else {
            barChart = binding.barChartWeek;
            for (int i = 0; i < stat_weeks.size(); i++) {
                SportStatsItem statItem = stat_weeks.get(i);
                // 获得这一周的起止日期
                calendar.setTimeInMillis(statItem.getDate());
                // Week labels read start month/day to end month/day, with the end from
                // formatWeakDate and 1-based months.
                xValues.add((calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH)
                        + "-" + formatWeakDate(statItem.getDate()));
                // 将这一周的详情数据加入
                if (statsType.equals("-1")) {
                    barEntries.add(new BarEntry(i + 2, statItem.getDuration()));
                } else {
                    barEntries.add(new BarEntry(i + 2, statItem.getDistance()));
                }

                if (i == stat_weeks.size() - 1) {
                    // Both strings share the same end part, so they are equal when the last bucket
                    // starts on the same month and day as the current week.
                    String lastDate = (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH)
                            + "-" + formatWeakDate(statItem.getDate());
                    calendar.setTimeInMillis(DateFormatUtil.getFirstOfWeek(System.currentTimeMillis()));
                    String nowDate = (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH)
                            + "-" + formatWeakDate(statItem.getDate());
                    if (lastDate.equals(nowDate)) {
                        xValues.remove(xValues.size() - 1);
                        xValues.add("本周");
                        xValues.add("");
                        barEntries.add(new BarEntry(barEntries.size(), 0));
                    } else {
                        xValues.add("本周");
                        barEntries.add(new BarEntry(barEntries.size(), 0));
                    }
                }
            }
            isWeekChartLoadComplete = true;
        }

        // A final blank entry closes every chart, so N buckets give N + 4 entries and N + 4
        // labels.
        xValues.add("");
        barEntries.add(new BarEntry(barEntries.size(), 0));

        barChart.setVisibility(View.VISIBLE);
        // Four labels or fewer means no buckets, only padding, so the chart is cleared and shows
        // the empty text.
        if (xValues.size() <= 4) {
            barEntries.clear();
            xValues.clear();
            barChart.clear();
            barChart.setNoDataText(fragment.getContext().getString(R.string.sport_list_chart_empty));
        } else {
            barChart.animateY(1400, Easing.EaseInSine);  //设置动画
            barChart.setNoDataText("");
            BarDataSet barDataSet = new BarDataSet(barEntries, null);
            // At most five x labels are drawn at a time.
            barChart.getXAxis().setLabelCount(barEntries.size() >= 5 ? 5 : barEntries.size());
            LabelValueFormatter labelValueFormatter = new LabelValueFormatter(xValues);
            barChart.getXAxis().setValueFormatter(labelValueFormatter);
            barDataSet.setGradientColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_33ff6558),
                    ContextCompat.getColor(fragment.getActivity(), R.color.twenty_percent_theme_color));
            barDataSet.setHighlightEnabled(true);
            barDataSet.setDrawValues(false);
            barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            barDataSet.setHighLightAlpha(1);
            barDataSet.setHighGradientColor(ContextCompat.getColor(fragment.getActivity(), R.color.new_sport_countdown_start),
                    ContextCompat.getColor(fragment.getActivity(), R.color.new_sport_countdown_end));
            List<IBarDataSet> dataList = new ArrayList<>();
            dataList.add(barDataSet);
            BarData data = new BarData(dataList);
            // Bars take a tenth of each x unit.
            data.setBarWidth(0.1f);
            barChart.setData(data);
            barChart.invalidate();
        }
        Matrix m = new Matrix();
        // Zooms the x axis so about five entries fill the view: 24 entries give a scale of 4.8,
        // while five or fewer entries, or a cleared chart, stay at 1.
        float scaleX = (barEntries.size() / 5f) >= 1 ? barEntries.size() / 5f : 1;
        m.postScale(scaleX, 1);
        barChart.getViewPortHandler().refresh(m, barChart, false);
        barChart.animateX(1000);

        // Unless a tapped selection is being restored after a reload, the view scrolls to the
        // newest entries.
        if (!isDataChange || !fromChartSelect) {
            barChart.moveViewToX(barEntries.size() - 1);
        }

        if (isDataChange && fromChartSelect) {
            int tabNum = -1;
            SportStatsItem sportStatsItem = null;
            if (selectedTabIndex == 0) {
                if (!stat_years.isEmpty()) {
                    int selectTab = 0;
                    // A saved index that is -1 or past the end of the new list falls back to the
                    // newest bucket.
                    if (selectYearTabNum >= stat_years.size() || selectYearTabNum < 0) {
                        selectTab = stat_years.size() - 1;
                    } else {
                        selectTab = selectYearTabNum;
                    }
                    tabNum = selectTab;
                    sportStatsItem = stat_years.get(selectTab);
                    // A negative offset (selectTab 0) leaves the chart at its start.
                    float offset = selectTab - 0.5f;
                    binding.barChartYear.moveViewToX(offset);
                } else {
                    // An empty list is reported as a new item with just the type set.
                    sportStatsItem = new SportStatsItem();
                    sportStatsItem.setType(0);
                }
            } else if (selectedTabIndex == 1) {
                if (!stat_months.isEmpty()) {
                    int selectTab = 0;
                    if (selectMonthTabNum >= stat_months.size() || selectMonthTabNum < 0) {
                        selectTab = stat_months.size() - 1;
                    } else {
                        selectTab = selectMonthTabNum;
                    }
                    tabNum = selectTab;
                    sportStatsItem = stat_months.get(selectTab);
                    float offset = selectTab - 0.5f;
                    binding.barChartMonth.moveViewToX(offset);
                } else {
                    sportStatsItem = new SportStatsItem();
                    sportStatsItem.setType(1);
                }
            } else {
                if (!stat_weeks.isEmpty()) {
                    int selectTab = 0;
                    if (weekNum >= stat_weeks.size() || weekNum < 0) {
                        selectTab = stat_weeks.size() - 1;
                    } else {
                        selectTab = weekNum;
                    }
                    tabNum = selectTab;
                    sportStatsItem = stat_weeks.get(selectTab);
                    float offset = selectTab - 0.5f;
                    binding.barChartWeek.moveViewToX(offset);
                } else {
                    sportStatsItem = new SportStatsItem();
                    sportStatsItem.setType(2);
                }
            }
            if (barClickListener != null) {
                barClickListener.onBarClick(sportStatsItem);
            }
            if (tabNum != -1) {
                // The restored item's own bar at tabNum + 2 is highlighted.
                Highlight h = new Highlight(tabNum + 2, 0, 0);
                h.setDataIndex(0);
                // The highlight is set without calling the tap listener, since onBarClick was
                // already sent above.
                barChart.highlightValue(h, false);
            }
        } else {
            if (barEntries.size() >= 5) {
                // N buckets give N + 4 entries, so size − 3 = N + 1 is the x of the newest bucket;
                // with four buckets, x 5 is stat[3]. Calling the listener records the selection
                // and notifies barClickListener.
                Highlight h = new Highlight(barEntries.size() - 3, 0, 0);
                barChart.highlightValue(h, true);
            }
        }
        // Only a full rebuild consumes the pending data change; the cached paths above return
        // before this line.
        isDataChange = false;
    }

    /**
     * With no loaded records, the pie stays visible to show its empty state. Types "0" and "1"
     * swap the pie for the VDOT panel; every other type shows the pie. The check reads the
     * unfiltered runItemDetails.
     */
    public final void updateVdotVisibility() {
        if (runItemDetails.isEmpty()) {
            binding.pieChartAll.setVisibility(View.VISIBLE);
            return;
        }
        if (statsType.equals("0") || statsType.equals("1")) {
            showVdot.set(true);
            binding.pieChartAll.setVisibility(View.GONE);
        } else {
            showVdot.set(false);
            binding.pieChartAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the last day of the week containing date, as month/day with a 1-based month.
     */
    public final String formatWeakDate(long date) {
        long time = DateFormatUtil.getLastDayOfWeek(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Gives a bar chart the shared look: dragging on, user zoom off so only showTab's matrix
     * scaling sets the zoom, and legend and left axis off. Bars are drawn against a right axis
     * without lines or labels, starting at -1.
     */
    public final void setBarChartStyle(BarRoundCapChart barChart) {
        barChart.setDragEnabled(true);
        barChart.setPinchZoom(false);
        barChart.setDescription(null);
        barChart.setScaleEnabled(false);
        barChart.getLegend().setEnabled(false);
        // The info paint draws the no-data text, so it is made white.
        Paint paint = barChart.getPaint(Chart.PAINT_INFO);
        paint.setColor(Color.WHITE);
        barChart.setNoDataText("");
        barChart.setHighlightFullBarEnabled(true);
        barChart.setExtraTopOffset(5f);
        //XAxis
        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_ffffff));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(5);
        //YAxis(left)
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setEnabled(false);
        //YAxis(right)
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setGridColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_1af6f6f6));
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setLabelCount(1);
        rightAxis.setAxisMinimum(-1f);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return statsType.equals("-1") ? "分钟" : "公里";
            }
        });
    }

    /**
     * Turns an x value into its label by truncating it to an int index into labels. The x values
     * built in showTab line up with the label positions.
     */
    public class LabelValueFormatter extends ValueFormatter {
        public List<String> labels;

        public LabelValueFormatter(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                int index = (int) value;
                // An index past the end returns the first label, which showTab always leaves
                // blank. A negative index throws and is caught, giving the same result.
                if (index >= labels.size()) {
                    return labels.get(0);
                } else {
                    return labels.get(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return labels.get(0);
            }
        }
    }

    /**
     * Hides all three bar charts. showTab calls it before showing one, and showAll calls it when
     * returning to the pie.
     */
    public final void hideAllChart() {
        binding.barChartYear.setVisibility(View.GONE);
        binding.barChartMonth.setVisibility(View.GONE);
        binding.barChartWeek.setVisibility(View.GONE);
    }

    /**
     * Opens the VDOT explanation popup, which a touch outside does not close.
     */
    public void vdotTip(View view) {
        new com.lxj.xpopup.XPopup.Builder(fragment.getActivity()).dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new VdotTipPopView(fragment.getActivity())).show();
    }

}
