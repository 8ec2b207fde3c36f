/*
 * Serves a list of strings to a wheel; a null list counts as empty, and an index outside the list
 * returns "".
 */
package com.lanvarex.view.wheel.adapter;

import java.util.List;

/**
 * 文字滚轮
 */
public class ArrayWheelAdapter implements WheelAdapter {
	private final List<String> items;

	public ArrayWheelAdapter(List<String> items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public String getItem(int index) {
		return index >= 0 && index < getItemsCount() ? items.get(index) : "";
	}
}
