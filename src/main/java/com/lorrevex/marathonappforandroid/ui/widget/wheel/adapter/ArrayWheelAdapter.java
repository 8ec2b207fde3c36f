package com.lorrevex.marathonappforandroid.ui.widget.wheel.adapter;

import java.util.List;

/**
 * The texts of a list; the wheel reads the list each time it draws.
 */
public class ArrayWheelAdapter extends com.lanvarex.view.wheel.adapter.ArrayWheelAdapter {

	public ArrayWheelAdapter(List<String> items) {
		super(items);
	}

	/** The list is read on each draw, so a change shows at the wheel's next draw. */
	public void notifyDataChanged() {
	}
}
