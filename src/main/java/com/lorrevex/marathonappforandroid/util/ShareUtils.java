package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.model.UserInfoObject;
import com.lorrevex.marathonappforandroid.model.enums.AccountType;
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
 * The older screens' QQ, WeChat and Weibo logins. The screen that made the last ShareUtils is told
 * the user the platform answered with (its open id and nickname); a cancelled or failed login
 * tells nothing. A WeChat login's answer comes back through the WeChat entry activity.
 */
public class ShareUtils {

    private static ThirdLoginListener listener;
    private static IWXAPI wxApi;
    private static Tencent tencent;
    private static SsoHandler ssoHandler;
    private static final IUiListener QQ_LISTENER = new QqLoginListener();

    public ShareUtils(ThirdLoginListener loginListener) {
        listener = loginListener;
    }

    public static IWXAPI createWxApi(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        return wxApi;
    }

    public static void initQQ(Context context) {
        tencent = Tencent.createInstance(null, context.getApplicationContext());
    }

    public static void initWeibo(Activity activity) {
        ssoHandler = new SsoHandler(activity);
    }

    /** Forgets the screen told so far. */
    public static void reset() {
        listener = null;
    }

    /** Tells the screen waiting for a login the user the platform answered with. */
    public static void onUserInfo(UserInfoObject user) {
        if (listener != null) {
            listener.onUserInfoReceived(user);
        }
    }

    public static void loginByQQ(Activity activity) {
        tencent.login(activity, "all", QQ_LISTENER);
    }

    public static void shareQq(Activity activity) {
        loginByQQ(activity);
    }

    public static void loginQQ(Activity activity) {
        loginByQQ(activity);
    }

    public static void loginByWeChat() {
        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        request.state = "old_login";
        wxApi.sendReq(request);
    }

    public static void shareWx() {
        loginByWeChat();
    }

    public static void loginWeixin() {
        loginByWeChat();
    }

    public static void loginByWeibo(Activity activity) {
        ssoHandler = new SsoHandler(activity);
        ssoHandler.authorize(new WeiboLoginListener());
    }

    public static void shareWeibo(Activity activity) {
        loginByWeibo(activity);
    }

    public static void loginWeibo(Activity activity) {
        loginByWeibo(activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, QQ_LISTENER);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /** A QQ login answers the user's openid (and nickname when QQ gives it). */
    static class QqLoginListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            onUserInfo(new UserInfoObject(AccountType.QQ, json.optString("openid"),
                    json.optString("nickname"), json.optString("figureurl_qq_2")));
        }

        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onCancel() {
        }
    }

    /** A Weibo login answers the user's uid. */
    static class WeiboLoginListener implements WbAuthListener {
        @Override
        public void onSuccess(Oauth2AccessToken token) {
            onUserInfo(new UserInfoObject(AccountType.WEIBO, token.getUid(), token.getUid(), ""));
        }

        @Override
        public void cancel() {
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
        }
    }
}
