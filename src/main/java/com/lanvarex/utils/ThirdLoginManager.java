/*
 * Drives WeChat, QQ and Weibo sign-in through their SDKs and reports the user to the handler given
 * to the constructor. All state is static and shared. Each platform must be set up through
 * registerwxapi, registerqq or createAuthInfo before its login call. The host Activity must
 * forward onActivityResult here for QQ and Weibo results. QQ and Weibo successes fill one shared
 * UserInfoObject with a type code, open id, nickname and avatar and pass it on; cancel and error
 * callbacks do nothing.
 */
package com.lanvarex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanvarex.bean.UserInfoObject;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 第三方登录（微信、QQ、微博）：授权成功后把用户交给登录界面
 */
public class ThirdLoginManager {
	// 各平台的应用标识按名字取用
	public static final String WX_APP_ID = "WX_APP_ID";
	public static final String QQ_APP_ID = "QQ_APP_ID";
	public static final String WB_APP_KEY = "WB_APP_KEY";
	public static final String WB_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

	private static ThirdLoginEventHandler handler;
	private static IWXAPI wxapi;
	private static Tencent tencent;
	private static SsoHandler ssoHandler;
	private static UserInfoObject userInfo;

	public ThirdLoginManager(ThirdLoginEventHandler eventHandler) {
		// Stored in a static field, so the most recently constructed manager's handler receives
		// every later result.
		handler = eventHandler;
	}

	public static IWXAPI registerwxapi(Context context) {
		wxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
		wxapi.registerApp(WX_APP_ID);
		return wxapi;
	}

	public static void registerqq(Context context) {
		tencent = Tencent.createInstance(QQ_APP_ID, context);
	}

	public static void createAuthInfo(Activity activity) {
		AuthInfo authInfo = new AuthInfo(activity, WB_APP_KEY, WB_REDIRECT_URL, "all");
		WbSdk.install(activity, authInfo);
		ssoHandler = new SsoHandler(activity);
	}

	public static void initData() {
		userInfo = new UserInfoObject();
	}

	public static void wXLogin() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "mala_login";
		// wxapi is null until registerwxapi runs, so calling this first throws
		// NullPointerException.
		wxapi.sendReq(req);
	}

	public static void QqLogin(Activity activity) {
		// Requires registerqq first; the reply reaches qqListener through onActivityResult.
		tencent.login(activity, "all", qqListener);
	}

	public static void wBLogin(Activity activity) {
		ssoHandler.authorize(new WbAuthListener() {
			@Override
			public void onSuccess(Oauth2AccessToken token) {
				// Weibo reports type "4" with only the uid; nickname and avatar are passed as
				// empty strings.
				loginSuccessed("4", token.getUid(), "", "");
			}

			@Override
			public void cancel() {
			}

			@Override
			public void onFailure(WbConnectErrorMessage errorMessage) {
			}
		});
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// QQ's login request code goes to the QQ SDK; any other code goes to Weibo, but only once
		// createAuthInfo has created ssoHandler.
		if (requestCode == Tencent.REQUEST_LOGIN) {
			Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
		} else if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	private static final IUiListener qqListener = new IUiListener() {
		@Override
		public void onComplete(Object response) {
			// Only a JSONObject response counts as success; QQ is type "3", and the avatar comes
			// from figureurl_qq_2.
			if (response instanceof JSONObject) {
				JSONObject json = (JSONObject) response;
				loginSuccessed("3", json.optString("openid"), json.optString("nickname"),
						json.optString("figureurl_qq_2"));
			}
		}

		@Override
		public void onError(UiError error) {
		}

		@Override
		public void onCancel() {
		}
	};

	private static void loginSuccessed(String type, String openId, String nick, String head) {
		// Creates the object if initData was never called; otherwise the same instance is
		// overwritten, so a handler that keeps it sees later logins change it.
		if (userInfo == null) {
			userInfo = new UserInfoObject();
		}
		userInfo.setType(type);
		userInfo.setOpen_id(openId);
		userInfo.setNick(nick);
		userInfo.setHead(head);
		// With no handler set, the result is dropped.
		if (handler != null) {
			handler.loginSuccessed(userInfo);
		}
	}
}
