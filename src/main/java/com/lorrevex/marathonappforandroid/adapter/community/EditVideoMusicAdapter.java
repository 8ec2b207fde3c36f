/*
 * Lists background music tracks (BgmMusicBean) with at most one checked at a time. Each row shows
 * the track name and a selected marker taken from the bean's checked flag. A tap either unchecks
 * the tapped item or clears the first checked item and checks the tapped one, refreshes each row
 * it changed, and then reports the item, its new state and its position to the listener. Selection
 * lives in the beans, not in the adapter.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.community.BgmMusicBean;

public final class EditVideoMusicAdapter extends BaseRecyclerViewAdapter<BgmMusicBean> {

    /**
     * onClick calls this with no null check, so a listener must be set through the constructor or
     * setMListener before any row is tapped.
     */
    public OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onClick(BgmMusicBean item, boolean checked, int position);
    }

    @Override
    public void bindView(BgmMusicBean item, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(item, position);
        }
    }

    public EditVideoMusicAdapter(Context context, OnItemClickListener listener) {
        // Runs the one-argument constructor first, then stores the listener.
        this(context);
        this.mListener = listener;
    }

    public EditVideoMusicAdapter(Context context) {
        super(context);
    }

    public final OnItemClickListener getMListener() {
        OnItemClickListener onItemClickListener = this.mListener;
        return onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_bgm_music, parent, false);

        return new ItemHolder(view);
    }

    public final void setMListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {

        public TextView tvName;

        public View vSelected;

        public ItemHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tv_name);
            this.tvName = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.v_selected);
            this.vSelected = findViewById2;
        }

        public final void bind(BgmMusicBean data, int position) {
            // The marker comes from the bean, so after notifyItemChanged the rebind shows the new
            // state.
            this.vSelected.setVisibility(data.isChecked() ? View.VISIBLE : View.GONE);
            this.tvName.setText(data.getName());

            // The listener captures the data and position from this bind; each bind replaces it
            // with a fresh one.
            this.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {

                public final void onClick(View view) {
                    boolean select;
                    // Tapping the checked track unchecks it and reports false, so the user can end
                    // up with no track selected.
                    if (data.isChecked()) {
                        data.setChecked(false);
                        notifyItemChanged(position);
                        select = false;
                    } else {
                        // only one item can be checked: clear the previous one
                        int count = getItemCount();
                        int value = 0;
                        // The scan stops at the first checked item; one pass is enough because
                        // this path keeps at most one checked. Example: rows 0 to 3 with row 1
                        // checked, tap row 3: row 1 is cleared and refreshed, row 3 is checked and
                        // refreshed, and the listener gets (item 3, true, 3).
                        while (value < count) {
                            BgmMusicBean item = getItem(value);
                            BgmMusicBean it = item;
                            if (it.isChecked()) {
                                it.setChecked(false);
                                notifyItemChanged(value);
                                break;
                            }
                            value++;
                        }
                        data.setChecked(true);
                        notifyItemChanged(position);
                        select = true;
                    }

                    getMListener().onClick(data, select, position);
                }

            }));
        }

        public final TextView getTvName() {
            return this.tvName;
        }

        public final View getVSelected() {
            return this.vSelected;
        }

        public final void setTvName(TextView textView) {
            this.tvName = textView;
        }

        public final void setVSelected(View view) {
            this.vSelected = view;
        }
    }
}
