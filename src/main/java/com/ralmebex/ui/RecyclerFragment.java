/*
 * Base list fragment that loads items page by page through a PageLoader into a RecyclerView inside
 * a swipe-to-refresh layout. The adapter, layout manager and loader are made once in onCreate and
 * outlive view re-creation. View fields are bound in onViewCreated and nulled in onDestroyView.
 * The first onActivityCreated starts the loader; later ones redraw the held items at once. Two
 * ViewSwitchers choose between the loading view and the content, and between the list and the
 * empty view. Subclasses supply the adapter and may change start page, page size and refresh
 * colours.
 */
package com.ralmebex.ui;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.ralmebex.widget.DelegatedSwipeRefreshLayout;
import com.ralmebex.widget.ViewDelegate;

import java.util.ArrayList;

public abstract class RecyclerFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, DataLoader.LoadCallback<ArrayList<T>>, PageLoader.ItemListener<T>, PageLoader.PageListener<T>, ViewDelegate
{
  ViewSwitcher loadingSwitcher;
  ViewSwitcher contentSwitcher;
  RecyclerView recyclerView;
  DelegatedSwipeRefreshLayout swipeRefreshLayout;
  TextView emptyView;
  LinearLayout buttonsLayout;
  private DataAdapter<T> adapter;
  private LinearLayoutManager layoutManager;
  private PageLoader<T> paginator;
  /**
   * Set once the loader has been started, so a re-created view does not start it again.
   */
  private boolean hasLoaded = false;
  /**
   * Handed to the adapter on each refreshItems and kept across view re-creation.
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

  /**
   * Returning null leaves the refresh layout's own colours, as initSwipeRefresh then skips setting
   * them.
   */
  protected int[] getColorSchemes()
  {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    adapter = createAdapter();
    layoutManager = new LinearLayoutManager(getActivity());
    // Built once here, so it survives view re-creation and is released only in onDestroy.
    paginator = new PageLoader<>(this, this, getStartPage(), getPageSize());
    paginator.setListener(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_recycler_view, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    emptyView = (TextView) ViewUtils.findById(view, android.R.id.empty);
    loadingSwitcher = (ViewSwitcher) ViewUtils.findById(view, R.id.view_loading_switcher);
    contentSwitcher = (ViewSwitcher) ViewUtils.findById(view, R.id.view_content_switcher);
    recyclerView = (RecyclerView) ViewUtils.findById(view, R.id.recycler_view);
    swipeRefreshLayout = (DelegatedSwipeRefreshLayout) ViewUtils.findById(view, R.id.swipe_refresh_layout);
    buttonsLayout = (LinearLayout) ViewUtils.findById(view, R.id.view_btns);
    initSwipeRefresh();
    // Attaches the adapter and layout manager made in onCreate to the newly inflated list.
    hasHasPattern();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // When the view is re-created while items are held or after a load ended, they (or the empty
    // view) are shown at once.
    if(!items.isEmpty() || (hasLoaded && !paginator.isLoading())) {
      refreshItems();
    }
    // Starts loading only on the first call; hasLoaded stays true for the fragment's life.
    if(!hasLoaded) {
      paginator.start();
      hasLoaded = true;
    }
  }

  public void initSwipeRefresh()
  {
    int[] colorSchemes = getColorSchemes();
    if(colorSchemes != null) {
      swipeRefreshLayout.setColorSchemeColors(colorSchemes);
    }
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setViewDelegate(this);
  }

  private void hasHasPattern()
  {
    // Tells the list that its own size does not depend on adapter contents, so item changes need
    // not re-measure it.
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(layoutManager);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Must run before recyclerView is nulled; it detaches the adapter and layout manager, which
    // outlive the view and are reused for the next one.
    clearRecyclerView();
    emptyView = null;
    loadingSwitcher = null;
    contentSwitcher = null;
    recyclerView = null;
    swipeRefreshLayout = null;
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
   * Leaves the loading view if it is showing, then moves the content switcher back to the list.
   * Does nothing while the fragment is not visible; returns this for chaining.
   */
  protected RecyclerFragment showContent()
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
   * Leaves the loading view if it is showing, then moves the content switcher from the list to the
   * empty view; skipped while not visible.
   */
  protected RecyclerFragment showEmpty()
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
   * Gives the adapter the current items, then shows the empty view for an empty list or the list
   * otherwise. Skipped entirely while not visible.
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

  public RecyclerView getRecyclerView()
  {
    return recyclerView;
  }
}
