/*
 * Adapts a SwipeRefreshLayout to the Refresher contract. setUpRefresher adopts the layout, applies
 * optional colours and registers this object as its refresh listener, so a swipe reaches onRefresh
 * and is forwarded to the stored RefreshListener. destroy drops the layout, after which
 * refreshStop does nothing.
 */
package com.gartatra.refresher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * Description: {@link SwipeRefreshLayout}实现
 */

public class SwipeRefresher implements SwipeRefreshLayout.OnRefreshListener, Refresher {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RefreshListener mRefreshListener;

    @Override
    public void setUpRefresher(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view;
        int[] colorRes = getColorSchemeResources();
        if (colorRes != null) {
            mSwipeRefreshLayout.setColorSchemeColors(colorRes);
        }
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Hook for subclasses. The returned ints go to setColorSchemeColors, so they must be colour
     * values, and the default null keeps the layout's own colours.
     */
    protected int[] getColorSchemeResources() {
        return null;
    }

    @Override
    public void refreshStop() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setUpRefreshListener(RefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    @Override
    public void onRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    @Override
    public void destroy() {
        mSwipeRefreshLayout = null;
    }

    @Override
    public void setPullRefreshHeader(View header) {
        throw new IllegalStateException("When Swipe Refresh have no Header");
    }

    @Override
    public View getRefreshView() {
        return mSwipeRefreshLayout;
    }
}
