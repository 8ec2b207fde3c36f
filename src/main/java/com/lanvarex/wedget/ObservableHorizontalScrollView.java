/*
 * A HorizontalScrollView that, after startScrollerTask, polls the scroll position every 100 ms. It
 * reports the position to the listener once two checks in a row match.
 */
package com.lanvarex.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动条：滚动停下时回调停下的位置
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {
	private static final int CHECK_DELAY = 100;

	public interface OnScrollStopListner {
		void onScrollChange(int scroll_x);
	}

	private OnScrollStopListner onScrollStopListner;
	private int lastScrollX;

	/**
	 * Reposts itself while the position keeps changing; the first check with no movement calls the
	 * listener and ends the polling.
	 */
	private final Runnable scrollerTask = new Runnable() {
		@Override
		public void run() {
			int x = getScrollX();
			if (x == lastScrollX) {
				if (onScrollStopListner != null) {
					onScrollStopListner.onScrollChange(x);
				}
			} else {
				lastScrollX = x;
				postDelayed(this, CHECK_DELAY);
			}
		}
	};

	public ObservableHorizontalScrollView(Context context) {
		super(context);
	}

	public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollStopListner(OnScrollStopListner listener) {
		this.onScrollStopListner = listener;
	}

	/** 手指抬起后开始查看是否停下 */
	public void startScrollerTask() {
		lastScrollX = getScrollX();
		postDelayed(scrollerTask, CHECK_DELAY);
	}
}
