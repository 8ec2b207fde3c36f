/*
 * Lists race matches as calendar rows. Each row shows the start day and weekday, a participant
 * badge, the title, the location and the event name. The date column is hidden when the row before
 * starts on the same day of the month. On each bind, a background lookup on the io scheduler
 * checks whether the device calendar already holds a reminder for the match, and the reminder icon
 * is set from that result on the main thread. Today's date is recorded once, when the adapter is
 * built, and decides how past matches show the icon. Icon taps go to the listener set through
 * setOnClickListener.
 */
package com.lorrevex.marathonappforandroid.adapter.match;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.match.MatchCalendarBean;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.CalendarReminderUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

/**
 * 赛事日历data适配器
 */

public class MatchCalendarAdapter extends BaseRecyclerViewAdapter<MatchCalendarBean.MatchesBean> {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    public String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Today's day, year and month are set once in the constructor and are not refreshed
     * afterwards; bind compares each match date against them.
     */
    public int currentDay;
    public int currentYear;
    public int currentMonth;

    /**
     * Gets taps on the reminder icon; the tapped view is the icon, and its tag holds that row's
     * match.
     */
    public View.OnClickListener onClickListener;

    public MatchCalendarAdapter(@NonNull Context context) {
        super(context);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at zero, so adding 1 gives 1 for January, which matches how bind
        // computes a match's month.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_match_calendar, parent, false);
        return new ItemHolder(view);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * bind view 绑定数据
     */
    @Override
    public void bindView(MatchCalendarBean.MatchesBean data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(data, position);
        }
    }

    /**
     * Holder层
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView weekText;
        public TextView dayText;
        public TextView takePartText;
        public ImageView remindIcon;
        public TextView titleText;
        public TextView locationText;
        public TextView descText;
        public View bottomLine;
        public View leftLineView;

        public ItemHolder(@NonNull View view) {
            super(view);
            leftLineView = view.findViewById(R.id.v_left_view);
            weekText = view.findViewById(R.id.tv_week);
            dayText = view.findViewById(R.id.tv_day);
            takePartText = view.findViewById(R.id.tv_take_part);
            remindIcon = view.findViewById(R.id.iv_remind);
            titleText = view.findViewById(R.id.tv_title);
            locationText = view.findViewById(R.id.tv_location);
            descText = view.findViewById(R.id.tv_desc);
            bottomLine = view.findViewById(R.id.v_line);
            //字体加粗
            TypefaceUtils.getInstance().setBoldTypefaceChar(titleText, dayText);
        }

        public void bind(final MatchCalendarBean.MatchesBean bean, int position) {
            // The divider is hidden only under the last row.
            bottomLine.setVisibility(position < mData.size() - 1 ? View.VISIBLE : View.GONE);

            Calendar calendar = Calendar.getInstance();

            // lastDay stays 0 for the first row, and no day of the month is 0, so the first row
            // always shows its date.
            int lastDay = 0;
            if (position > 0) {
                MatchCalendarBean.MatchesBean current = mData.get(position - 1);
                // Begin times are in seconds; the L suffix keeps the product in long, so it cannot
                // overflow int before being used as milliseconds.
                calendar.setTimeInMillis(current.getBeginTime() * 1000L);
                lastDay = calendar.get(Calendar.DAY_OF_MONTH);
            }

            calendar.setTimeInMillis(bean.getBeginTime() * 1000L);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            // For example, a Wednesday has DAY_OF_WEEK 4, which gives index 3.
            final int weekPosition = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH) + 1;

            dayText.setText(String.valueOf(day));
            weekText.setText(weekNames[weekPosition]);
            // The badge is visible only above 99 participants. Below that it is INVISIBLE, so it
            // still takes its space.
            takePartText.setVisibility(bean.getParticipateNumber() > 99 ? View.VISIBLE : View.INVISIBLE);
            // The text is set even while the badge is hidden. A count of 150 gives "99+", 5000
            // gives "999+" and 20000 gives "9999+". Counts of 99 or less also land in the second
            // branch, but the badge is invisible then.
            if (bean.getParticipateNumber() > 99 && bean.getParticipateNumber() <= 999) {
                takePartText.setText(String.format(Locale.getDefault(), mContext.getString(R.string.match_calendar_take_part), "99+"));
            } else if (bean.getParticipateNumber() <= 9999) {
                takePartText.setText(String.format(Locale.getDefault(), mContext.getString(R.string.match_calendar_take_part), "999+"));
            } else {
                takePartText.setText(String.format(Locale.getDefault(), mContext.getString(R.string.match_calendar_take_part), "9999+"));
            }

            // Only the day of the month is compared with the previous row. A row on the same day
            // number hides its day, weekday and left line, which groups matches under one date,
            // and INVISIBLE keeps the column width so the titles stay aligned.
            dayText.setVisibility(lastDay == day ? View.INVISIBLE : View.VISIBLE);
            weekText.setVisibility(lastDay == day ? View.INVISIBLE : View.VISIBLE);
            leftLineView.setVisibility(lastDay == day ? View.INVISIBLE : View.VISIBLE);

            titleText.setText(bean.getName());
            locationText.setText(bean.getLocation());
            descText.setText(bean.getEventName());

            //item点击事件
            itemView.setOnClickListener(view -> routeToMatch(bean, view));

            // The icon stays hidden until the calendar lookup answers, so a recycled row never
            // shows the previous match's icon. The tag marks the match the row shows now.
            remindIcon.setVisibility(View.GONE);
            remindIcon.setTag(bean);
            // checkRemind queries the calendar, so it runs on an io thread, and the result is
            // applied on the main thread. The subscription is not kept. An error reaches the empty
            // onError, which leaves the icon hidden.
            Observable.just(bean)
                    .subscribeOn(Schedulers.io())
                    .map(item -> checkRemind(bean, item))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean remind) {
                            // The row was bound to another match while the lookup ran.
                            if (remindIcon.getTag() != bean) {
                                return;
                            }
                            // This is true when the match falls today or later. For example, with
                            // today as day 10, a match on day 12 of the same month and year
                            // passes, while one on day 9 goes to the branches below. Current and
                            // future matches always show the icon, filled or empty according to
                            // the lookup, and store the result on the bean.
                            if (!(currentYear > year || (currentYear == year && currentMonth > month)
                                    || (currentYear == year && currentMonth == month && currentDay > day))) {
                                remindIcon.setImageResource(remind ? R.drawable.ic_match_remind : R.drawable.ic_match_unremind);
                                bean.setNotice(remind);
                                remindIcon.setVisibility(View.VISIBLE);
                            } else if (remind) {
                                remindIcon.setVisibility(View.VISIBLE);
                                remindIcon.setImageResource(R.drawable.ic_match_remind);
                                bean.setNotice(true);
                            } else {
                                remindIcon.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

            remindIcon.setOnClickListener(v -> onRemindClick(bean, v));
        }

        /**
         * 按比赛的路由跳转
         *
         * @param bean 比赛数据
         * @param view item view
         */
        public static void routeToMatch(MatchCalendarBean.MatchesBean bean, View view) {
            // A match without a route does nothing when tapped.
            if (bean.getRoute() != null) {
                RouteManager.getInstance().route(bean.getRoute());
            }
        }

        /**
         * Runs on the io thread. It returns false without any query when either calendar
         * permission is missing. Otherwise it looks the reminder up using three keys made by
         * appending "2", "3" and "1" to the match id; for id 42 these are "422", "423" and "421".
         */
        private Boolean checkRemind(MatchCalendarBean.MatchesBean bean, MatchCalendarBean.MatchesBean item) throws Exception {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            return CalendarReminderUtils.getInstance().retrieveCalendarEvent(mContext, bean.getId() + "2", bean.getId() + "3", bean.getId() + "1");
        }


        private void onRemindClick(MatchCalendarBean.MatchesBean bean, View view) {
            if (onClickListener != null) {
                // The icon is tagged again with this match before the listener runs, so the
                // listener can read the match from the tapped view. When no listener is set, taps
                // on the icon are ignored.
                remindIcon.setTag(bean);
                onClickListener.onClick(view);
            }
        }
    }
}
