/*
 * A generic RecyclerView adapter backed by an ArrayList. Subclasses inflate rows in
 * onCreateViewHolder and fill them in bindView, which onBindViewHolder calls with
 * getItem(position). Each add, remove and set method changes the list first and then notifies
 * RecyclerView, some with a precise range and some with a full refresh.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 显示数据
     */
    public ArrayList<T> mData;

    public final LayoutInflater inflater;

    public final Context mContext;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
    }

    public void addData(T item) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(item);
        // Appends at the end but refreshes every row, unlike the positioned overload, which
        // notifies a single insertion.
        notifyDataSetChanged();
    }

    public void addData(T item, int position) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(position, item);
        notifyItemRangeInserted(position, 1);
    }

    public void addData(List<T> dataList) {
        // Notifies the appended range starting at the old size: 3 items plus 2 new ones reports 2
        // inserted at position 3.
        int old = mData.size();
        int add = dataList.size();
        mData.addAll(dataList);
        notifyItemRangeInserted(old, add);
    }

    public void addDataAtPosition(List<T> dataList, int position) {
        mData.addAll(position, dataList);
        notifyItemRangeInserted(position, dataList.size());
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDatas() {
        return mData;
    }

    public T getItem(int position) {
        // Returns null for an empty list or a position at or past the end, so bindView can receive
        // null.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    public boolean isEmpty() {
        return mData == null || mData.isEmpty();
    }

    public boolean isEqual(T one, T other) {
        // False whenever the first argument is null, even if both are null.
        return one != null && one.equals(other);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView(getItem(position), position, holder);
    }

    public abstract void bindView(T itemData, int position, RecyclerView.ViewHolder holder);

    public void removeAll() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    public void removeItem(T item) {
        if (mData == null || mData.isEmpty() || item == null) {
            return;
        }
        // Removes only the first matching element, then refreshes everything.
        for (int i = 0; i < mData.size(); i++) {
            if (isEqual(mData.get(i), item)) {
                mData.remove(item);
                notifyItemRemoved(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void removeItem(int position) {
        if (mData == null || mData.isEmpty() || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void removeItems(List<T> items) {
        if (mData == null || mData.isEmpty() || items == null || items.isEmpty()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null) {
                // Removes the first occurrence of each non-null item; items not in the list are
                // skipped quietly.
                mData.remove(items.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        // Fills the existing list object in place; a null argument just empties it.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }


}
