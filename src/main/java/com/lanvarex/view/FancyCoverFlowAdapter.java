/*
 * A BaseAdapter whose final getView passes every call to getCoverFlowItem, so subclasses supply
 * item views only through that method.
 */
package com.lanvarex.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 封面流的数据：子类给出每一项的视图
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return getCoverFlowItem(position, convertView, parent);
	}

	public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
