/*
 * Lists training schedules so that one can be picked, keeping the choice as a flag on each
 * TrainingSchedule instead of in the adapter. setSelected sets the flag on the items equal to the
 * given one and redraws the list, and getSelected scans for the first flagged item. Each
 * PlanHolder paints its row in a highlight or normal colour based on that flag. Rows carry their
 * schedule as a tag and share the constructor's click listener, so one listener can read which
 * plan was tapped.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.training.TrainingSchedule;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

public class TrainingPlansAdapter extends BaseRecyclerViewAdapter<TrainingSchedule> {

    public View.OnClickListener clickListener;

    public TrainingPlansAdapter(Context mContext, View.OnClickListener clickListener) {
        super(mContext);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_training_plan, parent, false);
        return new PlanHolder(itemView, clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // A single fixed layout ID is the only view type.
        return R.layout.item_training_plan;
    }

    @Override
    public void bindView(TrainingSchedule itemData, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof PlanHolder)
            ((PlanHolder) holder).bind(itemData);
    }

    /**
     * Returns the first flagged item in list order, or null when no item is flagged or the list is
     * empty.
     */
    public TrainingSchedule getSelected() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected())
                return mData.get(i);
        }
        return null;
    }

    public void setSelected(TrainingSchedule selectedItem) {
        // An empty list or a null argument changes nothing, so the existing flags stay as they
        // were.
        if (mData == null || mData.isEmpty() || selectedItem == null)
            return;

        for (int i = 0; i < mData.size(); i++) {
            TrainingSchedule schedule = mData.get(i);
            // Every item is rewritten, which clears old flags. Example: with plans A, B, C and B
            // flagged, setSelected(C) leaves only C flagged, and if no item equals the argument,
            // all items end up unflagged.
            schedule.setSelected(schedule.equals(selectedItem));
        }
        // A full refresh is needed because both the old and the new selected rows change their
        // colour and radio state.
        notifyDataSetChanged();
    }

    public class PlanHolder extends RecyclerView.ViewHolder {

        public View.OnClickListener clickListener;

        public TextView nameView, descView,
                daysTitleView, daysView,
                kmsTitleView, kmsView,
                countTitleView, countView;
        public AppCompatRadioButton selectedRadio;

        public View dividerView;

        public PlanHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            daysTitleView = itemView.findViewById(R.id.tv_days_title);
            daysView = itemView.findViewById(R.id.tv_days);
            kmsTitleView = itemView.findViewById(R.id.tv_kms_title);
            kmsView = itemView.findViewById(R.id.tv_kms);
            countTitleView = itemView.findViewById(R.id.tv_count_title);
            countView = itemView.findViewById(R.id.tv_count);
            dividerView = itemView.findViewById(R.id.v_divider);
            selectedRadio = itemView.findViewById(R.id.rb_selected);
            // The radio only mirrors the selection flag; with clicking turned off it cannot be
            // toggled directly and changes only through bind.
            selectedRadio.setClickable(false);

            TypefaceUtils.getInstance().setBoldTypeface(daysView, kmsView, countView);
        }

        public void bind(TrainingSchedule schedule) {
            nameView.setText(schedule.getName());
            descView.setText(schedule.getDescription());
            daysView.setText(String.valueOf(schedule.getDays()));
            kmsView.setText(String.valueOf(schedule.getRunDistance()));
            countView.setText(String.valueOf(schedule.getRunTimes()));
            selectedRadio.setChecked(schedule.isSelected());

            // One colour drives all the text, titles and the divider: theme_start for the selected
            // plan and normal_fg otherwise, so a recycled row is always fully repainted for its
            // new item.
            int color = ContextCompat.getColor(itemView.getContext(), schedule.isSelected() ? R.color.theme_start
                    : R.color.normal_fg);
            nameView.setTextColor(color);
            descView.setTextColor(color);
            daysView.setTextColor(color);
            daysTitleView.setTextColor(color);
            kmsView.setTextColor(color);
            kmsTitleView.setTextColor(color);
            countView.setTextColor(color);
            countTitleView.setTextColor(color);
            dividerView.setBackgroundColor(color);

            itemView.setTag(schedule);
            itemView.setOnClickListener(clickListener);
        }
    }

}
