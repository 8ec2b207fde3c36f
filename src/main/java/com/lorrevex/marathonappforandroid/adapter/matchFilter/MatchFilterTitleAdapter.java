/*
 * Shows a single-choice row of filter titles with item 0 selected by default. A tap first moves
 * selectedPosition and redraws, then tells the listener which title group (titleIndex) and
 * position were chosen. setMatchItemTitleOnclickListener sets the listener and titleIndex
 * together, and taps have no effect until it is called.
 */
package com.lorrevex.marathonappforandroid.adapter.matchFilter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.matchFilter.OptionsBean;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterTitleAdapter extends MatchFilterBaseAdapter<MatchFilterTitleAdapter.MatchFilterTitleViewholder> {

    private Context context;
    private List<OptionsBean> items = new ArrayList<>();
    private MatchItemTitleOnclickListener listener;
    /**
     * Identifies the filter group this adapter serves and is passed back unchanged in every click
     * callback.
     */
    private int titleIndex;
    private int selectedPosition = 0;

    public MatchFilterTitleAdapter() {
    }
    private void onItemClicked(MatchFilterTitleViewholder holder, OptionsBean bean, View view) {
        // Without a listener the tap is ignored entirely, including the highlight change.
        if (listener != null) {
            setSelectPosition(holder.getLayoutPosition());
            listener.onItemTitleClick(titleIndex,holder.getLayoutPosition(), bean);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns exactly one option, the one at selectedPosition; with no items loaded, items.get(0)
     * throws IndexOutOfBoundsException.
     */
    @Override
    public List<OptionsBean> getSelectPositionItem() {
        List<OptionsBean> selectList = new ArrayList<>();
        selectList.add(items.get(selectedPosition));
        return selectList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MatchFilterTitleViewholder holder = (MatchFilterTitleViewholder) viewHolder;
        final OptionsBean bean = items.get(i);
        holder.textView.setText(bean.getName());

        // The selected row gets the selector background, red text and selected state; the others
        // get a transparent background so a recycled holder loses its old highlight.
        if (selectedPosition == i) {
            holder.textView.setBackground(ContextCompat.getDrawable(context,R.drawable.selector_bg_macth_filter));
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.match_filter_red));
            holder.textView.setSelected(true);
        } else {
            holder.textView.setBackground(ContextCompat.getDrawable(context,android.R.color.transparent));
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.dark_text_color));
            holder.textView.setSelected(false);
        }
        holder.textView.setOnClickListener(view -> {
            onItemClicked(holder, bean, view);
        });
    }

    @Override
    public void resetData(){
        this.selectedPosition = 0;
        this.notifyDataSetChanged();
    }

    /**
     * Copies into the existing list but leaves selectedPosition as it was; only resetData returns
     * it to 0.
     */
    public void setData(List<OptionsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
    public void setMatchItemTitleOnclickListener(MatchItemTitleOnclickListener listener,int titleIndex) {
        this.listener = listener;
        this.titleIndex = titleIndex;
    }
    /**
     * Moves the highlight and redraws all rows; unlike a tap, it does not call the listener.
     */
    public void setSelectPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public MatchFilterTitleViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Cached for the ContextCompat lookups in onBindViewHolder.
        context = viewGroup.getContext();
        View mMatchView = View.inflate(viewGroup.getContext(), R.layout.item_match_filter_title, null);
        return new MatchFilterTitleViewholder(mMatchView);
    }

    public static class MatchFilterTitleViewholder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public MatchFilterTitleViewholder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.tv_select_title);
        }
    }

    /**
     * Has a single method, so a lambda can be passed; selectPosition is the holder's layout
     * position at tap time.
     */
    @FunctionalInterface
    public interface MatchItemTitleOnclickListener {
        void onItemTitleClick(int titleIndex,int selectPosition, OptionsBean item);
    }
}
