/*
 * Shows the title, time and HTML body of one system message picked by the notice_id extra. When
 * the extra is present, a background POST sends it with the stored user id and token, and the
 * UI-thread callback reads status and message before using the data object. A missing or empty
 * notice_id leaves only the header shown and sends nothing.
 */
package com.lanvarex.activity;

import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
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

@EActivity(R.layout.activity_my_system_msg_detail)
public class ActivityMySystemMsgDetail extends BaseActivity {
   @ViewById
   TextView tv_title;
   @ViewById
   TextView time;
   @ViewById
   TextView content;
   @ViewById
   TextView title_recent;
   @ViewById
   FrameLayout top_head_container;
   @Extra
   String notice_id;
   @AfterInject
   void init() {
   }

   @AfterViews
   void initViews() {
      title_recent.setText("系统消息");
      top_head_container.setVisibility(View.VISIBLE);
      // An empty notice_id skips the request, so no progress dialog is started.
      if(!StringUtils.isEmpty(notice_id)){
    	  loadData(Url.my_sysMsgListDetail);
      }
   }

   @Click
   void top_head_container(View v) {
      // The header goes through onBackPressed, not doBack, so a change to back handling in that
      // override covers both the header and the system back key.
      onBackPressed();
   }

   @Override
   public void onBackPressed() {
    	  super.onBackPressed();
   }

   private void loadData(String url) {
		if (hasNetWork()) {
			ProgressDialogUtil.startProgressBar(this, "");
			getSysMsgListDetail(url);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}

   /**
    * Shared by the background request and the UI-thread parser; it only stops the dialog and shows
    * no message.
    */
   private void loadUserEquipFailure() {
		ProgressDialogUtil.stopProgressBar();
   }
   @Background
	void getSysMsgListDetail(String url) {
		try {
			SharedPreferences mSharedPreferences = getSharedPreferences(
					"App_mala", MODE_PRIVATE);
			String token = mSharedPreferences.getString("data_token", "");
			String user_id = mSharedPreferences.getString("data_userId", "");
			NameValuePair nameValuePair_user_id = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePair_token = new BasicNameValuePair("token",
					token);
			NameValuePair nameValuePair_notice_id = new BasicNameValuePair(
					"notice_id", notice_id);
			MyLog.i("xi", " url = " + url + " user_id = " + user_id
					+ " notice_id="+notice_id);
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePair_user_id, nameValuePair_token,nameValuePair_notice_id
					);
			MyLog.i("xi", "result = " + result);
			// An empty reply counts as failure, the same as an exception.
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
		try {
			JSONObject objS=new JSONObject(result);
			// Both "status" and "message" are read before branching, so a reply missing either
			// throws and goes to the failure path even when status would be 1.
			int status=objS.getInt("status");
			String message=objS.getString("message");
			Log.e("xi", "SysMsgListDetail message = " + message);
			if(status==1){
				// On success "data" must hold "title", "create_time" and "content"; any missing
				// key throws and leaves the fields partly filled.
				JSONObject jso= objS.getJSONObject("data");
				tv_title.setText(jso.getString("title"));
				time.setText(jso.getString("create_time"));
				// The content is parsed as HTML so markup in it renders as styled text instead of
				// raw tags.
				content.setText(Html.fromHtml(jso.getString("content")));
				ProgressDialogUtil.stopProgressBar();
			}else{
				showShortToast(message);
				ProgressDialogUtil.stopProgressBar();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}
	}
}
