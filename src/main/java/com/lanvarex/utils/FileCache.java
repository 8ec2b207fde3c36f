/*
 * Lazily created singleton that owns an "images" folder in the app cache and hands out JPEG paths
 * there, named by the current time in milliseconds. createImagePathUri only names a file, while
 * addBitmapToSdCard also writes one.
 */
package com.lanvarex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 头像等图片的本地缓存目录
 */
public class FileCache {
	private static FileCache instance;
	private final File dir;

	private FileCache(Context context) {
		// Uses the external cache when the device offers one, otherwise the internal cache.
		dir = new File(context.getApplicationContext().getExternalCacheDir() != null
				? context.getApplicationContext().getExternalCacheDir()
				: context.getApplicationContext().getCacheDir(), "images");
		dir.mkdirs();
	}

	public static FileCache getInstance(Context context) {
		if (instance == null) {
			// The first caller's context fixes the folder for every later call.
			instance = new FileCache(context);
		}
		return instance;
	}

	public Uri createImagePathUri() {
		return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
	}

	/** 存入图片，返回文件路径；失败返回 null */
	public String addBitmapToSdCard(Bitmap bitmap) {
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 90 of 100; the path is returned after compress, and the stream is closed by
			// try-with-resources.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
