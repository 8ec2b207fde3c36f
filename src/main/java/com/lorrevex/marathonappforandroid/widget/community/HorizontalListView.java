/*
 * Lays out every item of a ListAdapter side by side in one LinearLayout inside a horizontal scroll
 * view. The whole row is rebuilt on setAdapter and on each data change, and horizontal scroll
 * position and step go to a callback.
 */
package com.lorrevex.marathonappforandroid.widget.community;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表（视频截图条）：把 ListAdapter 的每一项排成一行，滚动时报告已滚过的距离
 */
public class HorizontalListView extends HorizontalScrollView {

    public interface OnScrollCallBack {
        void onScrollDistance(Long filmLocation, int distance);
    }

    private final LinearLayout row;
    private ListAdapter adapter;
    private OnScrollCallBack scrollCallBack;

    /**
     * Registered on the current adapter only; setAdapter moves it, so an old adapter's changes no
     * longer rebuild this row.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    public void setOnScrollCallBack(OnScrollCallBack callBack) {
        this.scrollCallBack = callBack;
    }

    private void fill() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Views are never recycled: each item's view is created again with a null convertView
            // on every fill.
            row.addView(adapter.getView(i, null, row));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallBack != null) {
            // Passes the new scroll x as a Long and the change since the last position. For
            // example, moving from 120 to 150 reports 150 and 30, and scrolling back gives a
            // negative distance.
            scrollCallBack.onScrollDistance((long) l, l - oldl);
        }
    }
}
