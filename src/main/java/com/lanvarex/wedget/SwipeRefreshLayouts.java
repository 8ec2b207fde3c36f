/*
 * A SwipeRefreshLayout exposing the two standard constructors, for use from code and from XML
 * layouts.
 */
package com.lanvarex.wedget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新的容器
 */
public class SwipeRefreshLayouts extends SwipeRefreshLayout {

	public SwipeRefreshLayouts(Context context) {
		super(context);
	}

	public SwipeRefreshLayouts(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
