/*
 * Runs a QQ sign-in through the Tencent SDK and turns its result into either a login to the app's
 * backend or a binding of the QQ account to the user already logged in. onCreate starts the SDK
 * login, and onActivityResult hands the result to QQLoginListener, which parses the token and
 * calls the backend. On some successes, QQUserInfoListener then fetches the QQ profile to save the
 * QQ nickname and, when the hero has none, to set it. Outcomes are reported through EventManager
 * and followed by finishing the activity. Both are posted to the main thread, so listeners running
 * on io threads can call them. Listeners reach the activity through weak references and skip
 * reporting once it is gone.
 */
package com.lorrevex.marathonappforandroid.util.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.BindAccountResult;
import com.lorrevex.marathonappforandroid.bean.QQLoginBean;
import com.lorrevex.marathonappforandroid.bean.QQUserInfoBean;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.FixMemLeak;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import org.json.JSONObject;

/**
 * The loggedIn flag is fixed in onCreate before the SDK login starts, so it decides bind versus
 * login for the whole flow.
 */
public class QQAuthActivity extends Activity {
    // Set when a user was already logged in: the QQ account is then bound instead of used for login.
    public boolean loggedIn;

    /**
     * Non-static listener for the SDK's login result; onComplete acts only on a JSONObject
     * response, so any other response type leads to neither a report nor a finish.
     */
    public class QQLoginListener implements com.tencent.tauth.IUiListener {
        /**
         * Each use of this reference checks both the reference and get() for null; once the
         * activity has been collected, the listener stops reporting.
         */
        public WeakReference<QQAuthActivity> activityRef;

        public QQLoginListener(QQAuthActivity authActivity) {
            activityRef = new WeakReference<>(authActivity);
        }

        @Override
        public void onComplete(Object response) {
            Timber.e("BaseIUiListener onComplete");
            if (response instanceof JSONObject) {
                Timber.e("BaseIUiListener" , response.toString());
                QQLoginBean qqLoginBean = null;
                try {
                    // Gson throws JsonSyntaxException on malformed JSON and NumberFormatException
                    // when a numeric field holds non-numeric text; either way qqLoginBean stays
                    // null.
                    qqLoginBean = new Gson().fromJson(response.toString(), QQLoginBean.class);
                } catch (JsonSyntaxException | NumberFormatException e) {
                    Timber.e(e);
                }
                // If the response does not parse, failure is reported and the activity finishes.
                if (qqLoginBean == null) {
                    if (activityRef != null && activityRef.get() != null) {
                        QQAuthActivity.notifyThirdPartyOf(activityRef.get(), false);
                        QQAuthActivity.finishSelfOf(activityRef.get());
                    }
                    return;
                }
                // expires_in is a count of seconds, turned here into an absolute time in
                // milliseconds: with expires_in "3600" and the clock at 1,000,000 ms, expire_in is
                // 1,000,000 + 3,600,000 = 4,600,000.
                long expire_in = System.currentTimeMillis() + Long.parseLong(qqLoginBean.getExpires_in()) * 1000;
                Timber.e("BaseIUiListener expires_in" + expire_in);

                Timber.e("BaseIUiListener getOpenid" + qqLoginBean.getOpenid());
                Timber.e("BaseIUiListener qqLoginBean.getAccess_token() " + qqLoginBean.getAccess_token());
                // The SDK instance is given the new openid and token so that getQQToken() carries
                // them into the UserInfo object, which either branch may later use to fetch the QQ
                // profile.
                com.tencent.tauth.Tencent tencent = com.tencent.tauth.Tencent.createInstance(NortaRixCommon.QQ_APP_ID, QQAuthActivity.this);
                tencent.setOpenId(qqLoginBean.getOpenid());
                tencent.setAccessToken(qqLoginBean.getAccess_token(), String.valueOf(expire_in));
                final com.tencent.connect.UserInfo mInfo = new com.tencent.connect.UserInfo(NortaRixApplication.getAppContext(), tencent.getQQToken());
                if (activityRef != null && activityRef.get() != null) {
                    // The choice is made here, before any network call: when the flag is set the
                    // QQ account is bound, otherwise it is used to log in.
                    if (getLoggedIn(activityRef.get())) {
                        bindThirdPartyAccount(qqLoginBean, mInfo);
                    } else {
                        loginWithQQ(qqLoginBean, mInfo);
                    }
                }
            }
        }

        @Override
        public void onError(com.tencent.tauth.UiError e) {
            Timber.e("BaseIUiListener", "onError");
            Timber.e("BaseIUiListener", "onError" + e.errorMessage);
            Timber.e("BaseIUiListener", "onError" + e.errorDetail);
            Timber.e("BaseIUiListener", "onError" + e.errorCode);

            if (activityRef != null && activityRef.get() != null) {
                QQAuthActivity.notifyThirdPartyOf(activityRef.get(), false);
                QQAuthActivity.finishSelfOf(activityRef.get());
            }
        }

        @Override
        public void onCancel() {
            Timber.e("BaseIUiListener", "onCancel");
            if (activityRef != null && activityRef.get() != null) {
                QQAuthActivity.notifyThirdPartyOf(activityRef.get(), false);
                QQAuthActivity.finishSelfOf(activityRef.get());
            }

        }

        /**
         * Sends the openid, an empty second argument, the access token and the same type code 3
         * used by loginWithQQ to the bind endpoint, and observes on the main thread. On success it
         * fetches the QQ profile, whose listener reports the final outcome; on error it toasts the
         * parsed message and reports failure.
         */
        public final void bindThirdPartyAccount(QQLoginBean qqLoginBean, com.tencent.connect.UserInfo mInfo) {
            HttpUtils.createService().bindAccount(qqLoginBean.getOpenid(), "", qqLoginBean.getAccess_token(), 3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BindAccountResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BindAccountResult iResponse) {
                            // The bind response itself is not inspected; any emitted result counts
                            // as success and moves on to the profile fetch.
                            if (activityRef != null && activityRef.get() != null) {
                                mInfo.getUserInfo(new QQUserInfoListener(activityRef.get()));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(t));
                            if (activityRef != null && activityRef.get() != null) {
                                QQAuthActivity.notifyThirdPartyOf(activityRef.get(), false);
                                QQAuthActivity.finishSelfOf(activityRef.get());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * Logs in with the client credentials plus the QQ openid and token. Unlike the bind path,
         * it observes on an io thread, where onNext makes a blocking hero-info request.
         */
        public final void loginWithQQ(QQLoginBean qqLoginBean, com.tencent.connect.UserInfo mInfo) {
            HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE, NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, qqLoginBean.getOpenid(), qqLoginBean.getAccess_token(), 3)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Observer<AuthTokenBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(AuthTokenBean authTokenBean) {
                            Timber.e("BaseIUiListener" ,"authTokenBean" + authTokenBean.toString());

                            // The returned token is stored before the hero refresh and regardless
                            // of how that refresh turns out.
                            AccountUtils.getInstance().saveAccountForLogin(authTokenBean);
                            boolean isNeedRefreshHeroInfo = false;
                            try {
                                // blockingFirst waits on this io thread. If the refresh throws, or
                                // getHero() yields null and getNickname fails, the flag stays
                                // false and the login is reported as successful without touching
                                // the QQ profile.
                                HeroResponseBean heroResponseBean = AccountUtils.getInstance().refreshHeroInfo().blockingFirst();
                                isNeedRefreshHeroInfo = TextUtils.isEmpty(heroResponseBean.getHero().getNickname());
                            } catch (Exception e){
                                Timber.e("BaseIUiListener", e);
                            }

                            if (activityRef != null && activityRef.get() != null) {
                                // An empty nickname means the hero has none yet, so the QQ profile
                                // is fetched and its listener reports the outcome; otherwise
                                // success is reported at once.
                                if (isNeedRefreshHeroInfo) {
                                    mInfo.getUserInfo(new QQUserInfoListener(activityRef.get()));
                                } else {
                                    QQAuthActivity.notifyThirdPartyOf(activityRef.get(), true);
                                    QQAuthActivity.finishSelfOf(activityRef.get());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            Timber.e("BaseIUiListener", "ErrorUtils" + ErrorUtils.parseErrorMessage(t));
                            if (activityRef != null && activityRef.get() != null) {
                                // The toast is posted with runOnUiThread because this observer
                                // runs on an io thread, while the bind path's onError can toast
                                // directly on the main thread.
                                activityRef.get().runOnUiThread(() -> ToastUtil.showToast(ErrorUtils.parseErrorMessage(t)));
                                QQAuthActivity.notifyThirdPartyOf(activityRef.get(), false);
                                QQAuthActivity.finishSelfOf(activityRef.get());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }


    /**
     * Static nested listener for the QQ profile request, used by both the bind and the login path.
     * It reads the bind-versus-login flag from the activity and, unlike QQLoginListener, reports
     * an outcome even when the response is not a JSONObject.
     */
    public static class QQUserInfoListener implements com.tencent.tauth.IUiListener {
        public WeakReference<QQAuthActivity> activityRef;

        public QQUserInfoListener(QQAuthActivity authActivity) {
            activityRef = new WeakReference<>(authActivity);
        }

        @Override
        public void onComplete(Object response) {
            // The user info is handled off the calling thread because it makes blocking requests.
            Observable.just("").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String s) {
                            // Any exception from handleUserInfo, including one from the blocking
                            // bind-info or hero requests, is routed to onError and so reported as
                            // a failure.
                            try {
                                handleUserInfo(response);
                            } catch (Exception e) {
                                onError(e);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (activityRef != null && activityRef.get() != null) {
                                QQAuthActivity.notifyThirdPartyOf(activityRef.get(), false);
                                QQAuthActivity.finishSelfOf(activityRef.get());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        /**
         * Runs on an io thread and reports success once saving is done; a response that is not a
         * JSONObject skips saving but is still reported as success.
         */
        public final void handleUserInfo(Object response) {
            Timber.e("BaseIUiListener", "UserInfo " + response.toString());
            if (response instanceof JSONObject) {
                Timber.e("BaseIUiListener", "UserInfo  JSONObject" + response.toString());
                // A malformed field makes Gson throw here, and the catch in onNext turns that into
                // a failure report instead of a success.
                QQUserInfoBean qqUserInfoBean = new Gson().fromJson(response.toString(), QQUserInfoBean.class);
                saveUserInfo(qqUserInfoBean, activityRef);

            }

            if (activityRef != null && activityRef.get() != null) {
                QQAuthActivity.notifyThirdPartyOf(activityRef.get(), true);
                QQAuthActivity.finishSelfOf(activityRef.get());
            }
        }

        @Override
        public void onError(com.tencent.tauth.UiError e) {
            Timber.e("BaseIUiListener", "UserInfo onError" + e.errorCode);
            Timber.e("BaseIUiListener", "UserInfo onError" + e.errorDetail);
            Timber.e("BaseIUiListener", "UserInfo onError" + e.errorMessage);

            if (activityRef != null && activityRef.get() != null) {
                QQAuthActivity.notifyThirdPartyOf(activityRef.get(), false);
                QQAuthActivity.finishSelfOf(activityRef.get());
            }
        }

        @Override
        public void onCancel() {
            Timber.e("BaseIUiListener", "UserInfo  onCancel");

            if (activityRef != null && activityRef.get() != null) {
                QQAuthActivity.notifyThirdPartyOf(activityRef.get(), false);
                QQAuthActivity.finishSelfOf(activityRef.get());
            }
        }

        /**
         * Does nothing when the bean is null or the activity is gone. In bind mode it blocks until
         * the bind info is refreshed and then stores the QQ nickname; in login mode it stores the
         * nickname and may copy it to the hero.
         */
        public final void saveUserInfo(QQUserInfoBean qqUserInfoBean, WeakReference<QQAuthActivity> activityWeakReference) {
            if (qqUserInfoBean != null && activityWeakReference != null && activityWeakReference.get() != null) {

                if (getLoggedIn(activityWeakReference.get())) {
                    // blockingForEach rethrows an error from the refresh, so the nickname on the
                    // next line is then not saved and the failure reaches onError through the
                    // catch in onNext.
                    AccountUtils.getInstance().refreshBindInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).blockingForEach(QQUserInfoListener::consumeUserInfo);
                    AccountUtils.getInstance().saveThirdPartyNickname("qq_nickname", qqUserInfoBean.getNickname());
                } else {
                    Timber.e("BaseIUiListener", qqUserInfoBean.getNickname());
                    AccountUtils.getInstance().saveThirdPartyNickname("qq_nickname", qqUserInfoBean.getNickname());
                    updateNickname(qqUserInfoBean);
                }
            }
        }

        // The refreshed bind info is not used further.
        public static void consumeUserInfo(UserInfoBean userInfoBean) throws Exception {

        }

        /**
         * Sets the hero's nickname from QQ only when cached hero info and its hero exist and the
         * nickname is empty; a non-empty nickname is left as it is.
         */
        public final void updateNickname(QQUserInfoBean qqUserInfoBean) {
            if (AccountUtils.getInstance().getHeroInfo() != null && AccountUtils.getInstance().getHeroInfo().getHero() != null) {
                HeroResponseBean heroInfo = AccountUtils.getInstance().getHeroInfo();
                if (TextUtils.isEmpty(heroInfo.getHero().getNickname())) {
                    Map<String, String> params = new HashMap<>();
                    params.put("nickname", qqUserInfoBean.getNickname());
                    try {
                        // Blocking call on the io thread; on failure the error is only logged, and
                        // handleUserInfo still reports success.
                        heroInfo = HttpUtils.createService().setHeroInfo(params).blockingFirst();
                    } catch (Exception e) {
                        Timber.e(e);
                        return;
                    }
                    // The cached hero info is read again and only its nickname is replaced with
                    // the value the server returned, so other cached hero fields stay as they were
                    // before the request.
                    HeroResponseBean localHeroInfo = AccountUtils.getInstance().getHeroInfo();
                    if (localHeroInfo != null) {
                        localHeroInfo.getHero().setNickname(heroInfo.getHero().getNickname());
                        AccountUtils.getInstance().saveHeroInfo(localHeroInfo);
                    }
                }
            }
        }

    }

    /**
     * These static forwarders let the static QQUserInfoListener reach the activity's state and
     * methods through its weak reference; the caller must pass a non-null activity.
     */
    public static boolean getLoggedIn(QQAuthActivity authActivity) {
        return authActivity.loggedIn;
    }

    public static void finishSelfOf(QQAuthActivity authActivity) {
        authActivity.finishSelf();
    }

    /**
     * isSuccessFull is handed unchanged to notifyThirdPartyFinished, which delivers it to
     * EventManager on the main thread.
     */
    public static void notifyThirdPartyOf(QQAuthActivity authActivity, boolean isSuccessFull) {
        authActivity.notifyThirdPartyFinished(isSuccessFull);
    }

    /**
     * Posts finish() to the main thread through a one-item Observable, so it can be called from io
     * threads; the call returns before finish() runs, even when made on the main thread.
     */
    public final void finishSelf() {
        Observable.just("").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onNext(String s) {
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("qq finish self", e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });

    }

    /**
     * Uses the same posting pattern as finishSelf. Callers invoke this first, so its post is
     * queued on the main thread ahead of finish().
     */
    public final void notifyThirdPartyFinished(boolean isSuccessFull) {
        Observable.just("").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onNext(String s) {
                EventManager.notifyThirdPartyRequestFinished(isSuccessFull);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("qq finish activity", e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * The SDK login result comes back here and is passed to a new QQLoginListener bound to this
     * activity, which then drives the rest of the flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, new QQLoginListener(this));
    }

    /**
     * loggedIn is only ever set to true here, from the account state at creation; the SDK login is
     * then started with the scope "all".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AccountUtils.getInstance().isLoggedIn()) {
            loggedIn = true;
        }
        com.tencent.tauth.Tencent mTencent = com.tencent.tauth.Tencent.createInstance(NortaRixCommon.QQ_APP_ID, this);
        mTencent.login(this, "all", new QQLoginListener(this));
    }

    @Override
    public void onDestroy() {
        FixMemLeak.fixLeak(this);
        super.onDestroy();
    }
}
