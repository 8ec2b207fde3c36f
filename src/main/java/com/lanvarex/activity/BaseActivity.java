package com.lanvarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanvarex.MyApp;
import com.lanvarex.http.HttpUtil;

/**
 * 旧版界面的基类
 */
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApp.init(this);
	}

	public boolean hasNetWork() {
		return HttpUtil.isNetworkAvailable(this);
	}

	public void showShortToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showCustomToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	public void doBack(View view) {
		onBackPressed();
	}

	public void openActivity(Class<?> cls) {
		openActivity(cls, null, 0);
	}

	public void openActivity(Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		if (requestCode > 0) {
			startActivityForResult(intent, requestCode);
		} else {
			startActivity(intent);
		}
	}
}
