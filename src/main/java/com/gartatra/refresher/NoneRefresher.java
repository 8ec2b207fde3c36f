/*
 * Null-object Refresher used when no refresh mode matches: setup, stop, listener, refresh and
 * destroy calls do nothing and getRefreshView returns null.
 */
package com.gartatra.refresher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * Description: 空刷新实现，对空刷新不做任何操作
 */

public class NoneRefresher implements SwipeRefreshLayout.OnRefreshListener , Refresher {
    @Override
    public void setUpRefresher(View view) {
        
    }

    @Override
    public void refreshStop() {

    }

    @Override
    public void setUpRefreshListener(RefreshListener listener) {
        
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setPullRefreshHeader(View header) {
        // Throws on every call, so setting a header fails loudly under this mode instead of being
        // ignored.
        throw new IllegalStateException("When Swipe Refresh have no Header");
    }

    @Override
    public View getRefreshView() {
        return null;
    }
}
