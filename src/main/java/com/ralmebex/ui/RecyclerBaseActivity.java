/*
 * Base for a list screen backed by a PageLoader: it inflates a layout with a swipe-refresh
 * wrapper, two view switchers, an empty text and a RecyclerView, and wires them up in
 * onPostCreate. There the views are looked up and the loader is created with getStartPage and
 * getPageSize, then refresh, adapter and initial data are set up in that order, ending with a
 * first-page request. updateView pushes the shared data list into the adapter and flips the
 * switchers to the list or the empty view; the loader is destroyed and released in onDestroy.
 */
package com.ralmebex.ui;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ralmebex.R;
import com.ralmebex.loader.DataLoader;
import com.ralmebex.loader.PageLoader;
import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.ralmebex.utilities.ListFactory;
import com.ralmebex.utilities.ViewFinder;
import com.ralmebex.widget.DelegatedSwipeRefreshLayout;
import com.ralmebex.widget.ViewDelegate;

import java.util.ArrayList;

public abstract class RecyclerBaseActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ViewDelegate, DataLoader.Callback<ArrayList<T>>, PageLoader.PageHandler<T>, PageLoader.PageListener<T> {

    /**
     * Its child with id view_loading is the loading state; showContent and showEmpty step past it.
     */
    ViewSwitcher loadingSwitcher;

    /**
     * Switches between the list (view_recycler) and the empty state.
     */
    ViewSwitcher contentSwitcher;

    RecyclerView recyclerView;

    DelegatedSwipeRefreshLayout swipeRefreshLayout;

    TextView emptyView;

    LinearLayout buttonsLayout;

    private BaseRecyclerAdapter<T> adapter;
    private PageLoader<T> presenter;

    /**
     * Never set to true in this class, so showInitialData requests the first page on every
     * onPostCreate.
     */
    private boolean initialLoaded = false;


    /**
     * List handed to the adapter by updateView; items already in it at start-up are shown before
     * the first page is requested.
     */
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

    /**
     * Null keeps the refresh layout's default colors.
     */
    protected int[] getColorSchemes() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycler_view);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Order matters: the loader and views must exist before refresh and adapter are set up,
        // and the adapter must be set before updateView uses it.
        initViews();
        setupRefresh();
        setupAdapter();
        showInitialData();
    }

    /**
     * Private, so subclass methods named initViews do not replace it.
     */
    private void initViews() {

        presenter = new PageLoader<>(this, this, getStartPage(), getPageSize());
        presenter.setCallback(this);
        emptyView = (TextView) ViewFinder.findById(this, android.R.id.empty);
        loadingSwitcher = (ViewSwitcher) ViewFinder.findById(this, R.id.view_loading_switcher);
        contentSwitcher = (ViewSwitcher) ViewFinder.findById(this, R.id.view_content_switcher);
        recyclerView = (RecyclerView) ViewFinder.findById(this, R.id.recycler_view);
        swipeRefreshLayout = (DelegatedSwipeRefreshLayout) ViewFinder.findById(this, R.id.swipe_refresh_layout);
        buttonsLayout = (LinearLayout) ViewFinder.findById(this, R.id.view_btns);

    }

    private void showInitialData() {

        if (!data.isEmpty()) updateView();
        if (!this.initialLoaded)
            presenter.loadFirstPage();
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public void setupRefresh() {
        // With refresh off the layout is disabled and no listener or view delegate is set.
        if (!isRefreshEnabled()) {
            swipeRefreshLayout.setEnabled(false);
            return;
        }
        final int[] colorSchemes = getColorSchemes();
        if (colorSchemes != null) {
            swipeRefreshLayout.setColorSchemeColors(colorSchemes);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setViewDelegate(this);
    }

    protected void setupAdapter() {
        adapter = createAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The paged subclasses cast this layout manager to LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // getPresenter returns null after this, which the paging listeners check before requesting
        // pages.
        presenter.destroy();
        presenter = null;
        adapter = null;
    }

    protected RecyclerBaseActivity showContent() {

        if (!isFinishing()) {

            // Leaving the loading view takes one showNext; the content switcher steps back one
            // child to the list only when the list is not already current.
            if (loadingSwitcher.getCurrentView().getId() == R.id.view_loading) {
                loadingSwitcher.showNext();
            }

            if (contentSwitcher.getCurrentView().getId() != R.id.view_recycler) {
                contentSwitcher.showPrevious();
            }
        }
        return this;
    }

    protected RecyclerBaseActivity showEmpty() {

        if (!isFinishing()) {
            if (loadingSwitcher.getCurrentView().getId() == R.id.view_loading) {
                loadingSwitcher.showNext();
            }

            // Steps forward to the empty view only from the list, so repeated calls don't cycle.
            if (contentSwitcher.getCurrentView().getId() == R.id.view_recycler) {
                contentSwitcher.showNext();
            }
        }

        return this;
    }

    protected abstract BaseRecyclerAdapter<T> createAdapter();

    protected void updateView() {
        // Nothing happens while finishing; otherwise an empty list shows the empty view and any
        // items show the list.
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
}
