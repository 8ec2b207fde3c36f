/*
 * Shows MyRaceModle entries as RaceItem rows with paging. refreshDatas sets the backing list by
 * reference, appendList adds later pages and clear empties it, and both of those then notify the
 * view. getCount reads the list without a null check, so refreshDatas must run with a non-empty
 * list before the adapter is attached to a view.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.MyRaceModle;
import com.lanvarex.view.RaceItem;
import com.lanvarex.view.RaceItem_;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class MyRaceAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Null until refreshDatas runs; appendList and clear change this list, which is the caller's
     * own object.
     */
    private List<MyRaceModle> raceModles;

    //列表项数量
    @Override
    public int getCount() {
        return raceModles.size();
    }

    /**
     * 根据位置获取列表项对象
     */
    @Override
    public Object getItem(int position) {
        return raceModles.get(position);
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
        RaceItem rowView;
        /**
         * 这里使用了RaceItem_这个类，由注解生成
         * RaceItem_.build()方法传入上下文即可
         */
        if (convertView == null) {
            rowView = RaceItem_.build(context);
        } else {
            rowView = (RaceItem) convertView;
        }
        /**
         * 获取列表项对象
         * 调用自定义View的刷新方法，将列表项的内容传进去
         */
        if (raceModles != null && raceModles.size() > 0) {
            MyRaceModle s = raceModles.get(position);
            rowView.setItemUI(s);
        }

        return rowView;
    }

    /**
     * Skips a batch only when every item is already present by equals; a batch that is partly new
     * is added in full. notifyDataSetChanged is called even when nothing was added.
     */
    public void appendList(List<MyRaceModle> moreContentList) {
        //主要是不能加载相同的内容！
        if (moreContentList != null && moreContentList.size() > 0 && !raceModles.containsAll(moreContentList)) {
            raceModles.addAll(moreContentList);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        raceModles.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新显示具体数据：显示在窗体上的数据
     *
     * @param gameListData 具体数据
     */
    public void refreshDatas(List<MyRaceModle> gameListData) {
        // Null or empty input keeps the current list and sends no notification.
        if (gameListData != null && gameListData.size() != 0) {
            raceModles = gameListData;
        }
    }

}
