package com.lorrevex.marathonappforandroid.adapter.clothing;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;

/**
 * The adapter is the click listener of every row and turns a click into a position via the row's
 * tag.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> implements View.OnClickListener {

    /**
     * The Items.
     */
    public List<T> items;

    /**
     * The Item click listener.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Instantiates a new Quick adapter.
     *
     * @param items the items
     */
    public QuickAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference and must not be null; changes to it show after a notify
        // call.
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the Integer stored in onBindViewHolder, i.e. the position at bind time.
            int position = (int) v.getTag();
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * Sets item click listener.
     *
     * @param itemClickListener the item click listener
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Set before convert so onClick can read it; a convert that puts another tag on itemView
        // makes the cast in onClick throw.
        holder.itemView.setTag(position);
        try {
            convert(holder, items.get(position), position);
        } catch (JSONException e) {
            // A JSONException only gets logged, and the row keeps whatever convert bound before it
            // threw.
            e.printStackTrace();
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH vh = VH.get(parent, getLayoutId(viewType));
        // Set once per holder, so rebinding needs no new listener.
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    abstract public void convert(VH holder, T item, int position) throws JSONException;

    abstract public int getLayoutId(int type);

    /**
     * The type VH.
     */
    public static class VH extends RecyclerView.ViewHolder {

        /**
         * The Views.
         */
        public SparseArray<View> views;

        /**
         * The Root view.
         */
        public View rootView;

        /**
         * Instantiates a new VH.
         *
         * @param itemView the item view
         */
        public VH(View itemView) {
            super(itemView);
            rootView = itemView;
            views = new SparseArray<>();
        }

        /**
         * Gets the VH.
         *
         * @param parent   the parent
         * @param layoutId the layout id
         * @return the vH
         */
        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new VH(itemView);
        }

        /**
         * Gets the view.
         *
         * @param <T> the type parameter
         * @param id  the id
         * @return the view
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            // Lookups are cached per id. An id that resolves to null is looked up again on every
            // call.
            View v = views.get(id);
            if (v == null) {
                v = rootView.findViewById(id);
                views.put(id, v);
            }
            return (T) v;
        }

        /**
         * Sets the text of TextView.
         *
         * @param textViewId the text view id
         * @param text       the text
         */
        public void setText(int textViewId, String text) {
            // The id must resolve to a TextView: another view type throws ClassCastException here,
            // and a missing one throws NullPointerException.
            TextView textView = getView(textViewId);
            textView.setText(text);
        }
    }

    /**
     * 类描述：Item点击事件
     */
    public interface OnItemClickListener {
        /**
         * On item click.
         *
         * @param position the position
         */
        void onItemClick(int position);
    }
}
