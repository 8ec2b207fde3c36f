/*
 * A View that turns vertical drags into onScrollBy calls carrying the change in y since the
 * previous event. On lift or cancel it calls onScrollFinished and then the listener. The base
 * onScrollBy adds the change to scrollOffset and redraws; subclasses override both hooks.
 */
package com.lanvarex.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可上下拖动的视图：记录拖动距离，手指抬起时回调滚动结束
 */
public class ScrollableView extends View {

	public interface ScrollListener {
		void onScrollEnd(View view);
	}

	private ScrollListener scrollListener;
	private float lastY;
	protected float scrollOffset;

	public ScrollableView(Context context) {
		super(context);
	}

	public ScrollableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollListener(ScrollListener listener) {
		this.scrollListener = listener;
	}

	/** 拖动了 dy 像素，子类据此移动内容 */
	protected void onScrollBy(float dy) {
		scrollOffset += dy;
		invalidate();
	}

	/** 拖动结束，子类据此停到整项上 */
	protected void onScrollFinished() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps a scrolling parent from taking over the gesture, so move and up events keep
			// arriving here.
			getParent().requestDisallowInterceptTouchEvent(true);
			// Returning true for the down event is what makes the later move and up events come to
			// this view.
			return true;
		case MotionEvent.ACTION_MOVE:
			onScrollBy(event.getY() - lastY);
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			onScrollFinished();
			if (scrollListener != null) {
				scrollListener.onScrollEnd(this);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
