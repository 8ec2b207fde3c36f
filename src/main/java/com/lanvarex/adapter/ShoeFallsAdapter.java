/*
 * Shows the user's equipment as UserEquipItem rows without filtering. refreshDatas stores the
 * caller's list by reference, and getView binds the entry at each position to a new or recycled
 * row. getCount reads the list with no null check, so refreshDatas must be given a non-empty list
 * before the adapter is attached.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.UserEquipModle;
import com.lanvarex.view.UserEquipItem;
import com.lanvarex.view.UserEquipItem_;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ShoeFallsAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Null until the first non-empty refreshDatas call.
     */
    private List<UserEquipModle> userEquipModles;

    //列表项数量
    @Override
    public int getCount() {
        return userEquipModles.size();
    }

    /**
     * 根据位置获取列表项对象
     */
    @Override
    public Object getItem(int position) {
        return userEquipModles.get(position);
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
        UserEquipItem rowView;
        /**
         * 这里使用了UserEquipItem_这个类，由注解生成
         * UserEquipItem_.build()方法传入上下文即可
         */
        if (convertView == null) {
            rowView = UserEquipItem_.build(context);
        } else {
            // The cast holds because every row this adapter returns is a UserEquipItem.
            rowView = (UserEquipItem) convertView;
        }
        /**
         * 获取列表项对象
         * 调用自定义View的刷新方法，将列表项的内容传进去
         */
        if (userEquipModles != null && userEquipModles.size() > 0) {
            UserEquipModle s = userEquipModles.get(position);
            rowView.setItemUI(s);
        }

        return rowView;
    }

    /**
     * 更新显示具体数据：显示在窗体上的数据
     *
     * @param gameListData 具体数据
     */
    public void refreshDatas(List<UserEquipModle> gameListData) {
        // Null or empty input keeps the previous list and sends no notification.
        if (gameListData != null && gameListData.size() != 0) {
            userEquipModles = gameListData;
        }
    }

}
