/*
 * Base activity for older screens that prepares the app before subclass code runs and offers
 * shared helpers: a network check, short and long toasts, back and start-activity shortcuts,
 * dismissal of the shared progress dialog, and getters that return fixed Url entries.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanvarex.MyApp;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;

/**
 * 旧版界面的基类
 */
public class BaseActivity extends FragmentActivity {

	// 先于注入（@AfterInject）打开数据库
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// Called once the base context is attached and before any subclass onCreate runs.
		MyApp.init(newBase);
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
		// A request code of 0 means no result is expected, so this overload always ends in
		// startActivity.
		openActivity(cls, null, 0);
	}

	public void openActivity(Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Only a positive code asks for a result; 0 or a negative code starts the activity
		// plainly, e.g. the 0 passed by the shorter overload.
		if (requestCode > 0) {
			startActivityForResult(intent, requestCode);
		} else {
			startActivity(intent);
		}
	}

	public void dismissProgressDialog() {
		ProgressDialogUtil.stopProgressBar();
	}

	// 各界面的接口地址
	public String getRaceUrl() {
		// Each of these getters returns one Url field unchanged; being public and non-final, any
		// of them can be overridden by a subclass to use another address.
		return Url.my_race;
	}

	public String getResultsUrl() {
		return Url.my_results;
	}

	public String changePasswordUrl() {
		return Url.my_changePwd;
	}

	public String getPayUrl() {
		return Url.event_pay;
	}

	public String getAlipayUrl() {
		return Url.pay_alipay;
	}

	public String getWXpayUrl() {
		return Url.pay_wxpay;
	}

	public String getQueryResultsUrl() {
		return Url.event_queryResults;
	}

	public String getResultDetailUrl() {
		return Url.event_resultDetail;
	}

	public String getQueryCollarSingleUrl() {
		return Url.event_collarSingle;
	}

	public String getCollarSingleDetailUrl() {
		return Url.event_collarSingleDetail;
	}

	public String getPersonalInformationUrl() {
		return Url.event_signupInfo;
	}

	public String submitPersonalInformationUrl() {
		return Url.event_signup;
	}
}
