/*
 * Shows run records grouped by month. Each MonthList becomes one row whose header shows the month
 * and its total distance, and whose ll_add container gets one inflated sub-row per DayTimeList in
 * that month. onCreateViewHolder hands the adapter's current listener to each new RunDataVH, and
 * bindItem routes each MonthList to bindMonth. The sub-rows' click and long-click handlers work
 * from the dayTimeList that bindMonth last stored. A tap opens the run detail screen, and a long
 * press reports the day record through DayTimeSelectListener.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.DayTimeList;
import com.lorrevex.marathonappforandroid.model.MonthList;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.util.List;

/**
 * Describetion: 跑步数据列表，按月分组
 */
public class RunDataAdapter extends BaseRecyclerAdapter<MonthList> {

    /**
     * Read only in onCreateViewHolder, which copies it into each new holder. Holders created
     * before setListener keep the value they were given, so set it before the list first creates
     * its rows.
     */
    private DayTimeSelectListener listener;

    public RunDataAdapter(Context context) {
        super(context);
    }

    public void setListener(DayTimeSelectListener listener) {
        this.listener = listener;
    }

    public class RunDataVH extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_month)
        TextView tv_month;
        @Bind(R.id.tv_month_total_distance)
        TextView tv_month_total_distance;
        @Bind(R.id.ll_add)
        LinearLayout ll_add;


        /**
         * Set by bindMonth and read by both click handlers, so a sub-row's index always refers to
         * the month this holder was last bound to.
         */
        private List<DayTimeList> dayTimeList;
        private Intent intent = new Intent();
        private String backMark = "backmark";
        /**
         * Copy of the adapter's listener taken at construction; long presses go to this copy, not
         * to the adapter's current field.
         */
        private DayTimeSelectListener listener;

        public RunDataVH(View itemView, DayTimeSelectListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
        }

        public void bindMonth(MonthList monthList) {
            tv_month.setText(monthList.getMonth());
            tv_month_total_distance.setText(StringUtils.appendUnit(monthList.getMonth_total_distance(),"km"));
            dayTimeList = monthList.getDay_time_list();
            // A recycled holder still holds the sub-rows of the month it showed before; clearing
            // first keeps rows from piling up across rebinds.
            ll_add.removeAllViews();

            // An empty day list leaves the container empty while the header still shows the month
            // and its total.
            for (int i = 0; i < dayTimeList.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_my_rundatalist_time, null);
                TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);
                TextView tv_take_time = (TextView) view.findViewById(R.id.tv_take_time);
                TextView tv_time = (TextView) view.findViewById(R.id.tv_time);

                tv_distance.setText(StringUtils.appendUnit(dayTimeList.get(i).getDistance(), "km"));
                tv_take_time.setText(StringUtils.formatDuration(dayTimeList.get(i).getTake_time()));
                tv_time.setText(dayTimeList.get(i).getDay() + dayTimeList.get(i).getTime());
                ll_add.addView(view);

                // The loop index is copied into a final local so each lambda keeps its own
                // sub-row's index; for the third sub-row it is 2, which later picks
                // dayTimeList.get(2).
                final int position = i;
                view.setOnClickListener(v -> onItemClick(position, v));
                view.setOnLongClickListener(v -> onItemLongClick(position, v));
            }

        }

        /**
         * Opens the run detail for the tapped sub-row. A record with a null id is passed with code
         * 4 and its dbUniqueId as text, so dbUniqueId 17 becomes "17". A record with an id is
         * passed with code 2 and that id. Both calls send backMark as the last argument.
         */
        final void onItemClick(int position, View view) {

            if (dayTimeList.get(position).getId() == null) {
                Navigator.startRunDetail(getContext(), 4, String.valueOf(dayTimeList.get(position).dbUniqueId),backMark);
            } else {
                Navigator.startRunDetail(getContext(), 2, dayTimeList.get(position).getId(),backMark);
            }
        }

        /**
         * Passes the pressed sub-row's DayTimeList to the listener copied at construction. It
         * returns true so the long press counts as handled and no click follows it.
         */
        final boolean onItemLongClick(int position, View view) {
                listener.onDayTimeSelected(dayTimeList.get(position));
                return true;
        }
    }

    /**
     * Only RunDataVH holders are bound; a holder of any other type is left as it was.
     */
    @Override
    public void bindItem(MonthList monthList, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof RunDataVH) {
            ((RunDataVH) holder).bindMonth(monthList);
        }
    }

    /**
     * Each new holder receives the listener value the adapter has at this moment.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_my_rundatalist, parent, false);
        return new RunDataVH(view, listener);
    }

    /**
     * 条目长按点击事件
     */
    public interface DayTimeSelectListener {
        void onDayTimeSelected(DayTimeList DayTimeList);
    }

    /**
     * Replaces the adapter's months through the base class's setData.
     */
    public void setMonthList(List<MonthList> months) {
        setData(months);
    }
}
