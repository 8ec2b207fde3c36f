/*
 * Shows run data grouped by month as RunDataListItem rows, one row per Month_list entry.
 * refreshDatas sets the list, and appendList adds later pages. appendList merges a month that
 * spans two pages so that it shows as one row. getCount and appendList read the list directly, so
 * a non-empty refreshDatas call must come first.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.RunDataListModle;
import com.lanvarex.view.RunDataListItem;
import com.lanvarex.view.RunDataListItem_;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class RunDataAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Holds the caller's list by reference; appendList adds to it and to the day list of its last
     * month.
     */
    private List<RunDataListModle.Month_list> Month_list;

    //列表项数量
    @Override
    public int getCount() {
        return Month_list.size();
    }

    /**
     * 根据位置获取列表项对象
     */
    @Override
    public Object getItem(int position) {
        return Month_list.get(position);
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
        RunDataListItem rowView;
        /**
         * 这里使用了RunDataListItem_这个类，由注解生成
         * RunDataListItem_.build()方法传入上下文即可
         */
        if (convertView == null) {
            rowView = RunDataListItem_.build(context);
        } else {
            rowView = (RunDataListItem) convertView;
        }
        /**
         * 获取列表项对象
         * 调用自定义View的刷新方法，将列表项的内容传进去
         */
        if (Month_list != null && Month_list.size() > 0) {
            RunDataListModle.Month_list s = Month_list.get(position);
            rowView.setItemUI(s);
        }

        return rowView;
    }

    public void appendList(List<RunDataListModle.Month_list> moreContentList) {
        //主要是不能加载相同的内容！
        if (moreContentList != null && moreContentList.size() > 0 && !Month_list.containsAll(moreContentList)) {
            // 新数据的第一个月与已有的最后一个月相同时，合并到同一个月里
            if (Month_list.get(Month_list.size() - 1).getMonth().equals(moreContentList.get(0).getMonth())) {
                // Example: if the shown list ends with month M and the new page starts with M, the
                // new page's day entries are added to the existing M entry. That first entry is
                // then removed from moreContentList, so M is not listed twice; this also changes
                // the caller's moreContentList.
                Month_list.get(Month_list.size() - 1).getDay_time_list().addAll(moreContentList.get(0).getDay_time_list());
                moreContentList.remove(0);
            }
            // After a merge, this may add nothing if the page held only that one month.
            Month_list.addAll(moreContentList);
        }
        // Runs even when the batch was skipped.
        notifyDataSetChanged();
    }

    /**
     * 更新显示具体数据：显示在窗体上的数据
     *
     * @param gameListData 具体数据
     */
    public void refreshDatas(List<RunDataListModle.Month_list> gameListData) {
        // Null or empty input is ignored without notifying.
        if (gameListData != null && gameListData.size() != 0) {
            Month_list = gameListData;
        }
    }

}
