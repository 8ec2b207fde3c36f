/*
 * Prepares ResourceIDFinder with the context, then builds image options from loading and failure
 * drawables with RGB_565 decoding. It wraps them in a configuration with values 10 * 1024 * 1024
 * and 30 and installs it on the f_2 singleton.
 */
package com.cyvelix.init;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyvelix.utils.ResourceIDFinder;

import org.support.c.b.f_2;
import org.support.c.b.l;
import org.support.c.b.n;

public class CYVELIXInitializer {
	public static void initialize(Context context) {
		ResourceIDFinder.init(context);
		l defaultOptions = new l.a_2()
			.b(ResourceIDFinder.getResDrawableID("kf5_image_loading"))
			.c(ResourceIDFinder.getResDrawableID("kf5_image_loading_failed"))
			.a(ResourceIDFinder.getResDrawableID("kf5_image_loading"))
			.a(true)
			.b(true)
			.a(Bitmap.Config.RGB_565)  //设置图片的解码类型
			.a();

		n defaultConfig = new n.a_2(context).
			a(defaultOptions).
			a(10 * 1024 * 1024).
			b(30)
			.a(); //创建配置过得Configuration

		f_2.a().a(defaultConfig);
	}
}
