/*
 * A plain text list in which each row shows a title, an optional value, and a check mark on
 * selected items. All rows share one click listener, which identifies the tapped bean through the
 * row's tag.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.SelectableTextItem;

/**
 * 可选的纯文本列表
 */
public class SelectableTextListAdapter extends BaseRecyclerViewAdapter<SelectableTextItem> {
    public View.OnClickListener clickListener;

    public SelectableTextListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_selectable_plain_text, parent, false);
        // The holder copies the current listener, so a listener set later reaches only holders
        // created after that.
        return new SelectableTextViewHolder(view, clickListener);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void bindView(SelectableTextItem itemData, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof SelectableTextViewHolder) {
            ((SelectableTextViewHolder) holder).bind(itemData);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_selectable_plain_text;
    }

    public class SelectableTextViewHolder extends RecyclerView.ViewHolder {
        public View.OnClickListener clickListener;
        public ImageView selectedView;
        public TextView titleView;
        public TextView valueView;

        public SelectableTextViewHolder(@NonNull View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            this.clickListener = onClickListener;
            selectedView = itemView.findViewById(R.id.img_selected);
            titleView = itemView.findViewById(R.id.tv_title);
            valueView = itemView.findViewById(R.id.tv_value);
        }

        public void bind(SelectableTextItem data) {
            // The tag lets the shared listener read this row's bean from the clicked view.
            itemView.setTag(data);
            itemView.setOnClickListener(clickListener);
            titleView.setText(data.getTitle());
            // A null or empty display value clears the text and hides the value view, so a
            // recycled row does not show the value of the item it showed before.
            if (TextUtils.isEmpty(data.getDisplayValue())) {
                valueView.setText("");
                valueView.setVisibility(View.GONE);
            } else {
                valueView.setText(data.getDisplayValue());
                valueView.setVisibility(View.VISIBLE);
            }
            // The mark is always put in its selected state. Whether it appears depends only on
            // isSelected().
            selectedView.setSelected(true);
            selectedView.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        }
    }
}
