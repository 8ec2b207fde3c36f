/*
 * When the app starts, opens the single LiteOrm database "mala.db" and initialises the shared
 * ImageLoader with its default configuration.
 */
package com.lanvarex;

import android.app.Application;
import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 旧版应用：持有本地数据库（LiteOrm），并初始化图片加载
 */
public class MyApp extends Application {
	public static LiteOrm liteOrm;

	@Override
	public void onCreate() {
		super.onCreate();
		init(this);
	}

	/**
	 * Each step is skipped once done, so repeated calls are harmless. Both steps use the
	 * application context.
	 */
	public static void init(Context context) {
		if (liteOrm == null) {
			liteOrm = LiteOrm.newSingleInstance(context.getApplicationContext(), "mala.db");
		}
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}
}
