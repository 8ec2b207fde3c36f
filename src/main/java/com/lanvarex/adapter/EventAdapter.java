/*
 * Shows EventModle entries as EventItem rows, with paging through appendList and clear. The list
 * starts as an empty ArrayList, so getCount, appendList and clear all work before refreshDatas is
 * called. refreshDatas later swaps in the caller's list by reference, and from then on appendList
 * and clear change that list in place.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.EventModle;
import com.lanvarex.view.EventItem;
import com.lanvarex.view.EventItem_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Event list adapter with paging. The list starts empty until refreshDatas sets a non-empty one.
 */
@EBean
public class EventAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Never null, because refreshDatas only replaces it with a non-null, non-empty list.
     */
    private List<EventModle> eventModles = new ArrayList<EventModle>();

    @Override
    public int getCount() {
        return eventModles.size();
    }

    @Override
    public Object getItem(int position) {
        return eventModles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventItem rowView;
        if (convertView == null) {
            rowView = EventItem_.build(context);
        } else {
            rowView = (EventItem) convertView;
        }

        if (eventModles != null && eventModles.size() > 0) {
            EventModle s = eventModles.get(position);
            rowView.setItemUI(s);
        }

        return rowView;
    }

    /**
     * A batch whose items are all already present by equals is skipped; otherwise the whole batch
     * is added, duplicates included. The view is notified either way.
     */
    public void appendList(List<EventModle> moreContentList) {
        //主要是不能加载相同的内容！
        if (moreContentList != null && moreContentList.size() > 0 && !eventModles.containsAll(moreContentList)) {
            eventModles.addAll(moreContentList);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        eventModles.clear();
        notifyDataSetChanged();
    }

    public void refreshDatas(List<EventModle> gameListData) {
        if (gameListData != null && gameListData.size() != 0) {
            eventModles = gameListData;
        }
    }

}
