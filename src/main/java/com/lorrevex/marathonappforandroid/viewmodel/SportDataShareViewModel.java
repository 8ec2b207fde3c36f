/*
 * Builds a shareable summary of sport records: headline totals, a title, a bar chart of per-period
 * totals, and a captured image sent to share channels. The constructor runs everything in a fixed
 * order. initData fills the observable fields, picks the icon and title, and creates shareText.
 * initChart then groups records by year, month, week or day into labels and values, and appends
 * the total to shareText. Each build method sums records in a TreeMap keyed by period start, then
 * walks the period slots and the sorted groups together, putting zero where a slot has no group.
 * The share handlers draw rlData into shareBitmap on first use and reuse it for later shares.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.SportShareDataBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.SportStatsItem;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportDataShareBinding;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.SportDataShareActivity;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Keeps the activity and binding passed in. All setup runs from the constructor, so the binding
 * must already be inflated when the view model is created.
 */
public class SportDataShareViewModel extends BaseViewModel {
    /**
     * Headline figures copied as strings from shareData in initData. sportType holds the formatted
     * title text instead.
     */
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<String> duration = new ObservableField<>();
    public final ObservableField<String> times = new ObservableField<>();
    public final ObservableField<String> calorie = new ObservableField<>();
    public final ObservableField<String> sportType = new ObservableField<>();
    /**
     * Text sent with Weibo and WeChat shares. initData creates it and initChart extends it, so it
     * is null until initData has run.
     */
    public StringBuilder shareText;
    /**
     * Source records for the chart. Each build method reads startTime in seconds (multiplied by
     * 1000 for milliseconds), distance, duration and the suspected flag.
     */
    public ArrayList<RunRecordBriefBean> records;
    /**
     * 比较时间长整形,空值排在最前
     */
    public Comparator<Long> dateComparator = (Long a, Long b) -> compareNullable(a, b);

    /**
     * Non-null values fall through to Long.compareTo. TreeMaps built with dateComparator therefore
     * iterate in ascending time order, which the build methods' slot-matching loops rely on.
     */
    public static int compareNullable(Long a, Long b) {
        return a == null && b == null ? 0 : (a == null ? -1 : (b == null ? +1 : a.compareTo(b)));
    }

    public ActivitySportDataShareBinding binding;
    public SportDataShareActivity activity;
    /**
     * Filled by one build method per initChart call, with one label and one value added per chart
     * slot. Values are minutes for sportType "-1" and the parsed distance string otherwise.
     */
    public List<String> labels;
    public List<Float> values;
    /**
     * Cached capture of rlData. It is null until the first share and is recaptured only if it has
     * been recycled.
     */
    public Bitmap shareBitmap;
    public SportShareDataBean shareData;

    public SportDataShareViewModel(SportDataShareActivity activity, ActivitySportDataShareBinding binding, SportShareDataBean data) {
        this.activity = activity;
        this.binding = binding;
        StatusBarUtil.setPaddingSmart(activity, binding.rlRoot);
        TypefaceUtils.getInstance().setExtraBoldItalic(new TextView[]{
                binding.tvDistance,
                binding.tvDuration,
                binding.tvTimes,
                binding.tvCalorie
        });

        this.shareData = data;
        records = shareData.getDatas();

        // Posted so fullScroll runs after the scroll view is laid out. The content starts at its
        // bottom, and scroll() later animates it back to the top.
        binding.svContent.post(this::scrollToBottom);

        // initData must run before initChart because it creates shareText, which initChart appends
        // to; a null builder would throw there.
        initData();
        initChart();
        scroll();
        placeholder();
    }

    private void scrollToBottom() {
        binding.svContent.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * A single-value ObjectAnimator starts from the property's current value, so both scroll
     * offsets move from their position to 0 together. The daily chart (chartType 1), which can
     * hold up to 31 rows, gets 1000 ms; every other chart gets 500 ms.
     */
    private void playScrollAnimation() {
        ObjectAnimator x = ObjectAnimator.ofInt(binding.svContent, "scrollX", 0);
        ObjectAnimator y = ObjectAnimator.ofInt(binding.svContent, "scrollY", 0);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(shareData.getChartType() == 1 ? 1000 : 500);
        set.playTogether(x, y);
        set.start();
    }

    /**
     * Ends the share screen by finishing the activity. The view argument is not read.
     */
    public void close(View view) {
        activity.finish();
    }

    public final void placeholder() {
    }

    /**
     * Chooses the build method from chartType: -1 years, 0 months, 1 days of a month, and any
     * other value one week.
     */
    public final void initChart() {
        labels = new ArrayList<>();
        values = new ArrayList<>();

        // The unit label matches what the build methods store: minutes when sportType is "-1",
        // kilometres otherwise.
        String measure = shareData.getSportType().equals("-1") ? "分钟" : "公里";
        if (shareData.getChartType() == -1) {
            buildYearlyData();
        } else if (shareData.getChartType() == 0) {
            buildMonthlyData();
        } else if (shareData.getChartType() == 1) {
            buildDailyData();
        } else {
            buildWeeklyData();
        }
        // The total goes after the title text written by initData. For example, an all-sport share
        // with duration "90" ends in "90分钟"; other types end in the distance followed by "公里".
        if (shareData.getSportType().equals("-1"))
            shareText.append(shareData.getDuration()).append("分钟");
        else shareText.append(shareData.getDistance()).append("公里");
        // If a build method found no valid records, it has already called finish but returns
        // normally. These lines therefore still run, with empty lists.
        binding.hpView.setData(values, measure);
        binding.hpView.setYData(labels);
        // 按条目数量动态设置图表高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.hpView.getLayoutParams();
        // Height grows 13 dp per row: 12 months give 156 dp, 7 weekdays 91 dp, and a 31-day month
        // 403 dp.
        int count = values.size();
        lp.height = DensityUtils.dip2px(count * 13);
        binding.hpView.setLayoutParams(lp);
    }

    /**
     * Sums distance and duration per calendar year, then emits one slot per year, from the
     * earliest record's year through the current year.
     */
    public final void buildYearlyData() {
        TreeMap<Long, SportStatsItem> map = new TreeMap<>(dateComparator);
        Calendar scd = Calendar.getInstance();
        for (int i = 0; i <= records.size() - 1; i++) {
            RunRecordBriefBean bean = records.get(i);
            // Skips records flagged as suspected and start times at or below 10000000. startTime
            // is in seconds, so it is multiplied by 1000 before bucketing.
            if (bean.getStartTime() > 10000000L && !bean.isSuspected()) {
                // Records in the same year map to the same key, so they accumulate into one
                // SportStatsItem.
                long key = DateFormatUtil.getFirstOfYear(bean.getStartTime() * 1000L);
                SportStatsItem item;
                if (map.containsKey(key)) {
                    item = map.get(key);
                } else {
                    item = new SportStatsItem();
                    item.setDate(key);
                    map.put(key, item);
                }
                item.setDistance(item.getDistance() + bean.getDistance());
                item.setDuration(item.getDuration() + bean.getDuration());
            }
        }
        // TreeMap values come out in ascending key order, so items runs from the oldest to the
        // newest period.
        List<SportStatsItem> items = new ArrayList<>(map.values());
        // With no valid records, a toast is shown and the activity is finished.
        if (items.isEmpty()) {
            ToastUtil.showToast(R.string.sport_list_data_not_enough);
            activity.finish();
            return;
        }
        SportStatsItem ii;
        scd.setTimeInMillis(items.get(0).getDate());
        int start = scd.get(Calendar.YEAR);
        scd.setTimeInMillis(System.currentTimeMillis());
        int end = scd.get(Calendar.YEAR);
        // count marks the next unused group. A group is consumed only when its year equals the
        // slot year; otherwise the slot gets 0. Example: groups in the start year and two years
        // later, with the current year three after the start, give values [a, 0, b, 0].
        for (int i = start, count = 0; i <= end; i++) {
            labels.add(i + "");
            if (count < items.size()) {
                ii = items.get(count);
                scd.setTimeInMillis(ii.getDate());
                if (scd.get(Calendar.YEAR) == i) {
                    // For all-sport, duration is divided by 60 and formatted to one decimal, so
                    // 5430 gives "90.5". Locale.US symbols keep "." as the separator, so
                    // Float.valueOf can parse it under any device locale. Other types parse the
                    // two-decimal distance string.
                    values.add(shareData.getSportType().equals("-1") ? Float.valueOf(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(ii.getDuration() / 60f)) : Float.valueOf(MarathonDataUtils.formatDistanceMeter(ii.getDistance(), 2)));
                    count++;
                } else {
                    values.add(0.0f);
                }
            } else {
                values.add(0.0f);
            }
        }
        Collections.reverse(labels);
    }

    /**
     * Sums records per calendar month and emits twelve slots labelled 1月 to 12月, matching each
     * group by month number alone. There is no empty check here: with no records, all twelve
     * values are 0 and the screen stays open.
     */
    public final void buildMonthlyData() {
        TreeMap<Long, SportStatsItem> map = new TreeMap<>(dateComparator);
        Calendar scd = Calendar.getInstance();
        for (int i = 0; i <= records.size() - 1; i++) {
            RunRecordBriefBean bean = records.get(i);
            if (bean.getStartTime() > 10000000L && !bean.isSuspected()) {
                long key = DateFormatUtil.getFirstOfMonth(bean.getStartTime() * 1000L);
                SportStatsItem item;
                if (map.containsKey(key)) {
                    item = map.get(key);
                } else {
                    item = new SportStatsItem();
                    item.setDate(key);
                    map.put(key, item);
                }
                item.setDistance(item.getDistance() + bean.getDistance());
                item.setDuration(item.getDuration() + bean.getDuration());
            }
        }
        List<SportStatsItem> items = new ArrayList<>(map.values());
        SportStatsItem ii;
        // Calendar.MONTH is zero-based, hence the +1 in the match. Example: groups for months 2
        // and 5 produce twelve values, with totals in the slots for 2月 and 5月 and zeros elsewhere.
        for (int i = 1, count = 0; i <= 12; i++) {
            labels.add(i + "月");
            if (count < items.size()) {
                ii = items.get(count);
                scd.setTimeInMillis(ii.getDate());
                if (scd.get(Calendar.MONTH) + 1 == i) {
                    values.add(shareData.getSportType().equals("-1") ? Float.valueOf(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(ii.getDuration() / 60f)) : Float.valueOf(MarathonDataUtils.formatDistanceMeter(ii.getDistance(), 2)));
                    count++;
                } else {
                    values.add(0.0f);
                }
            } else {
                values.add(0.0f);
            }
        }
        Collections.reverse(values);
    }

    /**
     * Sums records per day and emits seven day slots labelled month/day. The slots start on the
     * first day of the week that contains the earliest grouped day.
     */
    public final void buildWeeklyData() {
        TreeMap<Long, SportStatsItem> map = new TreeMap<>(dateComparator);
        Calendar scd = Calendar.getInstance();
        for (int i = 0; i <= records.size() - 1; i++) {
            RunRecordBriefBean bean = records.get(i);
            if (bean.getStartTime() > 10000000L && !bean.isSuspected()) {
                long key = DateFormatUtil.getTimeDayOfStart(bean.getStartTime() * 1000L);
                SportStatsItem item;
                if (map.containsKey(key)) {
                    item = map.get(key);
                } else {
                    item = new SportStatsItem();
                    item.setDate(key);
                    map.put(key, item);
                }
                item.setDistance(item.getDistance() + bean.getDistance());
                item.setDuration(item.getDuration() + bean.getDuration());
            }
        }
        List<SportStatsItem> items = new ArrayList<>(map.values());
        if (items.isEmpty()) {
            ToastUtil.showToast(R.string.sport_list_data_not_enough);
            activity.finish();
            return;
        }
        SportStatsItem ii;
        scd = Calendar.getInstance();
        long start = DateFormatUtil.getFirstOfWeek(items.get(0).getDate());
        // 86,400,000 ms still fits in an int. Because oneDay is a long, i * oneDay is computed in
        // long arithmetic.
        long oneDay = 24 * 3600 * 1000;
        for (int i = 0, count = 0; i <= 6; i++) {
            scd.setTimeInMillis(start + i * oneDay);
            int day = scd.get(Calendar.DATE);
            labels.add((scd.get(Calendar.MONTH) + 1) + "/" + day);
            if (count < items.size()) {
                ii = items.get(count);
                scd.setTimeInMillis(ii.getDate());
                // Groups are matched by day-of-month in ascending order. Once count reaches
                // items.size(), every remaining slot takes 0.
                if (scd.get(Calendar.DATE) == day) {
                    values.add(shareData.getSportType().equals("-1") ? Float.valueOf(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(ii.getDuration() / 60f)) : Float.valueOf(MarathonDataUtils.formatDistanceMeter(ii.getDistance(), 2)));
                    count++;
                } else {
                    values.add(0.0f);
                }
            } else {
                values.add(0.0f);
            }
        }
        Collections.reverse(values);
    }

    /**
     * Sums records per day and emits one slot per day of the month, labelled 1 up to the month's
     * length.
     */
    public final void buildDailyData() {
        TreeMap<Long, SportStatsItem> map = new TreeMap<>(dateComparator);
        Calendar scd = Calendar.getInstance();
        for (int i = 0; i <= records.size() - 1; i++) {
            RunRecordBriefBean bean = records.get(i);
            if (bean.getStartTime() > 10000000L && !bean.isSuspected()) {
                long key = DateFormatUtil.getTimeDayOfStart(bean.getStartTime() * 1000L);
                SportStatsItem item;
                if (map.containsKey(key)) {
                    item = map.get(key);
                } else {
                    item = new SportStatsItem();
                    item.setDate(key);
                    map.put(key, item);
                }
                item.setDistance(item.getDistance() + bean.getDistance());
                item.setDuration(item.getDuration() + bean.getDuration());
            }
        }
        List<SportStatsItem> items = new ArrayList<>(map.values());
        if (items.isEmpty()) {
            ToastUtil.showToast(R.string.sport_list_data_not_enough);
            activity.finish();
            return;
        }
        SportStatsItem ii;
        // The calendar starts on the earliest grouped day, so the first loop bound is that month's
        // length. Inside the loop the calendar is reset to each examined group's date.
        scd.setTimeInMillis(items.get(0).getDate());
        int start = 1;
        // 上限按当前 Calendar 所在月份的天数逐次计算
        for (int i = start, count = 0; i <= scd.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            labels.add(i + "");
            if (count < items.size()) {
                ii = items.get(count);
                scd.setTimeInMillis(ii.getDate());
                // Example: groups on days 3 and 10 of a 30-day month produce 30 values, nonzero
                // only in the slots labelled 3 and 10.
                if (scd.get(Calendar.DAY_OF_MONTH) == i) {
                    values.add(shareData.getSportType().equals("-1") ? Float.valueOf(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(ii.getDuration() / 60f)) : Float.valueOf(MarathonDataUtils.formatDistanceMeter(ii.getDistance(), 2)));
                    count++;
                } else {
                    values.add(0.0f);
                }
            } else {
                values.add(0.0f);
            }
        }
        Collections.reverse(values);
    }

    /**
     * Sets the headline fields, the sport icon and the title, and starts shareText with the period
     * text. sportType "1", "3", "-1" and any other value select the indoor, cycling, all-sport and
     * outdoor variants.
     */
    public final void initData() {
        shareText = new StringBuilder();
        // All-sport shares hide the distance row, since their chart measures minutes instead.
        binding.rlDistance.setVisibility(shareData.getSportType().equals("-1") ? View.GONE : View.VISIBLE);
        distance.set(shareData.getDistance());
        duration.set(shareData.getDuration());
        times.set(shareData.getTimes());
        calorie.set(shareData.getCalorie());

        switch (shareData.getSportType()) {
            case "1":
                binding.ivSportType.setImageResource(R.drawable.ic_sport_list_indoors);
                break;
            case "3":
                binding.ivSportType.setImageResource(R.drawable.ic_sport_list_cycling);
                break;
            case "-1":
                binding.ivSportType.setImageResource(R.drawable.ic_sport_list_all);
                break;
            default:
                binding.ivSportType.setImageResource(R.drawable.ic_sport_list_outdoors);
        }
        Calendar scd = Calendar.getInstance();
        // A start time of 0 falls back to the current time, so the title then describes the
        // current year, month or week.
        scd.setTimeInMillis(DateFormatUtil.getFirstOfYear(shareData.getStartTime() == 0 ? System.currentTimeMillis() : shareData.getStartTime()));
        int yearIndex = scd.get(Calendar.YEAR);
        // The chart types mirror initChart. -1 passes empty date text, 0 passes the year, 1 the
        // year and month, and any other value the year plus a month/day range as the second format
        // argument.
        if (shareData.getChartType() == -1) {
            switch (shareData.getSportType()) {
                case "1":
                    sportType.set(activity.getString(R.string.sport_data_share_all_indoors, "", ""));
                    break;
                case "3":
                    sportType.set(activity.getString(R.string.sport_data_share_all_cycling, "", ""));
                    break;
                case "-1":
                    sportType.set(activity.getString(R.string.sport_data_share_all_sport, "", ""));
                    break;
                default:
                    sportType.set(activity.getString(R.string.sport_data_share_all_outdoors, "", ""));
            }
            shareText.append(sportType.get());
        } else if (shareData.getChartType() == 0) {
            switch (shareData.getSportType()) {
                case "1":
                    sportType.set(activity.getString(R.string.sport_data_share_all_indoors, yearIndex + "年", ""));
                    break;
                case "3":
                    sportType.set(activity.getString(R.string.sport_data_share_all_cycling, yearIndex + "年", ""));
                    break;
                case "-1":
                    sportType.set(activity.getString(R.string.sport_data_share_all_sport, yearIndex + "年", ""));
                    break;
                default:
                    sportType.set(activity.getString(R.string.sport_data_share_all_outdoors, yearIndex + "年", ""));
            }
            shareText.append(sportType.get());
        } else if (shareData.getChartType() == 1) {
            // The month is read from the start of the month holding the start time; Calendar.MONTH
            // is zero-based, hence the +1.
            scd.setTimeInMillis(DateFormatUtil.getFirstOfMonth(shareData.getStartTime() == 0 ? System.currentTimeMillis() : shareData.getStartTime()));
            int monthIndex = scd.get(Calendar.MONTH) + 1;
            switch (shareData.getSportType()) {
                case "1":
                    sportType.set(activity.getString(R.string.sport_data_share_all_indoors, yearIndex + "年" + monthIndex + "月", ""));
                    break;
                case "3":
                    sportType.set(activity.getString(R.string.sport_data_share_all_cycling, yearIndex + "年" + monthIndex + "月", ""));
                    break;
                case "-1":
                    sportType.set(activity.getString(R.string.sport_data_share_all_sport, yearIndex + "年" + monthIndex + "月", ""));
                    break;
                default:
                    sportType.set(activity.getString(R.string.sport_data_share_all_outdoors, yearIndex + "年" + monthIndex + "月", ""));
            }
            shareText.append(sportType.get());
        } else {
            // The range runs from the first to the last day of the week that holds the start.
            // Each end of the range takes its own year, so a week crossing a year boundary shows two
            // different years in shareText.
            scd.setTimeInMillis(DateFormatUtil.getFirstOfWeek(shareData.getStartTime() == 0 ? System.currentTimeMillis() : shareData.getStartTime()));
            int yearInit = scd.get(Calendar.YEAR);
            int monthInit = scd.get(Calendar.MONTH) + 1;
            int dateInit = scd.get(Calendar.DATE);
            scd.setTimeInMillis(DateFormatUtil.getLastDayOfWeek(shareData.getStartTime() == 0 ? System.currentTimeMillis() : shareData.getStartTime()));
            int yearEnd = scd.get(Calendar.YEAR);
            int monthEnd = scd.get(Calendar.MONTH) + 1;
            int dateEnd = scd.get(Calendar.DATE);

            // For this chart type, shareText gets an explicit date range followed by a fixed sport
            // name, not the formatted title used by the other branches.
            shareText.append(yearInit).append("年")
                    .append(monthInit).append("月")
                    .append(dateInit).append("日")
                    .append("至")
                    .append(yearEnd).append("年")
                    .append(monthEnd).append("月")
                    .append(dateEnd).append("日");

            switch (shareData.getSportType()) {
                case "1":
                    // yearIndex is the year of the start time, while the month/day range uses the
                    // week's own first and last days.
                    sportType.set(activity.getString(R.string.sport_data_share_all_indoors, yearIndex + "年", monthInit + "/" + dateInit + " - " + monthEnd + "/" + dateEnd));
                    shareText.append("室内跑/健步走");
                    break;
                case "3":
                    sportType.set(activity.getString(R.string.sport_data_share_all_cycling, yearIndex + "年", monthInit + "/" + dateInit + " - " + monthEnd + "/" + dateEnd));
                    shareText.append("骑行");
                    break;
                case "-1":
                    sportType.set(activity.getString(R.string.sport_data_share_all_sport, yearIndex + "年", monthInit + "/" + dateInit + " - " + monthEnd + "/" + dateEnd));
                    shareText.append("全部运动");
                    break;
                default:
                    sportType.set(activity.getString(R.string.sport_data_share_all_outdoors, yearIndex + "年", monthInit + "/" + dateInit + " - " + monthEnd + "/" + dateEnd));
                    shareText.append("户外跑");
            }
        }
    }

    /**
     * Draws rlData into a new ARGB_8888 bitmap the size of the view. The view must already be laid
     * out, because Bitmap.createBitmap rejects a zero width or height. The loading indicator is
     * shown around the capture.
     */
    public final void captureShareImage() {
        activity.showLoading();
        View view = binding.rlData;
        shareBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);    //创建对应大小的bitmap
        Canvas canvas = new Canvas(shareBitmap);
        view.draw(canvas);
        activity.dismissLoading();
    }

    /**
     * The content stays at its bottom for 1500 ms before the animation scrolls it to the top.
     */
    public final void scroll() {
        binding.svContent.postDelayed(this::playScrollAnimation, 1500);
    }

    /**
     * Captures the image only when there is no usable bitmap. The social channel gets a fixed
     * string resource as its text rather than shareText.
     */
    public void social(View view) {
        if (shareBitmap == null || shareBitmap.isRecycled()) {
            captureShareImage();
        }
        ShareKit.init(activity)
                .forSocialImage(shareBitmap)
                .socialContent(activity.getString(R.string.run_running_volume_share))
                .shareWith(ShareDialog.ShareType.Social);
    }

    /**
     * Uses the same capture-once logic as social. This handler and both WeChat handlers send
     * shareText with an empty title.
     */
    public void weiBo(View view) {
        if (shareBitmap == null || shareBitmap.isRecycled()) {
            captureShareImage();
        }
        ShareKit.init(activity)
                .title("")
                .content(shareText.toString())
                .image(shareBitmap)
                .shareWith(ShareDialog.ShareType.Weibo);
    }

    /**
     * Shares the cached image and shareText to WeChat friends, capturing first if needed.
     */
    public void wxFriend(View view) {
        if (shareBitmap == null || shareBitmap.isRecycled()) {
            captureShareImage();
        }
        ShareKit.init(activity)
                .title("")
                .content(shareText.toString())
                .image(shareBitmap)
                .shareWith(ShareDialog.ShareType.WeixinFriends);
    }

    /**
     * Shares the cached image and shareText to WeChat Moments, capturing first if needed.
     */
    public void wxMoments(View view) {
        if (shareBitmap == null || shareBitmap.isRecycled()) {
            captureShareImage();
        }
        ShareKit.init(activity)
                .title("")
                .content(shareText.toString())
                .image(shareBitmap)
                .shareWith(ShareDialog.ShareType.WeixinMoments);
    }
}
