/*
 * A ScrollableView that draws an adapter's items as a wheel. The current item sits in the middle
 * in black, with up to two neighbors above and below in gray. Each time the drag offset passes a
 * whole row height, the index moves by that many rows and the remainder stays as a drawing shift.
 * Letting go snaps back to the current item. Every index change goes through setCurrentItemIndex,
 * which clamps the index and clears the offset.
 */
package com.lanvarex.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lanvarex.view.scroll.ScrollableView;
import com.lanvarex.view.wheel.adapter.NumberWheelAdapter;
import com.lanvarex.view.wheel.adapter.WheelAdapter;

/**
 * 滚轮选择器：当前项居中，上下各显示两项，拖动换项
 */
public class WheelView extends ScrollableView {
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setTextAlign(Paint.Align.CENTER);
		// Scaled pixels, so the text follows the user's font size setting.
		paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// Re-clamps the old index against the new adapter.
		setCurrentItemIndex(currentIndex);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setCurrentItemIndex(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		// Example: with 10 items, 12 becomes 9 and -3 becomes 0; with no adapter or no items the
		// index is 0.
		currentIndex = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
		scrollOffset = 0;
		invalidate();
	}

	public void select(int index) {
		setCurrentItemIndex(index);
	}

	public int getCurrentItemIndex() {
		return currentIndex;
	}

	public String getCurrentItemString() {
		return adapter == null ? "" : adapter.getItem(currentIndex);
	}

	/** 数字滚轮：选中值为 value 的项 */
	public void setCurrentValue(int value) {
		if (adapter instanceof NumberWheelAdapter) {
			setCurrentItemIndex(((NumberWheelAdapter) adapter).indexOf(value));
		}
	}

	public int getCurrentValue() {
		if (adapter instanceof NumberWheelAdapter) {
			return ((NumberWheelAdapter) adapter).getValue(currentIndex);
		}
		return currentIndex;
	}

	private float itemHeight() {
		// Five equal rows fill the height; before layout, twice the text size is used, the row
		// height onMeasure requests.
		return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : paint.getTextSize() * 2;
	}

	@Override
	protected void onScrollBy(float dy) {
		super.onScrollBy(dy);
		// The cast truncates toward zero: with 60 px rows, an offset of 130 gives 2 steps and -130
		// gives -2, and anything under one row gives none.
		int steps = (int) (scrollOffset / itemHeight());
		if (steps != 0) {
			int before = currentIndex;
			float offset = scrollOffset;
			setCurrentItemIndex(currentIndex - steps);
			// Keeps the leftover (130 - 2 * 60 = 10) when the index moved; if clamping left it
			// unchanged at an end, the offset is dropped so the wheel stops there.
			scrollOffset = before == currentIndex ? 0 : offset - steps * itemHeight();
		}
	}

	@Override
	protected void onScrollFinished() {
		scrollOffset = 0;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for five rows of twice the text size; resolveSize lets a parent's exact or smaller
		// limit win.
		int height = (int) (paint.getTextSize() * 2 * VISIBLE_ITEMS);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		float h = itemHeight();
		float centerY = getHeight() / 2f + scrollOffset;
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			int index = currentIndex + i;
			if (index < 0 || index >= adapter.getItemsCount()) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			// Subtracting half of descent plus ascent centers each text vertically on its row
			// line.
			canvas.drawText(adapter.getItem(index), getWidth() / 2f,
					centerY + i * h - (paint.descent() + paint.ascent()) / 2, paint);
		}
	}
}
