/*
 * Implements the customer-service interface on top of the Unicorn customer-service SDK through a
 * lazily created singleton. init must run first: it stores the context, configures the SDK with
 * options from buildOptions and an image loader, and applies the default chat styling. login,
 * after an account check, restyles the chat with the user's avatar and one second later uploads a
 * profile built from account data as a JSON array of key/value items; logout clears it.
 * startClientService opens the chat screen after network and SDK availability checks.
 */
package com.lorrevex.marathonappforandroid.util.kefu;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.GlideImageLoader;
import com.lorrevex.marathonappforandroid.util.NetworkTypeUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import logging.Logger;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 七鱼云 客服系统
 */
public class QiYuCsHelper implements CustomerServiceHelper {

    /**
     * Set by init and read by buildOptions for the permission event handler, so a buildOptions
     * call made before init passes a null context.
     */
    public Context context;

    public static QiYuCsHelper instance;

    /**
     * Created on the first call; the second null check inside the lock keeps two racing threads
     * from each building an instance.
     */
    public static QiYuCsHelper getInstance() {
        if (instance == null) {
            synchronized (QiYuCsHelper.class) {
                if (instance == null) {
                    instance = new QiYuCsHelper();
                }
            }
        }
        return instance;
    }

    public void init(final Context context) {
        this.context = context;
        Unicorn.initSdk();
        // config returns false when the SDK rejects the setup; styling is applied only on success,
        // with null selecting the default right avatar.
        if (Unicorn.config(context,
                "YOUR_QIYU_APP_KEY",
                buildOptions(),
                new GlideImageLoader(context))) {
            applyUiCustomization(context, null);
        } else {
            Logger.error("init qiyu sdk error!");
        }
    }

    public void login(final Context context) {
        // Logged-out users are skipped entirely, so no profile is sent and the styling from init
        // stays in place.
        if (!AccountUtils.getInstance().isLoggedIn()) {
            return;
        }
        // The profile is built now, so the delayed upload sends the account data as it was at this
        // moment.
        YSFUserInfo userInfo = buildUserInfo();
        HeroResponseBean userInfoResponse = AccountUtils.getInstance().getHeroInfo();
        if (userInfoResponse != null && userInfoResponse.getHero() != null) {
            String rightAvatar = userInfoResponse.getHero().getHeadImg();
            applyUiCustomization(context, rightAvatar);
        }
        // A 1000 ms RxJava timer on the io scheduler emits once on the main thread, which delays
        // the upload by a second.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        uploadUserInfo(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("timer issue");

                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Each value starts as an empty string, so a missing hero record or bind record still gives
     * all six items, with empty values.
     */
    public final YSFUserInfo buildUserInfo() {
        YSFUserInfo userInfo = new YSFUserInfo();

        String nickName = "";

        String phone = "";
        String email = "";

        String user_id = "";
        String pubid = "";

        HeroResponseBean userInfoResponse = AccountUtils.getInstance().getHeroInfo();
        if (userInfoResponse != null && userInfoResponse.getHero() != null) {
            nickName = userInfoResponse.getHero().getNickname();

            user_id = userInfoResponse.getHero().getHeroID();
            pubid = userInfoResponse.getHero().getPubid();
        }

        UserInfoBean bindInfo = AccountUtils.getInstance().getBindInfo();
        if (bindInfo != null) {
            phone = bindInfo.getPhone();
            email = bindInfo.getEmail();
        }

        // userId is the hero ID, or an empty string when no hero record exists.
        userInfo.userId = user_id;

        JSONArray array = new JSONArray();
        array.put(buildUserInfoItem("real_name", nickName, false, -1, null, null));
        array.put(buildUserInfoItem("mobile_phone", phone, false, -1, null, null));
        array.put(buildUserInfoItem("email", email, false, -1, null, null));
        array.put(buildUserInfoItem("hero_id", user_id, false, -1, "hero id", null));
        array.put(buildUserInfoItem("pub_id", pubid, false, -1, "pub id", null));
        // Manufacturer, model and product joined by single spaces.
        String model = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.PRODUCT;
        array.put(buildUserInfoItem("phone_model", model, false, -1, "phone", null));
        userInfo.data = array.toString();

        return userInfo;
    }

    /**
     * Builds fresh options on each call, wiring in the permission event handler and the
     * notification small icon; applyUiCustomization calls it too, so updated options keep these
     * settings.
     */
    public final YSFOptions buildOptions() {
        YSFOptions options = new YSFOptions();

        options = new YSFOptions();
        options.sdkEvents = new SDKEvents();

        DemoRequestPermissionEvent permissionEvent = new DemoRequestPermissionEvent(context);
        options.sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                // Any other event type gets no handler, because null is returned.
                switch (eventType) {
                    case 5: //请求授权的事件
                        return permissionEvent;
                }
                return null;
            }
        };

        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher;

        return options;
    }

    /**
     * Optional attributes are added only when meaningful: hidden when true, index when zero or
     * more, and label and href when non-empty, so passing false, -1, null, null yields just key
     * and value. On JSONException the error is logged and the partly filled object is returned.
     */
    public final JSONObject buildUserInfoItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject item = null;
        try {
            item = new JSONObject();
            item.put("key", key);
            item.put("value", value);
            if (hidden) {
                item.put("hidden", true);
            }
            if (index >= 0) {
                item.put("index", index);
            }
            if (!TextUtils.isEmpty(label)) {
                item.put("label", label);
            }
            if (!TextUtils.isEmpty(href)) {
                item.put("href", href);
            }
        } catch (JSONException e) {
            Logger.error("QiYu user info error", e);
        }
        return item;
    }

    public final void uploadUserInfo(YSFUserInfo userInfo) {
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 接入人工客服
     */
    @Override
    public void startClientService(final Context context) {
        startClientService(context, "");
    }

    @Override
    public void startClientService(Context context, String info) {
        // Checks run in order: no network shows the network error toast, then an unavailable SDK
        // service shows a plain message; either one stops before the chat opens.
        if (!NetworkTypeUtil.isNetWorkConnected(context)) {
            ToastUtil.showToast(R.string.error_network);
            return;
        }

        if (!Unicorn.isServiceAvailable()) {
            ToastUtil.showToast("no app key applied");
            return;
        }

        try {

            // The source is built from an empty first argument, the app name and the caller's
            // info; the one-argument overload passes empty info.
            ConsultSource source = new ConsultSource("", context.getString(R.string.app_name), info);
            Unicorn.openServiceActivity(context, context.getString(R.string.cs_name), source);
        } catch (Exception e) {
            Logger.error("qiyu cs start failed" + e, e);
        }
    }

    /**
     * 退出
     */
    @Override
    public void logout(final Context context) {
        // Passing null replaces the profile set at login.
        Unicorn.setUserInfo(null);
    }

    /**
     * 获取未读数量
     */
    @Override
    public int getUnreadMessageCount() {
        return Unicorn.getUnreadCount();
    }

    /**
     * 打开关闭消息提示
     */
    @Override
    public void setNotificationEnabled(final boolean enable) {
        Unicorn.toggleNotification(enable);
    }

    public final void applyUiCustomization(Context context, String rightAvatar) {
        UICustomization customization = new UICustomization();
        customization.topTipBarBackgroundColor = ContextCompat.getColor(context, R.color.seventy_percent_dark_text_color);
        customization.topTipBarTextColor = 0xFFFFFFFF;
        customization.leftAvatar = "drawable://" + R.drawable.malalogo;
        if (TextUtils.isEmpty(rightAvatar)) {
            customization.rightAvatar = "drawable://" + R.drawable.ic_avatar_default;
        } else {
            customization.rightAvatar = rightAvatar;
        }

        customization.textMsgColorLeft = ContextCompat.getColor(context, R.color.normal_fg);

        customization.textMsgColorRight = 0xFFFFFFFF;

        customization.buttonBackgroundColorList = R.color.kefu_button_color_list;
        // Options are rebuilt rather than reused, so the event handler and notification icon from
        // buildOptions are sent again along with the new styling.
        YSFOptions options = buildOptions();
        options.uiCustomization = customization;
        Unicorn.updateOptions(options);
    }
}
