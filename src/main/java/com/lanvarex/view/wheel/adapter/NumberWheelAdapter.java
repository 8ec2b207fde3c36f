/*
 * Serves the numbers from startValue upward in steps of step, below endValue, as wheel items
 * followed by label. getValue and indexOf convert between index and number.
 */
package com.lanvarex.view.wheel.adapter;

/**
 * 数字滚轮：从 start 起（含）到 end（不含），步长 step，每项后接 label
 */
public class NumberWheelAdapter implements WheelAdapter {
	private final int startValue;
	private final int endValue;
	private final int step;
	private final String label;

	public NumberWheelAdapter(int startValue, int endValue, int step, String label) {
		this.startValue = startValue;
		this.endValue = endValue;
		this.step = step;
		this.label = label == null ? "" : label;
	}

	public int getStartValue() {
		return startValue;
	}

	public int getEndValue() {
		return endValue;
	}

	@Override
	public int getItemsCount() {
		// Rounds up: start 0, end 10, step 3 gives (10 + 2) / 3 = 4 items (0, 3, 6, 9); an end at
		// or below start gives 0.
		return Math.max(0, (endValue - startValue + step - 1) / step);
	}

	@Override
	public String getItem(int index) {
		return getValue(index) + label;
	}

	public int getValue(int index) {
		return startValue + index * step;
	}

	/** value 所在的项；不在范围内时取最近的一端 */
	public int indexOf(int value) {
		// Values between items round toward zero: 7 gives index 2 (value 6).
		int index = (value - startValue) / step;
		return Math.max(0, Math.min(getItemsCount() - 1, index));
	}
}
