/*
 * Abstract base for the match-filter RecyclerView adapters; each subclass must be able to restore
 * its default selection and report which options are currently selected.
 */
package com.lorrevex.marathonappforandroid.adapter.matchFilter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.bean.matchFilter.OptionsBean;

import java.util.List;

public abstract class MatchFilterBaseAdapter<M extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static int GRID_VIEW = 1;
    public final static int HORIZONTAL_VIEW = 0;

    //筛选项回到默认状态
    public abstract void resetData();

    //获得选中的items
    public abstract List<OptionsBean> getSelectPositionItem();
}
