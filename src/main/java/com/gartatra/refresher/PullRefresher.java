/*
 * Adapts a pull-to-refresh frame layout to the Refresher contract. setUpRefresher takes the layout
 * built by RefreshHelper, registers this object as its handler and tunes its drag behaviour. The
 * layout then asks checkCanDoRefresh before a pull and calls onRefreshBegin, which forwards to the
 * listener stored by setUpRefreshListener. refreshStop and setPullRefreshHeader act only while a
 * layout is held, and destroy releases it.
 */
package com.gartatra.refresher;

import android.view.View;

import com.ralmebex.widget.PtrBaseFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PullRefresher implements Refresher, PtrHandler {

    private PtrBaseFrameLayout mPullRefreshLayout;
    private RefreshListener mRefreshListener;

    @Override
    public void setUpRefresher(View view) {
        mPullRefreshLayout = (PtrBaseFrameLayout) view;
        mPullRefreshLayout.setLastUpdateTimeRelateObject(this);
        mPullRefreshLayout.setPtrHandler(this);
        mPullRefreshLayout.setResistance(1.7f);
        mPullRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPullRefreshLayout.setDurationToClose(200);
        mPullRefreshLayout.setDurationToCloseHeader(1000);
        // Refresh is not started during the pull itself, and with keep-header set the header stays
        // shown until refreshStop calls refreshComplete.
        mPullRefreshLayout.setPullToRefresh(false);
        mPullRefreshLayout.setKeepHeaderWhenRefresh(true);
    }

    @Override
    public void refreshStop() {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void setUpRefreshListener(RefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    @Override
    public void destroy() {
        mPullRefreshLayout = null;
    }

    @Override
    public void setPullRefreshHeader(View header) {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setCustomHeaderView(header);
        }
    }

    @Override
    public View getRefreshView() {
        return mPullRefreshLayout;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh can begin only when the content cannot scroll further up, as judged by the
        // library's default check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

}
