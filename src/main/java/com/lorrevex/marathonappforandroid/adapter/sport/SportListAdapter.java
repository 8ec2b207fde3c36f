/*
 * Shows a RecyclerView list of brief run records, with an optional placeholder header row and date
 * labels grouped either by month or by day, depending on mode. setData stores the mode and time
 * range before handing the list to the base adapter, so binds after that call read the new values.
 * getItemViewType marks a first record with zero duration and zero distance as the placeholder.
 * bindView then routes that row to WeekHolder and every other row to RecordHolder. Record rows
 * hide a date label that repeats the previous row's, open the run detail on tap, and confirm
 * deletion on long press before reporting to OnSportListClickListener.
 */
package com.lorrevex.marathonappforandroid.adapter.sport;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

import java.util.Calendar;
import java.util.List;

public class SportListAdapter extends BaseRecyclerViewAdapter<RunRecordBriefBean> {
    // 0 and -1 group records by month (-1 also shows the year), 1 shows a month, other values a week
    public int mode = 0;
    /**
     * Start of the shown period in milliseconds, unlike record start times, which are in seconds.
     * Only the placeholder row reads it.
     */
    public long startTime;
    public long endTime;

    public SportListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 0 can be the placeholder, and only when both values are zero: a first record
        // with duration 0 and distance 0.0 gets type 0, while one with distance 0 but duration 5
        // is a normal row.
        if (position == 0 && mData.get(0).getDuration() == 0 && mData.get(0).getDistance() == 0f) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 puts the empty-list layout in a WeekHolder; every other type gets the full record
        // row.
        if (viewType == 0) {
            View view = getLayoutInflater().inflate(R.layout.item_sport_list_empty, parent, false);
            return new WeekHolder(view);
        }
        View view = getLayoutInflater().inflate(R.layout.item_sport_list, parent, false);
        return new RecordHolder(view);
    }

    /**
     * Fields are assigned before super.setData so that any bind after the base call already reads
     * the new mode and range.
     */
    public void setData(List<RunRecordBriefBean> data, int mode, long startTime, long endTime) {
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
        super.setData(data);
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null turns off
     * deletion callbacks.
     */
    public void setEventListeners(OnSportListClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void bindView(RunRecordBriefBean data, int position, RecyclerView.ViewHolder holder) {
        // Dispatch is by holder class, matching the choice onCreateViewHolder made from
        // getItemViewType.
        if (holder instanceof RecordHolder) {
            ((RecordHolder) holder).bind(data, position);
        } else if (holder instanceof WeekHolder) {
            ((WeekHolder) holder).bindWeek();
        }
    }

    /**
     * Receives a record only after the user confirms deletion in the long-press dialog; nothing in
     * this adapter removes the row itself.
     */
    public OnSportListClickListener clickListener;

    public interface OnSportListClickListener {
        /**
         * Despite the name, this runs after the delete button is confirmed, not on the long press
         * itself.
         */
        void onLongClick(RunRecordBriefBean record);

    }


    /**
     * Holder for the placeholder row, showing a year, a month, or the first and last day of a week
     * for the current period.
     */
    public class WeekHolder extends RecyclerView.ViewHolder {
        public LinearLayout weekLayout;
        public TextView topDayText;
        public TextView topMonthText;
        public TextView bottomDayText;
        public TextView bottomMonthText;
        public TextView yearOrMonthText;

        public WeekHolder(View itemView) {
            super(itemView);
            weekLayout = itemView.findViewById(R.id.ll_week);
            topDayText = itemView.findViewById(R.id.tv_top_day);
            topMonthText = itemView.findViewById(R.id.tv_top_month);
            bottomDayText = itemView.findViewById(R.id.tv_bottom_day);
            bottomMonthText = itemView.findViewById(R.id.tv_bottom_month);
            yearOrMonthText = itemView.findViewById(R.id.tv_year_or_month);
        }

        public void bindWeek() {
            // This writes the adapter field, so the substituted time stays in effect for later
            // binds until setData supplies a new value.
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            // Modes 0 and -1 fill the single label with the year of startTime and collapse the
            // week block with GONE so it takes no space.
            if (mode == 0 || mode == -1) {
                weekLayout.setVisibility(View.GONE);
                yearOrMonthText.setVisibility(View.VISIBLE);
                int year = calendar.get(Calendar.YEAR);
                yearOrMonthText.setText(String.valueOf(year));
            } else {
                if (mode != 1) {
                    weekLayout.setVisibility(View.VISIBLE);
                    yearOrMonthText.setVisibility(View.GONE);
                    // Both week ends come from the original startTime, so top and bottom can fall
                    // in different months, e.g. top day 29 with month 1 and bottom day 4 with
                    // month 2; Calendar.MONTH is zero-based, hence the +1.
                    long starTime = DateFormatUtil.getFirstOfWeek(startTime);
                    calendar.setTimeInMillis(starTime);
                    int topDay = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    topDayText.setText(String.valueOf(topDay));
                    topMonthText.setText(mContext.getString(R.string.sport_list_month, month));
                    long lastDayMills = DateFormatUtil.getLastDayOfWeek(startTime);
                    calendar.setTimeInMillis(lastDayMills);
                    int bottomDay = calendar.get(Calendar.DAY_OF_MONTH);
                    int bottomMonth = calendar.get(Calendar.MONTH) + 1;
                    bottomDayText.setText(String.valueOf(bottomDay));
                    bottomMonthText.setText(mContext.getString(R.string.sport_list_month, bottomMonth));
                } else {
                    weekLayout.setVisibility(View.GONE);
                    yearOrMonthText.setVisibility(View.VISIBLE);
                    // Mode 1 uses the same single label as modes 0 and -1 but fills it with the
                    // month number instead of the year.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    yearOrMonthText.setText(mContext.getString(R.string.sport_list_month, month));
                }
            }

        }
    }

    /**
     * Holder for one run record; its header labels are shown or hidden by comparing with the
     * previous item in mData.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView yearText;
        public TextView dateBigText;
        public TextView dateSmallText;
        public ImageView typeIcon;
        public TextView typeText;
        public TextView durationText;
        public TextView paceText;
        public TextView calorieText;
        public TextView syncText;
        public TextView distanceText;
        public TextView kmText;
        private final CharSequence unsyncLabel;

        public RecordHolder(View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.tv_year);
            dateBigText = itemView.findViewById(R.id.tv_date_big);
            dateSmallText = itemView.findViewById(R.id.tv_date_small);
            typeIcon = itemView.findViewById(R.id.iv_type);
            typeText = itemView.findViewById(R.id.tv_type);
            durationText = itemView.findViewById(R.id.tv_duration);
            paceText = itemView.findViewById(R.id.tv_pace);
            calorieText = itemView.findViewById(R.id.tv_calorie);
            syncText = itemView.findViewById(R.id.tv_sync);
            distanceText = itemView.findViewById(R.id.tv_distance);
            kmText = itemView.findViewById(R.id.tv_km);
            // Captured before any bind so that a recycled holder whose text was replaced by the
            // suspected label can still restore the layout's original unsync text.
            unsyncLabel = syncText.getText();
            TypefaceUtils.getInstance().setExtraBoldItalic(durationText, paceText, calorieText, distanceText, kmText);
        }

        public void bind(RunRecordBriefBean data, int position) {
            // Zero means no previous row: day of month and month + 1 are never 0, so the first row
            // always shows its date label.
            int lastDay = 0;
            int lastMonth = 0;
            int lastYear = 0;
            Calendar calendar = Calendar.getInstance();
            if (position > 0) {
                RunRecordBriefBean lastBean = mData.get(position - 1);
                // Record start times are in seconds and are scaled to milliseconds, e.g.
                // 1700000000 becomes 1700000000000.
                calendar.setTimeInMillis(lastBean.getStartTime() * 1000L);
                // Only the value the current mode compares is filled in; the other stays 0, so it
                // can never match.
                if (mode != 0 && mode != -1) {
                    lastDay = calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    lastMonth = calendar.get(Calendar.MONTH) + 1;
                }
                lastYear = calendar.get(Calendar.YEAR);
            }

            calendar.setTimeInMillis(data.getStartTime() * 1000L);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            // Day modes show the day and an HH:MM time, hiding the day label when the previous row
            // has the same day of month. INVISIBLE keeps each label's space in the row.
            if (mode != 0 && mode != -1) {
                yearText.setVisibility(View.INVISIBLE);
                dateBigText.setText(mContext.getString(R.string.sport_list_day, day));
                dateSmallText.setText(MarathonDataUtils.formatHHMM(data.getStartTime()));
                dateBigText.setVisibility(lastDay == day ? View.INVISIBLE : View.VISIBLE);
            } else {
                yearText.setText(String.valueOf(year));
                dateBigText.setText(mContext.getString(R.string.sport_list_month, month));
                dateSmallText.setText(mContext.getString(R.string.sport_list_day, day));
                // A row drops its month header only when both month and year match the previous
                // row's, so the same month in consecutive years still shows the label.
                if (lastMonth == month && lastYear == year) {
                    dateBigText.setVisibility(View.INVISIBLE);
                    yearText.setVisibility(View.INVISIBLE);
                } else {
                    dateBigText.setVisibility(View.VISIBLE);
                    // Only mode -1 can show the year, and only when it differs from the previous
                    // row's; mode 0 keeps the year hidden in every branch.
                    if (mode == -1) {
                        yearText.setVisibility(lastYear == year ? View.INVISIBLE : View.VISIBLE);
                    } else {
                        yearText.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Sport type is a string code: "1" and the default format pace as minutes and seconds,
            // while "3" formats the same pace field as a speed.
            switch (data.getSportType()) {
                case "1":
                    typeIcon.setImageResource(R.drawable.ic_sport_list_indoors);
                    paceText.setText(MarathonDataUtils.formatMMSSPace(data.pace));
                    break;
                case "3":
                    typeIcon.setImageResource(R.drawable.ic_sport_list_cycling);
                    paceText.setText(MarathonDataUtils.formatSpeed(data.pace));
                    break;
                default:
                    typeIcon.setImageResource(R.drawable.ic_sport_list_outdoors);
                    paceText.setText(MarathonDataUtils.formatMMSSPace(data.pace));
                    break;
            }
            // dip2px already converts dp to pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling twice; type "1" gets 8dp, all others 14dp.
            typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px("1".equals(data.getSportType()) ? 8f : 14f));
            typeText.setText(SportType.nameResIdByType(mContext, data.getSportType()));
            distanceText.setText(MarathonDataUtils.formatDistanceMeterForSingleRun(data.distance));
            // The int cast truncates calories, e.g. 123.9 shows as 123.
            calorieText.setText(String.valueOf((int) data.getCalorie()));
            // The suspected flag takes precedence over unsync. Unsynced rows restore the label
            // text from the layout.
            if (data.isSuspected()) {
                syncText.setVisibility(View.VISIBLE);
                syncText.setText(mContext.getString(R.string.sport_list_suspected_data));
            } else {
                if (data.isUnsync()) {
                    syncText.setVisibility(View.VISIBLE);
                    syncText.setText(unsyncLabel);
                } else {
                    syncText.setVisibility(View.INVISIBLE);
                }
            }
            distanceText.setText(MarathonDataUtils.formatDistanceMeterForSingleRun(data.distance));
            durationText.setText(MarathonDataUtils.formatDurationForSingleRun(data.duration));
            // Listeners are reattached on every bind because holders are recycled; each lambda
            // captures this row's record.
            itemView.setOnClickListener(v -> openDetail(data, v));
            itemView.setOnLongClickListener(v -> {
                return showDeleteDialog(data, v);
            });
        }

        private void openDetail(RunRecordBriefBean data, View v) {
            // Records whose channel is "3" cannot open the detail screen and get a toast instead;
            // a null or empty channel goes to the detail screen.
            if (!TextUtils.isEmpty(data.getChannel()) && data.getChannel().equals("3")) {
                ToastUtil.showToast(R.string.run_list_can_not_see_detail);
            } else {
                // The detail screen is opened by the record's database id rather than by its list
                // position.
                Navigator.startRunDetailActivity(
                        mContext,
                        data.getDbId(),
                        false
                );
            }
        }

        private boolean showDeleteDialog(RunRecordBriefBean data, View v) {
            // The lambda passed after the button labels forwards to onDeleteConfirmed, which
            // ignores the dialog and which arguments.
            DialogUtil.show(mContext, 0,
                    R.string.run_list_delete_tip,
                    R.string.dialog_delete,
                    R.string.dialog_cancel,
                    (dialog, which) -> {
                        onDeleteConfirmed(data, dialog, which);
                    },
                    null);
            // Returning true marks the long press as handled, so the row's click listener does not
            // also fire.
            return true;
        }

        private void onDeleteConfirmed(RunRecordBriefBean data, DialogInterface dialog, int which) {
            // With no listener registered, confirming deletion has no effect.
            if (clickListener != null) {
                clickListener.onLongClick(data);
            }
        }
    }

}
