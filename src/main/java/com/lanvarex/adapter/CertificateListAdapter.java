/*
 * Feeds CertificateModel entries to a list view, one CertificateListItem row each. refreshDatas
 * stores the caller's list by reference, and getCount, getItem and getView then read it. getView
 * reuses a recycled row when it is given one, then binds the entry at that position. Nothing is
 * shown until a non-empty list is supplied.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvarex.bean.CertificateModel;
import com.lanvarex.view.CertificateListItem;
import com.lanvarex.view.CertificateListItem_;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Adapter for certificate rows. getCount reports zero until refreshDatas supplies a list.
 */
@EBean
public class CertificateListAdapter extends BaseAdapter {
    /**
     * AndroidAnnotations fills this in with the root context of the component the bean is built
     * for; it is used only to build new rows.
     */
    @RootContext
    Context context;
    /**
     * Null until the first non-empty refreshDatas call; getCount treats null as zero rows, but
     * getItem reads it without that check.
     */
    private List<CertificateModel> myCertificateModels;

    //列表项数量
    @Override
    public int getCount() {
        return myCertificateModels == null ? 0 : myCertificateModels.size();
    }

    /**
     * 根据位置获取列表项对象
     */
    @Override
    public Object getItem(int position) {
        return myCertificateModels.get(position);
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
        CertificateListItem rowView;
        /**
         * 这里使用了CertificateListItem_这个类，由注解生成
         * CertificateListItem_.build()方法传入上下文即可
         */
        if (convertView == null) {
            rowView = CertificateListItem_.build(context);
        } else {
            // The cast holds because this adapter only returns rows built by
            // CertificateListItem_.build, so any recycled view is of that type.
            rowView = (CertificateListItem) convertView;
        }
        /**
         * 获取列表项对象
         * 调用自定义View的刷新方法，将列表项的内容传进去
         */
        if (myCertificateModels != null && myCertificateModels.size() > 0) {
            CertificateModel s = myCertificateModels.get(position);
            rowView.setItemUI(s);
        }

        return rowView;
    }

    /**
     * 更新显示具体数据：显示在窗体上的数据
     *
     * @param gameListData 具体数据
     */
    public void refreshDatas(List<CertificateModel> gameListData) {
        // A null or empty argument leaves the previous list in place, so this cannot empty the
        // list; it also does not call notifyDataSetChanged.
        if (gameListData != null && gameListData.size() != 0) {
            myCertificateModels = gameListData;
        }
    }
}
