/*
 * Builds one card for each daily training plan. Each card gets a bottom margin based on its
 * position, shows the rating with a bar when the rating is positive, and fills a nested two-column
 * grid with label/value pairs. The pairs go through three helpers that call one another:
 * addParsedIntItem parses text into an int, addIntItem turns a positive int into text, and addItem
 * keeps only non-empty text. As a result, fields that are missing, zero or negative, or that
 * cannot be parsed, are left out of the grid rather than shown blank.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingDailyPlan;
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingDailyPlanInfoItem;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.Logger;

/**
 * 通用训练详情页的计划的Adapter
 */
public class ProTrainingDetailPlanAdapter extends BaseRecyclerViewAdapter<ProTrainingDailyPlan> {
    public ProTrainingDetailPlanAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_pro_training_detail_plan, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public void bindView(ProTrainingDailyPlan itemData, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof PlanViewHolder) {
            ((PlanViewHolder) holder).bind(itemData, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_pro_training_detail_plan;
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView ratingView;
        public RecyclerView detailsView;
        public ProgressBar ratingBar;
        public View ratingContainer;

        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cv_root);
            ratingView = itemView.findViewById(R.id.tv_plan_rating);
            detailsView = itemView.findViewById(R.id.rv_plan_details);
            ratingBar = itemView.findViewById(R.id.pb_rating);
            ratingContainer = itemView.findViewById(R.id.v_rating);

            // The bold typeface does not depend on any data, so it is set once when the holder is
            // created.
            TypefaceUtils.getInstance().setBoldTypeface(ratingView);
        }

        public void bind(ProTrainingDailyPlan data, int position) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
            // The last card gets a 96dp bottom margin and every other card gets 10dp. For example,
            // with 5 plans, position 4 gets 96dp and positions 0 to 3 get 10dp. The params object
            // is changed in place, so both branches must set the margin, or a recycled card would
            // keep its old one.
            if (position == mData.size() - 1) {
                layoutParams.bottomMargin = DensityUtils.dip2px(96f);
            } else {
                layoutParams.bottomMargin = DensityUtils.dip2px(10f);
            }
            cardView.setLayoutParams(layoutParams);

            float rating = data.getRating();
            // Only a rating strictly above zero is shown. A rating of zero or below hides the
            // whole rating container.
            if (Float.compare(rating, 0f) > 0) {
                // The bar gets the rating cut down to an int. A rating of 4.7 sets the progress to
                // 4 while the text reads "4.7".
                ratingBar.setProgress((int) rating);
                // The default locale is used, so the decimal separator may be a comma.
                ratingView.setText(String.format(Locale.getDefault(), "%.1f", rating));
                ratingContainer.setVisibility(View.VISIBLE);
            } else {
                ratingContainer.setVisibility(View.GONE);
            }

            // A new inner adapter and layout manager are made on every bind. The grid puts two
            // cells in each row, filled in the order the items are added below.
            ProTrainingDetailPlanInfoAdapter detailsAdapter = new ProTrainingDetailPlanInfoAdapter(itemView.getContext());
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            detailsView.setLayoutManager(layoutManager);
            detailsView.setAdapter(detailsAdapter);

            List<ProTrainingDailyPlanInfoItem> details = new ArrayList<>();
            // This order is the display order. With all seven fields present, target and heart
            // rate share the first row.
            addItem(details, R.string.training_detail_target, data.getDistanceandtime());
            addItem(details, R.string.training_detail_hr, data.getHeartrate());
            addItem(details, R.string.training_detail_pace, data.getPace());
            addItem(details, R.string.training_detail_calories, data.getCalorie());
            addIntItem(details, R.string.training_detail_repeat, data.getTeam());
            addIntItem(details, R.string.training_detail_count_per_repeat, data.getCount());
            addParsedIntItem(details, R.string.training_detail_intermittent, data.getIntermittent());

            detailsAdapter.setData(details);
            detailsAdapter.notifyDataSetChanged();
        }

        /**
         * A null or empty value adds nothing.
         */
        public final void addItem(List<ProTrainingDailyPlanInfoItem> items, @StringRes int titleResId, String value) {
            if (!TextUtils.isEmpty(value)) {
                items.add(new ProTrainingDailyPlanInfoItem(itemView.getContext().getString(titleResId), value));
            }
        }

        /**
         * A value of 0 or less becomes "", which addItem then skips. A value of 3 is shown as "3".
         */
        public final void addIntItem(List<ProTrainingDailyPlanInfoItem> items, @StringRes int titleResId, int value) {
            String strValue = "";
            if (value > 0) {
                strValue = String.valueOf(value);
            }
            addItem(items, titleResId, strValue);
        }

        /**
         * "12" is shown as 12. Null, "", "1.5" and "abc" all throw; the exception is logged, the
         * value stays 0, and addIntItem drops the field.
         */
        public final void addParsedIntItem(List<ProTrainingDailyPlanInfoItem> items, @StringRes int titleResId, String value) {
            int intValue = 0;
            try {
                intValue = Integer.parseInt(value);
            } catch (NullPointerException | NumberFormatException e) {
                Logger.logException(e);
            }
            addIntItem(items, titleResId, intValue);
        }
    }
}
