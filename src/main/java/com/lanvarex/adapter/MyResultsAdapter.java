/*
 * Shows ResultDetailModle entries as MyResultsItem rows and supports paging. The list passed to
 * refreshDatas is kept by reference; appendList grows it and clear empties it, and each of these
 * notifies the view. Because getCount reads the list directly, a non-empty refreshDatas call has
 * to come before the list view asks for its size.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.ResultDetailModle;
import com.lanvarex.view.MyResultsItem;
import com.lanvarex.view.MyResultsItem_;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class MyResultsAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Null before refreshDatas; afterwards the caller's list object, which appendList and clear
     * edit in place.
     */
    private List<ResultDetailModle> resultsModles;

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
        MyResultsItem rowView;
        /**
         * 这里使用了MyResultsItem_这个类，由注解生成
         * MyResultsItem_.build()方法传入上下文即可
         */
        if (convertView == null) {
            rowView = MyResultsItem_.build(context);
        } else {
            rowView = (MyResultsItem) convertView;
        }
        /**
         * 获取列表项对象
         * 调用自定义View的刷新方法，将列表项的内容传进去
         */
        if (resultsModles != null && resultsModles.size() > 0) {
            ResultDetailModle s = resultsModles.get(position);
            rowView.setItemUI(s);
        }

        return rowView;
    }

    /**
     * Example: with rows A and B shown, a batch of B and C is added whole, leaving A, B, B, C,
     * while a batch of only B is skipped; the view is notified in both cases.
     */
    public void appendList(List<ResultDetailModle> moreContentList) {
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
    public void refreshDatas(List<ResultDetailModle> gameListData) {
        // Ignores null or empty input without notifying.
        if (gameListData != null && gameListData.size() != 0) {
            resultsModles = gameListData;
        }
    }

}
