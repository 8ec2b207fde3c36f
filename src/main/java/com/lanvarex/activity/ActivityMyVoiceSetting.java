/*
 * Shows and edits a voice-prompt setting made of an on/off switch (1 on, 2 off) and a voice sex (1
 * female, 2 male), cached in the "App_mala" preferences. init reads the cached values and the
 * login state before views exist, and initViews draws them. For a logged-in user, initViews then
 * fetches the server copy on a background thread and applies the reply on the UI thread. Taps
 * change switchId and imgId, redraw at once and, when logged in, post both values; only a reply
 * with status 1 commits them to preferences. The first time a logged-in user turns the switch off,
 * a confirmation dialog runs instead.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.UserVoiceJson;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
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
 * 我的语音设置
 */
@EActivity(R.layout.activity_voice_setting)
public class ActivityMyVoiceSetting extends BaseActivity {
	
	@ViewById FrameLayout top_head_container;
	@ViewById TextView title_recent;
	@ViewById Button btn_switch;
	@ViewById ImageView img_male;
	@ViewById ImageView img_female;
	@ViewById TextView tv_male;
	@ViewById TextView tv_female;
	@ViewById TextView tv_voice_select;
	/**
	 * True when no user id is stored; then no request is sent and taps only change what is drawn,
	 * never the preferences.
	 */
	private boolean unLogin;// 用于判断是否登录
	/**
	 * Holds 1 for on and 2 for off; init replaces this default with the stored value, falling back
	 * to 2.
	 */
	private int switchId = 1;
	/**
	 * Holds 1 for female and 2 for male; setUI draws any value other than 2 as female.
	 */
	private int imgId = 1;// 性别
	//首次关闭dialog
	TextView tv_dialog_double_text;
	/**
	 * These dialog fields are reassigned by initDialog on every first-close prompt.
	 */
	TextView tv_dialog_double_left;
	TextView tv_dialog_double_right;
	ImageView dialog_double_cencel;
	Dialog doubleDialog;
	/**
	 * Assigned in init and read by most methods, so nothing may use it before injection finishes.
	 */
	SharedPreferences preferences;
	
	@AfterInject
	void init(){
		// Runs after injection but before views are bound, so it may only load values, not touch
		// widgets.
		preferences = getSharedPreferences("App_mala", Activity.MODE_PRIVATE);
		// 初始化开关
		switchId = preferences.getInt("voiceSwitch", 2);
		// 初始化性别
		imgId = preferences.getInt("voiceSex", 1);
		//用于判断是否登录
		unLogin = preferences.getString("data_userId", "").equals("");
	}
	
	@AfterViews
	void initViews(){
		title_recent.setText("系统设置");
		top_head_container.setVisibility(View.VISIBLE);
		// Draws the cached values first, so the screen is filled while the server request is still
		// running.
		setUI(switchId, imgId);
		if (!unLogin) {
			// 如果已经登录调用接口
			getVoice(Url.user_getVoice);
		}
	}
	
	/**
	 * 获取语音设置接口
	 */
	void getVoice(String url){
		// The progress bar started here is stopped by loadUserVoiceFailure or by getVoiceResult.
		if (hasNetWork()) {
			ProgressDialogUtil.startProgressBar(this, "");
			getUserVoice(url);
		}else{
			showShortToast("网络异常,请检查网络");
		}
	}
	
	@Background
	void getUserVoice(String url){
		try {
			// This local shadows the field but opens the same "App_mala" file.
			SharedPreferences preferences = getSharedPreferences("App_mala", Activity.MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
			// Blocking network call, which is why the method runs on a background thread.
			String result = HttpUtil.postByHttpClient(this, url, nameValuePairUserId,nameValuePairToken);
			Log.i("xi", " url = " + url + " user_id = " + user_id);
			Log.i("xi", "result = " + result);
			// An empty reply counts as a failure; a non-empty one is parsed back on the UI thread.
			if (!StringUtils.isEmpty(result)) {
				getVoiceResult(result);
			}else {
				loadUserVoiceFailure();
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			loadUserVoiceFailure();
		}
	}
	
	@UiThread
	void loadUserVoiceFailure(){
		showShortToast("获取语音设置失败");
		ProgressDialogUtil.stopProgressBar();
	}
	
	@UiThread
	void getVoiceResult(String result){
		try {
			// A null result from the parser is handled as a failure, as is any exception thrown
			// below.
			JSONObject jso = UserVoiceJson.instance(this).readJsonGetVoice(result);
			if (jso!=null) {
				//存储
				SharedPreferences.Editor editor = preferences.edit();
				// Values are committed first and then read back, so fields and preferences agree;
				// for example switch 2 and sex 2 from the server redraw the switch as off.
				editor.putInt("voiceSwitch", jso.getInt("switch"));
				editor.putInt("voiceSex", jso.getInt("sex"));
				editor.commit();
				//更新小圈，依据preferences，进行赋值
				switchId = preferences.getInt("voiceSwitch", 2);
				imgId = preferences.getInt("voiceSex", 1);
				ProgressDialogUtil.stopProgressBar();
				setUI(switchId, imgId);
			}else {
				loadUserVoiceFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadUserVoiceFailure();
		}
	}
	
	@Click
	void top_head_container(View v){
		// Tapping the header area leaves the screen.
		doBack(v);
	}
	
	@Click
	void btn_switch(View v){
		// Ends true only when the user is logged in and first_close_voice has not yet been cleared
		// to false.
		boolean noLogin;
		if (unLogin) {
			noLogin = false;
		}else {
			noLogin = preferences.getBoolean("first_close_voice", true);
			
		}
		// The prompt is used only when going from on to off; the switch stays on until the user
		// confirms.
		if (noLogin  && switchId == 1) {
			// 如果已经登录并为第一次关闭的时候
			showFirstCloseDialog();
		}else {
			// Toggles between 1 and 2 and redraws before the server answers; getResult restores
			// stored values only if the reply cannot be parsed.
			if (switchId == 2) {
				switchId = 1;
			}else if (switchId == 1) {
				switchId = 2;
			}
			setUI(switchId, imgId);
			if (!unLogin) {
				// 已经登录
				setDate(Url.user_setVoice);
			}
		}
		
	}
	
	/**
	 * 弹出点击提示框
	 */
	private void showFirstCloseDialog() {
		// The dialog and its views are built anew on each prompt.
		initDialog();
		setDialog();
	}
	
	@Click
	void img_female(View v){
		/*只有开关开是才有效*/
		if (switchId == 1) {
			imgId = 1;
			setUI(switchId, imgId);
			if (!unLogin) {
				// 已经登录
				setDate(Url.user_setVoice);
			}
		}
		
	}
	
	@Click
	void img_male(View v){
		/*只有开关开是才有效*/
		if (switchId == 1) {
			imgId = 2;
			setUI(switchId, imgId);
			if (!unLogin) {
				// 已经登录
				setDate(Url.user_setVoice);
			}
		}
	}
	
	
	
	/**
	 * 检测网络是否可用
	 */
	void setDate(String url){
		// Without a network only a toast is shown and nothing is sent or stored.
		if (hasNetWork()) {
			ProgressDialogUtil.startProgressBar(this, "");
			setVoice(url);
		}else{
			showShortToast("设置失败,请检查网络");
		}
	}
	
	/**
	 * 请求接口,开关 1开2关,性别 1是女 2是男
	 * @param url 接口
	 */
	@Background
	void setVoice(String url){
		// Reads switchId and imgId as they are when this thread runs, not as they were at the tap.
		try {
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			Log.i("xi", " url = " + url + " user_id = " + user_id);
			NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
			// Both values are sent as decimal strings, for example "2" for off.
			NameValuePair nameValuePairSwitch = new BasicNameValuePair("switch", switchId + "");
			NameValuePair nameValuePairSex = new BasicNameValuePair("sex", imgId + "");
			String result = HttpUtil.postByHttpClient(this, url, 
					nameValuePairUserId, nameValuePairToken, nameValuePairSwitch,nameValuePairSex);
			Log.i("xi", "result = " + result);
			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			}else {
				setVoiceFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			setVoiceFailure();
		}
	}
	
	@UiThread
	void setVoiceFailure(){
		showShortToast("设置失败");
		ProgressDialogUtil.stopProgressBar();
	}
	
	@UiThread
	void getResult(String result){
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Status 1 means success; the server's message is then shown as a toast.
			int status = jsonObject.getInt("status");
			String message = jsonObject.getString("message");
			if (status == 1) {
				// 成功
				//存储
				SharedPreferences preferences = getSharedPreferences("App_mala", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("voiceSwitch", switchId);
				editor.putInt("voiceSex", imgId);
				setUI(switchId, imgId);
				editor.commit();
				showShortToast(message);
				ProgressDialogUtil.stopProgressBar();
			}else {
				//失败
				setVoiceFailure();
			}
		} catch (Exception e) {
			// 失败
			switchId = preferences.getInt("voiceSwitch", 2);
			imgId = preferences.getInt("voiceSex", 1);
			setUI(switchId, imgId);
			setVoiceFailure();			
		}
	}
	
	/**
	 * 界面数据
	 */
	void setUI(int switchId, int imgId){
		// A switchId other than 1 or 2 leaves every view unchanged.
		if (switchId == 2) {
			// 语音开关为关
			btn_switch.setBackgroundResource(R.drawable.btn_switch_close);
			img_male.setImageResource(R.drawable.img_male_unable);
			tv_male.setTextColor(getResources().getColor(R.color.content_text_grey));
			img_female.setImageResource(R.drawable.img_female_unable);
			tv_female.setTextColor(getResources().getColor(R.color.content_text_grey));
			tv_voice_select.setTextColor(getResources().getColor(R.color.content_text_grey));
		}else if (switchId == 1) {
			btn_switch.setBackgroundResource(R.drawable.btn_switch_open);
			if (imgId == 2) {
				// 男声开关打开
				img_male.setImageResource(R.drawable.img_male_select);
				tv_male.setTextColor(getResources().getColor(R.color.voice_text_blue));
				img_female.setImageResource(R.drawable.img_female_unselect);
				tv_female.setTextColor(getResources().getColor(R.color.voice_text_grey));
				tv_voice_select.setTextColor(getResources().getColor(R.color.content_text));
			}else {
				img_male.setImageResource(R.drawable.img_male_unselect);
				tv_male.setTextColor(getResources().getColor(R.color.voice_text_grey));
				img_female.setImageResource(R.drawable.img_female_select);
				tv_female.setTextColor(getResources().getColor(R.color.voice_text_red));
				tv_voice_select.setTextColor(getResources().getColor(R.color.content_text));
			}
		}
	}
	
	/**
	 * 初始化首次关闭语音播报dialog
	 */
	private void initDialog() {
		// Inflated with no parent, since the view becomes the dialog's content.
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_double_click, null);
		tv_dialog_double_text = (TextView) v.findViewById(R.id.tv_dialog_double_text);
		tv_dialog_double_left = (TextView) v.findViewById(R.id.tv_dialog_double_left);
		tv_dialog_double_right = (TextView) v.findViewById(R.id.tv_dialog_double_right);
		dialog_double_cencel = (ImageView) v.findViewById(R.id.dialog_double_cencel);
		
		doubleDialog = new Dialog(this, R.style.run_gpd_dialog);
		doubleDialog.setContentView(v);
	}
	
	/**
	 * 设置首次关闭语音detail和监听
	 */
	private void setDialog() {
		tv_dialog_double_text.setText(getResources().getString(R.string.my_voice_set_first));
		tv_dialog_double_left.setText(getResources().getString(R.string.my_voice_set_canel));
		tv_dialog_double_right.setText(getResources().getString(R.string.my_voice_set_ok));
		// The close icon is hidden, so the dialog ends only through its two buttons.
		dialog_double_cencel.setVisibility(View.INVISIBLE);
		tv_dialog_double_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancelling keeps the switch on and the flag set, so the next off tap prompts
				// again.
				if (doubleDialog.isShowing()) {
					doubleDialog.dismiss();
				}
			}
		});
		tv_dialog_double_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing the flag lets later off taps skip the prompt; this button is only
				// reachable when logged in, so the post below always runs.
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("first_close_voice", false);
				editor.commit();
				// 切换开关关闭
				switchId = 2; 
				setUI(switchId, imgId);
				doubleDialog.dismiss();
				setDate(Url.user_setVoice);
				
			}
		});
		doubleDialog.show();
	}
}
