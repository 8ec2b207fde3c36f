/*
 * Drives a filter option list in which each option is single-choice or multi-choice according to
 * its own getAlone() value. Taps go through onItemClicked into setSelectPosition, which updates
 * the shared selection state and redraws every row. onBindViewHolder then styles each row from
 * that state, and getSelectPositionItem turns chosen positions back into options.
 */
package com.lorrevex.marathonappforandroid.adapter.matchFilter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.matchFilter.OptionsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchFilterContentAdapter extends MatchFilterBaseAdapter<MatchFilterContentAdapter.ContentViewHolder> {

    public static final int GRID_COUNT = 5;

    private Context context;

    /**
     * Replaced by a fresh copy in setData, so later changes to the caller's list do not reach the
     * adapter.
     */
    private List<OptionsBean> items = new ArrayList<>();

    /**
     * Drives the highlight only for single-choice options (getAlone() == 1); it starts and resets
     * at 0, so a single-choice item 0 draws as selected even while selectedPositions is empty.
     */
    private int selectedPosition = 0;
    //多选
    private Set<Integer> selectedPositions = new HashSet<>();

    public MatchFilterContentAdapter() {
    }

    private void onItemClicked(ContentViewHolder holder, OptionsBean bean, View view) {
        // Reads the holder's position from the latest layout at tap time instead of the index
        // captured when the row was bound.
        setSelectPosition(holder.getLayoutPosition(),bean);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Builds a new list on each call by mapping every stored position to its option; order follows
     * HashSet iteration, not tap order, and the list is empty when nothing is selected or no items
     * are loaded.
     */
    @Override
    public List<OptionsBean> getSelectPositionItem() {
        List<OptionsBean> positionItem = new ArrayList<>();
        if (!items.isEmpty()){
            if (selectedPositions.size()>0){
                for (Integer selectedPositionsID : selectedPositions) {
                    positionItem.add(items.get(selectedPositionsID));
                }
                return positionItem;
            }else {
                return new ArrayList<>();
            }
        }else {
            return new ArrayList<>();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        final OptionsBean bean = items.get(i);
        holder.textView.setText(bean.getName());

        //判断单选还是多选
        if (bean.getAlone()==1){
            if (selectedPosition == i) {
                holder.textView.setAlpha(1.0f);
                holder.contentLayout.setClickable(true);
                holder.contentLayout.setSelected(true);
                holder.textView.setTextColor(ContextCompat.getColor(context,R.color.match_filter_red));
            } else {
                holder.textView.setAlpha(0.6f);
                holder.contentLayout.setClickable(false);
                holder.contentLayout.setSelected(false);
                holder.textView.setTextColor(ContextCompat.getColor(context,R.color.dark_text_color));
            }
        }else if (bean.getAlone()==2){
            if (selectedPositions.contains(i)){
                holder.textView.setAlpha(1.0f);
                holder.contentLayout.setClickable(true);
                holder.contentLayout.setSelected(true);
                holder.textView.setTextColor(ContextCompat.getColor(context,R.color.match_filter_red));
            }else {
                holder.textView.setAlpha(0.6f);
                holder.contentLayout.setClickable(false);
                holder.contentLayout.setSelected(false);
                holder.textView.setTextColor(ContextCompat.getColor(context,R.color.dark_text_color));
            }
        }

        holder.contentLayout.setOnClickListener(view -> {
            onItemClicked(holder, bean, view);
        });

    }
    @Override
    public void resetData(){
        selectedPositions.clear();
        this.selectedPosition = 0;
        this.notifyDataSetChanged();
    }
    public void setData(List<OptionsBean> items) {
        this.items.clear();
        this.items = new ArrayList<>(items);
        selectedPositions.clear();
        this.selectedPosition = 0;
        this.notifyDataSetChanged();
    }

    /**
     * Single-choice replaces the whole set with this position; multi-choice toggles it. E.g.
     * multi-choice taps on 2 then 4 give {2,4} and selectedPosition 4; tapping 4 again gives {2}
     * with selectedPosition still 4; tapping 2 empties the set and selectedPosition falls back to
     * 0.
     */
    public void setSelectPosition(int position, OptionsBean bean) {
        if (bean.getAlone()==1){//普通单选
            selectedPositions.clear();
            selectedPositions.add(position);//hashSet 自动处理重复
        }else {
            if (selectedPositions.contains(position)){
                selectedPositions.remove(position);
            }else {
                selectedPositions.add(position);
            }
        }
        selectedPosition = selectedPositions.isEmpty()?0:position;
        this.notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Cached for the ContextCompat color lookups in onBindViewHolder.
        context =  viewGroup.getContext();
        View mMatchView = View.inflate(viewGroup.getContext(), R.layout.item_match_filter_content, null);
        return new ContentViewHolder(mMatchView);
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final LinearLayout contentLayout;

        public ContentViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.tv_select_content);
            this.contentLayout = itemView.findViewById(R.id.ll_content);
        }
    }
}
