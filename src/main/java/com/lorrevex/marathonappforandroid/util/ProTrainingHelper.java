/*
 * Turns a list of daily training plans into RecyclerView rows. Each plan becomes a
 * SelectableTextItem titled with its weekday and "yyyy.MM.dd" date, whose value is its
 * distance-and-time text followed by its pace. The method then installs a vertical
 * LinearLayoutManager and a new SelectableTextListAdapter and returns the adapter.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.adapter.SelectableTextListAdapter;
import com.lorrevex.marathonappforandroid.bean.SelectableTextItem;
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingDailyPlan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ProTrainingHelper {
    /**
     * @param list 每日训练数据集合
     * @return SelectableTextListAdapter 适配器对象
     * 渲染计划列表
     */
    @Nullable
    public static SelectableTextListAdapter renderPlainList(Context context, RecyclerView planList, List<ProTrainingDailyPlan> list) {
        // A null or empty list returns null and leaves the RecyclerView's layout manager and
        // adapter as they were.
        if (null != list && !list.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            List<SelectableTextItem> items = new ArrayList<>();
            for (ProTrainingDailyPlan plan : list) {
                SelectableTextItem item = new SelectableTextItem();
                String title = "";
                try {
                    // The runtime is treated as seconds and scaled to milliseconds, so 90 becomes
                    // 90000.
                    long time = plan.getRuntime() * 1000L;
                    title = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_WEEKDAY);
                    title = title.concat(" ").concat(sdf.format(new Date(time)));
                } catch (NullPointerException | NumberFormatException e) {
                    Timber.e(e);
                }
                item.setTitle(title);
                item.setDisplayValue(plan.getDistanceandtime().concat(" ").concat(plan.getPace()));
                items.add(item);
            }
            SelectableTextListAdapter adapter = new SelectableTextListAdapter(context);
            adapter.setData(items);
            planList.setLayoutManager(new LinearLayoutManager(context));
            planList.setAdapter(adapter);
            return adapter;
        }
        return null;
    }
}
