package com.lorrevex.marathonappforandroid.ui.widget.wheel.adapter;

import com.lanvarex.view.wheel.adapter.NumberWheelAdapter;

/**
 * Numbers from minValue (in) to maxValue (out) by step, each followed by label; with twoDigits,
 * numbers under 10 show a leading 0.
 */
public class NumericWheelAdapter extends NumberWheelAdapter {
	private final String label;
	private final boolean twoDigits;

	public NumericWheelAdapter(int minValue, int maxValue, int step, String label, boolean twoDigits) {
		super(minValue, maxValue, step, label);
		this.label = label == null ? "" : label;
		this.twoDigits = twoDigits;
	}

	public int getMaxValue() {
		return getEndValue();
	}

	@Override
	public String getItem(int index) {
		int value = getValue(index);
		return (twoDigits && value >= 0 && value < 10 ? "0" + value : String.valueOf(value)) + label;
	}
}
