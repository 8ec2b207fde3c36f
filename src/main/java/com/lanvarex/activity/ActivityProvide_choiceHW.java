/*
 * Lets the user pick a height and a weight on two horizontal scroll rulers and submits them to the
 * server. The rulers start from values preset by the sex passed in the intent. When a ruler stops
 * scrolling, a listener converts its offset into the value shown in a label. The submit button
 * runs LoadUrlInformation on a background thread, and getInformation then parses the reply on the
 * UI thread. A success reply makes the handler save the values to preferences and open the main
 * screen; the handler reads the weight and height fields that the submission filled in.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvarex.db.DBManager;
import com.lanvarex.db.SQLiteHelperMine;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.ScreenUtils;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.wedget.ObservableHorizontalScrollView;
import com.lorrevex.marathonappforandroid.R;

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

@EActivity(R.layout.activity_provide_choicehw)
public class ActivityProvide_choiceHW extends BaseActivity {
	@ViewById
	FrameLayout top_head_container;
	@ViewById
	TextView title_recent;
	@ViewById
	ImageView iv_cancel;
	@ViewById
	TextView tv_cancel;
	@ViewById
	ObservableHorizontalScrollView height_scrollview, weight_scrollview;
	@ViewById
	TextView height_value, weight_value;
	@ViewById
	Button btn_wx;

	String weight, height, strsex;
	/**
	 * Obtained in initViews but not used by any shown method.
	 */
	SQLiteHelperMine sql;

	Context context;
	SharedPreferences mSharedPreferences;
	String data_userId, data_token;

	/**
	 * Reads the user id and token from the "App_mala" preferences, falling back to empty strings;
	 * both are sent with the submission and the id is written back on success.
	 */
	@AfterInject
	void init() {
		context = this;
		mSharedPreferences = getSharedPreferences("App_mala",
				Context.MODE_PRIVATE);
		data_userId = mSharedPreferences.getString("data_userId", "");
		data_token = mSharedPreferences.getString("data_token", "");

	}

	@AfterViews
	void initViews() {
		top_head_container.setVisibility(View.VISIBLE);
		title_recent.setText("身高体重");
		iv_cancel.setVisibility(View.VISIBLE);
		tv_cancel.setVisibility(View.GONE);

		// The sex code decides the preset values here and is later sent to the server.
		strsex = getIntent().getStringExtra("strSex");
		Log.i("sex",strsex+"");// 1 男性 2 女

		// Each preset scroll offset gives its label value through the /7 + 25 rule below, for
		// example 1015 / 7 + 25 = 170 and 280 / 7 + 25 = 65.
		if ("1".equals(strsex)) {
			height_value.setText("170");
			weight_value.setText("65");
			setinitHeight(ScreenUtils.dip2px(context, 1015));
			setinitWeight(ScreenUtils.dip2px(context, 280));
		} else {
			height_value.setText("165");
			weight_value.setText("55");
			setinitHeight(ScreenUtils.dip2px(context, 980));
			setinitWeight(ScreenUtils.dip2px(context, 210));
		}

		sql = DBManager.getSQLiteOpenHelper(this);

		// Returning false lets the scroll view keep handling the touch itself; on release the
		// scroller task is started, and the labels change only through the stop listeners.
		height_scrollview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					height_scrollview.startScrollerTask();
				}
				return false;
			}
		});

		height_scrollview
				.setOnScrollStopListner(new ObservableHorizontalScrollView.OnScrollStopListner() {
					@Override
					public void onScrollChange(int scroll_x) {
						// A zero offset is the left end of the ruler and shows the minimum of 25.
						if (scroll_x == 0) {
							height_value.setText("25");
						} else {
							int height_px = ScreenUtils.px2dip(context,
									scroll_x);
							// The pixel offset is turned into dip units, then every 7 dip counts
							// as one unit above 25, so 490 dip gives 490 / 7 + 25 = 95.
							height_value.setText((height_px / 7 + 25) + "");
						}

					}
				});

		weight_scrollview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					weight_scrollview.startScrollerTask();
				}
				return false;
			}
		});

		weight_scrollview
				.setOnScrollStopListner(new ObservableHorizontalScrollView.OnScrollStopListner() {
					@Override
					public void onScrollChange(int scroll_x) {
						if (scroll_x == 0) {
							weight_value.setText("25");
						} else {
							int weight_px = ScreenUtils.px2dip(context,
									scroll_x);
							weight_value.setText((weight_px / 7 + 25) + "");
						}
					}

				});
	}

	/**
	 * Posts the scroll with a short delay instead of scrolling at once inside initViews.
	 */
	private void setinitWeight(final int weight) {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				weight_scrollview.scrollTo(weight, 0);
			}

		}, 5);
	}

	private void setinitHeight(final int height) {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				height_scrollview.scrollTo(height, 0);
			}

		}, 5);
	}

	@Click
	void top_head_container() {
		finish();
	}

	/**
	 * Goes back to the sex-choice screen and closes this one.
	 */
	@Click
	void iv_cancel() {
		openActivity(ActivityChoice_sex_.class);
		finish();
	}

	@Click
	void btn_wx() {
		// Submits only when a network is present; otherwise it shows a toast.
		if (hasNetWork()) {
			LoadUrlInformation(Url.improve_information);
		} else {
			showCustomToast("请检查当前网络");
		}
	}

	Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			// Message 0 reports a failed submit; message 1 comes only from getInformation after a
			// status of "1".
			switch (msg.what) {
			case 0:
				showCustomToast("提交失败");
				break;
			case 1:
				Log.i("dawn", "handle 1");
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("data_userId", data_userId);

					// Any sex code other than "1", including null, is saved as "2".
					if ("1".equals(strsex)) {
						editor.putString("data_sex", "1");
					} else {
						editor.putString("data_sex", "2");
					}
				
				Log.i("dawn","weight = " +weight + " height = " +height+ " sex = " +strsex);
				// Height is saved in centimetres as shown on screen, while the server was sent
				// metres.
				editor.putString("data_weight", weight);
				editor.putString("data_height", height);
				editor.commit();

				Intent intent = new Intent();
				intent.setClass(ActivityProvide_choiceHW.this,
						Activity_MainFragment_.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);

				startActivity(intent);
				finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Runs off the UI thread; it takes the submitted values from the labels and keeps them in
	 * fields for the handler.
	 */
	@Background
	void LoadUrlInformation(String url) {
		weight = weight_value.getText().toString();
		height = height_value.getText().toString();
		NameValuePair data_userIdValue = new BasicNameValuePair("user_id",
				data_userId);
		NameValuePair tokenValue = new BasicNameValuePair("token", data_token);
		NameValuePair data_sexValue = new BasicNameValuePair("sex", strsex);
		NameValuePair data_weightValue = new BasicNameValuePair("weight",
				weight);
		NameValuePair data_heightValue = new BasicNameValuePair("height",
				cm2m(height));

		try {
			String result = HttpUtil.postByHttpClient(this, url,
					data_userIdValue, tokenValue, data_sexValue,
					data_weightValue, data_heightValue);

			Log.i("hxy", "regist user_id = " + data_userId
					+ " sex = " + strsex + " weight = " + weight
					+ " height = " + height);
			Log.i("dawn", "regist weight height result = " + result);
			// An empty reply is ignored without any toast; a thrown exception reports failure
			// through message 0.
			if (!StringUtils.isEmpty(result)) {
				getInformation(result);
			}
		} catch (Exception e) {
			e.printStackTrace();

			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Runs on the UI thread; a non-"1" status shows the server's message, and a missing field or
	 * bad JSON sends message 0.
	 */
	@UiThread
	void getInformation(String result) {
		try {
			JSONObject json = new JSONObject(result);
			String status = json.getString("status");
			String message = json.getString("message");

			if (status.equals("1")) {
				handler.sendEmptyMessage(1);
			} else {
				showShortToast(message);
			}

		} catch (Exception e) {
			e.printStackTrace();

			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Converts a centimetre string to metres by dividing by 100, so "170" becomes "1.7"; text that
	 * does not parse yields an empty string.
	 */
	public String cm2m(String height) {
		String heights = "";
		try {
			double double_height = Double.parseDouble(height);
			heights = double_height / 100 + "";
			MyLog.i(heights);
			return heights;

		} catch (Exception e) {
			return heights;
		}
	}
}
