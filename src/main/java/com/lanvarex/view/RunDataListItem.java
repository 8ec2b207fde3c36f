/*
 * Shows one month of run records: the month name, its total distance in km, and one inflated row
 * per day entry inside ll_add. Clicking a row opens the single-run screen for that record's id,
 * started for a result with request code 1000. setItemUI rebuilds every row on each call.
 */
package com.lanvarex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.activity.ActivityMyRunDataOne_;
import com.lanvarex.bean.RunDataListModle;
import com.lanvarex.utils.StringUtils;
import com.lorrevex.marathonappforandroid.R;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_my_rundatalist)
public class RunDataListItem extends LinearLayout {
    @ViewById
    TextView tv_month;
    @ViewById
    TextView tv_month_total_distance;
    @ViewById
    LinearLayout ll_add;
    private String id;
    Context context;
    private List<RunDataListModle.Day_time_list> time_list;


    public RunDataListItem(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemUI(RunDataListModle.Month_list month_list) {
        tv_month.setText(month_list.getMonth());
        tv_month_total_distance.setText(StringUtils.m2km(month_list.getMonth_total_distance(), "km"));

        time_list = month_list.getDay_time_list();
        // Cleared first so that rebinding a reused item replaces the rows instead of appending to
        // the previous month's.
        ll_add.removeAllViews();
        for (int i = 0; i < time_list.size(); i++) {

            // Final copy of the loop index for the click listener, which looks up the entry only
            // when the row is clicked.
            final int m = i;
            View v = LayoutInflater.from(context).inflate(R.layout.item_my_rundatalist_time, null);
            TextView tv_distance = (TextView) v.findViewById(R.id.tv_distance);
            TextView tv_take_time = (TextView) v.findViewById(R.id.tv_take_time);
            TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
            String every_distance = StringUtils.m2km(time_list.get(i).getDistance(), "km");
            tv_distance.setText(every_distance);
            tv_take_time.setText(StringUtils.timer(time_list.get(i).getTake_time()));
            // Day and time are joined with no separator.
            tv_time.setText(time_list.get(i).getDay() + time_list.get(i).getTime());

            v.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View clicked) {
                    // An id ending in "mala" is sent with type "unup", and any other id with type
                    // "list". The context must be an Activity, or the cast throws
                    // ClassCastException.
                    if (time_list.get(m).getId().endsWith("mala")) {
                        intent.setClass(context, ActivityMyRunDataOne_.class);
                        intent.putExtra("id", time_list.get(m).getId());
                        intent.putExtra("type", "unup");
                        ((Activity) context).startActivityForResult(intent, 1000);
                    } else {
                        intent.setClass(context, ActivityMyRunDataOne_.class);
                        intent.putExtra("id", time_list.get(m).getId());
                        intent.putExtra("type", "list");
                        ((Activity) context).startActivityForResult(intent, 1000);
                    }

                }

            });

            ll_add.addView(v);
        }
    }

    /**
     * One Intent shared by all rows; each click resets its class and overwrites the id and type
     * extras before starting it.
     */
    private Intent intent = new Intent();
}
