/*
 * A contact screen that posts a free-text message for the logged-in user. Submitting first
 * requires DialogUtil.myCheckLogin to pass, then non-empty trimmed text, then an available
 * network. Only then does a progress bar start and a background post send the user id, token and
 * text. The click handler keeps the text in the field str, which the background method reads. The
 * reply is handled on the UI thread: status 1 shows a toast and finishes, any other status shows a
 * toast and stays, and empty replies or exceptions only close the progress bar through loadFail.
 */
package com.lanvarex.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.DialogUtil;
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

/** Suggestions
*activity_contact_us
*/
@EActivity(R.layout.activity_contact_us_mala)
public class ActivityMyContactUs extends BaseActivity {
	@ViewById 
	TextView title_recent;
	@ViewById
	FrameLayout top_head_container;
	@ViewById
	EditText content;
	@ViewById
	Button btn_submit_msg;
	/**
	 * Set on the UI thread at click time and read by getDataContact, so it must be assigned before
	 * DataContact runs.
	 */
	private String str;

	@AfterInject
	void init() {
		
	}

	@AfterViews
	void initViews() {
		title_recent.setText("联系我们");
		top_head_container.setVisibility(View.VISIBLE);
	}
	
	/**
	 * submit Message for Contact Us if the network is available
	 * @param url
	 **/
	private void DataContact(String url) {
		if (hasNetWork()) {
			// The bar starts only when there is a network; the no-network branch just shows a
			// toast, so it leaves nothing to stop.
			ProgressDialogUtil.startProgressBar(this, "");
			getDataContact(url);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}
	
	@Click
	void btn_submit_msg(View v) {
		// When myCheckLogin returns false the handler stops before reading the text.
		if(!DialogUtil.myCheckLogin(ActivityMyContactUs.this, null, false)){
			return;
		}
		str = content.getText().toString().trim();
		// The text is trimmed first, so input of only spaces counts as empty and is not sent.
		if (StringUtils.isEmpty(str)) {
			showShortToast("请填写留言内容");
		}else{
			DataContact(Url.my_saveSuggestion);
		}
	}

	@Background
	void getDataContact(String url){
		try {
		 	SharedPreferences preferences = getSharedPreferences("App_mala", MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			NameValuePair user_idNVP = new BasicNameValuePair("user_id", user_id);
			NameValuePair tokenNVP = new BasicNameValuePair("token", token);
			NameValuePair contentNVP = new BasicNameValuePair("content", str);
			Log.i("xi", " url = " + url + " user_id = " + user_id
						+ " content=" + str);

			String result = HttpUtil.postByHttpClient(this, url, user_idNVP, tokenNVP, contentNVP);
			Log.i("xi", "result = " + result);
			// An empty reply or any exception goes to loadFail, which closes the bar without
			// telling the user.
			if(!StringUtils.isEmpty(result)){
				getResult(result);
			}else {
				loadFail();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadFail();
		}
	}
	
	@UiThread
	void getResult(String result){
		try {
			JSONObject jb = new JSONObject(result);
			int status = jb.getInt("status");
			// getString throws when "message" is absent, so such a reply goes to loadFail even
			// when status is 1.
			jb.getString("message");
			
			if(status == 1){
				showShortToast("留言成功");
				ProgressDialogUtil.stopProgressBar();
				finish();
			}else{
				showShortToast("留言失败");
				ProgressDialogUtil.stopProgressBar();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			loadFail();
		}
	}
	
	@UiThread
	void loadFail(){
		// Marked for the UI thread so the background request can close the progress bar.
		ProgressDialogUtil.stopProgressBar();
	}
}
