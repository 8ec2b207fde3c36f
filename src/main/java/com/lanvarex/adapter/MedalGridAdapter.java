/*
 * Feeds MedalModle entries to a grid as MedalListItem cells. refreshDatas keeps the caller's list
 * by reference. getView builds a cell only when no recycled one is passed, then binds the medal at
 * that position. The grid stays empty until a non-empty list is supplied.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.MedalModle;
import com.lanvarex.view.MedalListItem;
import com.lanvarex.view.MedalListItem_;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Grid adapter for medals. Until refreshDatas supplies a list, the grid shows no items.
 */
@EBean
public class MedalGridAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Null until the first non-empty refreshDatas call; getCount maps null to zero.
     */
    private List<MedalModle> myMedalModels;

    //列表项数量
    @Override
    public int getCount() {
        return myMedalModels == null ? 0 : myMedalModels.size();
    }

    /**
     * 根据位置获取列表项对象
     */
    @Override
    public Object getItem(int position) {
        return myMedalModels.get(position);
    }

    /**
     * 根据位置获取ID，一般不使用
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 每次回调，position都是变化的，每次会换上新的内容
     * convertView一开始为空，第一次加载显示满了屏幕，等用户上下滑动
     * 在执行此回调的时候，convertView就是上面从屏幕上滚离后下次滚到界面的item
     * 也可以说，convertView就是已经加载过的item；
     * 如果convertView不为空，直接刷新此rowview即可，不必生成rowview
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MedalListItem rowView;
        /**
         * 这里使用了MedalListItem_这个类，由注解生成
         * MedalListItem_.build()方法传入上下文即可
         */
        if (convertView == null) {
            rowView = MedalListItem_.build(context);
        } else {
            // The cast holds because every cell this adapter returns is a MedalListItem.
            rowView = (MedalListItem) convertView;
        }
        /**
         * 获取列表项对象
         * 调用自定义View的刷新方法，将列表项的内容传进去
         */
        if (myMedalModels != null && myMedalModels.size() > 0) {
            MedalModle s = myMedalModels.get(position);
            rowView.setItemUI(s);
        }

        return rowView;
    }

    /**
     * 更新显示具体数据：显示在窗体上的数据
     *
     * @param gameListData 具体数据
     */
    public void refreshDatas(List<MedalModle> gameListData) {
        // Null or empty input is ignored, so an earlier list stays on screen; no
        // notifyDataSetChanged is sent here.
        if (gameListData != null && gameListData.size() != 0) {
            myMedalModels = gameListData;
        }
    }
}
