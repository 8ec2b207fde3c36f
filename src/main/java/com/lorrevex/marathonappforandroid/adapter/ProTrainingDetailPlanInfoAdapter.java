/*
 * Renders one label/value cell of a training plan's detail grid, with every cell using the same
 * layout.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingDailyPlanInfoItem;

/**
 * 通用训练详情页的计划信息的Adapter
 */
public class ProTrainingDetailPlanInfoAdapter extends BaseRecyclerViewAdapter<ProTrainingDailyPlanInfoItem> {
    public ProTrainingDetailPlanInfoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_pro_training_detail_plan_info, parent, false);
        return new PlanInfoViewHolder(view);
    }

    @Override
    public void bindView(ProTrainingDailyPlanInfoItem itemData, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof PlanInfoViewHolder) {
            ((PlanInfoViewHolder) holder).bind(itemData);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The single layout's resource id also serves as the view type.
        return R.layout.item_pro_training_detail_plan_info;
    }

    public class PlanInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView valueView;

        public PlanInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            valueView = itemView.findViewById(R.id.tv_value);
        }

        public void bind(ProTrainingDailyPlanInfoItem data) {
            titleView.setText(data.getTitle());
            // "--" stands in for a null or empty value. ProTrainingDetailPlanAdapter removes empty
            // values before they get here, but items from other callers can still contain them.
            valueView.setText(TextUtils.isEmpty(data.getValue()) ? "--" : data.getValue());
        }
    }
}
