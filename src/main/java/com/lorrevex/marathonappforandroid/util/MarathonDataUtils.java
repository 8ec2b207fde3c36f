/*
 * Static helpers that turn raw run values into display text: metres, seconds, per-second cadence,
 * epoch-second timestamps and heart-rate samples. Most formatters return INVALID_DATA when a value
 * falls outside a plausible range. The class also estimates calories and basal metabolic rate from
 * the signed-in user's profile. Both share the static cachedWeight: calculateCalories reads the
 * profile only while it is 0, and getBMR overwrites it whenever a profile exists. Heart-rate
 * samples are split into six reserve-based zones, each with a count and a percentage.
 */
package com.lorrevex.marathonappforandroid.util;

import android.text.format.DateFormat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.HbInfoBean;
import com.lorrevex.marathonappforandroid.bean.run.HrBasicInfo;
import com.lorrevex.marathonappforandroid.bean.run.HrZoneInfo;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import logging.Logger;

public class MarathonDataUtils {
    /**
     * 359999 seconds is 99:59:59, the largest value formatDurationForSingleRun lets through to
     * formatDuration's two-digit hour field.
     */
    public static final long DURATION_MAX = 359999;
    public static final long DURATION_MIN = 0;
    public static final int DURATION_MINUTE = 60;
    //  秒
    public static final long PACE_MAX = 100;
    //  秒
    public static final long PACE_MIN = 3599;
    //  公里
    public static final int LAP_METER = 1000;
    public static final float STEP_LEN_MIN = (float) 0.5;
    public static final float STEP_LEN_MAX = 2;
    public static final float STEP_LEN_MIN_LONG_RUN = 0.75f;
    public static final float STEP_LEN_MAX_LONG_RUN = 1.5f;
    public static final long DISTANCE_MIN = 0;
    /**
     * Upper bound in metres for formatDistanceMeterForSingleRun, just under 1000 km.
     */
    public static final long DISTANCE_MAX = 999999;

    public static final int HR_MIN = 0;
    /**
     * calculateHrBasicInfo skips any sample outside 0..220 bpm.
     */
    public static final int HR_MAX = 220;
    public static final int HR_REST_MIN = 30;
    public static final int HR_REST_MAX = 90;
    public static final int CADENCE_MIN = 0;

    public static final int DEFAULT_HR_REST = 60;
    public static final int DEFAULT_HR_AGE = 35;
    public static final int DEFAULT_HR_MAX_BASE = 220;

    /**
     * Upper bound in steps per minute for formatCadence, applied after the per-second value is
     * converted.
     */
    public static final int CADENCE_MAX = 250;
    /**
     * Placeholder text that formatters return instead of an out-of-range number.
     */
    public static final String INVALID_DATA = "--";
    public static final String INVALID_DATA_SINGLE = "-";
    /**
     * Also the parse pattern getTimeFromString uses for strings longer than 11 characters;
     * TIMESTAMP_DAY_FORMAT covers the 10-character date-only form.
     */
    public static final String TIMESTAMP_FORMAT = "yyyy.MM.dd HH:mm";
    public static final String TIMESTAMP_FORMAT_HHMM = "HH:mm";
    public static final String TIMESTAMP_FORMAT_MMDD = "M月d日";
    public static final String TIMESTAMP_FORMAT_YYMM = "yyyy年M月";
    public static final String TIMESTAMP_DAY_FORMAT = "yyyy.MM.dd";
    public static final String TIMESTAMP_FORMAT_MDMS = "M月d日 HH:mm";

    // 缓存的体重（kg），0 表示尚未读取
    public static int cachedWeight = 0;

    /**
     * Either condition alone makes a run too short: under 100 m or under 10 s.
     */
    public static boolean isRunTooShort(double distanceInMeter, double durationInSecond) {
        return Double.compare(distanceInMeter, 100) < 0 || Double.compare(durationInSecond, 10) < 0;
    }

    /**
     * Chooses two decimals below 100 km and one at or above it, so 5000 m gives "5.00" and 123456
     * m gives "123.5".
     */
    public static String formatDistanceMeter(double meterals) {
        int fractionDigits = 2;
        int comparetion = Double.compare(meterals, 100000);
        // 100KM以上数据记录一位小数
        if (comparetion >= 0) {
            fractionDigits = 1;
        }
        return formatDistanceMeter(meterals, fractionDigits);
    }

    /**
     * Converts metres to kilometres with a fixed number of decimals, rounding half up. Grouping
     * size 0 leaves large values unseparated, and the decimal separator follows the default
     * locale.
     */
    public static String formatDistanceMeter(double meterals, int fractionDigits) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(fractionDigits);
        decimalFormat.setMinimumFractionDigits(fractionDigits);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        return decimalFormat.format(meterals / 1000);
    }

    /**
     * Anything outside 0..DISTANCE_MAX metres shows "--"; valid values use the 100 km precision
     * rule.
     */
    public static String formatDistanceMeterForSingleRun(double meterals) {
        if (meterals < DISTANCE_MIN || meterals > DISTANCE_MAX) {
            return INVALID_DATA;
        }
        return formatDistanceMeter(meterals);
    }

    /**
     * A lap counts as complete once the distance reaches LAP_METER (1000 m).
     */
    public static boolean isCompletedLap(double meterals) {
        boolean completedLap = false;
        if (Double.compare(meterals, LAP_METER) >= 0) {
            completedLap = true;
        }
        return completedLap;
    }

    /**
     * Splits total seconds into hours, minutes and seconds, for example 3725 → "01:02:05". Hours
     * are not capped, so 360000 would print "100:00:00".
     */
    public static String formatDuration(long seconds) {
        long ss = seconds % DURATION_MINUTE;
        long minutes = seconds / DURATION_MINUTE;
        long mm = minutes % DURATION_MINUTE;
        long hh = minutes / DURATION_MINUTE;
        return String.format(Locale.US, "%02d:%02d:%02d", hh, mm, ss);
    }

    /**
     * 秒数换算成分钟并按指定小数位数格式化
     */
    public static String formatDurationSecond(double seconds, int fractionDigits) {
        // For example 90 seconds with one fraction digit gives "1.5".
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(fractionDigits);
        decimalFormat.setMinimumFractionDigits(fractionDigits);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        return decimalFormat.format(seconds / 60);
    }

    /**
     * 分钟和秒
     *
     * @return 23'22"
     */
    public static String formatMMSSPace(long duration) {
        // Any value above PACE_MIN (3599 s, i.e. 59'59") shows "--". There is no lower check, so 0
        // prints 00'00".
        if (duration > PACE_MIN) {
            return INVALID_DATA;
        }
        return formatMinutesSeconds((int)duration);
    }

    public static String formatMMSSPaceDiff(int duration) {
        if (duration > PACE_MIN) {
            return INVALID_DATA;
        }

        return formatMinutesSeconds(duration);
    }

    /**
     * Splits seconds into minutes and seconds, for example 322 → 05'22".
     */
    public static String formatMinutesSeconds(int duration) {
        int ss = duration % 60;
        int mm = duration / 60;
        return String.format(Locale.US, "%02d'%02d\"", mm, ss);
    }

    /**
     * Only 0..DURATION_MAX seconds reach formatDuration, which keeps the hour field to two digits.
     */
    public static String formatDurationForSingleRun(long seconds) {
        if (seconds < DURATION_MIN || seconds > DURATION_MAX) {
            return INVALID_DATA;
        }

        return formatDuration(seconds);
    }

    /**
     * Treats duration as seconds per unit of distance and prints units per hour, for example 300 →
     * "12.0". Zero returns "--" rather than dividing by it.
     */
    public static String formatSpeed(long duration) {

        if (duration == 0) {
            return INVALID_DATA;
        }

        return new DecimalFormat("0.0").format((double)3600 / duration);
    }

    /**
     * Reduces to whole minutes first, dropping leftover seconds. 120 minutes or more shows hours
     * and minutes (7500 s → 2小时5分钟); less shows minutes only (5400 s → 90分钟).
     */
    public static String formatTargetDuration(long duration) {
        duration /= 60;
        long mm = duration % DURATION_MINUTE;
        long hh = duration / DURATION_MINUTE;

        String targetDuration;
        if (duration >= 120) {
            targetDuration = String.format(Locale.getDefault(), "%1$d小时%2$d分钟", hh, mm);
        } else {
            targetDuration = String.format(Locale.getDefault(), "%d分钟", duration);
        }
        return targetDuration;
    }

    /**
     * Timestamps here are epoch seconds, scaled to milliseconds for Date and shown in the default
     * time zone.
     */
    public static String formatHHMM(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIMESTAMP_FORMAT_HHMM, Locale.getDefault());
        return dateFormat.format(new Date(timestamp * 1000));
    }

    public static String formatMMDD(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIMESTAMP_FORMAT_MMDD, Locale.getDefault());
        return dateFormat.format(new Date(timestamp * 1000));
    }

    public static String formatMMDDHHmm(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIMESTAMP_FORMAT_MDMS, Locale.getDefault());
        return dateFormat.format(new Date(timestamp * 1000));
    }

    public static String formatYYMM(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIMESTAMP_FORMAT_YYMM, Locale.getDefault());
        return dateFormat.format(new Date(timestamp * 1000));
    }

    public static String formatDateHHMMSS(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIMESTAMP_FORMAT, Locale
            .getDefault());
        return dateFormat.format(new Date(timestamp * 1000));
    }

    /**
     * Same HH:mm output via Android's DateFormat, which also takes milliseconds.
     */
    public static CharSequence formatTimeHHMM(long timestamp) {
        return DateFormat.format(TIMESTAMP_FORMAT_HHMM, timestamp * 1000);
    }

    /**
     * Rejects per-minute cadence below 0 or above 250, for example 2.5 steps/s → "150".
     */
    public static String formatCadence(double cadence) {
        int cadencePerMinute = convertCadencePerSecondToMinute(cadence);
        if (cadencePerMinute < CADENCE_MIN || cadencePerMinute > CADENCE_MAX) {
            return INVALID_DATA;
        }

        return String.valueOf(cadencePerMinute);
    }

    public static int convertCadencePerSecondToMinute(double cadence) {
        // Math.ceil rounds any fraction up, so 2.51 steps/s becomes 151.
        return (int)Math.ceil(cadence * 60);
    }

    public static String formatStepLength(double stepLength) {
        // Only 0.5..2 is shown, with two decimals in the default locale.
        if (Double.compare(stepLength, STEP_LEN_MIN) < 0 || Double.compare(stepLength, STEP_LEN_MAX) > 0) {
            return INVALID_DATA;
        }

        return String.format(Locale.getDefault(), "%.2f", stepLength);
    }

    public static String formatStepLengthToChart(double stepLength) {
        // The chart accepts a wider 0..3 range than formatStepLength.
        if (Double.compare(stepLength, 0) < 0 || Double.compare(stepLength, 3) > 0) {
            return INVALID_DATA;
        }

        return String.format(Locale.getDefault(), "%.2f", stepLength);
    }

    public static String formatCalories(float calories) {
        // The cast truncates toward zero, so 12.9 shows "12".
        return String.valueOf((long)calories);
    }

    public static String calculateAndFormatCalories(float distanceInMeter) {
        return formatCalories(calculateCalories(distanceInMeter));
    }

    public static String formatAltitude(float altitude) {
        return String.format(Locale.getDefault(), "%.1f", altitude);
    }

    /**
     * 按距离和用户体重估算消耗的热量
     */
    public static long calculateCalories(float distanceInMeter) {

        long calories;

        // The profile is read only while the cache is 0. The default of 60 is set first so a
        // missing profile leaves it at 60, and a weight outside 40..150 is also reset to 60.
        if (cachedWeight == 0) {

            cachedWeight = 60;
            AccountUtils accountUtils = AccountUtils.getInstance();
            if (accountUtils != null && accountUtils.getHeroInfo() != null
                && accountUtils.getHeroInfo().getHero() != null) {

                cachedWeight = accountUtils.getHeroInfo().getHero().getWeight();
            }

            //重新校验体重的值是否合理，如果不合理，则是用默认值
            if (cachedWeight < 40 || cachedWeight > 150) {
                cachedWeight = 60;
            }

        }

        // Kilometres times kilograms, truncated: 5000 m at 60 kg gives 300.
        calories = (long)(distanceInMeter * cachedWeight / 1000);
        return calories;
    }

    /**
     * 基础代谢率
     *
     * @return 单位：kcal/天
     */
    public static double getBMR() {
        // Defaults used when no profile is available; gender 1 selects the male formula below.
        int bodyLength = 170;
        int age = 30;

        int gender = 1;

        AccountUtils accountUtils = AccountUtils.getInstance();
        if (accountUtils != null && accountUtils.getHeroInfo() != null
            && accountUtils.getHeroInfo().getHero() != null) {

            cachedWeight = accountUtils.getHeroInfo().getHero().getWeight(); // 顺手更新下卡路里计算需要用的体重

            bodyLength = accountUtils.getHeroInfo().getHero().getHeight();
            long birthday = accountUtils.getHeroInfo().getHero().getBirthday();
            // Birthday is stored in seconds and converted to milliseconds for the age calculation.
            age = DateFormatUtil.getAgeByBirthday(birthday * 1000);
            gender = accountUtils.getHeroInfo().getHero().getSex();
        }

        if (cachedWeight < 40 || cachedWeight > 150) {
            cachedWeight = 60; // 一些防护，缺省60kg
        }

        if (age < 10 || age > 100) {
            age = 30;
        }

        // An out-of-range height is replaced with 175, not the 170 used when there is no profile.
        if (bodyLength < 90 || bodyLength > 230) {
            // 校验身高
            bodyLength = 175;
        }

        double BMR;
        // Only gender 2 selects the female formula; every other value uses the male one. With the
        // defaults and 60 kg: 825 + 66.5 + 850.51 − 202.65 = 1539.36.
        if (gender == 2) {
            // 女性 BMR（kcal/天）= 9.563*体重（kg）+1.85*身高（cm）-4.676*年龄（岁）+655.1
            BMR = 9.563 * cachedWeight + 655.1 + 1.85 * bodyLength - 4.676 * age;
        } else {
            // 男性 BMR（kcal/天）= 13.75*体重（kg）+5.003*身高（cm）-6.755*年龄（岁）+66.5
            BMR = 13.75 * cachedWeight + 66.5 + 5.003 * bodyLength - 6.755 * age;
        }

        return BMR;
    }

    public static long getTimeFromString(String dateStr) {
        SimpleDateFormat format =
            new SimpleDateFormat(dateStr.length() > 11 ? TIMESTAMP_FORMAT : TIMESTAMP_DAY_FORMAT, Locale
                .getDefault());

        long date = 0;
        try {
            // Returns epoch milliseconds in the default time zone, or 0 when parsing fails.
            date = format.parse(dateStr).getTime();

        } catch (ParseException e) {
            Logger.log("getTimeFromString error");
        }
        return date;
    }

    /**
     * 根据最大心率计算出来各个区间的数值段
     *
     * @param maxBpm 最大心率
     * @return Bpm的数值断
     */
    public static List<HrZoneInfo> createHrZones(int restBpm, int maxBpm) {
        List<HrZoneInfo> zones = new ArrayList<>();
        /*
        R:	Bpm < (restBpm + (MaxHrAge)*55%)
        E:	(restBpm + (MaxHrAge)*55%) <= Bpm < (restBpm + (MaxHrAge)*66%)
        M:	(restBpm + (MaxHrAge)*66%) <= Bpm < (restBpm + (MaxHrAge)*80%)
        T:	(restBpm + (MaxHrAge)*80%) <= Bpm < (restBpm + (MaxHrAge)*88%)
        A:	(restBpm + (MaxHrAge)*88%) <= Bpm < (restBpm + (MaxHrAge)*95%)
        I:	(restBpm + (MaxHrAge)*95%) <= Bpm
        */
        int factor = maxBpm - restBpm;

        int hZoneR = restBpm + (int)(0.55f * factor);
        int hZoneE = restBpm + (int)(0.66f * factor);
        int hZoneM = restBpm + (int)(0.8f * factor);
        int hZoneT = restBpm + (int)(0.88f * factor);
        int hZoneA = restBpm + (int)(0.95f * factor);
        // Example with rest 60 and max 185 (factor 125): boundaries 128, 142, 160, 170, 178 and
        // 185. Each zone's floor is the previous zone's ceiling, starting from 0.
        int hZoneI = maxBpm;

        zones.add(new HrZoneInfo(R.string.run_detail_chart_hr_zone_r, 0, hZoneR));
        zones.add(new HrZoneInfo(R.string.run_detail_chart_hr_zone_e, hZoneR, hZoneE));
        zones.add(new HrZoneInfo(R.string.run_detail_chart_hr_zone_m, hZoneE, hZoneM));
        zones.add(new HrZoneInfo(R.string.run_detail_chart_hr_zone_t, hZoneM, hZoneT));
        zones.add(new HrZoneInfo(R.string.run_detail_chart_hr_zone_a, hZoneT, hZoneA));
        zones.add(new HrZoneInfo(R.string.run_detail_chart_hr_zone_i, hZoneA, hZoneI));

        return zones;
    }

    /**
     * 计算各个区间的心率段的时间
     */
    public static List<HrZoneInfo> analysisHrZone(List<HbInfoBean> list, int restBpm, int maxBpm) {
        List<HrZoneInfo> zones = createHrZones(restBpm, maxBpm);
        // With no samples the zones come back from createHrZones without any counting or
        // percentages applied.
        if (list == null || list.isEmpty()) {
            return zones;
        }

        for (HbInfoBean item : list) {
            // Scans from the highest zone down, so each sample is counted once, in the highest
            // zone whose floor it reaches. Samples above maxBpm land in I; negative samples are
            // counted nowhere.
            for (int i = zones.size() - 1; i >= 0; i--) {
                HrZoneInfo zone = zones.get(i);
                if (item.getBpm() >= zone.getHrFloor()) {
                    zone.setCount(zone.getCount() + 1);
                    break;
                }
            }
        }

        for (HrZoneInfo zone : zones) {
            // Integer division truncates, so percentages can sum below 100: three samples in three
            // zones give 33 each. The divisor includes samples not counted in any zone.
            zone.setPercentage(zone.getCount() * 100 / list.size());
        }

        return zones;
    }

    public static HrBasicInfo calculateHrBasicInfo(List<HbInfoBean> list) {
        HrBasicInfo info = new HrBasicInfo();
        if (list == null || list.isEmpty()) {
            return info;
        }

        int sum = 0;
        int count = 0;
        int maxRate = 0;
        int minRate = Integer.MAX_VALUE;
        for (HbInfoBean HbInfoBean : list) {
            int heartRate = HbInfoBean.getBpm();
            // Out-of-range samples are excluded from the average, min and max alike.
            if (heartRate < HR_MIN || heartRate > HR_MAX) {
                continue;
            }
            sum += heartRate;
            count++;
            maxRate = Math.max(maxRate, heartRate);
            minRate = Math.min(minRate, heartRate);
        }

        // The average truncates. Min is 0 when no sample was valid, because minRate otherwise
        // stays at Integer.MAX_VALUE; max is 0 from its starting value.
        info.setAvg(count > 0 ? sum / count : 0);
        info.setMin(count > 0 ? minRate : 0);
        info.setMax(maxRate);
        return info;
    }

    public static int calculateMaxHr(int age) {
        // For example age 35 gives 185.
        return 220 - age;
    }
}
