package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.BrandListModle;
import com.lanvarex.view.BrandListItem;
import com.lanvarex.view.BrandListItem_;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Shows brand rows and draws the final row with a separate layout call. Call refreshDatas before
 * the list is shown; until then getCount reports no rows.
 */
@EBean
public class BrandListAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private List<BrandListModle> list;

    //列表项数量
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 根据位置获取列表项对象
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * 根据位置获取ID，一般不使用
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs are not stable when the list changes.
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
        BrandListItem rowView;
        /**
         * 这里使用了BrandListItem_这个类，由注解生成
         * BrandListItem_.build()方法传入上下文即可
         */
        if (convertView == null) {
            rowView = BrandListItem_.build(context);
        } else {
            rowView = (BrandListItem) convertView;
        }
        /**
         * 获取列表项对象
         * 调用自定义View的刷新方法，将列表项的内容传进去
         * 最后一项使用另一种显示方式
         */
        if (list != null && list.size() > 0) {
            BrandListModle s = list.get(position);
            // Only the row at getCount() - 1 goes through setAddItemUI; every other row goes through
            // setItemUI.
            if (position == getCount() - 1) {
                rowView.setAddItemUI(s);
            } else {
                rowView.setItemUI(s);
            }
        }

        return rowView;
    }

    /**
     * 更新显示具体数据：显示在窗体上的数据
     *
     * @param gameListData 具体数据
     */
    public void refreshDatas(List<BrandListModle> gameListData) {
        // A null or empty list keeps the previous data. The caller's list is kept by reference,
        // and no change notification is sent.
        if (gameListData != null && gameListData.size() != 0) {
            list = gameListData;
        }
    }

}
