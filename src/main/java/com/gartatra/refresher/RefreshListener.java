/*
 * Callback run when a refresh is triggered.
 */
package com.gartatra.refresher;

public interface RefreshListener {

    void onRefresh();
}
