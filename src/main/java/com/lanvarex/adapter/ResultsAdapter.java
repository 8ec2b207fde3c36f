/*
 * Shows ResultsModle entries as ResultsItem rows with paged loading. refreshDatas hands in the
 * list, appendList adds the next page unless every item is already present, and clear removes all
 * rows; the last two call notifyDataSetChanged. getCount has no null guard, so the list has to be
 * set by refreshDatas before the adapter is used.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.ResultsModle;
import com.lanvarex.view.ResultsItem;
import com.lanvarex.view.ResultsItem_;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ResultsAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Shares the caller's list object, so appendList and clear change it for the caller too.
     */
    private List<ResultsModle> resultsModles;

    //列表项数量
    @Override
    public int getCount() {
        return resultsModles.size();
    }

    /**
     * 根据位置获取列表项对象
     */
    @Override
    public Object getItem(int position) {
        return resultsModles.get(position);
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
        ResultsItem rowView;
        /**
         * 这里使用了ResultsItem_这个类，由注解生成
         * ResultsItem_.build()方法传入上下文即可
         */
        if (convertView == null) {
            rowView = ResultsItem_.build(context);
        } else {
            // The cast holds because every row this adapter returns is a ResultsItem.
            rowView = (ResultsItem) convertView;
        }
        /**
         * 获取列表项对象
         * 调用自定义View的刷新方法，将列表项的内容传进去
         */
        if (resultsModles != null && resultsModles.size() > 0) {
            ResultsModle s = resultsModles.get(position);
            rowView.setItemUI(s);
        }

        return rowView;
    }

    /**
     * The containsAll test compares items with equals. A batch with any new item is added
     * entirely, and the view is notified even when the batch is skipped.
     */
    public void appendList(List<ResultsModle> moreContentList) {
        //主要是不能加载相同的内容！
        if (moreContentList != null && moreContentList.size() > 0 && !resultsModles.containsAll(moreContentList)) {
            resultsModles.addAll(moreContentList);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        resultsModles.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新显示具体数据：显示在窗体上的数据
     *
     * @param gameListData 具体数据
     */
    public void refreshDatas(List<ResultsModle> gameListData) {
        // Null or empty input leaves the list as it was and sends no notification.
        if (gameListData != null && gameListData.size() != 0) {
            resultsModles = gameListData;
        }
    }

}
