/*
 * Converts second counts and epoch times into display strings and computes calendar boundaries
 * such as the start of a day, week, month or year. The formatting methods build a new
 * SimpleDateFormat in the default locale on every call, or use Android DateUtils for relative
 * notice times. The boundary methods load an epoch time into a default-time-zone Calendar, zero
 * the time-of-day fields and return the resulting milliseconds. Units differ between methods: some
 * take seconds and others milliseconds, as noted at each one.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class DateFormatUtil {

    /**
     * 86,400; also the threshold used by lastTimeMoreThanOneDay.
     */
    public static int SECONDS_PER_DAY = 60 * 60 * 24;

    /**
     * 根据剩余的秒数返回剩余的天数
     */
    public static String dateFormat2DayLeft(long timeLeft) {
        // Integer division truncates: 200,000 seconds gives "2", and anything under 86,400 gives
        // "0".
        int day = (int) (timeLeft / SECONDS_PER_DAY);
        return String.valueOf(day);
    }
    /**
     * 将剩余秒数转化为（HH:mm:ss）格式
     */
    public static String dateFormatTimeLeft(long lastTime) {
        if (lastTime < 0) {
            return "--";
        }
        // Hours are not capped at 24: 3725 gives 01:02:05 and 90,000 gives 25:00:00.
        long hours = lastTime / 3600;
        long minutes = (lastTime - hours * 3600) / 60;
        long seconds = lastTime % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours,minutes,seconds);
    }

    /**
     * 日期格式化，将日期转化为（MM.dd HH:mm）格式
     */
    public static String formatTrainingDate(long str) {
        // Input is epoch milliseconds; the year does not appear in the output.
        SimpleDateFormat sd = new SimpleDateFormat("MM.dd HH:mm", Locale.getDefault());
        return sd.format(new Date(str));
    }

    /**
     * 日期格式化，将（yyyy-MM-dd）格式的日期转化为（yyyy-MM-dd HH:mm:ss）格式
     */
    public static String formatAchievementDate(String str) {
        SimpleDateFormat serverTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date tmpDate;
        try {
            tmpDate = serverTime.parse(str);
        } catch (ParseException e) {
            // An unparseable string falls back to the current time instead of failing.
            tmpDate = Calendar.getInstance().getTime();
        }
        // A parsed date-only input always prints with 00:00:00 as its time part.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sd.format(new Date(tmpDate.getTime()));
    }

    public static String formatNoticeDateTime(String str, Context context) {
        try {
            SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            java.util.Date date = parse.parse(str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (DateUtils.isToday(date.getTime())) {
                return DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_TIME);
            } else if (System.currentTimeMillis() - date.getTime() < 7 * 24 * 3600 * 1000L) {
                // Times from earlier today were handled above; other times less than 604,800,000
                // ms (seven days) back show the weekday name, and future times on other days also
                // land here because the difference is negative.
                return DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_WEEKDAY);
            } else {
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                return sd.format(date);
            }
        } catch (ParseException | NullPointerException e) {
            //无法处理就原样输出
            Timber.e("notice time parse", e);
        }
        // Reached only after a ParseException or NullPointerException (a null str makes parse
        // throw the latter), so unusable input is returned unchanged.
        return str;
    }

    public static String formatTime(long time) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Input is epoch seconds, unlike formatTrainingDate; multiplying the long keeps the
        // product from overflowing int.
        return sd.format(new Date(time * 1000));
    }

    /**
     * 转换时间戳
     */
    public static String timeParse(long milliseconds) {
        // Example: 3,725,000 ms gives "1:02:05" with unpadded hours, 125,000 ms gives "02:05", and
        // sub-second remainders are dropped.
        long secondCount = milliseconds / 1000;
        long minuteCount;
        long hourCount;
        StringBuffer sb = new StringBuffer();
        if (secondCount >= 3600) {
            hourCount = secondCount / 3600;
            minuteCount = secondCount % 3600 / 60;
            sb.append((int) hourCount);
            sb.append(":");
            appendMinutesAndSeconds(secondCount, (int) minuteCount, sb);
        } else {
            minuteCount = secondCount % 3600 / 60;
            appendMinutesAndSeconds(secondCount, (int) minuteCount, sb);
        }
        return sb.toString();
    }

    public static void appendMinutesAndSeconds(long secondCount, int minuteCount, StringBuffer sb) {
        sb.append(minuteCount < 10 ? "0" + minuteCount + ":" : "" + minuteCount + ":");
        // secondCount % 3600 % 60 equals secondCount % 60 for non-negative counts.
        int seconds = (int) (secondCount % 3600 % 60);
        sb.append(seconds < 10 ? "0" + seconds : "" + seconds);
    }


    /**
     * 根据生日获取年龄大小
     */

    public static int getAgeByBirthday(long birthdayTime) {
        final Calendar cal = Calendar.getInstance();

        //先判断是否为未来生的人
        if (cal.before(new Date(birthdayTime))) {
            // Thrown only when the birthday lies after the current instant.
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTimeInMillis(birthdayTime);
        int birthYear = cal.get(Calendar.YEAR);
        int birthMonth = cal.get(Calendar.MONTH) + 1;
        int birthDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

        // 计算整岁数
        int age = yearNow - birthYear;

        // Subtracts one while this year's birthday month and day have not been reached, so someone
        // whose birthday is tomorrow still has the lower age.
        if (monthNow < birthMonth || (monthNow == birthMonth && dayOfMonthNow < birthDayOfMonth)) {
            age--;
        }

        return age;
    }


    /**
     * month is zero-based as in Calendar (0 is January); the final set replaces year, month and
     * day, leaving midnight on day 1 in the default time zone.
     */
    public static long getFirstDayByMonth(int year,int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(year, month, 1);
        return c.getTimeInMillis();
    }
    /**
     * Returns midnight on January 1 of the given year, whatever the current date is.
     */
    public static long getFirstByYear(int year) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);

        return c.getTimeInMillis();
    }
    public static long getLastDayOfWeek(long time) {
        Calendar date = Calendar.getInstance();
        // Adds exactly six days (518,400,000 ms) without truncating to midnight.
        date.setTimeInMillis(time + 6 * 24 * 60 * 60 * 1000);
        return date.getTimeInMillis();
    }

    public static long getFirstOfWeek(long time) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);
        int day = date.get(Calendar.DAY_OF_WEEK);
        //获取周日有一些问题，重新设置一下
        if (day == Calendar.SUNDAY) {
            date.setTimeInMillis(time - 60 * 60 * 24 * 6 * 1000);
        }
        date.set(Calendar.MILLISECOND, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.DAY_OF_WEEK, date.getFirstDayOfWeek());
        // After snapping to the locale's first weekday at midnight, one day is added; in a
        // Sunday-first locale a Wednesday maps to the preceding Monday, and a Sunday, through the
        // shift above, to the Monday six days earlier.
        return date.getTimeInMillis()+24*60*60*1000;
    }
    public static long getFirstOfYear(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);

        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);

        return c.getTimeInMillis();
    }

    public static long getFirstOfMonth(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);

        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime().getTime();
    }

    public static boolean lastTimeMoreThanOneDay(long time) {
        long newTime = time;
        // Compared in seconds: true for 0 or for more than 86,400, false for exactly 86,400.
        return time == 0 || newTime > SECONDS_PER_DAY;
    }

    /**
     * 得到当天开始时间
     */
    public static long getTimeDayOfStart(long time) {
        // Keeps the date and returns midnight of that day in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);


        return calendar.getTimeInMillis();
    }

}
