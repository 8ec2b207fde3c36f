/*
 * Shows the signed-in user's medals in a grid and race certificates in a list, with two tab titles
 * switching which panel is visible. Once views are bound, both lists are requested on background
 * threads with the stored user id and token, and the replies are parsed on the UI thread. A medal
 * list that loads is saved to the local database for this user. When the medal request fails or
 * there is no network, the grid is rebuilt from that database instead. Medals with key 1 are kept
 * in haveMedals and written as JSON to preferences under "haveMedal" for the detail screens.
 */
package com.lanvarex.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.adapter.CertificateListAdapter;
import com.lanvarex.adapter.MedalGridAdapter;
import com.lanvarex.bean.CertificateModel;
import com.lanvarex.bean.MedalModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.MyCertificatelJson;
import com.lanvarex.http.json.MyMedalJson;
import com.lanvarex.utils.DBUtil;
import com.lanvarex.utils.GsonUtil;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我的成就, 包含获得历史勋章和比赛历史成绩.
 */
@EActivity(R.layout.activity_my_achievements_mala)
public class ActivityMyAchievements extends BaseActivity {


	@ViewById
	TextView title_medal, title_certificate;
	@ViewById
	LinearLayout my_medal;
	@ViewById
	RelativeLayout rl_certificate;
	@ViewById
	GridView gv_medal;
	@Bean
	MedalGridAdapter gridAdapter;
	/**
	 * Last parsed certificate list. It is sent whole as JSON on item click, so it stays null until
	 * a reply has been parsed.
	 */
	List<CertificateModel> certificateModels;
	@ViewById
	ListView my_certificate;
	@Bean
	CertificateListAdapter listAdapter;
	@ViewById
	FrameLayout top_head_container;
	/**
	 * Same "App_mala" preferences file; set in init and used by both medal paths to store the
	 * owned-medal JSON.
	 */
	SharedPreferences preferences;
	/**
	 * Stored user id, used as the key when medals are saved to and loaded from the database; empty
	 * when none is stored.
	 */
	String username = "";

	/**
	 * Runs once views are bound; each request checks the network on its own.
	 */
	@AfterViews
	void initView() {
		top_head_container.setVisibility(View.VISIBLE);
		getMedal(Url.user_getMedal);
		getCertificate(Url.user_getUserCertificateList);
	}

	/**
	 * Runs before views are bound, so the progress bar is already up when the requests start. It
	 * is stopped by the medal result or failure handler, or by the offline certificate path.
	 */
	@AfterInject
	void init() {
		username = getSharedPreferences("App_mala", MODE_PRIVATE).getString("data_userId", "");
		ProgressDialogUtil.startProgressBar(this, "");
		preferences = getSharedPreferences("App_mala", MODE_PRIVATE);
	}
	/**
	 * 我的勋章
	 */
	@Click
	void title_medal() {
		// The left tab takes the active red style and the right tab reverts, then only the medal
		// panel stays visible.
		title_medal.setBackgroundResource(R.drawable.bg_achievements_left_red);
		title_medal.setTextColor(getResources().getColor(R.color.white));
		title_certificate.setBackgroundResource(R.drawable.bg_achievements_right_white);
		title_certificate.setTextColor(getResources().getColor(R.color.dialog_red));
		my_medal.setVisibility(View.VISIBLE);
		rl_certificate.setVisibility(View.GONE);
	}
	/**
	 * 比赛成绩
	 */
	@Click
	void title_certificate() {
		title_medal.setBackgroundResource(R.drawable.bg_achievements_left_white);
		title_medal.setTextColor(getResources().getColor(R.color.dialog_red));
		title_certificate.setBackgroundResource(R.drawable.bg_achievements_right_red);
		title_certificate.setTextColor(getResources().getColor(R.color.white));
		my_medal.setVisibility(View.GONE);
		rl_certificate.setVisibility(View.VISIBLE);
	}

	/**
	 * model for medal
	 */
	void getMedal(String url) {
		// Offline goes straight to the database fallback in loadMedalFailure, which also stops the
		// progress bar and shows a toast.
		if (hasNetWork()) {
			getMedalList(url);
		} else {
			loadMedalFailure();
		}
	}
	/**
	 * 勋章列表数据请求
	 */
	@Background
	void getMedalList(String url) {
		try {
			// Credentials are reread from preferences on the worker thread; missing values are
			// sent as empty strings.
			SharedPreferences preferences = getSharedPreferences("App_mala", MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id); // 用户ID
			NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
			String result = HttpUtil.postByHttpClient(this, url, nameValuePairUserId,nameValuePairToken);
			Log.i("xi"," url = "+url+" user_id = "+user_id);
			Log.i("xi","result = "+result);
			// An empty reply and any exception both fall back to the cached medals.
			if (!StringUtils.isEmpty(result)) {
				getMedalResult(result);
			} else {
				loadMedalFailure();// 获取数据失败
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadMedalFailure();// 获取数据失败
		}
	}

	/**
	 * Runs on the UI thread; if the parsed list is null or empty, nothing is shown or stored and
	 * only the progress bar is stopped.
	 */
	@UiThread
	void getMedalResult(String result) {

		List<MedalModle> medalModels = MyMedalJson.instance(this).readJsonGetInfo(result);// 拿到勋章集合
		if (medalModels != null && medalModels.size() > 0) {

			// Sorted by the model's own ordering before owned medals are collected, so haveMedals
			// keeps the same order as the grid.
			Collections.sort(medalModels);

			for (int i = 0; i < medalModels.size(); i++) {
				// Key 1 marks a medal the user holds; only these are passed to the detail screen.
				if (medalModels.get(i).getKey() == 1) {
					haveMedals.add(medalModels.get(i));
				}
			}

			SharedPreferences.Editor editor = preferences.edit();
			String medalStr = GsonUtil.getGson().toJson(haveMedals);
			editor.putString("haveMedal", medalStr);

			editor.commit();

			/** 将勋章存入数据库 */
			DBUtil.deleteMedalAll(username);
			// Old rows for this user are deleted first, so the database holds only the latest full
			// list, saved before the blank padding entries are added.
			DBUtil.saveMedal(medalModels, username);

			/** 用空勋章补齐到3的倍数 */
			switch (medalModels.size() % 3) {
				case 1:
					MedalModle medalModle = new MedalModle();
					medalModle.setId(null);
					medalModels.add(medalModle);
				case 2:
					medalModle = new MedalModle();
					medalModle.setId(null);
					medalModels.add(medalModle);
					break;
				default:
					break;
			}
			gridAdapter.refreshDatas(medalModels);
			gv_medal.setAdapter(gridAdapter);
		}
		ProgressDialogUtil.stopProgressBar(); //  停止进度条
	}
	List<MedalModle> haveMedals = new ArrayList<MedalModle>();

	/**
	 * 点击勋章item, 如果点击的为空或key==0,不做任何操作
	 */
	@ItemClick
	void gv_medal(MedalModle myMedalModel) {
		// Blank padding cells have a null id and unearned medals have key 0, so neither opens the
		// detail screen.
		if (myMedalModel.getId() != null && myMedalModel.getKey() == 1) {
			Bundle pBundle = new Bundle();
			pBundle.putInt("from", 1);
			pBundle.putString("id", myMedalModel.getId());  //勋章ID
			// The detail screen gets the tapped id, a from value of 1, and the whole owned list as
			// JSON.
			pBundle.putString("medal", GsonUtil.getGson().toJson(haveMedals));
			openActivity(ActivityMedalShow_.class, pBundle, 0);
		}
	}

	/**
	 * model for certificate
	 */

	void getCertificate(String url) {
		// Offline, the progress bar is stopped and the certificate list hidden here; the medal
		// path shows its own toast and fallback.
		if (hasNetWork()) {
			getCertificateList(url);
		} else {
			ProgressDialogUtil.stopProgressBar();// 停止进度条
			showShortToast("网络异常,请检查网络");
			my_certificate.setVisibility(View.GONE);
		}

	}
	/**
	 * 比赛成绩列表数据请求
	 */
	@Background
	void getCertificateList(String url) {
		try {
			SharedPreferences preferences = getSharedPreferences("App_mala", MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
			String result = HttpUtil.postByHttpClient(this, url, nameValuePairUserId,nameValuePairToken);
			Log.i("xi"," url = "+url+" user_id = "+user_id);
			Log.i("xi","result = "+result);
			if (!StringUtils.isEmpty(result)) {
				getCertificateResult(result);
			} else {
				loadCertificateFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadCertificateFailure();
		}
	}

	/**
	 * 隐藏比赛成绩列表
	 */
	@UiThread
	void loadCertificateFailure() {
		// Only hides the list. No toast is shown and the progress bar is not stopped here.
		my_certificate.setVisibility(View.GONE);
	}

	@UiThread
	void getCertificateResult(String result) {
		// The field is replaced with each reply, so the item click handler sends the list
		// currently on screen.
		certificateModels = MyCertificatelJson.instance(this).readJsonGetInfoList(result);// 拿到成绩集合
		if (certificateModels != null && certificateModels.size() > 0) {
			listAdapter.refreshDatas(certificateModels);
			my_certificate.setAdapter(listAdapter);
		} else {
			my_certificate.setVisibility(View.GONE);

		}
	}

	/**
	 * 点击比赛成绩list item
	 */
	@ItemClick
	void my_certificate(CertificateModel model) {
		Bundle pBundle = new Bundle();
		// Sends the tapped certificate's id together with the full certificate list as JSON.
		pBundle.putString("id", model.getId());
		pBundle.putString("certificates", GsonUtil.getGson().toJson(certificateModels));

		openActivity(ActivityCertificateShow_.class, pBundle, 0);
	}


	/**
	 * 弹出提示
	 */
	@UiThread
	void loadMedalFailure() {
		ProgressDialogUtil.stopProgressBar();// 停止进度条
		showShortToast("获取数据失败");
		/** 从数据库中查出勋章 */
		List<MedalModle> medalModels = DBUtil.getMedal(username);
		MedalModle medalModle = new MedalModle();

		// With nothing cached, seven placeholders with ids "0" to "6" and key 0 are built, and key
		// 0 keeps them from opening the detail screen.
		if (medalModels == null || medalModels.size() == 0) {
			if (medalModels == null) {
				medalModels = new ArrayList<MedalModle>();
			}
			for (int i = 0; i < 7; i++) {
				MedalModle modle = new MedalModle();
				modle.setId(i + "");
				modle.setKey(0);
				medalModels.add(modle);
			}
		}

		// Same steps as the successful path, except nothing is written back to the database.
		if (medalModels != null && medalModels.size() > 0) {

			Collections.sort(medalModels);

			for (int i = 0; i < medalModels.size(); i++) {
				if (medalModels.get(i).getKey() == 1) {
					haveMedals.add(medalModels.get(i));
				}
			}

			SharedPreferences.Editor editor = preferences.edit();
			String medalStr = GsonUtil.getGson().toJson(haveMedals);
			editor.putString("haveMedal", medalStr);

			editor.commit();
			/** 用空勋章补齐到3的倍数 */
			switch (medalModels.size() % 3) {
				case 1:
					MedalModle modle = new MedalModle();
					modle.setId(null);
					medalModels.add(modle);
				case 2:

					modle = new MedalModle();
					modle.setId(null);
					medalModels.add(modle);
					break;
				default:
					break;
			}
			gridAdapter.refreshDatas(medalModels);
			gv_medal.setAdapter(gridAdapter);
		}
	}

	@Click
	void top_head_container() {
		// The visible header acts as a back button and closes this screen.
		finish();
	}



}
