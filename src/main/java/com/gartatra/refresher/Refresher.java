package com.gartatra.refresher;

import android.view.View;

/**
 * One way of refreshing a view: pull (ultra-ptr), swipe, or none.
 */
public interface Refresher {

    void setUpRefresher(View view);

    void refreshStop();

    void setUpRefreshListener(RefreshListener listener);

    void destroy();

    void setPullRefreshHeader(View header);

    View getRefreshView();
}
