/*
 * Lists the user's equipment as DollListItem rows. refreshDatas copies the entries whose
 * has_retired value is not "2" into a new list owned by the adapter. getView binds the entry at
 * each position to a new or recycled row.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.UserEquipModle;
import com.lanvarex.view.DollListItem;
import com.lanvarex.view.DollListItem_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Lists the user's equipment with retired items left out. getCount reports zero rows until
 * refreshDatas has supplied data.
 */
@EBean
public class EquipListAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Null until refreshDatas runs with a non-empty argument; afterwards a list built by the
     * adapter, which may be empty if every entry was retired.
     */
    private List<UserEquipModle> list;

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DollListItem rowView;
        if (convertView == null) {
            rowView = DollListItem_.build(context);
        } else {
            rowView = (DollListItem) convertView;
        }
        if (list != null && list.size() > 0) {
            UserEquipModle s = list.get(position);
            rowView.setItemUI(s);
        }
        return rowView;
    }

    /**
     * Example: three entries with has_retired "1", "2" and null give two rows, since
     * "2".equals(null) is false and the null entry is kept. Null or empty input keeps the previous
     * list, and no change notification is sent.
     */
    public void refreshDatas(List<UserEquipModle> gameListData) {
        if (gameListData != null && gameListData.size() != 0) {
            // 过滤掉已退役（has_retired 为 "2"）的装备
            List<UserEquipModle> userEquipModles = new ArrayList<>();
            for (int i = 0; i < gameListData.size(); i++) {
                UserEquipModle s = gameListData.get(i);
                if (!"2".equals(s.getHas_retired())) {
                    userEquipModles.add(s);
                }
            }
            list = userEquipModles;
        }
    }

}
