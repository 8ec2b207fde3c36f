/*
 * Lets the user remove the link between their account and a third-party login. The stored login
 * type decides both the icon shown and the field name sent to the server. A confirm dialog starts
 * a background request, and its reply is handled on the UI thread: success returns to the account
 * screen and anything else shows a toast.
 */
package com.lanvarex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.StringUtils;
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

/**
 * 我的----取消绑定
 */
@EActivity(R.layout.activity_my_unbundling)
public class ActivityMyRemoveBinding extends BaseActivity {

	@ViewById
	Button btn_login;

	@ViewById
	ImageView threeicon;

	@ViewById
	FrameLayout top_head_container;
	
	@ViewById
	TextView title_recent;
	
	/**
	 * Read in init, before views are bound, because initView already needs the stored login type.
	 */
	SharedPreferences mSharedPreferences;
	
	/**
	 * Created once and reused; each tap on btn_login sets its text again and replaces its
	 * listener.
	 */
	DoubleDialog dialog;

	@AfterInject
	void init(){
		mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
		dialog = new DoubleDialog(this);
	}

	@AfterViews
	void initView() {
		title_recent.setText("取消绑定");
		top_head_container.setVisibility(View.VISIBLE);

		// mlother holds the login type: wx and wb pick their own icons, and any other value,
		// including a missing one, shows the qq icon.
		String manager = mSharedPreferences.getString("mlother","");
		if("wx".equals(manager)){
			threeicon.setImageResource(R.drawable.btn_wx);
		}else if("wb".equals(manager)){
			threeicon.setImageResource(R.drawable.btn_wb);
		}else {
			threeicon.setImageResource(R.drawable.btn_qq);
		}
	}
	
	@Click
	void btn_login(){
		// The right button starts the request and closes the dialog; the cancel callback is left
		// empty.
		dialog.setDialog("确定要取消绑定吗?", "取消", "确定", 2, false);
		dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
			@Override
			public void onRightClick(View v) {
				unBundling();
				dialog.dismiss();
			}

			@Override
			public void onLeftClick(View v) {
				dialog.dismiss();
			}

			@Override
			public void onCencelClick(View v) {

			}
		});
		dialog.show();
	}
	
	@Click
	void top_head_container(View v){
		doBack(v);
	}


	/**
	 * 取消绑定
	 */
	@Background
	void unBundling(){
		try {
			String user_id = mSharedPreferences.getString("data_userId","");
			String token = mSharedPreferences.getString("data_token","");
			String manager = mSharedPreferences.getString("mlother","");
			NameValuePair user = new BasicNameValuePair("user_id", user_id);
			NameValuePair toke = new BasicNameValuePair("token", token);
			// Uses the same three-way choice as the icon, so an unknown or missing type sends the
			// qq field name.
			NameValuePair passWord;
			if("wx".equals(manager)){
				passWord = new BasicNameValuePair("field_name", "wx_open_id,wechat");
			}else if("wb".equals(manager)){
				passWord = new BasicNameValuePair("field_name", "wb_open_id,weibo");
			}else {
				passWord = new BasicNameValuePair("field_name", "qq_open_id,qq");
			}
			String result = HttpUtil.postByHttpClient(this, Url.unSetUserInfo, user, toke, passWord);
			// An empty reply or an exception is passed on as an empty result so the user gets a failure message.
			if(!StringUtils.isEmpty(result)){
				postUnBundling(result);
			}else{
				postUnBundling("");
			}
		} catch (Exception e) {
			e.printStackTrace();	
			postUnBundling("");
		}
	}
	
	/**
	 * An empty string fails JSON parsing and lands in the catch, which gives the generic failure
	 * toast. Status "1" reopens the account screen with CLEAR_TOP, closing activities above an
	 * existing instance of it, and finishes this one; any other status toasts the server message.
	 */
	@UiThread
	void postUnBundling(String result){
		try {
			JSONObject jsonObject = new JSONObject(result);
			String status = jsonObject.getString("status");
			if("1".equals(status)){
				Intent intent = new Intent();
				intent.setClass(ActivityMyRemoveBinding.this, ActivityMyAccount_.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}else{
				showShortToast(""+jsonObject.getString("message"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			showShortToast("取消绑定失败");
		}
	}
}
