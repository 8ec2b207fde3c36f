/*
 * Shows one of the user's running shoes and lets the user change its run distance, retire it or
 * equip it. Loading has three steps: loadData starts a progress bar, getUserEquipMsg posts the
 * shoe id with the stored user id and token on a background thread, and getResult parses the reply
 * on the UI thread, refreshes the local cached copy and fills the views. Empty replies and
 * exceptions in any of the request paths, and a missing network when loading, fall back to
 * loadUserEquipFailure, which shows the cached copy instead. detailModle is the shared state: the
 * mileage check, the equip result and the retire flag all read it, so they depend on a load having
 * succeeded first.
 */
package com.lanvarex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.bean.UserEquipDetailModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.UserEquipDetailJson;
import com.lanvarex.utils.DBUtil;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.utils.Utils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//我的跑鞋信息
@EActivity(R.layout.activity_my_shoesmsg)
public class ActivityMyShoesMsg extends BaseActivity {

	// 鞋ID
	@Extra
	String user_equip_id;
	/**
	 * Only the value "2" counts as retired here. It hides the buttons and the edit icon and locks
	 * the mileage field before any data arrives.
	 */
	@Extra
	String has_retired;
	/**
	 * When this is "2", the shoe image uses the list display options. Any other value, including
	 * null, uses the default shoe options.
	 */
	@Extra
	String add_type;

	/**
	 * User id read once from preferences. Together with user_equip_id it selects the cached detail
	 * in DBUtil.
	 */
	private String username;
	/**
	 * Holds the latest detail from the server or the cache. It stays null until one of them
	 * succeeds, or it becomes null again when a reply fails to parse.
	 */
	private UserEquipDetailModle detailModle;
	private DoubleDialog dialog;
	private String newLife;
	/**
	 * Set by showEquipDetailModle from the detail's has_retired and by a successful retire
	 * request. It is false until data is shown, so the retire button asks for confirmation even
	 * before loading finishes.
	 */
	private boolean isRetired;// true 不能修改信息

	@ViewById
	FrameLayout top_head_container;
	@ViewById
	EditText et_edit_life;
	@ViewById
	Button btn_equip_shoe;// 装备此鞋——按钮
	@ViewById
	Button btn_retire_shoe;// 鞋子退役——按钮
	@ViewById
	ImageView iv_edit_data;
	@ViewById
	TextView title_recent;// 标题我的跑鞋
	@ViewById
	TextView tv_haverun;// 鞋已跑了多少公里
	@ViewById
	TextView tv_life;
	@ViewById
	TextView tv_wear_rate;
	@ViewById
	TextView tv_name;
	@ViewById
	TextView tv_used_life;// 已经跑了多少公里

	@ViewById
	ImageView imageView1;
	@ViewById
	ImageView iv_img;// 跑鞋图片
	@ViewById
	ImageView iv_retired_logo;// 退役logo
	@ViewById
	LinearLayout ll_no_btn;// 按钮的容器

	@AfterInject
	void init() {
		// Must be read before any load, because loadUserEquipFailure uses it to find the cached
		// copy.
		username = getSharedPreferences("App_mala", MODE_PRIVATE).getString(
				"data_userId", "");
		dialog = new DoubleDialog(this);
	}

	@AfterViews
	void initViews() {
		top_head_container.setVisibility(View.VISIBLE);
		// With no shoe id nothing is requested, and the views keep their layout defaults.
		if (!StringUtils.isEmpty(user_equip_id)) {
			loadData(Url.my_userEquipDetail);
		}
		if (has_retired != null && has_retired.equals("2")) {// 已经设置为退役
			iv_retired_logo.setVisibility(View.VISIBLE);// 显示退役的logo
			ll_no_btn.setVisibility(View.GONE);
			iv_edit_data.setVisibility(View.INVISIBLE);
			et_edit_life.setFocusable(false);
			et_edit_life.setFocusableInTouchMode(false);
		}

		// The listener does not check actionId, so any editor action from the keyboard runs the
		// check and the save.
		et_edit_life
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						MyLog.e("---DONE--");
						newLife = et_edit_life.getText().toString();
						if (Utils.isEmpty(newLife)) {
							newLife = "0";
						}
						// An empty field became "0" above and so also ends here. Any value with a
						// leading zero, such as "05" or "0.5", is rejected before reaching the
						// server.
						if (newLife.startsWith("0")) {
							showShortToast("数据格式有误");
						} else if (detailModle != null
								&& compareBig(detailModle.getEquip_life(),
										newLife)) {
							// Confirming this dialog posts has_retired=2 (flag 2), not the entered
							// mileage. Example: life "800" and input "850" give 850 > 800, so the
							// dialog opens; input "800" is saved as used_life.
							showUserDateDialog(R.string.my_editlife_bigmsg);// 已跑步的公里数大于总使用寿命请提醒用户退役
						} else {
							NameValuePair nvp = new BasicNameValuePair(
									"used_life", newLife);
							MyLog.i("used_life = " + newLife);
							// Flag 3 only saves used_life. getSetUserEquipResult does nothing extra for it
							// beyond the toast.
							setData(Url.my_setUserEquip, nvp, 3);
						}

						// Returning false leaves the event unconsumed, so the editor still
						// performs its default action.
						return false;
					}
				});

	}

	@Click
	void top_head_container(View v) {
		// Goes through onBackPressed so the header button also reports result 77.
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		// Result 77 is set on every back exit, including the one after a successful retirement.
		setResult(77);
		super.onBackPressed();
	}

	@Click
	void btn_equip_shoe() {
		// 装备此双鞋模型。
		setData(Url.my_equipUseStatus, user_equip_id);
	}

	/**
	 * No progress bar is started on this path, though getEquipShoeResult still stops it.
	 */
	private void setData(String url, String id) {
		if (hasNetWork()) {
			setUserEquiped(url, id);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}

	@Background
	void setUserEquiped(String url, String id) {
		try {
			SharedPreferences mPrefs = getSharedPreferences("App_mala",
					MODE_PRIVATE);
			String token = mPrefs.getString("data_token", "");
			String user_id = mPrefs.getString("data_userId", "");
			MyLog.i("xi", " url = " + url + " user_id = " + user_id
					+ "user_equip_id = " + id);
			NameValuePair nameValuePairUserId = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token",
					token);
			NameValuePair nameValuePairEquipId = new BasicNameValuePair(
					"user_equip_id", id);
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePairUserId, nameValuePairToken,
					nameValuePairEquipId);

			MyLog.i("xi", "result = " + result);
			// An empty reply is handled like a failure and shows the cached detail.
			if (!StringUtils.isEmpty(result)) {
				getEquipShoeResult(result);
			} else {
				loadUserEquipFailure();
			}

		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}

	}

	@UiThread
	void getEquipShoeResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			int status = jsonObject.getInt("status");
			String message = jsonObject.getString("message");
			MyLog.i(message);
			// On success the shoe's image URL is saved under "currentImgPath" in the separate
			// "mala" preferences, and result 78 carries the shoe id as "showid". detailModle must
			// be loaded at this point; if it is null the call throws, and the catch shows the
			// cached copy instead.
			if (1 == status) {
			SharedPreferences mPrefs = getSharedPreferences("mala",
					MODE_PRIVATE);
			mPrefs.edit()
					.putString("currentImgPath", detailModle.getEquip_img())
					.commit();
			Intent data = new Intent();
			data.putExtra("showid", user_equip_id);
			setResult(78, data);
				finish();
			} else {
				// A status other than 1 shows no message. It only reloads the cached copy and
				// stops the progress bar.
				loadUserEquipFailure();
			}
			ProgressDialogUtil.stopProgressBar();
		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}
	}

	@Click
	void btn_retire_shoe() {
		// 鞋子退役
		if (isRetired == true) {
			showShortToast("该鞋子已退役");
		} else {
			showUserDateDialog(R.string.my_shoes_retired_msg);
		}

	}

	private void loadData(String url) {
		if (hasNetWork()) {
			ProgressDialogUtil.startProgressBar(this, "");
			getUserEquipMsg(url);
		} else {
			Log.e("dawn", "shoe detail no network");
			// Offline, the detail comes from the local cache alone.
			loadUserEquipFailure();
		}
	}

	@UiThread
	void loadUserEquipFailure() {
		// Reads the copy stored by the last successful getResult for this shoe and user. If there
		// is none, the views stay unchanged and only the progress bar is stopped.
		detailModle = DBUtil.getEquipDetailModle(user_equip_id, username);
		if (detailModle!= null) {
			showEquipDetailModle();
		}
		ProgressDialogUtil.stopProgressBar();
	}

	@Background
	void getUserEquipMsg(String url) {

		try {
			SharedPreferences mPrefs = getSharedPreferences("App_mala",
					MODE_PRIVATE);
			String token = mPrefs.getString("data_token", "");
			String user_id = mPrefs.getString("data_userId", "");
			NameValuePair nameValuePairUserId = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token",
					token);
			NameValuePair nameValuePairId = new BasicNameValuePair(
					"user_equip_id", user_equip_id);
			MyLog.i("xi", " url = " + url + " user_id = " + user_id
					+ " user_equip_id=" + user_equip_id);
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePairUserId, nameValuePairToken, nameValuePairId);

			MyLog.i("xi", "result00000 = " + result);
			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			} else {
				loadUserEquipFailure();
			}

		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}
	}

	@UiThread
	void getResult(String result) {
		detailModle = UserEquipDetailJson.instance(this).readJsonGetInfo(result);
		// A failed parse leaves detailModle null and shows nothing. The parser's message is only
		// logged.
		if (null == detailModle) {
			final String message = UserEquipDetailJson.instance(this).message;
			Log.e("xi", "detailModle message = " + message);
			ProgressDialogUtil.stopProgressBar();
		} else {
			// The cache is rewritten only after a successful parse, so a reply that fails to parse
			// never overwrites the last good copy.
			DBUtil.deleteEquipDetailModle(user_equip_id, username);
			DBUtil.saveEquipDetailModle(detailModle, username);
			try {
				showEquipDetailModle();
				ProgressDialogUtil.stopProgressBar();
			} catch (Exception e) {
				e.printStackTrace();
				loadUserEquipFailure();
			}

		}
	}

	private void showEquipDetailModle() {
		if (null != detailModle) {

			String haverun = StringUtils.mtokm(detailModle.getEquip_used_life(), "km");
			if(haverun.equals("")){
				// An empty conversion result is shown as "0km".
				haverun = "0km";
			}
			// The total life is shown as stored with "km" appended; it does not pass through mtokm
			// the way the used distance does.
			String equiplife = new StringBuilder(String.valueOf(detailModle.getEquip_life())).append("km").toString();
			Log.i("xi", "你的命还有" + equiplife);
			tv_used_life.setText(haverun);// 跑了多少公里

			tv_haverun.setText(haverun);// 跑了多少公里
			// The field gets the converted distance with no suffix. This is the starting value the
			// user edits and may send back as used_life.
			et_edit_life.setText(StringUtils.mtokm(detailModle.getEquip_used_life(), ""));// 已经跑了多少公里命
			tv_life.setText(equiplife);// 还有的命
			tv_wear_rate.setText(detailModle.getWear_rate());// 磨损的的百分比
			tv_name.setText(detailModle.getEquip_name());// 跑鞋名称
			title_recent.setText(new StringBuilder(String.valueOf(detailModle.getBrand_name()))
					.append(" ").append(detailModle.getEquip_name()).toString());
			if(add_type != null && "2".equals(add_type)){
				ImageLoader.getInstance().displayImage(detailModle.getEquip_img(),
						iv_img, Options.getShoesListOptions());
			}else{
				ImageLoader.getInstance().displayImage(detailModle.getEquip_img(),
						iv_img, Options.getShoesdefaultOptions());
			}
			wearOutBg(detailModle.getWear_rate());
			// Only "1" means the shoe is in service. Any other value, including null, marks it
			// retired and locks the mileage field, but unlike the has_retired extra path the
			// buttons stay visible.
			if ("1".equals(detailModle.getHas_retired())) {// 当前没退役
				isRetired = false;
			} else {
				isRetired = true;
				// 已经退役 不能修改信息
				et_edit_life.setFocusable(false);
				et_edit_life.setFocusableInTouchMode(false);
			}
		}
	}

	private void setData(String url, NameValuePair nvp, int flag) {
		// 报存修改的状态信息
		if (hasNetWork()) {
			// The bar started here is stopped by getSetUserEquipResult or loadUserEquipFailure.
			ProgressDialogUtil.startProgressBar(this, "");
			setUserEquip(url, nvp, flag);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}

	@Background
	void setUserEquip(String url, NameValuePair nvp, int flag) {

		try {
			SharedPreferences mPrefs = getSharedPreferences("App_mala",
					MODE_PRIVATE);
			String token = mPrefs.getString("data_token", "");
			String user_id = mPrefs.getString("data_userId", "");
			NameValuePair nameValuePairUserId = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token",
					token);
			NameValuePair nameValuePairId = new BasicNameValuePair(
					"user_equip_id", user_equip_id);
			MyLog.i("xi", " url = " + url + " user_id = " + user_id
					+ " user_equip_id=" + user_equip_id);

			// nvp carries the one field being changed: used_life for flag 3 or has_retired for
			// flag 2.
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePairUserId, nameValuePairToken, nameValuePairId,
					nvp);

			MyLog.i("xi", "result = " + result);
			if (!StringUtils.isEmpty(result)) {
				getSetUserEquipResult(result, flag);
			} else {
				loadUserEquipFailure();
			}

		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}

	}

	@UiThread
	void getSetUserEquipResult(String result, int flag) {
		try {
			JSONObject jsonObject = new JSONObject(result);

			int status = jsonObject.getInt("status");

			String message = jsonObject.getString("message");
			// Only flag 2 acts on success: it marks the shoe retired and leaves through
			// onBackPressed with result 77. The server message is toasted whatever the status.
			if (1 == status) {
				if (flag == 2) {// 更改退役状态
					isRetired = true;
					onBackPressed();
				}
			}
			ProgressDialogUtil.stopProgressBar();
			showShortToast(message);
		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}
	}

	// 弹出对话框

	private void showUserDateDialog(int text) {

		// The dialog object is shared, so each call replaces its text and its listener.
		dialog.setDialog(text, R.string.my_dialog_cancel,
				R.string.my_dialog_ok, 2, true);
		dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {

			@Override
			public void onRightClick(View view) {
				dialog.dismiss();
				// 退役
				NameValuePair nvp = new BasicNameValuePair("has_retired", "2");
				// Whatever text the dialog was opened with, confirming always posts has_retired=2
				// with flag 2.
				setData(Url.my_setUserEquip, nvp, 2);
			}

			@Override
			public void onLeftClick(View view) {
				dialog.dismiss();
			}

			@Override
			public void onCencelClick(View view) {
				dialog.dismiss();

			}

		});
		dialog.show();
	}

	/**
	 * Returns true when the whole part of s2 is greater than that of s1. Each value is parsed as a
	 * double and truncated toward zero, and a null or unparseable value counts as 0. Example: s1
	 * "500.9" and s2 "501" give 500 and 501, so true; s2 "500.7" gives 500, so false.
	 */
	public boolean compareBig(String s1, String s2) {
		int a = 0;
		try {// '如果出现异常则a=0'
			a = (int) Double.parseDouble(s1);
		} catch (Exception e) {
		}
		int b = 0;
		try {// '如果出现异常则b=0'
			b = (int) Double.parseDouble(s2);
		} catch (Exception e) {
		}
		// s2大时返回true
		if (b > a) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Picks one of fifteen wear images from a percentage string such as "12.5%". The "%" is
	 * removed and the value times ten is truncated, so 12.5 becomes 125 and falls in the band
	 * below 180, which is image 2. The first band ends at 4%, each later band is 7 points wide,
	 * and 95% or more gives image 14. A null or unparseable value gives image 0.
	 */
	public void wearOutBg(String bf) {
		int b = 0;
		try {
			Double a = Double.parseDouble(bf.replace("%", ""));// 这个是磨损程度百分比
			b = (int) (a * 10);
		} catch (Exception e) {
		}
		if (b < 40) {
			imageView1.setImageResource(R.drawable.my_wear_rate0);
		} else if (b < 110) {
			imageView1.setImageResource(R.drawable.my_wear_rate1);
		} else if (b < 180) {
			imageView1.setImageResource(R.drawable.my_wear_rate2);
		} else if (b < 250) {
			imageView1.setImageResource(R.drawable.my_wear_rate3);
		} else if (b < 320) {
			imageView1.setImageResource(R.drawable.my_wear_rate4);
		} else if (b < 390) {
			imageView1.setImageResource(R.drawable.my_wear_rate5);
		} else if (b < 460) {
			imageView1.setImageResource(R.drawable.my_wear_rate6);
		} else if (b < 530) {
			imageView1.setImageResource(R.drawable.my_wear_rate7);
		} else if (b < 600) {
			imageView1.setImageResource(R.drawable.my_wear_rate8);
		} else if (b < 670) {
			imageView1.setImageResource(R.drawable.my_wear_rate9);
		} else if (b < 740) {
			imageView1.setImageResource(R.drawable.my_wear_rate10);
		} else if (b < 810) {
			imageView1.setImageResource(R.drawable.my_wear_rate11);
		} else if (b < 880) {
			imageView1.setImageResource(R.drawable.my_wear_rate12);
		} else if (b < 950) {
			imageView1.setImageResource(R.drawable.my_wear_rate13);
		} else {
			imageView1.setImageResource(R.drawable.my_wear_rate14);
		}
	}

}
