/*
 * Receives callbacks from the push library's PushMessageReceiver and mostly only logs them; two
 * callbacks act. onBind saves the channel id in the "App_mala" preferences. onNotificationArrived
 * parses the notification content as JSON and picks a branch from its "type" field: clear the
 * preferences, store share data and broadcast, or only broadcast. Both broadcasts use the action
 * "QQ" with an "aa" extra equal to the type, so a receiver registered for that action learns which
 * case arrived. RunDateUtil and RunUtil also read "App_mala", so clearing it removes the user id
 * and bmi they look up.
 */
package com.lanvarex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTestReceiver extends PushMessageReceiver{

	@Override
	public void onBind(Context context, int errorCode, String appId, String userId,
			String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
                + appId + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
		Log.i("hxy", "11111111111111==========="+responseString);
		 // commit() writes synchronously, so the channel id is on disk before onBind returns.
		 SharedPreferences mSharedPreferences = context.getSharedPreferences("App_mala", Context.MODE_PRIVATE);  
		 SharedPreferences.Editor editor = mSharedPreferences.edit();
	     editor.putString("channelId", channelId);
	     editor.commit(); 
	}

	@Override
	public void onDelTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId) {
		Log.i("hxy", "0arg1=="+errorCode+"arg2=="+successTags+"arg3=="+failTags+"arg4"+requestId);
		
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		Log.i("hxy", "1arg1=="+errorCode+"arg2=="+tags+"arg3=="+requestId);

	}

	@Override
	public void onMessage(Context context, String message, String customContentString) {
		Log.i("hxy", "2arg1=="+message+"arg2=="+customContentString);

	}
	
	
	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String content) {
		
		// When StringUtils.isEmpty reports the content as empty, the method does nothing, not even
		// the final log.
		if(!StringUtils.isEmpty(content)){
			try {
				JSONObject object = new JSONObject(content);
				// A missing "type" key throws JSONException, which jumps to the catch and skips
				// every branch; a type other than "4", "5" or "6" matches no branch and does
				// nothing.
				String type = object.getString("type");
				Log.i("3arghxy", "type=="+type);
				if("4".equals(type)){//清空缓存
					SharedPreferences mSharedPreferences = context.getSharedPreferences("App_mala", Context.MODE_PRIVATE);  
					// clear() removes every key in both files, including the channelId saved in
					// onBind.
					mSharedPreferences.edit().clear().commit();
					mSharedPreferences = context.getSharedPreferences("Home_data", Context.MODE_PRIVATE);  
					mSharedPreferences.edit().clear().commit();
				}else if("6".equals(type)){
					SharedPreferences mSharedPreferences = context.getSharedPreferences("App_mala", Context.MODE_PRIVATE);  
					SharedPreferences.Editor edit = mSharedPreferences.edit();
					// Each getString throws if its key is missing; the exception skips commit and
					// the broadcast, so the uncommitted edits are discarded and none of this
					// message's fields are saved.
					edit.putString("title", object.getString("title"));
					edit.putString("big_img", object.getString("big_img"));
					edit.putString("img", object.getString("img"));
					edit.putString("share_url", object.getString("share_url"));
					edit.putString("match_time", object.getString("match_time"));
					edit.putString("match_type", object.getString("match_type"));
					edit.putString("content", object.getString("content"));
					edit.commit();

					
					// The broadcast goes out only after commit, so a receiver reading these keys
					// sees the new values.
					Intent intent = new Intent("QQ");//作为Activity之间通信使用的action
					intent.putExtra("aa", "6");
					context.sendBroadcast(intent);
					Log.i("hxy", "发送分享广播");
				}else if("5".equals(type)){
					
					Intent intent = new Intent("QQ");//作为Activity之间通信使用的action
					intent.putExtra("aa", "5");
					context.sendBroadcast(intent);
					Log.i("hxy", "发送更新广播");
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}
			// This log sits after the try/catch, so it runs even when parsing failed.
			Log.i("hxy", "3arg1=="+title+"arg2=="+description+"content=="+content);
		}
	
	
	}

	@Override
	public void onNotificationClicked(Context context, String title, String description,
			String customContentString) {
		Log.i("hxy", "4arg1=="+title+"arg2=="+description+"arg3=="+customContentString);

	}

	@Override
	public void onSetTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId) {
		Log.i("hxy", "5arg1=="+errorCode+"arg2=="+successTags+"arg3=="+failTags+"arg4"+requestId);

	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		Log.i("hxy", "6arg1=="+errorCode+"arg2=="+requestId);

	}

}
