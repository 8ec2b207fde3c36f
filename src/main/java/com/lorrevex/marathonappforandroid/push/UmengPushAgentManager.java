/*
 * Registers the device with Umeng push through one eagerly built instance and later reads back the
 * registration id. register stores the application context and only logs how registration ended.
 * getRegistrationId needs that stored context, so it gives an id only after register has run.
 */
package com.lorrevex.marathonappforandroid.push;

import android.content.Context;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import timber.log.Timber;

/**
 * 友盟Push注册，注册成功后的deviceToken即友盟的RegistrationId
 */
public class UmengPushAgentManager {

    private static final UmengPushAgentManager instance = new UmengPushAgentManager();

    private Context appContext;

    private UmengPushAgentManager() {
    }

    public static UmengPushAgentManager getInstance() {
        return instance;
    }

    public void register(Context context) {
        // Kept so getRegistrationId can reach PushAgent later without a caller context.
        appContext = context.getApplicationContext();
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Timber.i("UmengPushAgentManager deviceToken:%s", deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
                Timber.e("UmengPushAgentManager register fail %s %s", code, desc);
            }
        });
    }

    /**
     * 未注册时返回空串
     */
    public String getRegistrationId() {
        if (appContext == null) {
            return "";
        }
        // Reads whatever id PushAgent holds now; this does not wait for onSuccess.
        return PushAgent.getInstance(appContext).getRegistrationId();
    }
}
