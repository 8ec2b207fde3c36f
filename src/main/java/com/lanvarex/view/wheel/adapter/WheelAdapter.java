/*
 * The item count and item text that a wheel draws.
 */
package com.lanvarex.view.wheel.adapter;

/**
 * 滚轮的数据
 */
public interface WheelAdapter {

	int getItemsCount();

	String getItem(int index);
}
