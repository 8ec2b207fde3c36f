/*
 * Shows a paged event list with pull-to-refresh and load-more at the bottom, using
 * AndroidAnnotations for threads and view binding. loadData checks the network, then loadEventList
 * posts on a background thread and hands off to getResult or loadEventListFailure on the UI
 * thread. The shared page counter decides the outcome: page 1 replaces the adapter, the in-memory
 * list and the DBUtil cache, while later pages are appended. When a request fails and nothing is
 * in memory, cached events from DBUtil are shown instead. The top-bar button toggles a popup that
 * opens the results and collar-single screens.
 */
package com.lanvarex.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvarex.activity.ActivityQueryCollarSingle_;
import com.lanvarex.activity.ActivityQueryResults_;
import com.lanvarex.adapter.EventAdapter;
import com.lanvarex.bean.EventModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.EventListJson;
import com.lanvarex.utils.DBUtil;
import com.lanvarex.utils.ScreenUtils;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.wedget.SwipeRefreshLayouts;
import com.lanvarex.wedget.swiptlistview.SwipeListView;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EFragment(R.layout.fragment_event)
public class FragmentEvent extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
	private static final String TAG = "FragmentEvent ";
	private PopupWindow pw;
	@ViewById SwipeListView slv_event;
	@Bean EventAdapter adapter;
	/**
	 * In-memory copy of the displayed events: cleared on page 1, appended on each success, and
	 * replaced by DBUtil.getEvent() when a failure finds it empty.
	 */
	private List<EventModle> eventModles;
	/**
	 * Next page to request. It starts at 1, is reset by onRefresh and rises only after a non-empty
	 * page, so after pages 1 and 2 load it is 3.
	 */
	private int page = 1;
	@ViewById SwipeRefreshLayouts srl;
	@ViewById TextView title_recent;
	@ViewById ImageView top_more;
	/**
	 * Set when the server reports status 2. The handler then leaves the bottom-loading style off.
	 */
	private boolean noDatas;

	/**
	 * Runs after views are bound; this first request asks for page 1.
	 */
	@AfterViews void initViews(){
		title_recent.setText("赛事");
		top_more.setVisibility(View.VISIBLE);
		top_more.setImageResource(R.drawable.img_add);

		srl.setOnRefreshListener(this);

		loadData(getEventUrl());
		addListener();
	}

	@AfterInject void init(){
		eventModles = new ArrayList<EventModle>();
	}

	private void addListener(){
		// Reaching the bottom requests the current page value, which is the one after the last
		// successful page.
		slv_event.setOnBottomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("dawn", TAG + "load event list next page");
				loadData(getEventUrl());
			}
		});
	}

	@Click void top_more(View v){
		Log.i("dawn", TAG + "on click finish line");
		unfoldPop();

	}

	/**
	 * Without a network the request is skipped and the failure path runs, which still shows cached
	 * events if the list is empty.
	 */
	private void loadData(String url){
		if(hasNetWork()){
			loadEventList(url);
		}else{
			loadEventListFailure(Url.no_network);
		}
	}

	/**
	 * Runs on a worker thread. Any exception, including network errors, is routed to the failure
	 * path on the UI thread.
	 */
	@Background void loadEventList(String url){
		try {
			NameValuePair nvPair0 = new BasicNameValuePair("time", Url.time + "");
			NameValuePair nvPair1 = new BasicNameValuePair("token", StringUtils.md5(Url.token));
			NameValuePair nvPair2 = new BasicNameValuePair("page", page + "");

			String result = HttpUtil.postByHttpClient(
					getActivity(),
					url,
					nvPair0,
					nvPair1,
					nvPair2
			);
			Log.i("dawn", TAG + "load event list url = " + url + " " +
					"time = " + Url.time + " " +
					"page = " + page);
			Log.i("dawn", TAG + "load event list result = " + result);
			
			Log.i("hxy", "赛事=="+result);
			// An empty response is treated as a load error rather than parsed.
			if(!StringUtils.isEmpty(result)){
				getResult(result);
			}else{
				loadEventListFailure(Url.error_load);
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadEventListFailure(Url.error_load);
		}
	}

	@UiThread public void getResult(String result){
		List<EventModle> list = EventListJson.instance(getActivity()).readJsonEventModles(result);
		if(list != null && list.size() > 0){
			Log.i("dawn", TAG + "event modle list.size = " + list.size());
			// On the first page the adapter gets fresh data and is reattached, the in-memory list
			// is cleared, and the stored events are deleted and replaced with this page.
			if(page == 1){
				adapter.refreshDatas(list);
				slv_event.setAdapter(adapter);
				eventModles.clear();			
				DBUtil.deleteEvent();
				DBUtil.saveEvent(list);
			}else{
				adapter.appendList(list);
			}
			eventModles.addAll(list);
			Log.i("dawn", TAG + "event modles = " + eventModles.size());
			slv_event.onBottomComplete();
			srl.setRefreshing(false);
			// Incremented only on success, so a failed page is retried with the same number next
			// time.
			page++;
		}else{
			// Status and message come from the same parser instance that read the result. Status 1
			// swaps the server message for the generic error, and status 2 marks the end of data
			// and turns off bottom loading.
			int status = EventListJson.instance(getActivity()).getStatus();
			String message = EventListJson.instance(getActivity()).getMessage();
			if(status == 1)
				message = Url.error_load;
			if(status == 2){
				noDatas = true;
				slv_event.setOnBottomStyle(false);
			}
			loadEventListFailure(message);
		}
	}

	/**
	 * Stops both loading indicators so another refresh or load-more can start. A null message
	 * falls back to Url.error_load.
	 */
	@UiThread void loadEventListFailure(String msg){
		srl.setRefreshing(false);
		slv_event.onBottomComplete();
		Log.e(TAG, "loadEventListFailure");
		showShortToast(msg == null ? Url.error_load : msg);
		refreshList();
	}
	

	private void scrollUp(){
		Message msg = handler.obtainMessage();
		handler.sendMessage(msg);
	}
	
	/**
	 * Fills from the cache only when nothing is in memory, so a failed later page keeps the pages
	 * already shown.
	 */
	private void refreshList(){
		if((eventModles == null) || (eventModles.size() == 0)){
			eventModles = DBUtil.getEvent();
			adapter.refreshDatas(eventModles);
			slv_event.setAdapter(adapter);
		}
	}
	
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Moves the list by 100 pixels back toward the top, then restores bottom loading
			// unless the server said there is no more data.
			slv_event.smoothScrollBy(-100, 0);
			if(!noDatas){
				slv_event.setOnBottomStyle(true);
				slv_event.onBottomComplete();
			}
		};
	};

	/**
	 * The popup is built and shown on the first click, and later clicks toggle it. Its size is 150
	 * by 110 dp converted to pixels for this screen.
	 */
	void unfoldPop(){
		if(pw == null){
			View myView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_event, null);
			pw = new PopupWindow(myView,
					ScreenUtils.convertDpToPixel(getActivity(), 150),
					ScreenUtils.convertDpToPixel(getActivity(), 110), true);
			// A background drawable is set, which older PopupWindow versions need before outside
			// touches or the back key can dismiss the popup.
			pw.setBackgroundDrawable(new BitmapDrawable());
			pw.setFocusable(true);
			pw.showAsDropDown(top_more);

			myView.findViewById(R.id.line_results).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openActivity(ActivityQueryResults_.class);
				}
			});
			myView.findViewById(R.id.line_collar_single).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openActivity(ActivityQueryCollarSingle_.class);
				}
			});

		}else if(pw.isShowing()){
			pw.dismiss();
		}else{
			pw.showAsDropDown(top_more);
		}
	}

	private void dismissPop(){
		if(pw != null && pw.isShowing()){
			pw.dismiss();
		}
	}

	@Override public void onResume() {
		super.onResume();
		// Hides the popup when returning from a screen it opened.
		dismissPop();
	};

	@Override public void onRefresh() {
		if(eventModles == null)
			eventModles = new ArrayList<EventModle>();
		// Resetting to page 1 makes the next result replace the list and cache instead of
		// appending.
		page = 1;
		slv_event.setOnBottomStyle(true);
		loadData(getEventUrl());
	}
}
