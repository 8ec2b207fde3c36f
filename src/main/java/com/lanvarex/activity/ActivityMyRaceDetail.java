/*
 * Shows the details of one race registration and a single action button whose label and target
 * depend on two status codes passed in with the intent. Once views are bound the button is set up
 * from those extras. The details are then requested on a background thread with the stored user
 * id, the token and event_m_type, parsed on the UI thread into payModle and written to the text
 * views. The request repeats on every resume. Clicks use payModle as a loaded guard and act on the
 * same extras, and tapping the event name opens that event's details.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvarex.bean.PayModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.PayJson;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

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

/**
 * 我的项目  详情
 */
@EActivity(R.layout.activity_my_race_detail)
public class ActivityMyRaceDetail extends BaseActivity {
	
	private final String TAG="ActivityMyRaceDetail ";

	@ViewById
	FrameLayout top_head_container;
	@ViewById
	TextView title_recent;
	
	
	@ViewById
	TextView tv_name;
	
	@ViewById
	TextView tv_credentials;
	
	@ViewById
	ImageView img_price;
	
	@ViewById
	TextView tv_event_type;
	
	@ViewById
	TextView tv_price;

	@ViewById
	TextView tv_event_date;

	@ViewById
	TextView tv_event_time;
	
	@ViewById
	TextView tv_event_details;
	
	@ViewById
	TextView tv_event;

	@ViewById
	TextView finish_line;
	
	@ViewById
	Button btn_certain;

	@ViewById
	Button btn_entire_journey;

	@ViewById
	Button btn_half_journey;
	
	/**
	 * Stays null until a reply parses, and while it is null the action button and the event link
	 * do nothing. getResult overwrites it with every parse result, so a failed reload sets it back
	 * to null.
	 */
	PayModle payModle;
	
	/**
	 * Sent to the server as event_m_id and passed on to the screens the button opens, as an int or
	 * as a string.
	 */
	@Extra
	int event_m_type;
	
	/**
	 * Registration status; it is used for the button only when down_status is 0 or less.
	 */
	@Extra
	int status;
	
	/**
	 * When above 0 this overrides status: 3 leads to payment, 7 to the collar single detail and 8
	 * to results, and any other positive value hides the button.
	 */
	@Extra
	int down_status;
	
	/**
	 * Set in initViews, overwritten by each new instance and cleared when this instance is destroyed.
	 */
	public static Activity activity;

	/**
	 * Starts the progress indicator before views exist; loadPayFailure or a successful getResult
	 * stops it.
	 */
	@AfterInject
	void init(){
		ProgressDialogUtil.startProgressBar(this, "");
	}

	@AfterViews
	void initViews() {
		activity = this;
		title_recent.setText("报名详情");
		top_head_container.setVisibility(View.VISIBLE);

		setButtonType();

		loadData(getPayUrl());
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		loadData(getPayUrl());
	}

	@Override
	public void onDestroy(){
		if(activity == this){
			activity = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Enables the button first, so only the cases that disable it end up unclickable. Example:
	 * down_status 0 with status 8 shows the ended label and disables the button, while down_status
	 * 7 ignores status entirely. Hidden cases use GONE, so the button takes no space.
	 */
	private void setButtonType(){

		btn_certain.setClickable(true);
		btn_certain.setEnabled(true);

		if(down_status > 0){

			switch(down_status){
				case 3: btn_certain.setText("立即支付");
					btn_certain.setBackgroundResource(R.drawable.btn_event_pay_bg);
					break;
				case 7: btn_certain.setText("查看领物单");
					btn_certain.setBackgroundResource(R.drawable.btn_event_collar_single_bg);
					break;
				case 8: btn_certain.setText("查看成绩");
					btn_certain.setBackgroundResource(R.drawable.btn_event_sign_up_success_bg);
					break;
				default: btn_certain.setVisibility(ImageView.GONE);
					break;
			}

		}else{

			switch(status){
				case 2: btn_certain.setText("已报名");
					btn_certain.setBackgroundResource(R.drawable.btn_event_sign_up_success_bg);
					break;
				case 3: btn_certain.setText("待中签");
					btn_certain.setBackgroundResource(R.drawable.btn_event_pay_bg);
					break;
				case 4: btn_certain.setText("已中签");
					btn_certain.setBackgroundResource(R.drawable.btn_event_sign_up_success_bg);
					break;
				case 5: btn_certain.setText("未中签");
					btn_certain.setBackgroundResource(R.drawable.btn_event_over_bg);
					break;
				case 6: btn_certain.setText("报名成功");
					btn_certain.setBackgroundResource(R.drawable.btn_event_sign_up_success_bg);
					break;
				case 8: btn_certain.setClickable(false);
					btn_certain.setEnabled(false);
					btn_certain.setText("赛事已结束");
					btn_certain.setBackgroundResource(R.drawable.btn_event_over_bg);
					break;
				case 9: btn_certain.setClickable(false);
					btn_certain.setEnabled(false);
					btn_certain.setText("报名已结束");
					btn_certain.setBackgroundResource(R.drawable.btn_event_over_bg);
					break;
				default: btn_certain.setVisibility(ImageView.GONE);
					break;
			}

		}


	}
	
	/**
	 * Without network the failure path runs at once, so the indicator started in init is still
	 * stopped.
	 */
	private void loadData(String url){
		
		if(hasNetWork()){
			
			getPay(url);
			
		}else{
			loadPayFailure(Url.no_network);
		}
		
	}
	
	/**
	 * Stops the indicator and shows a short toast, falling back to the generic load error for a
	 * null message. Fields already on screen are left as they were.
	 */
	@UiThread
	void loadPayFailure(String msg){
		ProgressDialogUtil.stopProgressBar();
		showShortToast(msg == null ? Url.error_load : msg);
	}
	
	/**
	 * Background request that posts event_m_type as event_m_id together with the stored user id
	 * and token, which are empty strings if absent. An empty reply maps to the result error and
	 * any exception maps to the JSON error.
	 */
	@Background
	void getPay(String url){

		try{
			
			SharedPreferences mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
			
			String token = mSharedPreferences.getString("data_token","");
			String user_id = mSharedPreferences.getString("data_userId","");

			NameValuePair args_user_id = new BasicNameValuePair("user_id", user_id);
			NameValuePair args_token = new BasicNameValuePair("token", token);
			NameValuePair args_event_id = new BasicNameValuePair("event_m_id", event_m_type+"");


			String result = HttpUtil.postByHttpClient(this, url, args_event_id, args_user_id, args_token);

			Log.i("dawn", "load pay url = " + url + " event_m_id = " + event_m_type + " user_id = " + user_id);
			Log.i("dawn", "load pay result = " + result);

			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			} else {
				loadPayFailure(Url.error_result);
			}

		}catch(Exception e){
			e.printStackTrace();
			loadPayFailure(Url.error_json);
		}
		
	}
	
	/**
	 * Runs on the UI thread. A null parse means failure: the parser's status and message are read
	 * back, and status 1 is replaced by the generic load error.
	 */
	@UiThread
	void getResult(String result){
		
		payModle = PayJson.instance(this).readJsonPayModles(result);
		
		if(payModle == null){
			
			int status = PayJson.instance(this).status;

			String message =  PayJson.instance(this).message;
			if (status == 1) {
				message = Url.error_load;
			}
			
			loadPayFailure(message);
			
		}else{
			
			// Each text falls back to an empty string when its value is empty. A date that does
			// not parse jumps to the catch and shows the JSON error, so the fields after it are
			// not updated.
			try{

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Calendar c = Calendar.getInstance();
				
				tv_name.setText(StringUtils.isEmpty(payModle.getName()) ? "" : payModle.getName());
				tv_event_type.setText(StringUtils.isEmpty(payModle.getMatch_type()) ? "" : payModle.getMatch_type());
				tv_credentials.setText(StringUtils.isEmpty(payModle.getUserIdNumber()) ? "" : payModle.getUserIdNumber());
				// The date must be yyyy-MM-dd. Calendar months count from 0, hence month + 1; a
				// fourth-month value gives MONTH 3 and is shown as 4.
				if(!StringUtils.isEmpty(payModle.getDate())){
					Date d = sdf.parse(payModle.getDate());
					c.setTime(d);
					int year = c.get(Calendar.YEAR);
					int month = c.get(Calendar.MONTH);
					int day = c.get(Calendar.DATE);	
					
					tv_event_date.setText(year+"年"+(month+1)+"月"+day+"日");
				}else{
					tv_event_date.setText("");
				}
				tv_event_time.setText(StringUtils.isEmpty(payModle.getTime()) ? "" : payModle.getTime());
				tv_price.setText("本次比赛报名费用" + (StringUtils.isEmpty(payModle.getPrice()) ? "" : payModle.getPrice()) + "元");
				tv_event_details.setText(StringUtils.isEmpty(payModle.getEventDetails()) ? "" : payModle.getEventDetails());
				// Wraps the event name in underline tags so it looks like the link that tv_event's
				// click handler serves.
				tv_event.setText(Html.fromHtml("<u>"+ (StringUtils.isEmpty(payModle.getEvent_name()) ? "" : payModle.getEvent_name()) +"</u>"));
				
				ProgressDialogUtil.stopProgressBar();
				
			}catch(Exception e){
				e.printStackTrace();
				loadPayFailure(Url.error_json);
			}
			
		}

	}

	/**
	 * Only logs if details have not loaded. With down_status above 0 it opens payment with
	 * event_m_type as an int, or the slip or results screen with event_m_id as a string plus the
	 * stored user id; otherwise it only toasts the status text.
	 */
	@Click
	void btn_certain(View v){

		if(payModle != null){

			if(down_status > 0){
				SharedPreferences mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
				String user_id = mSharedPreferences.getString("data_userId", "");
				Bundle bundle = new Bundle();
				switch(down_status){
					case 3:

						bundle = new Bundle();
						bundle.putInt("event_m_type", event_m_type);
						openActivity(ActivityPay_.class, bundle, 0);

						break;
					case 7:
						bundle = new Bundle();
						bundle.putString("event_m_id", event_m_type+"");
						bundle.putString("user_id", user_id);
						openActivity(ActivityCollarSingleDetail_.class, bundle, 0);
						break;
					case 8:
						bundle = new Bundle();
						bundle.putString("event_m_id", event_m_type+"");
						bundle.putString("user_id", user_id);
						openActivity(ActivityResultsDetail_.class, bundle, 0);
						break;
					default:
						break;
				}
			}else{

				switch(status){
					case 2:
						showShortToast("已报名");
						break;
					case 3:
						showShortToast("待中签");
						break;
					case 4:
						showShortToast("已中签");
						break;
					case 5:
						showShortToast("未中签");
						break;
					case 6:
						showShortToast("报名成功");
						break;
					case 8:
						showShortToast("已结束");
						break;
					default:
						break;
				}
			}



		}else{
			Log.e("dawn", TAG);
		}

	}
	
	@Click
	void top_head_container(View v){
		doBack(v);
	}

	/**
	 * Needs loaded details, and passes the event id and name from payModle to the event details
	 * screen.
	 */
	@Click
	void tv_event(View v){

		if(payModle != null){
			Bundle bundle = new Bundle();
			bundle.putInt("event_id", payModle.getEvent_id());
			bundle.putString("event_name", payModle.getEvent_name());
			openActivity(ActivityEventDetails_.class, bundle, 0);
		}

	}

}
