/*
 * Turns a list of MaraActivityBean into one horizontal row per item. Each row is built anew as a
 * label TextView, hidden when its text is empty, followed by a single-line name TextView. A null
 * list counts as empty.
 */
package com.lorrevex.marathonappforandroid.widget.adverswitcher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the activity switcher: the label (hidden when empty) followed by the name.
 */
public class MaraActivityAdvertAdapter extends BaseAdapter {

    private final Context context;
    private final List<MaraActivityBean> list;

    public MaraActivityAdvertAdapter(Context context, List<MaraActivityBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows; getItem() still indexes the list directly, so it may only
        // be called for positions below getCount().
        return list == null ? 0 : list.size();
    }

    @Override
    public MaraActivityBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaraActivityBean bean = getItem(position);
        // convertView is ignored: every call builds a fresh row, so rows are never recycled.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView label = new TextView(context);
        label.setText(bean.getText());
        label.setVisibility(TextUtils.isEmpty(bean.getText()) ? View.GONE : View.VISIBLE);
        TextView name = new TextView(context);
        name.setSingleLine(true);
        name.setText(bean.getName());
        row.addView(label);
        row.addView(name);
        return row;
    }
}
