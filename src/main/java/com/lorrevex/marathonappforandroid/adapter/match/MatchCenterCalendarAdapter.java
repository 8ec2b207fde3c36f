/*
 * Lists match-center calendar labels, and tapping one opens its route through RouteManager. When
 * there is no data, a single placeholder row is shown instead. Three methods handle the empty case
 * together: getItemCount reports 1, getItemViewType returns the empty layout id, and
 * onCreateViewHolder builds an ItemEmptyHolder, which bindView leaves unbound.
 */
package com.lorrevex.marathonappforandroid.adapter.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.match.MatchBean;
import com.lorrevex.marathonappforandroid.route.RouteManager;

/**
 * 赛事中心 日历 adapter
 */
public class MatchCenterCalendarAdapter extends BaseRecyclerViewAdapter<MatchBean> {

    public MatchCenterCalendarAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // An empty list still gives one row for the placeholder; with 3 matches it returns 3.
        return mData.size() == 0 ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource ids serve as view types, so onCreateViewHolder compares the type
        // directly with the layout to inflate. The type depends only on whether the list is empty,
        // never on the position.
        return mData.size() == 0 ? R.layout.item_homepage_calendar_empty : R.layout.item_homepage_calendar;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the empty layout falls through to a normal label row.
        if (viewType == R.layout.item_homepage_calendar_empty) {
            View view = getLayoutInflater().inflate(R.layout.item_homepage_calendar_empty, parent, false);
            return new ItemEmptyHolder(view);
        } else {
            View view = getLayoutInflater().inflate(R.layout.item_homepage_calendar, parent, false);
            return new ItemHolder(view);
        }
    }

    /**
     * bind view 绑定数据
     */
    @Override
    public void bindView(MatchBean data, int position, RecyclerView.ViewHolder holder) {
        // The placeholder holder is not an ItemHolder, so it gets no binding.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(data);
        }
    }

    /**
     * 空的Holder层
     */
    public class ItemEmptyHolder extends RecyclerView.ViewHolder {

        public ItemEmptyHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * 日历标签 Holder层
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public ItemHolder(@NonNull View view) {
            super(view);
            label = view.findViewById(R.id.tv_title);
        }

        public void bind(final MatchBean bean) {
            label.setText(bean.getLabel());
            itemView.setOnClickListener(view -> openRoute(bean, view));
        }

        public static void openRoute(MatchBean bean, View view) {
            // A label without a router does nothing when tapped.
            if (bean.getRouter() != null) {
                RouteManager.getInstance().route(bean.getRouter());
            }
        }
    }
}
