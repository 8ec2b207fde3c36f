/*
 * Routes the launch screen to the next activity. It finishes at once when it is not the root of
 * its task. With no stored user id, it waits 1 s and then opens the guide on the very first launch
 * ("FIRST" in the "print" preferences) or the main screen otherwise, also reopening the run screen
 * when the stored isInRun is 99999 and thisRunId is set. With a user id, it opens the main screen
 * at once and finishes 100 ms later.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanvarex.utils.StringUtils;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.NoTitle;

@NoTitle
@EActivity(R.layout.activity_navigation)
public class ActivityNavigations extends BaseActivity {
	SharedPreferences setting;

	static final String TAG = ActivityNavigations.class.getSimpleName();
	@AfterInject	
	void init(){
		//解决其他应用进入问题
		 if (!isTaskRoot()) {
		        finish();
		    } else {
				setting = getSharedPreferences("App_mala", MODE_PRIVATE);
		    	String userid = setting.getString("data_userId", "");
				if (StringUtils.isEmpty(userid)) {// 跳转引导页
					// Message 1 takes the not-logged-in branch after a one-second delay.
					mHandler.sendEmptyMessageDelayed(1, 1000);
				} else {
					// 启动主页面
					openActivity(Activity_MainFragment_.class);
					// Message 2 only finishes this screen, since the main screen is already
					// opened.
					mHandler.sendEmptyMessageDelayed(2, 100);
				}
		    }
	}
	@AfterViews
	void initViews(){

	}
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// Reassigns the field to a separate "print" file, which holds only the
				// first-launch flag.
				setting = getSharedPreferences("print", MODE_PRIVATE);
				Boolean user_first = setting.getBoolean("FIRST", true);
				if (user_first) {// 第一次
					// The flag is cleared before leaving, so the guide is shown only once.
					setting.edit().putBoolean("FIRST", false).commit();
					Intent intent = new Intent(ActivityNavigations.this,
							ActivityGuide_.class);
					startActivity(intent);
					finish();
				} else {
					openActivity(Activity_MainFragment_.class);
					SharedPreferences preferences = getSharedPreferences(
							"App_mala", Activity.MODE_PRIVATE);
					int isRun = preferences.getInt("isInRun", 0);
					int thisRunId = preferences.getInt("thisRunId", -1);
					Log.w(TAG, "isRun:" + isRun);
					// 已经登录过后
					if (isRun == 99999&&thisRunId!=-1) {// 进入跑步状态
						Intent intent = new Intent(ActivityNavigations.this,
								ActivityHavingRun3_.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("isInRun", "isInRun");
						intent.putExtra("thisRunId",thisRunId);
						startActivity(intent);
					}
					finish();
				}
			} else{
				finish();
			}
		}

	};

}
