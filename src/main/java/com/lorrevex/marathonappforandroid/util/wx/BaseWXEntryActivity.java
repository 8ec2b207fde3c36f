/*
 * Receives WeChat callbacks for login, share and mini program launch, and for login runs a chain
 * of network calls that store the result and post a completion event. An auth response goes to
 * requestWeChatToken, which trades the code for an openid and access token. A signed-in user then
 * runs bindAccount, bindWeChat and fetchWeChatUserInfo in turn. Anyone else runs loginWithWeChat,
 * retrieveThirdInfo and syncWeChatUserInfo, which may go on to updateHeroAvatar, downloadAvatar
 * and uploadAvatar. Each step starts the next from its onNext, and results are kept through the
 * AccountUtils singleton rather than in fields of this activity.
 */
package com.lorrevex.marathonappforandroid.util.wx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.BindAccountResult;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.bean.wechat.WeChatAuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.wechat.WechatUserInfoBean;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.FixMemLeak;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Silences lint's warning that this activity class is not declared in the manifest.
 */
@SuppressLint("Registered")
public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK parses the launching intent and calls onReq or onResp on this activity; if
        // WXManager has no login handle nothing is dispatched and the activity stays open.
        WXManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        FixMemLeak.fixLeak(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the running activity is
        // reused instead of recreated.
        setIntent(intent);
        WXManager.getInstance().handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Handles WeChat auth, share and mini program responses.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // A successful auth leaves the activity open until the network chain finishes it; the
        // other branches finish here, and responses of any other type are ignored without
        // finishing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // errCode 0 means the user approved; any other code, such as a cancel, posts a failed
            // third-party event and closes.
            if (resp.errCode == 0) {
                requestWeChatToken(resp);
            }
            else {
                notifyThirdPartyFinished(false);
                finish();
            }
        }
        else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            // Only a zero errCode reports the share as done; failed or cancelled shares just close
            // the activity.
            if (baseResp.errCode == 0) {
                EventManager.notifyShareResult(true, ShareDialog.ShareType.WeixinFriends);
                AppStatistics.reportShareDoneAction(null);
            }
            finish();
        }
        else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            finish();
        }
    }

    // 微信登录
    public final void requestWeChatToken(SendAuth.Resp resp) {
        // The one-time auth code is exchanged on the io scheduler and the answer is delivered on
        // the main thread, where the logged-in check picks binding or login.
        HttpUtils.createService()
                .getWeChatToken("https://api.weixin.qq.com/sns/oauth2/access_token", NortaRixCommon.WX_APP_ID, NortaRixCommon.WX_APP_SECRET, resp.code, "authorization_code")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeChatAuthTokenBean>() {
                    @Override
                    public void onNext(WeChatAuthTokenBean weChatAuthTokenBean) {
                        if (AccountUtils.getInstance().isLoggedIn()) {
                            bindAccount(weChatAuthTokenBean.getOpenid(), weChatAuthTokenBean.getAccessToken());
                        }
                        else {
                            // loginWithWeChat only starts its request, so finish runs before the
                            // login result arrives; the rest of that chain works through
                            // singletons and the application context.
                            loginWithWeChat(weChatAuthTokenBean.getOpenid(), weChatAuthTokenBean.getAccessToken());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A token error shows the parsed message and closes; no third-party event
                        // is posted on this path.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Sends the openid and token, with an empty second argument and the constant 2, to link WeChat
     * to the current account; the answer carries tokens used before bindWeChat runs.
     */
    public final void bindAccount(final String openId, final String accessToken) {
        HttpUtils.createService().bindAccount(openId, "", accessToken, 2)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindAccountResult>() {
                    @Override
                    public void onNext(BindAccountResult bindAccountResult) {
                        // The returned tokens overwrite the stored account before the chain moves
                        // on.
                        AccountUtils.getInstance().saveAccount(bindAccountResult.getTokens());
                        bindWeChat(openId, accessToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A bind failure toasts and closes, again without posting a third-party
                        // event.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * The success toast is shown at once; the bind info reload that follows only decides whether
     * the nickname fetch runs before the activity closes.
     */
    public final void bindWeChat(final String openId, final String accessToken) {
        ToastUtil.showToast(R.string.bind_wechat_ok);
        AccountUtils.getInstance().refreshBindInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bindInfo) {
                        // Reload succeeded, so the WeChat nickname is fetched; that step finishes
                        // the activity.
                        fetchWeChatUserInfo(openId, accessToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    // 使用微信登录
    public final void loginWithWeChat(final String openId, final String accessToken) {
        // Logs in with the client constants plus the openid and token; on success the returned
        // token is stored as the login account and profile sync starts.
        HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE, NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, openId, accessToken, 2)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthTokenBean>() {
                    @Override
                    public void onNext(AuthTokenBean authTokenBean) {
                        AccountUtils.getInstance().saveAccountForLogin(authTokenBean);
                        retrieveThirdInfo(openId, accessToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed event and toast are the only effects, since requestWeChatToken
                        // has already finished the activity.
                        notifyThirdPartyFinished(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Single place that posts the third-party outcome: true comes from the profile sync path,
     * false from a rejected auth or a failed login.
     */
    public final void notifyThirdPartyFinished(boolean success) {
        EventManager.notifyThirdPartyRequestFinished(success);
    }

    /**
     * Reads the WeChat profile for the openid and keeps its nickname; success and failure both end
     * the bind path by finishing.
     */
    public final void fetchWeChatUserInfo(final String openId, final String accessToken) {
        HttpUtils.createService()
                .getWechatUserInfo("https://api.weixin.qq.com/sns/userinfo", openId, accessToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatUserInfoBean>() {
                    @Override
                    public void onNext(WechatUserInfoBean bean) {
                        // The nickname is stored under the wechat_nickname key, the same key
                        // syncWeChatUserInfo uses.
                        AccountUtils.getInstance().saveThirdPartyNickname("wechat_nickname", bean.getNickname());
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    // 上传微信头像
    public final void uploadAvatar(RequestBody avatarRequestBody) {
        // Uploads the image and copies the server's new head image into the cached hero record;
        // callbacks stay on the io scheduler because they only touch stored data.
        HttpUtils.createService().setAvatar(avatarRequestBody)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(new Observer<HeroResponseBean>() {
                @Override
                public void onNext(HeroResponseBean heroResponseBean) {
                    HeroResponseBean heroResponseBeanCache = AccountUtils.getInstance().getHeroInfo();
                    // Both hero objects must exist, and only a non-empty returned head image
                    // replaces the cached one; otherwise the cache is left as is.
                    if (heroResponseBeanCache.getHero() != null && heroResponseBean.getHero() != null) {
                        if (!TextUtils.isEmpty(heroResponseBean.getHero().getHeadImg())) {
                            heroResponseBeanCache.getHero().setHeadImg(heroResponseBean.getHero().getHeadImg());
                            AccountUtils.getInstance().saveHeroInfo(heroResponseBeanCache);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Upload failures are only logged; the cache keeps whatever updateHeroAvatar
                    // stored.
                    timber.log.Timber.e(e);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }
            });
    }

    /**
     * Blocks on each call, so it must run off the main thread; retrieveThirdInfo runs it on io. If
     * the refreshed profile already has a nickname, only success is reported. Otherwise the WeChat
     * profile is fetched, the nickname saved, nickname and sex pushed to the server, the server's
     * echo cached, and then avatar work and the success event run on the main thread.
     */
    public final void syncWeChatUserInfo(final String openId, final String accessToken) {
        try {
            // blockingFirst waits for the refreshed profile; any error it throws lands in the
            // catch below.
            HeroResponseBean heroResponseBeanCache = AccountUtils.getInstance().refreshHeroInfo().blockingFirst();
            if (heroResponseBeanCache != null && heroResponseBeanCache.getHero() != null && !TextUtils.isEmpty(heroResponseBeanCache.getHero().getNickname())) {
                // The event is posted from the main thread through notifySuccess, and the method
                // returns without touching WeChat data.
                Observable.just("").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::notifySuccess, timber.log.Timber::e);
                return;
            }

            WechatUserInfoBean wechatUserInfoBean = HttpUtils.createService()
                    .getWechatUserInfo("https://api.weixin.qq.com/sns/userinfo", openId, accessToken)
                    .blockingFirst();

            AccountUtils.getInstance().saveThirdPartyNickname("wechat_nickname", wechatUserInfoBean.getNickname());

            Map<String, String> attrMap = new HashMap<>();
            attrMap.put("nickname", wechatUserInfoBean.getNickname());
            // Sex is sent as the String.valueOf text of the WeChat value.
            attrMap.put("sex",String.valueOf(wechatUserInfoBean.getSex()));
            HeroResponseBean heroResponseBean = HttpUtils.createService().setHeroInfo(attrMap).blockingFirst();
            HeroResponseBean heroResponseBeanCache2 = AccountUtils.getInstance().getHeroInfo();
            // The server's echo, not the WeChat values, is cached; a missing cache or hero skips
            // this update but the flow goes on.
            if (heroResponseBeanCache2 != null && heroResponseBeanCache2.getHero() != null && heroResponseBean.getHero() != null) {
                heroResponseBeanCache2.getHero().setNickname(heroResponseBean.getHero().getNickname());
                heroResponseBeanCache2.getHero().setSex(heroResponseBean.getHero().getSex());
                AccountUtils.getInstance().saveHeroInfo(heroResponseBeanCache2);
            }
            Observable.just(wechatUserInfoBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WechatUserInfoBean>() {
                        @Override
                        public void onNext(WechatUserInfoBean wechatUserInfoBean) {
                            // The avatar is filled in and its download started before success is
                            // posted.
                            updateHeroAvatar(wechatUserInfoBean);
                            notifyThirdPartyFinished(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.e(e);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    });
        } catch (Exception e) {
            // This method is reached only after loginWithWeChat saved the token, so a failed
            // profile sync is logged and still reported as success on the main thread.
            timber.log.Timber.e("wx api,", e);
            Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onNext(String s) {
                            notifyThirdPartyFinished(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.e(e);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    });
        }
    }

    /**
     * The WeChat avatar URL fills the cached head image only when it is empty, so an existing one
     * is kept; download and upload still run whenever a cache exists.
     */
    public final void updateHeroAvatar(WechatUserInfoBean wechatUserInfoBean) {
        HeroResponseBean heroResponseBeanCache = AccountUtils.getInstance().getHeroInfo();
        if (heroResponseBeanCache == null) {
            return;
        }

        if (heroResponseBeanCache.getHero() != null) {
            if (TextUtils.isEmpty(heroResponseBeanCache.getHero().getHeadImg())) {
                heroResponseBeanCache.getHero().setHeadImg(wechatUserInfoBean.getHeadimgurl());
                AccountUtils.getInstance().saveHeroInfo(heroResponseBeanCache);
            }
        }

        downloadAvatar(wechatUserInfoBean);
    }

    public final void downloadAvatar(WechatUserInfoBean wechatUserInfoBean) {
        // An empty URL does nothing; Glide loads through the application context, so the request
        // is not tied to this activity's lifecycle.
        if (!TextUtils.isEmpty(wechatUserInfoBean.getHeadimgurl())) {
            Glide.with(NortaRixApplication.getAppContext())
                    .asBitmap()
                    .load(wechatUserInfoBean.getHeadimgurl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // BitmapUtil turns the bitmap into bytes, which are wrapped as an
                            // octet-stream body.
                            byte[] bytes = BitmapUtil.bmpToByteArray(resource, true);
                            RequestBody headerImageRequestBody = null;
                            try {
                                headerImageRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"),bytes);
                            } catch (Exception e) {
                                timber.log.Timber.e("wx api,", e);
                            }
                            // If building the body threw, it is still null and no upload is made.
                            if (headerImageRequestBody == null) return;
                            uploadAvatar(headerImageRequestBody);
                        }
                    });
        }
    }

    /**
     * Shows the toast on the calling thread, then moves syncWeChatUserInfo onto the io scheduler
     * because it blocks; the empty string only triggers a single onNext.
     */
    public final void retrieveThirdInfo(final String openId, final String accessToken) {
        ToastUtil.showToast(R.string.retrieving_third_info);
        Observable.just("")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String authTokenBean) {
                        syncWeChatUserInfo(openId, accessToken);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Method reference target for the early return in syncWeChatUserInfo; the value is ignored,
     * and throws Exception matches RxJava's Consumer.
     */
    private void notifySuccess(String value) throws Exception {
        notifyThirdPartyFinished(true);
    }
}
