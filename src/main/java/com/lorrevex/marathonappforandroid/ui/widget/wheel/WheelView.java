package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The forms' wheel: the other generation's wheel, with the names the form rows call
 * (setCurrentItem, a listener for the end of a scroll and one for each step while scrolling).
 */
public class WheelView extends com.lanvarex.view.wheel.WheelView {

	/** Told at each step of a scroll. */
	public interface OnScrollingListener {
		void onScrolling(WheelView wheel);
	}

	private OnScrollingListener scrollingListener;

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCurrentItem(int index) {
		setCurrentItemIndex(index);
	}

	public void setOnScrollingListener(OnScrollingListener listener) {
		this.scrollingListener = listener;
	}

	@Override
	protected void onScrollBy(float dy) {
		super.onScrollBy(dy);
		if (scrollingListener != null) {
			scrollingListener.onScrolling(this);
		}
	}
}
