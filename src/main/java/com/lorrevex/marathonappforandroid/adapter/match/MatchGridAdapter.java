/*
 * Binds grid entries that show a round image, a title and an optional "new" badge, and routes on
 * tap. Whether the badge shows is stored through SpUtil under the title plus the calendar day. A
 * tap therefore hides the badge for the rest of that day, and the next day builds a new key that
 * shows it again.
 */
package com.lorrevex.marathonappforandroid.adapter.match;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;

import java.util.Calendar;

public class MatchGridAdapter extends BaseRecyclerViewAdapter<MatchCenterBean.ComponentsBean.GridDataBean> {

    public MatchGridAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = getLayoutInflater().inflate(R.layout.item_homepage_grid, viewGroup, false);
        return new GridViewHolder(view);
    }

    @Override
    public void bindView(MatchCenterBean.ComponentsBean.GridDataBean data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof GridViewHolder) {
            ((GridViewHolder) holder).bind(data);
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleView;
        public TextView badgeView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_name);
            badgeView = itemView.findViewById(R.id.tv_icon);
        }

        public void bind(MatchCenterBean.ComponentsBean.GridDataBean data) {
            // Built as year-month-day without zero padding; Calendar months start at 0, hence the
            // +1. The string is built at bind time and captured by the click handler, so the read
            // and the write use the same key.
            Calendar mCalendar = Calendar.getInstance();
            String currentDate = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);

            titleView.setText(data.getTitle());

            ImageLoadUtil.getInstance().setCircleImage(itemView.getContext(), data.getImage(), 0, icon);

            itemView.setOnClickListener(v -> handleClick(data, currentDate, v));

            // Only type "2" can show the badge. Types "0", "1" and unknown values keep it hidden.
            badgeView.setVisibility(View.GONE);
            // A null or empty icon type skips the switch, leaving the badge hidden.
            if (!TextUtils.isEmpty(data.getIconType())) {
                switch (data.getIconType()) {
                    case "0":
                        break;
                    case "1":
                        break;
                    case "2": //new
                        // Defaults to true, so the badge shows until a tap stores false under this
                        // title and date.
                        boolean newTag = SpUtil.getInstance().getBoolean(data.getTitle() + currentDate, true);
                        //enabled new tag today
                        if (newTag) {
                            badgeView.setVisibility(View.VISIBLE);
                            badgeView.setText("new");
                        } else {
                            badgeView.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }

        private void handleClick(MatchCenterBean.ComponentsBean.GridDataBean data, String currentDate, View v) {
            // Entries without a router or with an empty jump list do nothing on tap and keep their
            // badge.
            if (data.getRouter() == null || data.getRouter().getJumpList().isEmpty()) {
                return;
            }
            RouteManager.getInstance().route(data.getRouter());
            //hide new tag
            SpUtil.getInstance().setBoolean(data.getTitle() + currentDate, false);
            // Hidden directly so the badge goes away without waiting for the row to be rebound.
            badgeView.setVisibility(View.GONE);
        }
    }
}
