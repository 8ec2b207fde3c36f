/*
 * Base list fragment that loads items page by page through a PageLoader into a RecyclerView inside
 * a pull-to-refresh frame, with itself as the frame's PtrHandler. The adapter, layout manager and
 * loader are made in onCreate and kept across view re-creation. View fields are bound in
 * onViewCreated, where the pull frame and list are set up, and nulled in onDestroyView. The first
 * onActivityCreated starts the loader; later ones redraw held items. Subclasses supply the adapter
 * and may override start page and page size.
 */
package com.ralmebex.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ralmebex.R;
import com.ralmebex.loader.DataLoader;
import com.ralmebex.loader.PageLoader;
import com.ralmebex.ui.adapter.DataAdapter;
import com.ralmebex.utilities.ListUtils;
import com.ralmebex.utilities.ViewUtils;
import com.ralmebex.widget.PtrBaseFrameLayout;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public abstract class RecyclerPullRefreshFragment<T> extends BaseFragment implements DataLoader.LoadCallback<ArrayList<T>>, PageLoader.ItemListener<T>, PageLoader.PageListener<T>,
        PtrHandler
{
  ViewSwitcher loadingSwitcher;
  ViewSwitcher contentSwitcher;
  RecyclerView recyclerView;
  PtrBaseFrameLayout pullRefreshLayout;
  TextView emptyView;
  LinearLayout buttonsLayout;
  private DataAdapter<T> adapter;
  private LinearLayoutManager layoutManager;
  private PageLoader<T> paginator;
  /**
   * Set once the loader has started, so a re-created view never starts it again.
   */
  private boolean hasLoaded = false;
  /**
   * Given to the adapter by refreshItems; survives view re-creation because only the view fields
   * are cleared.
   */
  protected ArrayList<T> items = ListUtils.newArrayList();

  protected long getStartPage()
  {
    return 1;
  }

  protected long getPageSize()
  {
    return 10;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    adapter = createAdapter();
    layoutManager = new LinearLayoutManager(getActivity());
    // Made once here and destroyed only in onDestroy, so loading continues across view
    // re-creation.
    paginator = new PageLoader<>(this, this, getStartPage(), getPageSize());
    paginator.setListener(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_pull_refresh_recycler_view, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    emptyView = (TextView) ViewUtils.findById(view, android.R.id.empty);
    loadingSwitcher = (ViewSwitcher) ViewUtils.findById(view, R.id.view_loading_switcher);
    contentSwitcher = (ViewSwitcher) ViewUtils.findById(view, R.id.view_content_switcher);
    recyclerView = (RecyclerView) ViewUtils.findById(view, R.id.recycler_view);
    pullRefreshLayout = (PtrBaseFrameLayout) ViewUtils.findById(view, R.id.pull_refresh_layout);
    buttonsLayout = (LinearLayout) ViewUtils.findById(view, R.id.view_btns);
    initPullRefresh();
    // This call is private, so a subclass method of the same name, such as the public one in
    // PagedRecyclerPullFragment, does not replace it here.
    initRecyclerView();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // A re-created view shows held items at once. After a finished load with no items, it shows
    // the empty view instead of waiting on the loading view.
    if(!items.isEmpty() || (hasLoaded && !paginator.isLoading())) {
      refreshItems();
    }
    if(!hasLoaded) {
      paginator.start();
      hasLoaded = true;
    }
  }

  public void initPullRefresh()
  {
    pullRefreshLayout.setLastUpdateTimeRelateObject(this);
    pullRefreshLayout.setPtrHandler(this);
    // Resistance 1.7 damps the pull. With ratio 1.2, a pull must pass 1.2 times the header height
    // to count as a refresh.
    pullRefreshLayout.setResistance(1.7f);
    pullRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
    // Both close durations are in milliseconds: 200 for the frame and 1000 for the header.
    pullRefreshLayout.setDurationToClose(200);
    pullRefreshLayout.setDurationToCloseHeader(1000);
    // With this false, a refresh starts on release rather than as soon as the threshold is passed,
    // and the header stays shown while it runs.
    pullRefreshLayout.setPullToRefresh(false);
    pullRefreshLayout.setKeepHeaderWhenRefresh(true);
    hasPattern();
  }

  private void hasPattern()
  {
    // Installs whatever getHeaderView returns as the frame's custom header; by default that is the
    // frame's current header.
    getPullRefreshLayout().setCustomHeaderView(getHeaderView());
  }

  public View getHeaderView()
  {
    return pullRefreshLayout.getHeader();
  }

  private void initRecyclerView()
  {
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(layoutManager);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Must run before recyclerView is nulled; it detaches the adapter and layout manager, which
    // are kept for the next view.
    clearRecyclerView();
    emptyView = null;
    loadingSwitcher = null;
    contentSwitcher = null;
    recyclerView = null;
    pullRefreshLayout = null;
    buttonsLayout = null;
  }

  private void clearRecyclerView()
  {
    recyclerView.setAdapter(null);
    recyclerView.setLayoutManager(null);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // getPaginator returns null after this.
    paginator.destroy();
    paginator = null;
    adapter = null;
  }

  protected abstract DataAdapter<T> createAdapter();

  /**
   * Leaves the loading view if shown, then switches back to the list. Does nothing while not
   * visible; returns this for chaining.
   */
  protected RecyclerPullRefreshFragment showContent()
  {
    if(isVisible()) {
      if(loadingSwitcher.getCurrentView().getId() == R.id.view_loading) {
        loadingSwitcher.showNext();
      }
      if(contentSwitcher.getCurrentView().getId() != R.id.view_recycler) {
        contentSwitcher.showPrevious();
      }
    }
    return this;
  }

  /**
   * Leaves the loading view if shown, then moves from the list to the empty view; skipped while
   * not visible.
   */
  protected RecyclerPullRefreshFragment showEmpty()
  {
    if(isVisible()) {
      if(loadingSwitcher.getCurrentView().getId() == R.id.view_loading) {
        loadingSwitcher.showNext();
      }
      if(contentSwitcher.getCurrentView().getId() == R.id.view_recycler) {
        contentSwitcher.showNext();
      }
    }
    return this;
  }

  /**
   * Gives the adapter the current items, then picks the empty view when there are none and the
   * list otherwise. Does nothing while not visible.
   */
  protected void refreshItems()
  {
    if(isVisible()) {
      adapter.setItems(items);
      if(items.isEmpty()) {
        showEmpty();
      } else {
        showContent();
      }
    }
  }

  public PageLoader<T> getPaginator()
  {
    return paginator;
  }

  public PtrBaseFrameLayout getPullRefreshLayout()
  {
    return pullRefreshLayout;
  }

  public RecyclerView getRecyclerView()
  {
    return recyclerView;
  }
}
