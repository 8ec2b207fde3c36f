/*
 * Keeps the signed-in account in a lazily created singleton and exposes RxJava Observables that
 * refresh the token, bind info and hero profile from the HTTP service, writing results back to
 * preferences. The constructor loads the stored token, and a non-null token is the sole login
 * test, which gates the hero-profile getters and the refreshes. saveAccountForLogin stores a new
 * token and, unless binding is still required, starts background refreshes, push subscription and
 * a logged-in broadcast. clearLoginState reverses this by blanking the stored entries, clearing
 * the other managers and broadcasting a logged-out event.
 */
package com.lorrevex.marathonappforandroid.util;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.manager.MedalManager;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.manager.TrainingManager;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.push.PushManager;
import com.lorrevex.marathonappforandroid.util.kefu.QiYuCsHelper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import net.grandcentrix.tray.AppPreferences;
import logging.Logger;

/**
 * Holds the current auth token and hero profile. They are persisted in AppPreferences under
 * mara_user_json and mara_hero_json, with bind info under mara_bind_json.
 */
public class AccountUtils {
    /**
     * Created by getInstance; construction reads the stored token, so the first access performs a
     * preferences read.
     */
    public static AccountUtils instance;

    /**
     * In-memory profile, set by saveHeroInfo, nulled by clearAuthAndUserInfo, and overwritten by
     * getHeroInfo whenever the stored JSON is non-empty and parses.
     */
    public HeroResponseBean heroInfo;
    /**
     * Non-null means logged in, even when it is a token that still needs binding and was never
     * persisted.
     */
    public AuthTokenBean authToken;

    /**
     * Broadcast action sent by saveAccountForLogin and clearLoginState, with KEY_EVENT carrying
     * EVENT_LOGGED_IN or EVENT_LOGGED_OUT.
     */
    public static final String ACTION_LOGIN_STATUS = "account_login_status";
    public static final String KEY_EVENT = "event";
    public static final int EVENT_LOGGED_IN = 100;
    public static final int EVENT_LOGGED_OUT = 101;

    /**
     * Preference keys for third-party nicknames; clearLoginState blanks all four.
     */
    public static final String THIRD_PARTY_WECHAT = "wechat_nickname";
    public static final String THIRD_PARTY_WEIBO = "weibo_nickname";
    public static final String THIRD_PARTY_QQ = "qq_nickname";
    public static final String THIRD_PARTY_SHUZI = "shuzi_nickname";

    public static boolean checkNeedBind(AccountUtils utils) {
        return utils.checkNeedBind();
    }

    public AccountUtils() {
        loadAuthInfo();
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the inner
     * check stops two racing callers from both constructing one.
     */
    public static AccountUtils getInstance() {
        if (null == instance) {
            synchronized (AccountUtils.class) {
                if (null == instance) {
                    instance = new AccountUtils();
                }
            }
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return null != authToken;
    }

    /**
     * A single dummy item is emitted on the io scheduler but observed on the main thread, so the
     * bind check, navigation and callback all run on the main thread. The callback's first
     * argument is always true and the second means no binding is needed; a token with needBind 1
     * opens the bind screen and reports (true, false).
     */
    public void checkForciblyBindStatus(Context context, io.reactivex.functions.BiConsumer<Boolean, Boolean> callback) {
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Evaluated when the item arrives, so it reflects the token held at that
                        // moment rather than at call time.
                        boolean needBind = AccountUtils.checkNeedBind(AccountUtils.this);
                        if (needBind) {
                            Navigator.startBindAccountActivity(context, 0, true);
                        }

                        // BiConsumer.accept declares Exception, so a failing callback is caught
                        // and printed here instead of escaping onNext.
                        try {
                            callback.accept(true, !needBind);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.accept(true, false);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * True only with a token whose needBind is exactly 1; any other value, or no token, gives
     * false.
     */
    public final boolean checkNeedBind() {
        return null != authToken && (1 == authToken.getNeedBind());
    }

    /**
     * Both a missing key and the "" written on logout map to a null token, i.e. logged out.
     */
    public void loadAuthInfo() {
        String json = (new AppPreferences(NortaRixApplication.getAppContext())).getString("mara_user_json", "");
        if (!TextUtils.isEmpty(json)) {
            authToken = (new Gson()).fromJson(json, AuthTokenBean.class);
        } else {
            authToken = null;
        }
    }

    /**
     * Always persists, because firstLogin is passed as false.
     */
    public void saveAccount(AuthTokenBean bean) {
        storeAuthToken(bean, false);
    }

    /**
     * A null token or one with an empty access token is ignored and the current token stays in
     * place. With firstLogin true the token is not written, so after a restart loadAuthInfo finds
     * the previously stored value instead.
     */
    public final void storeAuthToken(AuthTokenBean authToken, boolean firstLogin) {
        if (null != authToken && !TextUtils.isEmpty(authToken.getAccessToken())) {
            this.authToken = authToken;
            // a token that still needs binding is kept in memory only
            if (!firstLogin) {
                (new AppPreferences(NortaRixApplication.getAppContext())).put("mara_user_json",
                        (new Gson()).toJson(authToken));
            }
        }
    }

    /**
     * bean must be non-null. When it still needs binding (needBind 1), the token is held in memory
     * only and nothing else runs. Otherwise each follow-up below is fired without waiting, and the
     * empty observers mean only their side effects matter.
     */
    public void saveAccountForLogin(AuthTokenBean bean) {
        boolean mini = (1 == bean.getNeedBind());
        storeAuthToken(bean, mini);

        if (!mini) {
            // Matters for its side effect: a successful fetch is persisted through saveHeroInfo.
            refreshHeroInfo()
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(new Observer<HeroResponseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HeroResponseBean s) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

            // Matters for its side effect: a successful fetch stores mara_bind_json.
            refreshBindInfo()
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(new Observer<UserInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserInfoBean s) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            // These start concurrently with the two io-scheduled refreshes above, so the hero
            // profile may not be stored yet when they run.
            RunDataManager.getInstance().getRunList(true, null);
            MedalManager.getInstance().update()
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean success) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            PushManager.getInstance().subscribePush();
            Context context = NortaRixApplication.getAppContext();
            // Sent after the token is stored, so receivers already see isLoggedIn as true, though
            // hero info may still be loading.
            Intent intent = new Intent().setAction(ACTION_LOGIN_STATUS).putExtra(KEY_EVENT, EVENT_LOGGED_IN);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Sends the current refresh token, which is empty when no token is held. A successful result
     * is persisted through saveAccount before being emitted, and a failure is passed to the
     * emitter unchanged.
     */
    private void doRefreshToken(ObservableEmitter<AuthTokenBean> emitter) throws Exception {
        HttpUtils.createService()
                .refreshToken("refresh_token", NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, getRefreshToken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<AuthTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AuthTokenBean authTokenBean) {
                        AccountUtils.this.saveAccount(authTokenBean);
                        emitter.onNext(authTokenBean);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Created lazily, so no request is made until subscription and each new subscription makes its
     * own request.
     */
    public Observable<AuthTokenBean> refreshAccessToken() {
        return Observable.create(this::doRefreshToken);
    }

    /**
     * When logged out, emits an empty UserInfoBean without a request. A successful fetch is
     * persisted when non-null, and a failed one falls back to the stored bind info.
     */
    private void doRefreshBindInfo(ObservableEmitter<UserInfoBean> emitter) throws Exception {
        if (!isLoggedIn()) {
            emitter.onNext(new UserInfoBean());
            emitter.onComplete();
            return;
        }
        HttpUtils.createService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoBean bindInfo) {
                        // A failure to write the JSON is only logged; the fetched value is still
                        // emitted.
                        try {
                            if (null != bindInfo) {
                                (new AppPreferences(NortaRixApplication.getAppContext())).put("mara_bind_json",
                                        (new Gson()).toJson(bindInfo));
                            }
                        } catch (Exception ex) {
                            Logger.logException(AccountUtils.class.getName(), ex);
                        }
                        emitter.onNext(bindInfo);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After logout the stored value is "", which Gson parses to null, so the
                        // original error is emitted instead.
                        UserInfoBean bindInfo = getBindInfo();
                        if (null == bindInfo) {
                            emitter.onError(e);
                        } else {
                            emitter.onNext(bindInfo);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public Observable<UserInfoBean> refreshBindInfo() {
        return Observable.create(this::doRefreshBindInfo);
    }

    /**
     * Returns null when nothing is stored or the stored JSON cannot be parsed; parse failures are
     * logged, not thrown.
     */
    public UserInfoBean getBindInfo() {
        UserInfoBean userInfo = null;
        try {
            String json = (new AppPreferences(NortaRixApplication.getAppContext()))
                    .getString("mara_bind_json", "");
            userInfo = (new Gson()).fromJson(json, UserInfoBean.class);
        } catch (Exception ex) {
            Logger.logException(AccountUtils.class.getName(), ex);
        }
        return userInfo;
    }

    /**
     * Empty string when logged out or when the profile, hero or pubid is missing.
     */
    public String getPubId() {
        HeroResponseBean heroResponseBean = getHeroInfo();
        return (null != heroResponseBean && null != heroResponseBean.getHero() && null != heroResponseBean.getHero().getPubid())
                ? heroResponseBean.getHero().getPubid() : "";
    }

    /**
     * Empty string when logged out; the same holds for getRefreshToken.
     */
    public String getUserToken() {
        return null != authToken ? authToken.getAccessToken() : "";
    }

    public String getRefreshToken() {
        return null != authToken ? authToken.getRefreshToken() : "";
    }

    /**
     * When logged out, emits an empty HeroResponseBean. A fetch failure never errors and instead
     * emits whatever getHeroInfo currently returns, or an empty HeroResponseBean when that is null.
     */
    private void doRefreshHeroInfo(ObservableEmitter<HeroResponseBean> emitter) throws Exception {
        if (!isLoggedIn()) {
            emitter.onNext(new HeroResponseBean());
            emitter.onComplete();
            return;
        }
        HttpUtils.createService()
                .getHeroInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<HeroResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HeroResponseBean s) {
                        // Subscribers receive the new profile before saveHeroInfo stores it, so a
                        // getHeroInfo call made synchronously from onNext may still read the
                        // previous stored profile.
                        emitter.onNext(s);
                        saveHeroInfo(s);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        HeroResponseBean cached = getHeroInfo();
                        emitter.onNext(null != cached ? cached : new HeroResponseBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lazily created like refreshAccessToken; each subscription issues a fresh request.
     */
    public Observable<HeroResponseBean> refreshHeroInfo() {
        return Observable.create(this::doRefreshHeroInfo);
    }

    /**
     * Always emits true, because clearLoginState reports no failure.
     */
    private void doLogout(ObservableEmitter<Boolean> emitter) throws Exception {
        clearLoginState();
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * clearLoginState runs on the io scheduler and the result is delivered on the main thread.
     */
    public Observable<Boolean> logout() {
        return Observable.create(this::doLogout)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Stored entries are overwritten with "" rather than removed, which the loaders treat the same
     * as absent.
     */
    public final void clearLoginState() {
        AppPreferences userStore = new AppPreferences(NortaRixApplication.getAppContext());
        clearAuthAndUserInfo(userStore);
        userStore.put("mara_bind_json", "");
        userStore.put(THIRD_PARTY_WECHAT, "");
        userStore.put(THIRD_PARTY_WEIBO, "");
        userStore.put(THIRD_PARTY_QQ, "");
        userStore.put(THIRD_PARTY_SHUZI, "");

        RunDataManager.getInstance().clearAllData(NortaRixApplication.getAppContext());
        NoticeManager.getInstance().clearAllNotices();
        MedalManager.getInstance().clearAllData();

        // A zero-minute timer emits at once on its own scheduler, and observeOn moves the emission
        // to the main thread, so TrainingManager.clear runs there asynchronously, possibly after
        // the logged-out broadcast below.
        Observable.timer(0, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {
                        TrainingManager.getInstance().clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException("clear train", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        QiYuCsHelper.getInstance().logout(NortaRixApplication.getAppContext());

        Context context = NortaRixApplication.getAppContext();
        // Sent after the token is nulled, so receivers already see isLoggedIn as false.
        Intent intent = new Intent().setAction(ACTION_LOGIN_STATUS).putExtra(KEY_EVENT, EVENT_LOGGED_OUT);
        context.sendBroadcast(intent);

        ShareKit.clearUserAvatar();
    }

    /**
     * A null store is replaced with a fresh one. Memory and storage are cleared together, so
     * getHeroInfo cannot reload an old profile.
     */
    public void clearAuthAndUserInfo(AppPreferences store) {
        if (null == store) {
            store = new AppPreferences(NortaRixApplication.getAppContext());
        }
        this.authToken = null;
        store.put("mara_user_json", "");

        this.heroInfo = null;
        store.put("mara_hero_json", "");
    }

    /**
     * Writes "", which getThirdPartyNickname returns just as it does for a key never set.
     */
    public void clearThirdPartyNickname(String key) {
        saveThirdPartyNickname(key, "");
    }

    /**
     * False when logged out or when the profile or heroID is missing; a null heroId also gives
     * false through equals.
     */
    public boolean isMyself(String heroId) {
        HeroResponseBean heroResponseBean = getHeroInfo();
        return (null != heroResponseBean && null != heroResponseBean.getHero() && null != heroResponseBean.getHero().getHeroID())
                ? heroResponseBean.getHero().getHeroID().equals(heroId) : false;
    }

    public String getHeroId() {
        HeroResponseBean heroResponseBean = getHeroInfo();
        return (null != heroResponseBean && null != heroResponseBean.getHero() && null != heroResponseBean.getHero().getHeroID())
                ? heroResponseBean.getHero().getHeroID() : "";
    }

    /**
     * Unlike the other getters, this returns the stored nickname as is, which may be null when the
     * hero has no nickname.
     */
    public String getNickname() {
        HeroResponseBean heroResponseBean = getHeroInfo();
        if (null != heroResponseBean && null != heroResponseBean.getHero()) {
            return heroResponseBean.getHero().getNickname();
        }
        return "";
    }

    public String getAvatar() {
        HeroResponseBean heroResponseBean = getHeroInfo();
        return (null != heroResponseBean && null != heroResponseBean.getHero() && null != heroResponseBean.getHero().getHeadImg())
                ? heroResponseBean.getHero().getHeadImg() : "";
    }

    /**
     * A stored age of 0 or less is recomputed from the birthday, which is stored in seconds and
     * multiplied by 1000 for Calendar. Only calendar years are subtracted, so a birth year Y gives
     * currentYear − Y whatever the month and day, and a birthday of 0 falls back to the epoch
     * year. The result is clamped to 0..100, so a future birthday yields 0.
     */
    public int getAge() {
        HeroResponseBean heroResponseBean = getHeroInfo();
        if (null != heroResponseBean && null != heroResponseBean.getHero()) {
            int age = heroResponseBean.getHero().getAge();
            if (age <= 0) {
                long birthTime = heroResponseBean.getHero().getBirthday();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(birthTime * 1000);
                int yearOfBirthTime = cal.get(Calendar.YEAR);
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                age = currentYear - yearOfBirthTime;
            }
            return Math.min(100, Math.max(0, age));
        }
        return 0;
    }

    /**
     * Returns null when logged out, even if a profile is stored. Otherwise it re-reads preferences
     * on every call; an empty or unparsable value leaves the in-memory heroInfo as the result.
     */
    public HeroResponseBean getHeroInfo() {
        if (!isLoggedIn()) {
            return null;
        }

        String json = (new AppPreferences(NortaRixApplication.getAppContext())).getString("mara_hero_json", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                heroInfo = (new Gson()).fromJson(json, HeroResponseBean.class);
            } catch (Exception ex) {
                Logger.logException(AccountUtils.class.getName(), ex);
            }
        }
        return heroInfo;
    }

    /**
     * Ignores null responses and responses without a hero, leaving the previous profile. Memory is
     * updated before the write, so a write failure is logged while the new profile stays visible
     * in memory.
     */
    public void saveHeroInfo(HeroResponseBean heroResponse) {
        try {
            if (null != heroResponse && null != heroResponse.getHero()) {
                heroInfo = heroResponse;
                (new AppPreferences(NortaRixApplication.getAppContext())).put("mara_hero_json", (new Gson()).toJson(heroResponse));
            }
        } catch (Exception ex) {
            Logger.e("account", ex);
        }
    }

    /**
     * Returns "" for a key never set or cleared.
     */
    public String getThirdPartyNickname(String key) {
        return (new AppPreferences(NortaRixApplication.getAppContext())).getString(key, "");
    }

    public void saveThirdPartyNickname(String key, String nickname) {
        (new AppPreferences(NortaRixApplication.getAppContext())).put(key, nickname);
    }
}
