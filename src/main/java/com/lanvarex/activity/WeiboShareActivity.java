/*
 * Shares one web page to the Weibo client as soon as the activity is created, then closes once the
 * client reports a result. onCreate reads the title, link and text from the "App_mala"
 * preferences, registers the Weibo API, and builds and sends the request. If the client cannot
 * accept the share, it shows a toast and finishes. The result comes back through onNewIntent, or
 * through init when the activity is rebuilt from saved state, and onResponse shows the outcome and
 * finishes.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.lorrevex.marathonappforandroid.R;

/**
 * 第三步：实例化 IWBAPI 对象后，调用 IWBAPI 对象的 registerApp() 方法将应用注册到新浪微博客户端或微博 Web
 * 客户端。 第四步：执行 IWBAPI 对象的 sendRequest() 方法向新浪微博客户端或者微博 Web 客户端发送微博 分享请求。
 */
public class WeiboShareActivity extends BaseActivity implements
		IWeiboHandler.Response {

	private IWeiboShareAPI mWeiboShareAPI;
	String title = "", big_img = "", img = "", share_url = "", match_time = "",
			match_type = "", content = "";
	SharedPreferences mSharedPreferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: the fields must be loaded and mWeiboShareAPI created before
		// wbShareWebPage reads them.
		loadShareInfo();
		init(savedInstanceState);
		wbShareWebPage();
	}

	/**
	 * 第三步：实例化 IWBAPI 对象后，调用 IWBAPI 对象的 registerApp() 方法将应用注册到新浪微博客户端或微博
	 * Web 客户端。
	 */
	private void init(Bundle savedInstanceState) {

		// 创建微博 SDK 接口实例
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this,
				"YOUR_WEIBO_APP_KEY");

		// 注册第三方应用到微博客户端中，注册成功后该应用将显示在微博的应用列表中。
		mWeiboShareAPI.registerApp();

		// Only when the activity is rebuilt: the reply can then arrive in the original intent
		// rather than through onNewIntent.
		if (savedInstanceState != null) {
			mWeiboShareAPI.handleWeiboResponse(getIntent(), this); // 当 Activity 被重新初始化时
		}
	}

	public void loadShareInfo() {
		mSharedPreferences = getSharedPreferences("App_mala",
				Context.MODE_PRIVATE);
		title = mSharedPreferences.getString("title", "");// 消息标题
		big_img = mSharedPreferences.getString("big_img", "");// 消息图片
		img = mSharedPreferences.getString("img", "");// 图片分享需要
		share_url = mSharedPreferences.getString("share_url", "");// 分享地址
		match_time = mSharedPreferences.getString("match_time", "");// 比赛时间
		match_type = mSharedPreferences.getString("match_type", "");// 比赛类型
		// The "content" key is also written by Activity_MainFragment with version-update text, so
		// it holds whichever value was saved last.
		content = mSharedPreferences.getString("content", "");// 内容
		Log.i("malaapp", "获取推送的信息====" + title + share_url + match_time + match_type
				+ content);

	}

	/**
	 * Depends on mWeiboShareAPI having been created in onCreate.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 处理微博客户端返回的分享结果
		mWeiboShareAPI.handleWeiboResponse(intent, this);
	}

	/**
	 * 接收微博客户端返回的分享结果。
	 * 
	 * @param baseResponse
	 *            微博响应数据对象
	 */
	@Override
	public void onResponse(BaseResponse baseResponse) {
		// Code 0 shows success and 2 shows failure, while any other code gives no toast; the
		// activity finishes in every case.
		switch (baseResponse.errCode) {
		case 0:
			showShortToast("分享成功");
			break;
		case 2:
			showShortToast("分享失败");
			break;
		default:
			break;
		}
		finish();
	}

	/**
	 * 第四步：执行 IWBAPI 对象的 sendRequest() 方法向新浪微博客户端或者微博 Web 客户端发送微博 分享请求。
	 */
	private void wbShareWebPage() {
		// 检查微博客户端是否支持分享，不支持则提示并关闭页面
		if (!mWeiboShareAPI.isWeiboAppSupportAPI()) {
			// API版本过低，不支持分享到微博
			Toast.makeText(this, "未安装微博", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		WebpageObject mediaObject = new WebpageObject();
		WeiboMessage weiboMessage = new WeiboMessage();

		// A new GUID is made for each media object, and the request below uses the current
		// millisecond time as its transaction id.
		mediaObject.identify = Utility.generateGUID(); // 设置 ID

		mediaObject.title = title; // 设置标题
		mediaObject.description = content.toString(); // 设置内容

		mediaObject.actionUrl = share_url; // 设置 Web 页面的地址
		mediaObject.defaultText = ""; // 设置在微博内容里面显示的文本
		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				R.drawable.fangxing);
		mediaObject.setThumbImage(thumb); // 设置 Web 页面的缩略图

		weiboMessage.mediaObject = mediaObject; // 设置 Web 页面消息

		// 初始化微博的分享消息
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis()); // 设置请求的唯一标识
		request.message = weiboMessage;

		mWeiboShareAPI.sendRequest(this, request);
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

}
