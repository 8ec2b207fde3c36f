/*
 * Shows CollarSingleModle entries as CollarSingleItem rows and supports paging. refreshDatas sets
 * the backing list, appendList adds the next page and clear empties it, and both of those then
 * call notifyDataSetChanged. appendList and clear work on the list given to refreshDatas, so that
 * call must come first, and the caller's list is changed in place.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.CollarSingleModle;
import com.lanvarex.view.CollarSingleItem;
import com.lanvarex.view.CollarSingleItem_;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Adapter for CollarSingleModle rows with paging through appendList and clear. The list must be
 * set through refreshDatas first, because appendList and clear use it directly.
 */
@EBean
public class CollarSingleAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Holds the caller's list by reference; stays null until refreshDatas gets a non-empty list.
     */
    private List<CollarSingleModle> collarSingleModles;

    //列表项数量
    @Override
    public int getCount() {
        return collarSingleModles == null ? 0 : collarSingleModles.size();
    }

    /**
     * 根据位置获取列表项对象
     */
    @Override
    public Object getItem(int position) {
        return collarSingleModles.get(position);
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
        CollarSingleItem rowView;
        /**
         * 这里使用了CollarSingleItem_这个类，由注解生成
         * CollarSingleItem_.build()方法传入上下文即可
         */
        if (convertView == null) {
            rowView = CollarSingleItem_.build(context);
        } else {
            rowView = (CollarSingleItem) convertView;
        }
        /**
         * 获取列表项对象
         * 调用自定义View的刷新方法，将列表项的内容传进去
         */
        if (collarSingleModles != null && collarSingleModles.size() > 0) {
            CollarSingleModle s = collarSingleModles.get(position);
            rowView.setItemUI(s);
        }

        return rowView;
    }

    /**
     * Adds a page only when at least one item is not already present by equals. For example, a
     * batch of three where two are already listed is added whole, all three, while a batch that is
     * fully present is dropped. notifyDataSetChanged runs even when nothing was added.
     */
    public void appendList(List<CollarSingleModle> moreContentList) {
        //主要是不能加载相同的内容！
        if (moreContentList != null && moreContentList.size() > 0 && !collarSingleModles.containsAll(moreContentList)) {
            collarSingleModles.addAll(moreContentList);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        collarSingleModles.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新显示具体数据：显示在窗体上的数据
     *
     * @param gameListData 具体数据
     */
    public void refreshDatas(List<CollarSingleModle> gameListData) {
        // Null or empty input is ignored, and no change notification is sent.
        if (gameListData != null && gameListData.size() != 0) {
            collarSingleModles = gameListData;
        }
    }

}
