/*
 * Adds per-item selection to the list adapter for items that carry a selected flag. Every change
 * to the flags (select all, clear all, set or toggle one) rebinds every row and then reports the
 * new count of selected items to the optional listener. The count is found by scanning the whole
 * list each time.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;

import com.lorrevex.marathonappforandroid.bean.SelectableBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectableRecyclerViewAdapter<T extends SelectableBean> extends BaseRecyclerViewAdapter<T> {

    /**
     * Holds the same context that the base constructor stores in its own field.
     */
    public Context mContext;
    public boolean mMultiSelectionEnabled;

    @FunctionalInterface
    public interface OnSelectionChangedListener {

        /**
         * Receives the number of currently selected items after each selection change.
         */
        void selectionChanged(int count);
    }

    public OnSelectionChangedListener mSelectionChangedListener;

    public BaseSelectableRecyclerViewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void cancelSelectAll(boolean checkIfAllSelected) {
        // With the flag set, nothing is cleared unless every item is already selected.
        if (checkIfAllSelected && !isAllSelected()) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(false);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public List<T> getSelectedItems() {
        List<T> selectedItems = new ArrayList<T>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                selectedItems.add(mData.get(i));
            }
        }
        return selectedItems;
    }

    public boolean isAllSelected() {
        // An empty list never counts as all selected.
        if (mData == null || mData.isEmpty()) {
            return false;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isSelected()) {
                return false;
            }
        }
        return true;
    }

    public void notifySelectionChanged() {
        if (mSelectionChangedListener != null) {
            mSelectionChangedListener.selectionChanged(getSelectedItems().size());
        }
    }

    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(true);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void setMultiSelectionEnabled(boolean isEnable) {
        mMultiSelectionEnabled = isEnable;
        // Rebinds every row so each can redraw for the new mode.
        notifyDataSetChanged();
    }

    public void setSelected(int position, boolean selected) {
        // Looks the item up by index, so the position must be inside the list.
        setSelected(mData.get(position), selected);

    }

    public void setSelected(T bean, boolean isSelected) {
        T item = bean;
        item.setSelected(isSelected);
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void setSelectionChangedListener(OnSelectionChangedListener listener) {
        mSelectionChangedListener = listener;
    }

    public void toggleSelection(int position) {
        toggleSelection(mData.get(position));
    }

    public void toggleSelection(T bean) {
        T item = bean;
        item.setSelected(!item.isSelected());
        notifyDataSetChanged();
        notifySelectionChanged();
    }

}
