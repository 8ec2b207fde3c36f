/*
 * Pull-to-refresh counterpart of RecyclerBaseActivity: a PtrBaseFrameLayout replaces the
 * swipe-refresh wrapper and this activity is its PtrHandler. Views and the PageLoader are set up
 * in onCreate right after the layout is inflated, and onPostCreate then configures the pull
 * layout, installs the adapter with a LinearLayoutManager and requests the first page. updateView
 * pushes the shared data list into the adapter and switches between list and empty views;
 * onDestroy destroys and drops the loader.
 */
package com.ralmebex.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ralmebex.R;
import com.ralmebex.loader.DataLoader;
import com.ralmebex.loader.PageLoader;
import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.ralmebex.utilities.ListFactory;
import com.ralmebex.utilities.ViewFinder;
import com.ralmebex.widget.PtrBaseFrameLayout;
import com.ralmebex.widget.ViewDelegate;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public abstract class RecyclerPullBaseActivity<T> extends BaseActivity implements PtrHandler, DataLoader.Callback<ArrayList<T>>, PageLoader.PageHandler<T>, PageLoader.PageListener<T>, ViewDelegate {

    ViewSwitcher loadingSwitcher;

    ViewSwitcher contentSwitcher;

    RecyclerView recyclerView;

    PtrBaseFrameLayout pullLayout;
    TextView emptyView;
    LinearLayout buttonsLayout;

    private BaseRecyclerAdapter<T> adapter;
    private PageLoader<T> presenter;
    /**
     * Not set to true in this class, so every onPostCreate requests the first page.
     */
    private boolean initialLoaded = false;


    protected ArrayList<T> data = ListFactory.newArrayList();

    /**
     * @return the start page, default to 1
     */
    protected long getStartPage() {
        return 1;
    }

    protected long getPageSize() {
        return 10;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pull_refresh_recycler_view);
        // Created here, before onPostCreate, so the loader exists when showInitialData calls
        // loadFirstPage.
        presenter = new PageLoader<>(this, this, getStartPage(), getPageSize());
        presenter.setCallback(this);
        emptyView = (TextView) ViewFinder.findById(this, android.R.id.empty);
        loadingSwitcher = (ViewSwitcher) ViewFinder.findById(this, R.id.view_loading_switcher);
        contentSwitcher = (ViewSwitcher) ViewFinder.findById(this, R.id.view_content_switcher);
        recyclerView = (RecyclerView) ViewFinder.findById(this, R.id.recycler_view);
        pullLayout = (PtrBaseFrameLayout) ViewFinder.findById(this, R.id.pull_refresh_layout);
        buttonsLayout = (LinearLayout) ViewFinder.findById(this, R.id.view_btns);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupPullLayout();
        setupAdapter();
        // Runs last, after the adapter exists, because updateView writes to it when data is
        // already present.
        showInitialData();
    }

    private void showInitialData() {

        if (!data.isEmpty()) updateView();
        if (!this.initialLoaded)
            presenter.loadFirstPage();
    }

    public void setupPullLayout() {
        pullLayout.setLastUpdateTimeRelateObject(this);
        pullLayout.setPtrHandler(this);
        // Resistance 1.7 moves the header less than the finger, about 100 px for a 170 px drag; a
        // pull of 1.2 times the header height is needed to refresh; the two close durations are in
        // milliseconds.
        pullLayout.setResistance(1.7f);
        pullLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        pullLayout.setDurationToClose(200);
        pullLayout.setDurationToCloseHeader(1000);
        // With pull-to-refresh off the refresh starts on release rather than as soon as the
        // threshold is passed; the header stays visible while refreshing.
        pullLayout.setPullToRefresh(false);
        pullLayout.setKeepHeaderWhenRefresh(true);
        setupHeader();
    }

    /**
     * Re-sets the layout's own header unless getHeaderView is overridden to supply another view.
     */
    private void setupHeader() {
        getPullLayout().setCustomHeaderView(getHeaderView());
    }

    /**
     * Override to give the pull layout a different header; by default returns the one it already
     * has.
     */
    public View getHeaderView() {
        return pullLayout.getHeader();
    }

    /**
     * The paged subclasses cast this layout manager to LinearLayoutManager.
     */
    protected void setupAdapter() {
        adapter = createAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this getPresenter returns null; the paging listeners check for that.
        presenter.destroy();
        presenter = null;
        adapter = null;
    }

    protected RecyclerPullBaseActivity showContent() {
        if (!isFinishing()) {

            // The loading view is left with one showNext; the content switcher steps back to the
            // list only when it is not already current.
            if (loadingSwitcher.getCurrentView().getId() == R.id.view_loading) {
                loadingSwitcher.showNext();
            }
            if (contentSwitcher.getCurrentView().getId() != R.id.view_recycler) {
                contentSwitcher.showPrevious();
            }
        }
        return this;
    }

    protected RecyclerPullBaseActivity showEmpty() {
        if (!isFinishing()) {
            if (loadingSwitcher.getCurrentView().getId() == R.id.view_loading) {
                loadingSwitcher.showNext();
            }
            // Steps to the empty view only from the list, so repeated calls leave it in place.
            if (contentSwitcher.getCurrentView().getId() == R.id.view_recycler) {
                contentSwitcher.showNext();
            }
        }

        return this;
    }

    protected abstract BaseRecyclerAdapter<T> createAdapter();

    protected void updateView() {
        // Skipped while finishing; an empty list selects the empty view, otherwise the list.
        if (!isFinishing()) {
            adapter.setData(data);
            if (data.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        }
    }

    public PageLoader<T> getPresenter() {
        return presenter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public PtrBaseFrameLayout getPullLayout() {
        return pullLayout;
    }
}
