package com.lanvarex;

import android.app.Application;
import android.content.Context;

import com.litesuits.orm.LiteOrm;

/**
 * 旧版应用：持有本地数据库（LiteOrm）
 */
public class MyApp extends Application {
	public static LiteOrm liteOrm;

	@Override
	public void onCreate() {
		super.onCreate();
		init(this);
	}

	public static void init(Context context) {
		if (liteOrm == null) {
			liteOrm = LiteOrm.newSingleInstance(context.getApplicationContext(), "mala.db");
		}
	}
}
