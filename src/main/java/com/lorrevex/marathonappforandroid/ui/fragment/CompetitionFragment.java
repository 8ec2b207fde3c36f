/*
 * Shows a paged, pull-to-refresh list of events through the IRecyclerPattern hooks createAdapter,
 * subscribe and requestData. requestData asks EventRepository for a page and passes the recycler
 * helper's request callback. A page-1 request records the time, and onResume refreshes when that
 * record is ten or more minutes old. The options menu toggles a popup whose two items both call
 * Navigator.startEventRecords with different arguments. updateEmptyText sets a message when the
 * local events table has no rows.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmebex.widget.PtrBaseFrameLayout;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.EventRepository;
import com.lorrevex.marathonappforandroid.model.Event;
import com.lorrevex.marathonappforandroid.ui.adapter.EventAdapter;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;

public class CompetitionFragment extends MarathonBaseFragment implements com.valvanor.interfaces.IRecyclerPattern<Event> {
  @Nullable @Bind(R.id.layout_ptr_refresh) PtrBaseFrameLayout mLayoutPtrRefresh;
  @Nullable @Bind(android.R.id.empty) TextView mEmpty;

  /**
   * Assigned in createAdapter, which both stores and returns the new adapter.
   */
  EventAdapter adapter;

  private EventRepository eventRepository;
  private PopupWindow popupWindow;

  /**
   * True from onCreate until the first page-1 request; while it is true, onResume never triggers a
   * refresh.
   */
  private boolean isFirstLoad;

  int currentPage = 1;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isFirstLoad = true;

    setHasOptionsMenu(true);
    eventRepository = ApiClient.getEventRepository();
  }

  @Override public int getPageSize() {
    return 0;
  }

  @Override public void subscribe() {
    addSubscription(new EventListCallback(this, getActivity(), this));
  }

  @Override
  public com.ralmebex.ui.adapter.BaseRecyclerAdapter<Event> createAdapter() {
    adapter = new EventAdapter(getActivity());
    return adapter;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_competition, container, false);
    return v;
  }

  @Override protected void setupActionBar(ActionBar actionBar) {
    super.setupActionBar(actionBar);
    actionBar.setTitle(R.string.home_tab_competition);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getRecyclerHelper().getRecyclerView().setVerticalScrollBarEnabled(false);
    addEmptyViewBinder();
  }

  private void addEmptyViewBinder() {
    getRecyclerHelper().getViewBinders().addViewBinder("loopeer_empty", new EmptyViewBinder(this));
  }

  final void updateEmptyText() {
    try {
      Event e = se.emilsjolander.sprinkles.Query.one(Event.class, "select count(*) as my_count from events").get();
      // A count of zero or less shows the no-competition text when connected and the
      // please-connect text when offline; a positive count leaves the text as it is.
      if (e.count <= 0) {
        mEmpty.setText(NetworkUtils.isConnected(getContext()) ? getString(R.string.event_no_competition) :
            getString(R.string.event_please_connected_intemet));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_competition, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Whatever item was selected, the popup is anchored at the action_more view found in the
    // activity.
    View view = getActivity().findViewById(R.id.action_more);
    showPopupMenu(view);

    return super.onOptionsItemSelected(item);
  }

  @Override public void onResume() {
    super.onResume();
    // Refresh the list once the last first-page load is at least ten minutes old
    if (!isFirstLoad) {
      long preTime = DeviceUtil.getLong(getActivity(), "competition_refresh_date");
      // Integer division truncates: after 12 minutes, 720000 / 1000 / 60 = 12 and the list
      // refreshes. After 9 minutes 59 seconds, 599 / 60 = 9 and nothing happens.
      if ((System.currentTimeMillis() - preTime) / 1000L / 60L >= 10L) {
        getRecyclerHelper().onRefresh();
      }
    }
  }

  @Override
  public Object getKey(Event item) {
    return String.valueOf(item.id);
  }

  @Override public void requestData(String loadPage, String loadType) {
    // Page "1" marks a refresh: it writes the timestamp that onResume compares against and ends
    // the first-load state.
    boolean refresh = "1".equals(loadPage);

    if (refresh) {
      DeviceUtil.putLong(getActivity(), "competition_refresh_date", System.currentTimeMillis());
      isFirstLoad = false;
    }
    // Integer.parseInt throws NumberFormatException if loadPage is not a decimal number.
    currentPage = Integer.parseInt(loadPage);
    eventRepository.getEvents(loadPage, getRecyclerHelper().getRequestCallback());
  }

  private void showPopupMenu(View view) {
    // The first call builds, shows and wires the popup. Later calls toggle it: they dismiss it
    // while it is showing and show it under the anchor otherwise.
    if (popupWindow == null) {
      View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_event, null);
      popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, true);
      contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
      popupWindow.setBackgroundDrawable(new BitmapDrawable());
      popupWindow.showAsDropDown(view);

      View resultsLayout = ButterKnife.findById(contentView, R.id.line_results);
      // Listeners are attached only when the popup is first built; later calls reuse the same
      // content view.
      resultsLayout.setOnClickListener(this::onResultsClick);

      View singleCollorLayout = ButterKnife.findById(contentView, R.id.line_collar_single);
      singleCollorLayout.setOnClickListener(this::onSingleCollarClick);
    } else {
      if (popupWindow.isShowing()) {
        popupWindow.dismiss();
      } else {
        popupWindow.showAsDropDown(view);
      }
    }
  }

  final void onResultsClick(View view) {
    popupWindow.dismiss();
    // The popup is closed before navigating; this item passes 1, and the other item passes 2 to
    // the same Navigator call.
    Navigator.startEventRecords(getActivity(), 1);
  }

  final void onSingleCollarClick(View view) {
    popupWindow.dismiss();
    Navigator.startEventRecords(getActivity(), 2);
  }
}
