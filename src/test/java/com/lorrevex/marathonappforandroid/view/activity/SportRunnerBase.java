package com.lorrevex.marathonappforandroid.view.activity;

import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;

import org.junit.After;
import org.junit.BeforeClass;

/** What the sport tests of a logged-in runner share: the backend stand-in, the login, the logout after each test. */
public abstract class SportRunnerBase {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @After
    public void logOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** Logs the runner in as the login screen does: the token, then the profile. */
    public static void login(String phone, String password) {
        AccountUtils.getInstance().saveAccount(HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, phone, SignUtil.getMD5(password), 0).blockingFirst());
        AccountUtils.getInstance().refreshHeroInfo().blockingFirst();
    }
}
