/*
 * A ListView with a footer that shows load state. loadMore is reached by tapping the footer or by
 * the list coming to rest with its last row visible. It calls the bottom listener only when more
 * pages are allowed and no load is running. The caller must call onBottomComplete when its load
 * ends, or no further load starts.
 */
package com.lanvarex.wedget.swiptlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表：滑到底部时显示“加载更多”并回调；加载完毕后调用 onBottomComplete
 */
public class SwipeListView extends ListView implements AbsListView.OnScrollListener {
	private final TextView footer;
	private OnClickListener onBottomListener;
	private boolean bottomStyle = true;
	/**
	 * Set when a load starts and cleared only by onBottomComplete, so repeated scrolls to the
	 * bottom do not fire again.
	 */
	private boolean loading;

	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, 30, 0, 30);
		footer.setText("加载更多");
		footer.setVisibility(View.GONE);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		// Not selectable as a list item; taps reach the footer's own click listener.
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	/** true：还有下一页，滑到底部时加载 */
	public void setOnBottomStyle(boolean hasMore) {
		bottomStyle = hasMore;
		footer.setVisibility(hasMore ? View.VISIBLE : View.GONE);
	}

	public void setOnBottomListener(OnClickListener listener) {
		this.onBottomListener = listener;
	}

	public void onBottomComplete() {
		loading = false;
		footer.setText("加载更多");
	}

	private void loadMore() {
		if (bottomStyle && !loading && onBottomListener != null) {
			loading = true;
			footer.setText("加载中…");
			onBottomListener.onClick(footer);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the footer, so this checks that the footer row is on screen.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
