package com.lorrevex.marathonappforandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/**
 * From the app's start (privacy consent, guide, home, Mine tab) to the password login against
 * the backend stand-in: a wrong password is refused, the stored user's password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @BeforeClass
    public static void backend() {
        AppStart.backend();
    }

    /** A first start: no login, and no answers kept by the tests before (SpUtil holds its preferences statically). */
    @Before
    public void firstStart() {
        AccountUtils.getInstance().clearLoginState();
        SpUtil.sharedPreferences = null;
    }

    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    @Test
    public void wrongPasswordIsRefusedAndTheStoredOneLogsIn() {
        Activity shown = AppStart.run(AppStart.launch(), "click:agree;wait:2;click:skip_text;wait:3;"
                + "click:rl_tab_mine;wait:2;click:rl_nickname;wait:2;click:layout_account_login;wait:1;"
                + "type:et_account=13800000001;type:et_password=wrong123;click:cb2;click:tv_login;wait:3");
        assertEquals(LoginActivity.class, shown.getClass());
        assertFalse(AccountUtils.getInstance().isLoggedIn());

        Activity home = AppStart.run(shown, "type:et_password=run12345;click:tv_login;wait:3;back;wait:2");
        assertTrue(AccountUtils.getInstance().isLoggedIn());
        // The Mine tab shows the stored profile.
        assertTrue(AppStart.screen(home).stream().anyMatch(line -> line.contains("#tv_nickname \"晨跑的小林\"")));
    }

    /** A stored login whose access token has expired, with this refresh token. */
    private static void expiredLogin(String refreshToken) {
        AccountUtils.getInstance().saveAccount(HttpUtils.getGson().fromJson(
                "{\"access_token\":\"expired\",\"refresh_token\":\"" + refreshToken + "\"}", AuthTokenBean.class));
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheRequestAnswers() {
        expiredLogin(HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE, NortaRixCommon.AUTH_CLIENT_ID,
                NortaRixCommon.AUTH_CLIENT_KEY, "13800000001", SignUtil.getMD5("run12345"), 0).blockingFirst().getRefreshToken());
        assertEquals("晨跑的小林", HttpUtils.createService().getHeroInfo().blockingFirst().getHero().getNickname());
    }

    @Test
    public void anExpiredRefreshTokenEndsInTheRequestsOwn401() {
        expiredLogin("expired");
        assertEquals(401, assertThrows(HttpException.class, () -> HttpUtils.createService().getHeroInfo().blockingFirst()).code());
    }
}
