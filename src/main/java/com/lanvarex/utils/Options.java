/*
 * Builds Universal-Image-Loader display options that differ only in the placeholder drawable. That
 * drawable is shown while loading, for an empty URI and on failure. Every option set caches in
 * memory and on disk and decodes as RGB_565, which uses 2 bytes per pixel instead of 4 and drops
 * alpha. Each getter builds a new object on every call.
 */
package com.lanvarex.utils;

import android.graphics.Bitmap;

import com.lorrevex.marathonappforandroid.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 各列表图片的加载选项（Universal-Image-Loader）
 */
public class Options {

	private static DisplayImageOptions build(int placeholder) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholder)
				.showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * getDefaultOptions() and getListOptions() give identical settings, as do the three shoe
	 * getters.
	 */
	public static DisplayImageOptions getDefaultOptions() {
		return build(R.drawable.img_default_event);
	}

	/** 以 placeholder 作加载中、空地址与失败时的图 */
	public static DisplayImageOptions getDefaultOptions(int placeholder) {
		return build(placeholder);
	}

	public static DisplayImageOptions getListOptions() {
		return build(R.drawable.img_default_event);
	}

	public static DisplayImageOptions getMedalOptions() {
		return build(R.drawable.img_medal_noget);
	}

	public static DisplayImageOptions getCertificateOptions() {
		return build(R.drawable.img_default_collar_single);
	}

	public static DisplayImageOptions getShoesListOptions() {
		return build(R.drawable.my_shoe_add_default);
	}

	public static DisplayImageOptions getShoesdefaultOptions() {
		return build(R.drawable.my_shoe_add_default);
	}

	public static DisplayImageOptions getShouseOptions() {
		return build(R.drawable.my_shoe_add_default);
	}
}
