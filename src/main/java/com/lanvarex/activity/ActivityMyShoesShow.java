/*
 * Shows the shoe models of one brand in a grid and opens a model's own page when one is tapped. On
 * start, a background request posts the stored user id and token with brand_id and the fixed type
 * "shoes". The reply is then parsed on the UI thread into equipList and handed to shoeGridAdapter.
 * A null or empty list, an empty reply or an exception only stops the progress bar and logs, and
 * nothing is shown to the user.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvarex.adapter.ShoeGridAdapter;
import com.lanvarex.bean.EquipListModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.EquipListJson;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity(R.layout.activity_my_shoesshow)
public class ActivityMyShoesShow extends BaseActivity {
	@ViewById
	FrameLayout top_head_container;
	@ViewById
	TextView title_recent;
	@ViewById
	GridView gridview;
	@Bean
	ShoeGridAdapter shoeGridAdapter;

	/**
	 * Used as the page title when present; otherwise the layout's title stays.
	 */
	@Extra
	String brand_name;
	/**
	 * Used only as the brand_id value of the list request.
	 */
	@Extra
	String brand_id;

	private List<EquipListModle> equipList;
	/**
	 * Set in initViews to the most recently created instance; cleared in onDestroy.
	 */
	public static Activity activityMyShoesShow;

	@AfterInject
	void init() {
		equipList = new ArrayList<EquipListModle>();
	}

	@AfterViews
	void initViews() {
		activityMyShoesShow = this;
		if (brand_name != null) {
			title_recent.setText(brand_name);
		}
		top_head_container.setVisibility(View.VISIBLE);
		loadData(Url.my_brandEquipList);

	}

	@Override
	protected void onDestroy() {
		// The identity check keeps an older instance's destruction from clearing a newer
		// instance's reference.
		if (activityMyShoesShow == this) {
			activityMyShoesShow = null;
		}
		super.onDestroy();
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}

	@ItemClick
	public void gridview(EquipListModle equipListModle) {
		// Passes the tapped model's name and id as "equip_name" and "equip_id" to the single-model
		// page.
		Bundle bundle = new Bundle();
		bundle.putString("equip_name", equipListModle.getEquip_name());
		bundle.putString("equip_id", equipListModle.getEquip_id());
		openActivity(ActivityMyShoesShowOne_.class, bundle, 0);
	}

	private void loadData(String url) {
		// Offline, only a toast is shown and no progress bar is started.
		if (hasNetWork()) {
			ProgressDialogUtil.startProgressBar(this, "");
			loadBrandEquipList(url);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}

	@Background
	void loadBrandEquipList(String url) {
		try {

			SharedPreferences mPrefs = getSharedPreferences("App_mala",
					MODE_PRIVATE);
			String token = mPrefs.getString("data_token", "");
			String user_id = mPrefs.getString("data_userId", "");

			NameValuePair nameValuePairUserId = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token",
					token);
			// The type is fixed to "shoes"; only brand_id changes between requests.
			NameValuePair nameValuePairType = new BasicNameValuePair(
					"type_alias", "shoes");
			NameValuePair nameValuePairBrandId = new BasicNameValuePair(
					"brand_id", brand_id);

			MyLog.i("xi", "url = " + url + " time = " + Url.time
					+ "brand_id = " + brand_id);
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePairUserId, nameValuePairToken,
					nameValuePairBrandId, nameValuePairType);

			MyLog.i("xi", "result = " + result);

			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			} else {
				loadEventListFailure();
			}

		} catch (Exception e) {
			e.printStackTrace();
			loadEventListFailure();
		}
	}

	@UiThread
	void getResult(String result) {
		equipList = EquipListJson.instance(this).readJsonEventModles(result);
		// A null or empty list leaves the grid as it was, and the parser's message is only logged.
		if (null == equipList || (null != equipList && equipList.size() == 0)) {
			final String message = EquipListJson.instance(this).message;
			Log.e("xi", "equipList message = " + message);
			ProgressDialogUtil.stopProgressBar();
		} else {
			Log.i("xi", "equipList size = " + equipList.size());
			try {
				// The adapter gets the new data before it is attached, so the grid binds only once
				// a non-empty list has arrived.
				shoeGridAdapter.refreshDatas(equipList);
				gridview.setAdapter(shoeGridAdapter);
				ProgressDialogUtil.stopProgressBar();
			} catch (Exception e) {
				e.printStackTrace();
				loadEventListFailure();
			}

		}
	}

	@UiThread
	void loadEventListFailure() {
		ProgressDialogUtil.stopProgressBar();
		Log.e("xi", "获取数据失败！");
	}

}
