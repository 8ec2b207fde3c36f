/*
 * Loads locally stored run records on a background thread. It filters them by the sport type
 * passed in the launching intent and groups them into per-month and per-year summary items that
 * back two view pagers. The constructor adjusts the layout and starts loading. loadStatistics runs
 * loadStatsAsync on the io scheduler, which calls groupRuns, and groupRuns passes each kept run to
 * accumulateRun twice, once for each bucket. The filled monthlyStats and yearlyStats lists are
 * then read on the main thread to build the pagers, while page changes and tab switches rebuild
 * the bound title and share draws the screen under a header image.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.RunStatisticsPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.RunStatsItem;
import com.lorrevex.marathonappforandroid.databinding.ActivityRunStatisticsBinding;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.NotchScreenUtil;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RunStatisticsViewModel extends BaseViewModel {

    /**
     * Bound title text, rebuilt by updateTitle for the visible page; share also uses it as the
     * shared content.
     */
    public final ObservableField<String> title = new ObservableField<>();
    public BaseActivity activity;

    public ActivityRunStatisticsBinding binding;
    /**
     * Orders bucket keys, which are period-start epoch millis, in ascending order with null
     * sorting first, so pager pages run from the oldest period to the newest.
     */
    public Comparator<Long> timeComparator = (o1, o2) -> {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return -1;
        } else if (o2 == null) {
            return 1;
        }
        return o1.compareTo(o2);
    };
    /**
     * One item per calendar month that has data, in ascending month order; groupRuns only appends
     * to it, and yearlyStats below works the same way per year.
     */
    public List<RunStatsItem> monthlyStats = new ArrayList<>();
    public List<RunStatsItem> yearlyStats = new ArrayList<>();
    /**
     * "-1" means all sport types; any other value is matched against each run's sport type and
     * picks the title format in updateTitle.
     */
    public String sportType;

    /**
     * Sets up the layout, reads the sport filter, then starts loading, so the filter must be set
     * before loadStatistics runs.
     */
    public RunStatisticsViewModel(BaseActivity activity, ActivityRunStatisticsBinding binding) {
        this.activity = activity;
        this.binding = binding;

        StatusBarUtil.setPaddingSmart(activity, binding.vRoot);
        if (NotchScreenUtil.checkNotchScreen(activity)) {
            // Posted to the view's queue, so the margin is applied after the current setup
            // finishes rather than inside the constructor.
            binding.vRoot.post(this::applyNotchMargin);
        }

        // A missing or empty extra falls back to "-1", the all-types filter.
        sportType = this.activity.getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(sportType)) {
            sportType = "-1";
        }

        binding.exceptionIndicator.setTextColor(ContextCompat.getColor(activity, R.color.color_ffffff));
        binding.exceptionIndicator.setBgColor(ContextCompat.getColor(activity, R.color.new_sport_black));
        // This no-data message is shown when loading yields no usable statistics.
        binding.exceptionIndicator.setNoDataResources(0, R.string.run_list_empty);

        TypefaceUtils.getInstance().setThinTypeface(binding.tvTitle);
        // 本地数据加载
        loadStatistics();
        // 分享时用户头像图片准备
        ShareKit.prepareUserAvatar(NortaRixApplication.getAppContext());
    }

    public void back(View v) {
        activity.finish();
    }

    /**
     * Tab index 0 is monthly and 1 is yearly, the same values switchTab, initPager and updateTitle
     * use.
     */
    public void showMonthly(View v) {
        switchTab(0);
    }

    public void showYearly(View v) {
        switchTab(1);
    }

    public void share(View v) {
        // Sharing needs both lists filled; they are always filled together, because every kept run
        // goes into both buckets.
        if (monthlyStats.isEmpty() || yearlyStats.isEmpty()) {
            ToastUtil.showToast(R.string.sport_list_data_not_enough);
            return;
        }

        Bitmap headerBitmap = ShareKit.getShareHeaderBitmap(activity,
                R.layout.layout_share_user_info_landscape, ContextCompat.getColor(activity, R.color.activity_bg_normal),
                ShareKit.formatHeaderDateTime(Calendar.getInstance().getTimeInMillis()/1000));

        // The header's width becomes the target width for the scaled screen snapshot.
        int newWidth = headerBitmap.getWidth();

        // The controls are hidden only while the root is drawn into the bitmap, so they stay out
        // of the image, and they are shown again after sharing starts.
        binding.btnBack.setVisibility(View.GONE);
        binding.vTypes.setVisibility(View.GONE);
        binding.btnShare.setVisibility(View.GONE);

        Bitmap bk = Bitmap.createBitmap(binding.vRoot.getWidth(), binding.vRoot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bkg = new Canvas(bk);
        binding.vRoot.draw(bkg);

        // Keeps the aspect ratio with integer math; for example, a header 1080 wide and a root of
        // 1920x1080 give 1080 * 1080 / 1920 = 607.
        Bitmap scaled = Bitmap.createScaledBitmap(bk, newWidth, newWidth * bk.getHeight() / bk.getWidth(), false);
        // Tall enough to stack the header on top of the snapshot with no gap.
        Bitmap bitmap = ShareKit.createShareCanvasBitmap(activity, scaled.getWidth(), scaled.getHeight() + headerBitmap.getHeight());
        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint();

        c.drawBitmap(headerBitmap, 0, 0, paint);
        c.drawBitmap(scaled, 0, headerBitmap.getHeight(), paint);

        bitmap = BitmapUtil.resizeImage(bitmap, true, 1200);
        // The combined header-and-snapshot image is the main image, while the unscaled snapshot bk
        // is passed on its own as the social image.
        ShareKit.init(activity).title("")
                .content(title.get())
                .image(bitmap)
                .forSocialImage(bk)
                .socialContent(activity.getString(R.string.run_running_volume_share))
                .start();

        binding.btnBack.setVisibility(View.VISIBLE);
        binding.vTypes.setVisibility(View.VISIBLE);
        binding.btnShare.setVisibility(View.VISIBLE);
    }

    /**
     * On notched screens, shifts the content right by the status bar height; the cast needs
     * vContent to sit inside a RelativeLayout.
     */
    private void applyNotchMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.vContent.getLayoutParams();
        params.leftMargin = StatusBarUtil.getStatusBarHeight(activity);
        binding.vContent.setLayoutParams(params);
    }

    /**
     * The tab buttons are shown only to logged-in users, and the loading indicator stays up until
     * the observer gets a result or an error.
     */
    public final void loadStatistics() {
        // 顶部按钮显隐
        binding.vTypes.setVisibility(AccountUtils.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        activity.showLoading();
        // The emitter sends one Boolean and never completes, so all result handling lives in
        // onNext.
        Observable.create(this::loadStatsAsync)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Boolean success) {
                        activity.dismissLoading();
                        // success alone is not enough, because records can all be filtered out and
                        // still report true; pagers are built only when both lists hold data.
                        if (success && !monthlyStats.isEmpty() && !yearlyStats.isEmpty()) {
                            // 数据齐备
                            initPager(0, binding.vpMonthly, monthlyStats);
                            initPager(1, binding.vpYearly, yearlyStats);
                            switchTab(0);
                        } else {
                            // 翻页器显示数据为空异常指示视图
                            binding.exceptionIndicator.showNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        activity.dismissLoading();
                        // The raw exception message is shown to the user and the throwable is
                        // logged.
                        ToastUtil.showToast(throwable.getMessage());
                        Timber.e(throwable);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the activity's container so the activity can
                        // dispose of it.
                        activity.subscriptions.add(disposable);
                    }
                });
    }

    /**
     * Runs on the io thread; it emits true when at least one record was loaded, after grouping has
     * filled the shared lists.
     */
    private void loadStatsAsync(ObservableEmitter<Boolean> emitter) throws Exception {
        // 加载数据
        List<RunRecordBriefBean> runs = RunDataManager.getInstance().loadLocalRunsAndStatistics();
        if (runs != null && !runs.isEmpty()) {
            groupRuns(runs);
            emitter.onNext(true);
        } else {
            emitter.onNext(false);
        }
    }

    /**
     * Skips runs whose start time (in seconds) is at or below 10000000, runs flagged as suspected,
     * and runs of another sport when a filter is set. It then accumulates each remaining run into
     * both the month and the year maps.
     */
    public final void groupRuns(List<RunRecordBriefBean> runs) {
        int count = runs.size();
        TreeMap<Long, RunStatsItem> monthly = new TreeMap<>(timeComparator);
        TreeMap<Long, RunStatsItem> yearly = new TreeMap<>(timeComparator);
        for (int i = 0; i < count; i++) {
            RunRecordBriefBean item = runs.get(i);
            if (item.getStartTime() <= 10000000 || item.isSuspected()) {
                continue;
            }
            if (!sportType.equals("-1") && !sportType.equals(item.getSportType())) {
                continue;
            }
            // item.startTime为秒
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(item.getStartTime() * 1000L);
            accumulateRun(monthly, item, 0, c);
            accumulateRun(yearly, item, 1, c);
        }
        // TreeMap values come out in key order, so both lists run oldest first; the pace loop
        // below changes these same objects.
        monthlyStats.addAll(monthly.values());
        yearlyStats.addAll(yearly.values());

        // Only monthly items get a pace: duration * 1000 / distance, for example 1800 s over 5000
        // m gives 360. Items with zero distance keep their default pace.
        for (Map.Entry<Long, RunStatsItem> entry : monthly.entrySet()) {
            RunStatsItem entity = entry.getValue();
            if (Float.compare(entity.getDistance(), 0) > 0) {
                entity.setPace((int) (entity.getDuration() * 1000 / entity.getDistance()));
            }
        }
    }

    /**
     * type 0 fills a month bucket and type 1 a year bucket. The local distance is the plotted
     * value: duration in seconds for all types, or kilometres for one type. Runs whose plotted
     * value is zero or less are skipped entirely and are not counted.
     */
    public final void accumulateRun(TreeMap<Long, RunStatsItem> bucket, RunRecordBriefBean item, int type, Calendar c) {
        String sportType = this.sportType;
        float distance;
        if (sportType.equals("-1")) {
            // 全部时间/秒
            distance = item.getDuration();
        } else {
            // 跑步距离/千米
            distance = item.getDistance() / 1000f;
        }
        int pace = item.getPace();

        if (Float.compare(distance, 0) <= 0) {
            return;
        }
        long startTime;
        if (type == 0) {
            startTime = monthStartMillis(item.getStartTime());
        } else {
            startTime = yearStartMillis(item.getStartTime());
        }
        RunStatsItem monthlyItem;
        // A new item gets an empty value list for each day of the run's month or for each of 12
        // months, plus an empty paces map.
        if (bucket.containsKey(startTime)) {
            monthlyItem = bucket.get(startTime);
        } else {
            monthlyItem = new RunStatsItem();
            monthlyItem.setDate(startTime);
            monthlyItem.setType(type);
            monthlyItem.setValues(new HashMap<>());
            monthlyItem.setPaces(new HashMap<>());
            // c is the run's own date, so the day count matches that month, for example 29 for a
            // leap-year February.
            int limit = type == 0 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : 12;
            for (int d = 0; d < limit; d++) {
                monthlyItem.getValues().put(d + 1, new ArrayList<>());
            }
            bucket.put(startTime, monthlyItem);
        }

        // 次数累加
        monthlyItem.setCount(monthlyItem.getCount() + 1);

        // 距离累加
        monthlyItem.setDistance(monthlyItem.getDistance() + item.getDistance());

        // 时长累加
        monthlyItem.setDuration(monthlyItem.getDuration() + item.getDuration());

        // 当前日期单元数值累加
        HashMap<Integer, List<Float>> values = monthlyItem.getValues();
        // The key is the day of the month (1 to 31) for monthly items, or the month (1 to 12) for
        // yearly ones, since Calendar.MONTH starts at 0.
        int day = type == 0 ? c.get(Calendar.DATE) : c.get(Calendar.MONTH) + 1;
        List<Float> data;
        if (values.containsKey(day)) {
            data = values.get(day);
        } else {
            data = new ArrayList<>();
        }
        // Monthly keeps one entry per run, so two runs of 5 and 3 km on one day give [5.0, 3.0].
        // Yearly sums the runs into a single entry, so the same two runs in March give values[3] =
        // [8.0].
        if (type == 0) {
            data.add(distance);
        } else {
            if (data.isEmpty()) {
                data.add(distance);
            } else {
                data.set(0, data.get(0) + distance);
            }
        }
        values.put(day, data);

        // 当前日期单元最小配速
        HashMap<Integer, Integer> paces = monthlyItem.getPaces();
        // A stored 0 means no pace yet, so the first run's pace is taken and the smallest pace is
        // kept after that (360 then 330 gives 330). A run with pace 0 stores 0, which the next run
        // then replaces.
        int paceVal = paces.containsKey(day) ? paces.get(day) : 0;
        paceVal = paceVal == 0 ? pace : Math.min(paceVal, pace);
        paces.put(day, paceVal);
    }

    /**
     * Converts seconds to the local-time start of that month in millis, for example 15 March 14:20
     * becomes 1 March 00:00:00.000.
     */
    public final long monthStartMillis(long timeSec) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeSec * 1000);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.DATE, 1);
        return c.getTimeInMillis();
    }

    /**
     * Converts seconds to 1 January 00:00:00.000 of the same year in the default time zone.
     */
    public final long yearStartMillis(long timeSec) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeSec * 1000);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MONTH, 0);
        return c.getTimeInMillis();
    }

    /**
     * Opens on the last page, which is the newest period. The listener captures type and data so
     * that each selected page rebuilds the title from its own item.
     */
    public final void initPager(int type, SafeViewPager pager, List<RunStatsItem> data) {
        pager.setAdapter(new RunStatisticsPagerAdapter(activity.getSupportFragmentManager(), data, sportType));
        pager.setCurrentItem(data.size() - 1);
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // 更新当前可见总结
                updateTitle(type, data.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Tapping the tab that is already visible does nothing. Otherwise the chosen pager fades in
     * over 500 ms while the other fades out, and the title follows the chosen pager's current page
     * if that index is valid.
     */
    public final void switchTab(int type) {
        if (type == 0 && binding.vpMonthly.getVisibility() == View.VISIBLE
                || type == 1 && binding.vpYearly.getVisibility() == View.VISIBLE) {
            // 重复点击模块
            return;
        }
        SafeViewPager v1, v2;
        List<RunStatsItem> dataList;
        if (type == 0) {
            v1 = binding.vpMonthly;
            v2 = binding.vpYearly;
            dataList = monthlyStats;
            binding.tvMonthly.setSelected(true);
            binding.tvYearly.setSelected(false);
        } else {
            v1 = binding.vpYearly;
            v2 = binding.vpMonthly;
            dataList = yearlyStats;
            binding.tvMonthly.setSelected(false);
            binding.tvYearly.setSelected(true);
        }
        v1.setAlpha(0f);
        v1.setVisibility(View.VISIBLE);
        v1.animate().alpha(1f).setDuration(500).start();

        // The outgoing pager is set to GONE only after its fade ends, so both pagers are visible
        // during the cross-fade.
        v2.animate().alpha(0f).setDuration(500).withEndAction(() -> hidePager(v2)).start();
        int curSubPos = v1.getCurrentItem();
        if (dataList != null && curSubPos >= 0 && curSubPos < dataList.size()) {
            updateTitle(type, dataList.get(curSubPos));
        }
    }

    /**
     * Static helper used as the fade-out end action in switchTab.
     */
    public static void hidePager(SafeViewPager v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Picks a string by tab and sport type, adding 1 to the zero-based Calendar.MONTH. Monthly
     * outdoor and indoor titles show the pace as mm:ss, and cycling passes the same pace field to
     * formatSpeed. Yearly titles leave out pace, since only monthly items compute it, and an
     * unknown sport type sets an empty title.
     */
    public final void updateTitle(int type, RunStatsItem item) {
        String format = "";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(item.getDate());
        if (type == 0) {
            switch (sportType) {
                case "-1":
                    format = activity.getString(R.string.stats_title_format_monthly_all,
                            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                            item.getCount(),
                            MarathonDataUtils.formatDurationSecond(item.getDuration(), 1));
                    break;
                case "0":
                    // 户外
                    format = activity.getString(R.string.stats_title_format_monthly_outdoor,
                            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                            item.getCount(), MarathonDataUtils.formatDistanceMeter(item.getDistance()),
                            MarathonDataUtils.formatMMSSPace(item.getPace()));
                    break;
                case "1":
                    // 户内
                    format = activity.getString(R.string.stats_title_format_monthly_indoor,
                            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                            item.getCount(), MarathonDataUtils.formatDistanceMeter(item.getDistance()),
                            MarathonDataUtils.formatMMSSPace(item.getPace()));
                    break;
                case "3":
                    // 骑行
                    format = activity.getString(R.string.stats_title_format_monthly_cycling,
                            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                            item.getCount(), MarathonDataUtils.formatDistanceMeter(item.getDistance()),
                            MarathonDataUtils.formatSpeed(item.getPace()));
                    break;
                default:
                    format = "";
                    break;
            }

        } else if (type == 1) {
            switch (sportType) {
                case "-1":
                    // 全部
                    format = activity.getString(R.string.stats_title_format_yearly_all,
                            c.get(Calendar.YEAR), item.getCount(),
                            MarathonDataUtils.formatDurationSecond(item.getDuration(), 1));
                    break;
                case "0":
                    // 户外
                    format = activity.getString(R.string.stats_title_format_yearly_outdoor,
                            c.get(Calendar.YEAR), item.getCount(), MarathonDataUtils.formatDistanceMeter(item.getDistance()));
                    break;
                case "1":
                    // 户内
                    format = activity.getString(R.string.stats_title_format_yearly_indoor,
                            c.get(Calendar.YEAR), item.getCount(), MarathonDataUtils.formatDistanceMeter(item.getDistance()));
                    break;
                case "3":
                    // 骑行
                    format = activity.getString(R.string.stats_title_format_yearly_cycling,
                            c.get(Calendar.YEAR), item.getCount(), MarathonDataUtils.formatDistanceMeter(item.getDistance()));
                    break;
                default:
                    format = "";
                    break;
            }
        }
        title.set(format);
    }

}
