/*
 * Base for screens that sign in through WeChat, QQ or Weibo. onCreate sets up the account API and
 * those SDKs through ShareUtils, and activity results are also passed to ShareUtils. When a
 * platform's user info arrives in onUserInfoReceived, its open id and nickname go into loginParams
 * under platform-specific keys. loginType then picks whether a device login or a third-party
 * registration request is sent with that map. Each request first shows a loading indicator and
 * hands the reply to a callback object built with this activity. On destroy, a tencent instance
 * that has been set is logged out.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.model.UserInfoObject;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.ThirdLoginListener;
import com.lorrevex.marathonappforandroid.util.ShareUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

public class BaseThirdLoginActivity extends MarathonBaseActivity implements ThirdLoginListener {
    protected IWXAPI wxApi;
    protected Tencent tencent;
    protected AccountApi apiService;
    /**
     * Read by onUserInfoReceived: 1 sends a device login through thirdLogin, 2 sends
     * registerThirdParty, and any other value sends nothing.
     */
    protected int loginType = 1;// 1: third-party login

    /**
     * Rebuilt on every onUserInfoReceived call and read by the request methods afterwards, so each
     * request carries only the latest platform's keys.
     */
    private Map<String, String> loginParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initThirdPartyLogin();

    }


    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    private void initThirdPartyLogin() {
        // apiService is set here; if it were still null, the request in onUserInfoReceived would
        // throw, and that exception would only be printed.
        apiService=ApiClient.getAccountApi();
        wxApi= ShareUtils.createWxApi(this);
        ShareUtils.initQQ(this);
        ShareUtils.initWeibo(this);
        ShareUtils.reset();
        new ShareUtils(this);
    }

    @Override
    public void onUserInfoReceived(UserInfoObject obj) {
        // A new map per callback keeps keys from an earlier platform out of this request; for a QQ
        // user it holds just qq_open_id and qq.
        loginParams =new HashMap<>();
        try {
            String nick;
            String open_id = obj.getOpen_id();
            nick = obj.getNick();
            obj.getHead();
            Log.i("ThirdLogin", "nick====" + nick + "open_id====" + open_id);
            // A type outside these three leaves the map empty, and the request below still goes
            // out with it.
            switch (obj.getType()) {
                case WEIBO:
                    loginParams.put("wb_open_id", open_id);
                    loginParams.put("weibo", nick);
                    break;
                case QQ:
                    loginParams.put("qq_open_id", open_id);
                    loginParams.put("qq", nick);
                    break;
                case WEIXIN:
                    loginParams.put("wx_open_id", open_id);
                    loginParams.put("wechat", nick);
                    break;
            }
            switch (loginType){
                case 1:
                    loginWithDevice(obj);
                    break;
                case 2:
                    registerThirdParty(obj);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty here, and nothing in this class calls it.
     */
    protected void onAccountLoaded(UserInfoObject userInfo, com.ralmebex.http.Response<Account> callback) {
    }


    private void registerThirdParty(final UserInfoObject obj) {
        showLoading("");

        apiService.registerThirdParty(loginParams, obj.getType(), new ThirdLoginResponseHandler(this,this,false,obj));
    }

    private void loginWithDevice(final UserInfoObject obj) {
        showLoading("");
        // The device id from DeviceUtil and "1" are sent with the map; the reply goes to
        // LoginRequestCallback together with obj.
        apiService.thirdLogin(loginParams, obj.getType(), DeviceUtil.getDeviceId(this), "1",new LoginRequestCallback(this,this,obj));
    }


    @Override
    public void onDestroy() {
        // tencent may never have been set, so logout runs only when it is non-null.
        if (tencent != null) {
            tencent.logout(this);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShareUtils gets every result as well, after the normal handling in super.
        ShareUtils.onActivityResult(requestCode,resultCode,data);
    }
}
