/*
 * Shows the signed-in user's profile screen and lets the user edit the avatar, nickname, birthday,
 * height and weight. When the views are ready, it posts user_id and token from the "App_mala"
 * preferences to the user-info endpoint on a background thread, then fills the labels on the UI
 * thread. Birthday, height and weight are picked in bottom popups. Confirming one stores the
 * picked value and a type tag in fields, posts that single field, and the reply handler reads the
 * tag to choose which label and preference to update. The avatar goes from the camera or gallery
 * into a crop activity that writes to a cache file, and then to a multipart upload whose outcome
 * arrives through the Handler. Nickname edits happen in another screen started for a result, and
 * leaving after an avatar change returns result code 77.
 */
package com.lanvarex.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.bean.MyUserInfoModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.UserInfoJson;
import com.lanvarex.utils.FileCache;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.utils.upload.GraphicsBitmapUtils;
import com.lanvarex.utils.upload.UploadUtil;
import com.lanvarex.view.BottomDialog;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lanvarex.view.wheel.WheelView;
import com.lanvarex.view.wheel.adapter.NumberWheelAdapter;
import com.lanvarex.wedget.circleImageView.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

@EActivity(R.layout.activity_my_message)
public class ActivityMyMessage extends BaseActivity implements
		View.OnClickListener {
	@ViewById
	FrameLayout top_head_container;
	@ViewById
	TextView title_recent;
	@ViewById
	CircleImageView my_personal_photo;// 头像
	@ViewById
	RelativeLayout rl_head_portrait;// 头像
	@ViewById
	RelativeLayout rl_my_account;// 我的账户
	@ViewById
	RelativeLayout rl_my_nickname;// 昵称
	@ViewById
	RelativeLayout rl_my_age;// 生日
	@ViewById
	RelativeLayout rl_my_height;// 身高
	@ViewById
	RelativeLayout rl_my_weight;// 体重
	@ViewById
	TextView tv_nickname, tv_age, tv_height, tv_weight;
	// 弹框
	private BottomDialog popupWindow, popupWindow1, popupWindow2, popupWindow3;
	/**
	 * Root views of the four popups, inflated once on first show and kept for reuse.
	 */
	private View Imageview, v1, v2, v3;
	/**
	 * The height wheel and the whole-kilogram and tenths wheels for weight; they exist only after
	 * their popup has been built once, which always happens before its confirm button can be
	 * pressed.
	 */
	private WheelView wheel, wheelWeight1, wheelWeight2;
	private Button btn_default;
	/**
	 * Picked values held until the server replies; sex comes from preferences, "1" when absent.
	 */
	private String mHeight, mWeight, sex, date;
	/**
	 * Height in centimetres as read from the wheel, shown with " cm" after a successful save.
	 */
	private int showHeight;
	private Bitmap photoBitmap; // 头像
	private FileCache cachefile; // 缓存
	private SharedPreferences share;
	private NumberWheelAdapter mAdapterWheel, mAdapterWeight1, mAdapterWeight2;

	/**
	 * Parsed profile; it stays null until a load succeeds, so every use checks it first.
	 */
	private MyUserInfoModle infoModle;
	/**
	 * Set once the avatar is uploaded or reset on the server; onBackPressed turns it into result
	 * code 77.
	 */
	private boolean photochange;
	// 请求状态码
	private final int CODE_CAMERA = 18, CODE_ALBUM = 19, CODE_CROP = 20;
	// 照相存储图片的文件
	private Uri tempUri = null, photoUri = null;
	/**
	 * type names the field of the latest profile update ("生日", "身高" or "体重") and is matched by
	 * getSetUserInfoResult.
	 */
	private String filePath = "", type = "";
	/**
	 * Message codes the handler reads: GET_PHOTO carries the reply body as a String in msg.obj,
	 * and GET_PHOTO_Failure only triggers the failure toast.
	 */
	public static final int GET_PHOTO = 20;
	public static final int GET_PHOTO_Failure = GET_PHOTO + 1;
	// 处理头像上传结果
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case GET_PHOTO:
				String result = (String) msg.obj;
				try {
					// The reply must hold "status"; 1 means success, and "data" is parsed as a
					// JSON object holding the new "icon" URL.
					JSONObject jsonob = new JSONObject(result);
					int code = jsonob.getInt("status");
					if (code == 1) {
						JSONObject jsonObject = new JSONObject(jsonob
								.getString("data"));
						String iconurl = jsonObject.getString("icon");
						// Storing the URL makes later taps on the avatar row offer the "default"
						// button.
						share.edit()
								.putString("head_portrait", iconurl).commit();
						photochange = true;
						// Shows the locally cropped bitmap instead of downloading the new URL.
						my_personal_photo.setImageBitmap(photoBitmap);
						if (infoModle != null)
							infoModle.setIcon(iconurl);
					} else {
						showShortToast("修改头像失败");
					}
				} catch (Exception e1) {
					// A reply that is not valid JSON is only logged; no toast is shown.
					e1.printStackTrace();
				}
				break;
			case GET_PHOTO_Failure:
				showShortToast("修改头像失败");
				break;
			default:
				break;
			}
		}

	};

	@AfterInject
	void init() {

		// Every preference read and write in this screen uses this same private file, including
		// the token and user id sent with each request.
		share = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
		// Read here because the wheel adapter setup in initViews checks sex.
		sex = share.getString("data_sex", "1");
	}

	@AfterViews
	void initViews() {
		title_recent.setText("我的信息");
		top_head_container.setVisibility(View.VISIBLE); // 顶部栏

		cachefile = FileCache.getInstance(ActivityMyMessage.this);
		// The progress bar this starts is stopped by getResult or by loadUserFailure.
		loadUserInfo(Url.my_userInfo);

		// Only the adapters are built here; the wheels are attached to them when each popup first
		// opens.
		setWheelHeightAdapter();
		setWheelWeightAdapter();
	}

	@Click
	void top_head_container(View v) {
		onBackPressed();
	}

	@Click
	void rl_my_account() {// 我的账户
		openActivity(ActivityMyAccount_.class);
	}

	@Click
	void rl_head_portrait() {// 头像
		// head_portrait is "" before any load, "default" when the server has no icon, and
		// otherwise the icon URL.
		String haveset = share.getString("head_portrait", "");
		// With no own photo there is nothing to reset, so the popup hides its default button.
		if ("".equals(haveset) || "default".equals(haveset))
			showGetImageDlg(true);
		else
			showGetImageDlg(false);
	}

	@Click
	void rl_my_nickname() {// 昵称
		Bundle bundle = new Bundle();
		// The old nickname is passed along for the nickname screen; request code 1000 routes its
		// result to onActivityResult.
		if (infoModle != null && infoModle.getNickname() != null)
			bundle.putString("oldName", infoModle.getNickname());
		openActivity(ActivityMyNickName_.class, bundle, 1000);
	}

	@Click
	void rl_my_age() {// 生日
		showDatePicker();
	}

	@Click
	void rl_my_height() {// 身高

		try {
			// Reads the label as metres and converts it, so "1.75" gives 175; text that does not
			// parse, such as "175 cm" or an empty label, falls back to 170.
			showHeight((int) (Double.parseDouble(tv_height.getText().toString()
					.trim()) * 100));
		} catch (Exception e) {
			showHeight(170);
			e.printStackTrace();
		}
	}

	@Click
	void rl_my_weight() {// 体重

		try {
			// Drops the last two characters, trims, then splits the value into whole kilograms and
			// a tenths digit: "65.5 kg" gives "65.5", then 6550, then 65 and 50 / 10 = 5.
			// Hundredths are lost to integer division.
			showWeight(
					(int) (Double.parseDouble(tv_weight
							.getText()
							.toString()
							.substring(0,
									tv_weight.getText().toString().length() - 2)
							.trim()) * 100)
							/ 100,
					(int) (Double.parseDouble(tv_weight
							.getText()
							.toString()
							.substring(0,
									tv_weight.getText().toString().length() - 2)
							.trim()) * 100)
							% 100 / 10);
		} catch (Exception e) {
			// Any parse failure, including a label shorter than two characters, opens the wheels
			// at 65.0 kg.
			showWeight(65, 0);
			e.printStackTrace();
		}
	}

	private void loadUserInfo(String url) {// 获取用户信息
		ProgressDialogUtil.startProgressBar(this, "");
		if (hasNetWork()) {
			getUserInfo(url);
		} else {
			showShortToast("网络异常,请检查网络");
			loadUserFailure();
		}
	}

	private void setUser(String url, NameValuePair nvp) {// 设置用户信息
		if (hasNetWork()) {
			// The network check runs on the UI thread, and the request itself runs in the
			// @Background method.
			setUserInfo(url, nvp);
		} else {
			showShortToast("网络异常,请检查网络");
			loadUserFailure();
		}
	}

	private void setDefaultPhoto(String url) {// 设置默认照片
		if (hasNetWork()) {
			delHeadPortrait(url);
		} else {
			showShortToast("网络异常,请检查网络");
			loadUserFailure();
		}
	}

	@UiThread
	void loadUserFailure() {
		ProgressDialogUtil.stopProgressBar();
		Log.e("xi", "获取数据失败！");
	}

	@Background
	void getUserInfo(String url) {
		try {

			SharedPreferences preferences = getSharedPreferences(
					"App_mala", Context.MODE_PRIVATE);
			// Missing credentials are sent as empty strings rather than left out.
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			MyLog.i("xi", " url = " + url + " user_id = " + user_id);

			NameValuePair nameValuePairUserId = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token",
					token);
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePairUserId, nameValuePairToken);
			MyLog.i("xi", "result = " + result);
			// 解析json
			if (!StringUtils.isEmpty(result)) {
				// An empty reply is treated as a failure; a non-empty one is parsed on the UI
				// thread.
				getResult(result);
			} else {
				loadUserFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadUserFailure();
		}
	}

	@UiThread
	void getResult(String result) {
		// readJsonGetInfo returns null on failure and leaves the reason in its message field.
		infoModle = UserInfoJson.instance(this).readJsonGetInfo(result);
		if (infoModle == null) {
			String message = UserInfoJson.instance(this).message;
			Log.e("xi", "fall message = " + message);
			loadUserFailure();
		} else {
			try {
				// A non-empty icon URL is loaded asynchronously by Universal Image Loader and
				// saved as head_portrait; otherwise the bundled default is shown and "default" is
				// saved, the value rl_head_portrait checks.
				if (infoModle.getIcon() != null
						&& !"".equals(infoModle.getIcon())) {// 如果不为空
					ImageLoader.getInstance().displayImage(
							infoModle.getIcon(), my_personal_photo,
							Options.getListOptions());
					share.edit()
							.putString("head_portrait",
									infoModle.getIcon()).commit();
				} else {
					my_personal_photo
							.setImageResource(R.drawable.my_photo_default2);
					share.edit()
							.putString("head_portrait",
									"default").commit();
				}

				tv_nickname.setText(infoModle.getNickname());
				tv_age.setText(infoModle.getBirthday());
				// Height and weight labels are set only when present. Height passes through m2cm,
				// and weight gets the " kg" suffix that rl_my_weight strips.
				if (infoModle.getHeight() != null)
					tv_height.setText(StringUtils.m2cm(infoModle.getHeight()));
				if (infoModle.getWeight() != null)
					tv_weight.setText(infoModle.getWeight() + " kg");
				ProgressDialogUtil.stopProgressBar();
			} catch (Exception e) {
				e.printStackTrace();
				loadUserFailure();
			}
		}
	}

	@Background
	void setUserInfo(String url, NameValuePair nvp) {
		try {

			SharedPreferences preferences = getSharedPreferences(
					"App_mala", Context.MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			MyLog.i("xi", " url = " + url + " user_id = " + user_id);

			NameValuePair nameValuePairUserId = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token",
					token);
			// This is the same request as getUserInfo plus the one changed field, for example
			// ("height", "1.75").
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePairUserId, nameValuePairToken, nvp);
			MyLog.i("xi", "result = " + result);
			// 解析json
			if (!StringUtils.isEmpty(result)) {
				getSetUserInfoResult(result);
			} else {
				loadUserFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadUserFailure();
		}
	}

	@UiThread
	void getSetUserInfoResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			int status = jsonObject.getInt("status");
			// Labels and preferences change only on status 1, but the server's message is toasted
			// either way.
			if (status == 1) {
				// type, date, showHeight and mWeight are read when the reply arrives, not when the
				// request was sent, so they reflect the most recent confirm.
				if ("生日".equals(type))
					tv_age.setText(date);
				if ("身高".equals(type)) {
					// With showHeight 175 the label becomes "175 cm", while the preference stores
					// the metre string "1.75".
					tv_height.setText(showHeight + " cm");
					share.edit()
							.putString("data_height",
									mHeight).commit();
				}
				if ("体重".equals(type)) {
					tv_weight.setText(mWeight + " kg");
					share.edit()
							.putString("data_weight",
									mWeight).commit();
				}
			}
			ProgressDialogUtil.stopProgressBar();
			// A reply without "message" throws here and ends in loadUserFailure after the bar has
			// already been stopped.
			showShortToast(jsonObject.getString("message"));
		} catch (Exception e) {
			e.printStackTrace();
			loadUserFailure();
		}
	}

	/**
	 * Asks the server to clear the "icon" field. On success getDelHeadPortraitResult shows the local default
	 * image and marks head_portrait as "default".
	 */
	@Background
	void delHeadPortrait(String url) {// 设置默认
		try {

			SharedPreferences preferences = getSharedPreferences(
					"App_mala", Context.MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			MyLog.i("xi", " url = " + url + " user_id = " + user_id);

			NameValuePair nameValuePairUserId = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token",
					token);
			NameValuePair nameValuePairIcon = new BasicNameValuePair(
					"field_name", "icon");
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePairUserId, nameValuePairToken, nameValuePairIcon);
			MyLog.i("xi", "result = " + result);
			// 解析json
			if (!StringUtils.isEmpty(result)) {
				getDelHeadPortraitResult(result);
			} else {
				loadUserFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadUserFailure();
		}
	}

	@UiThread
	void getDelHeadPortraitResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			int status = jsonObject.getInt("status");
			if (status == 1) {
				// A successful reset also counts as an avatar change for the result code returned
				// on back.
				photochange = true;
				share.edit()
						.putString("head_portrait",
								"default").commit();
				my_personal_photo.setImageResource(R.drawable.my_photo_default2);
				showShortToast("设置成功");
			} else {
				showShortToast(jsonObject.getString("message"));
			}
			ProgressDialogUtil.stopProgressBar();
		} catch (Exception e) {
			e.printStackTrace();
			loadUserFailure();
		}
	}

	// 生日
	public void showDatePicker() {

		// The popup is built once and cached, so the picker and its listeners survive between
		// openings.
		if (popupWindow1 == null) {
			v1 = getLayoutInflater().inflate(R.layout.my_pop_datepick, null);
			Button confirmBtn = (Button) v1.findViewById(R.id.btn_confirm1);
			Button cancelBtn = (Button) v1.findViewById(R.id.btn_cancel1);
			DatePicker datePicker = (DatePicker) v1
					.findViewById(R.id.datepicker);
			// 设置datePicker
			confirmBtn.setOnClickListener(this);
			cancelBtn.setOnClickListener(this);
			// DatePicker months are zero-based, so month 8 is September and matches this default.
			// date changes only when the picker moves, so confirming without touching it sends
			// "1990-9-9".
			date = "1990-9-9";
			datePicker.init(1990, 8, 9, new DatePicker.OnDateChangedListener() {

				@Override
				public void onDateChanged(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					Calendar calendar = Calendar.getInstance();
					calendar.set(year, monthOfYear, dayOfMonth);

					// After any change, date takes the zero-padded form, for example 1990-09-09.
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

					date = format.format(calendar.getTime());

				}
			});

			popupWindow1 = new BottomDialog(v1, RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			// Outside taps are enabled, and the dismiss listener below does nothing.
			popupWindow1.setOutsideTouchable(true);
			popupWindow1.setBackgroundDrawable(null);
			popupWindow1.setAnimationStyle(R.style.popup_in_out);

			popupWindow1.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface arg0) {
				}
			});
		}

		// Every call shows the cached popup again at the bottom centre, anchored on the avatar
		// view.
		popupWindow1.showAtLocation(my_personal_photo,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	// height
	private void setWheelHeightAdapter() {
		// The adapter is given 25, 206 and 1 whatever the value of sex.
		if ("1".equals(sex))
			mAdapterWheel = new NumberWheelAdapter(25, 206, 1, null);
		else
			mAdapterWheel = new NumberWheelAdapter(25, 206, 1, null);
	}

	public void showHeight(int height) {

		// The height argument is applied only when the popup is first built; later calls reopen it
		// with the wheel where it was left.
		if (popupWindow2 == null) {
			v2 = getLayoutInflater().inflate(R.layout.my_pop_height, null);
			Button confirmBtn = (Button) v2.findViewById(R.id.btn_confirm2);
			Button cancelBtn = (Button) v2.findViewById(R.id.btn_cancel2);
			wheel = (WheelView) v2.findViewById(R.id.wheel_height);
			wheel.setAdapter(mAdapterWheel);
			wheel.setCurrentValue(height);

			confirmBtn.setOnClickListener(this);
			cancelBtn.setOnClickListener(this);

			popupWindow2 = new BottomDialog(v2, RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			popupWindow2.setOutsideTouchable(true);
			popupWindow2.setBackgroundDrawable(null);
			popupWindow2.setAnimationStyle(R.style.popup_in_out);

			popupWindow2.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface arg0) {
				}
			});
		}

		popupWindow2.showAtLocation(my_personal_photo,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	// weight
	private void setWheelWeightAdapter() {
		if ("1".equals(sex))
			mAdapterWeight1 = new NumberWheelAdapter(25, 206, 1, null);
		else
			mAdapterWeight1 = new NumberWheelAdapter(25, 206, 1, null);
		// The tenths wheel gets its own adapter with arguments 0, 10 and 1.
		mAdapterWeight2 = new NumberWheelAdapter(0, 10, 1, null);
	}

	public void showWeight(int weight, int weight2) {

		// As with height, the starting values apply only on the first build.
		if (popupWindow3 == null) {
			v3 = getLayoutInflater().inflate(R.layout.my_pop_weight, null);
			Button confirmBtn = (Button) v3.findViewById(R.id.btn_confirm3);
			Button cancelBtn = (Button) v3.findViewById(R.id.btn_cancel3);
			wheelWeight1 = (WheelView) v3.findViewById(R.id.wheel_weight1);
			wheelWeight2 = (WheelView) v3.findViewById(R.id.wheel_weight2);
			wheelWeight1.setAdapter(mAdapterWeight1);
			wheelWeight1.setCurrentValue(weight);
			wheelWeight2.setAdapter(mAdapterWeight2);
			wheelWeight2.setCurrentValue(weight2);
			confirmBtn.setOnClickListener(this);
			cancelBtn.setOnClickListener(this);

			popupWindow3 = new BottomDialog(v3, RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			popupWindow3.setOutsideTouchable(true);
			popupWindow3.setBackgroundDrawable(null);
			popupWindow3.setAnimationStyle(R.style.popup_in_out);

			popupWindow3.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface arg0) {
				}
			});
		}

		popupWindow3.showAtLocation(my_personal_photo,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	public void showGetImageDlg(Boolean flag) {

		if (popupWindow == null) {
			Imageview = getLayoutInflater().inflate(R.layout.my_pop_choose,
					null);
			btn_default = (Button) Imageview.findViewById(R.id.btn_default);
			Button cameraBtn = (Button) Imageview.findViewById(R.id.btn_camera);
			Button albumBtn = (Button) Imageview.findViewById(R.id.btn_album);
			Button cancelBtn = (Button) Imageview.findViewById(R.id.btn_cancel);

			// 设置button
			cameraBtn.setText("拍照");
			albumBtn.setText("从手机相册选取");
			btn_default.setOnClickListener(this);
			cameraBtn.setOnClickListener(this);
			albumBtn.setOnClickListener(this);
			cancelBtn.setOnClickListener(this);

			// 创建弹框对象

			popupWindow = new BottomDialog(Imageview, RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(null);
			popupWindow.setAnimationStyle(R.style.popup_in_out);

			popupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface arg0) {
				}
			});
		}
		// Visibility is set on every call because the popup is reused while the photo state
		// changes.
		if (flag) {// 默认照片
			btn_default.setVisibility(View.GONE);
		} else {
			btn_default.setVisibility(View.VISIBLE);
		}
		popupWindow
				.showAtLocation(my_personal_photo,
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from the camera, gallery, crop and nickname screens are told apart by request
		// code.
		switch (requestCode) {

		case CODE_CAMERA: // 拍照选择照片

			Log.e("tags", "~~resultCode~~" + resultCode);
			// The camera writes to photoUri, set in startCamearPicCut, so the returned intent is
			// not used; a cancelled shot skips the crop.
			if (resultCode == RESULT_OK) {
				// 传递要裁剪的Uri和输出宽高
				startPhotoZoom(photoUri, 300);
			}
			break;
		case CODE_ALBUM:
			// For the gallery only a non-null intent is required; resultCode is not checked.
			if (data != null) {
				Log.e("tags", "data0--" + data.getData());
				startPhotoZoom(data.getData(), 300); // 300
			}
			break;
		case CODE_CROP:
			Log.e("tags", "-裁剪-");
			// setPicToView reads the crop output from tempUri; data only has to be non-null.
			if (data != null)
				setPicToView(data);
			break;
		case 1000:
			// 78 is the code the nickname screen returns after a change; data is then dereferenced
			// without a null check.
			if (resultCode == 78) {// 昵称已修改
				String nickname = "";
				Bundle bundle = data.getExtras(); // 昵称页回传的Intent
				nickname = bundle.getString("nickname", "");// 接收name值
				MyLog.i("已修改 nickname --" + nickname);
				// An empty nickname leaves the label and model unchanged.
				if (!"".equals(nickname)) {
					tv_nickname.setText(nickname);
					if (infoModle != null)
						infoModle.setNickname(nickname);
				}
			}
			break;
		}

	}

	@Override
	public void onClick(View v) {
		// Every button of all four popups arrives here and is told apart by its id.
		switch (v.getId()) {
		case R.id.btn_default:// 默认照片
			// The popup is dismissed right away, before the background request replies.
			setDefaultPhoto(Url.unSetUserInfo);
			popupWindow.dismiss();
			break;

		case R.id.btn_camera:// 点击了拍照页面
			startCamearPicCut();
			popupWindow.dismiss();
			break;
		case R.id.btn_album:
			startImageCaptrue();
			popupWindow.dismiss();
			break;

		case R.id.btn_cancel:
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			break;
		case R.id.btn_cancel1:
			if (popupWindow1 != null && popupWindow1.isShowing()) {
				popupWindow1.dismiss();
			}
			break;
		case R.id.btn_confirm1: {
			// type tells getSetUserInfoResult which label and preference to update once the server replies.
			// It must be set before setUser starts the request.
			type = "生日";
			Log.i("xi", "birthday:" + date);
			NameValuePair nvp = new BasicNameValuePair("birthday", date);
			setUser(Url.my_addUserInfo, nvp);
			popupWindow1.dismiss();
			break;

		}

		case R.id.btn_cancel2:
			if (popupWindow2 != null && popupWindow2.isShowing()) {
				popupWindow2.dismiss();
			}
			break;
		case R.id.btn_confirm2: {
			type = "身高";
			// A wheel value of 175 becomes 1.75 and is sent as "1.75".
			showHeight = wheel.getCurrentValue();
			Double height = showHeight / 100.0;
			mHeight = height + "";
			Log.i("xi", "height:" + mHeight);
			NameValuePair nvp = new BasicNameValuePair("height", mHeight);
			setUser(Url.my_addUserInfo, nvp);
			popupWindow2.dismiss();
			break;

		}

		case R.id.btn_cancel3:
			if (popupWindow3 != null && popupWindow3.isShowing()) {
				popupWindow3.dismiss();
			}
			break;
		case R.id.btn_confirm3: {
			type = "体重";
			// Joins the two wheels with a trailing zero: 65 and 5 give "65.50".
			mWeight = wheelWeight1.getCurrentValue() + "."
					+ wheelWeight2.getCurrentValue() + "0";
			Log.i("xi", "weight:" + mWeight);
			NameValuePair nvp = new BasicNameValuePair("weight", mWeight);
			setUser(Url.my_addUserInfo, nvp);
			popupWindow3.dismiss();
			break;

		}
		}
	}

	/********************************* 以下是关于头像上传及裁剪功能 ********************************/
	/*
	 * 拍照->裁剪->保存至手机本地->上传至服务器
	 */

	/*
	 * 拍照并裁剪图片
	 */
	private void startCamearPicCut() {
		// Each shot gets a new cache file, where the camera writes the full-size photo.
		photoUri = cachefile.createImagePathUri();

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// Of these extras only EXTRA_OUTPUT is a MediaStore key; the rest are plain extras for the
		// camera app.
		intent.putExtra("camerasensortype", 2);
		intent.putExtra("autofocus", true); // 自动对焦
		intent.putExtra("fullScreen", false);
		intent.putExtra("showActionIcons", false);
		// 指定调用相机拍照后的照片存储的路径
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, CODE_CAMERA);
	}

	/*
	 * 选择图片
	 */
	private void startImageCaptrue() {
		// ACTION_PICK over external images; the chosen Uri comes back in data.getData().
		Intent i = new Intent(Intent.ACTION_PICK,
				null);
		i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(i, CODE_ALBUM);
	}

	/*
	 * 裁剪图片方法实现
	 */
	private void startPhotoZoom(Uri uri, int size) {

		// tempUri is replaced on every crop, so setPicToView always reads the latest output file.
		tempUri = cachefile.createImagePathUri();

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
		intent.putExtra("crop", "true");
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		// The output goes to a new file of the app's cache, never over the picked photo.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
		// With return-data false, the cropped image comes back only through the output file and
		// not as a bitmap extra.
		intent.putExtra("return-data", false);

		try {
			// If no activity handles the crop action, the exception is caught and the toast tells
			// the user.
			startActivityForResult(intent, CODE_CROP);
		} catch (Exception e) {
			e.printStackTrace();
			showShortToast("手机未安装看图工具！");
		}

	}

	/*
	 * 保存裁剪图片至本地手机并上传至服务器
	 */
	private void setPicToView(Intent picdata) {
		Log.e("tags", "getData-1-" + picdata.getData());
		Log.e("tags", "tempUri-2-" + tempUri);
		// 读取本地图片为bitmap
		if (tempUri != null) {
			Log.e("tags", "<<<<<<<<2");
			// The bitmap is kept so the handler can show it once the upload succeeds.
			photoBitmap = GraphicsBitmapUtils.getBitmapFromUri(tempUri,
					ActivityMyMessage.this);
			// 将Bitmap 写入外部存储
			filePath = FileCache.getInstance(ActivityMyMessage.this)
					.addBitmapToSdCard(photoBitmap);

			SharedPreferences preferences = getSharedPreferences(
					"App_mala", Context.MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			Map<String, String> param = new HashMap<String, String>();
			param.put("token", token);
			param.put("user_id", user_id);
			// The file is sent as form field "file" with the token and user_id; the handler passed
			// here is where GET_PHOTO and GET_PHOTO_Failure are handled.
			UploadUtil.getInstance(handler).uploadFile(filePath, "file",
					Url.my_setIcon, param);

		}
	}

	/**
	 * 监听Back键按下事件: super.onBackPressed()会自动调用finish()方法,关闭当前Activity
	 */
	@Override
	public void onBackPressed() {
		// 77 is returned only after an avatar upload or reset succeeded; otherwise the result is
		// left unset.
		if (photochange)
			setResult(77);
		super.onBackPressed();
	}

}
