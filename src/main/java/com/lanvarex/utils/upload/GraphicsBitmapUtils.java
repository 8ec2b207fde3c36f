/*
 * Decodes a full-size Bitmap from a Uri through the ContentResolver.
 */
package com.lanvarex.utils.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * 读取图片
 */
public class GraphicsBitmapUtils {

	/** 读出 uri 所指的图片；读不到时返回 null */
	public static Bitmap getBitmapFromUri(Uri uri, Context context) {
		// The stream is closed automatically; an image that cannot be decoded also yields null,
		// from decodeStream.
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
