/*
 * Drives the login screen through AppStart step strings against the backend that startBackend
 * starts once for the class. It then checks three things: the login state held by the AccountUtils
 * singleton, the latest toast, and whether the screen is finishing. That login state is shared by
 * every test, so loggedOut clears it both before and after each test. Codes for code login and
 * registration are read back from StubServer.lastCode for the number just typed, so the send step
 * must run before the code is read.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login refusals, login by a code the backend stand-in sent, and the third-party login buttons. */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {

    /**
     * Runs once before any test of the class, since every test here sends requests to the backend.
     */
    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Before
    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /**
     * Opens LoginActivity directly through AppStart.follow with an intent on the Robolectric
     * application, without passing the launcher or the home screen.
     */
    private static Activity loginScreen() {
        return AppStart.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        // The agreement box cb1 is ticked here, so the refusal can only come from the password.
        // The screen staying open and isLoggedIn staying false show the login did not go through.
        Activity login = AppStart.run(loginScreen(),
                "click:layout_account_login;type:et_account=13800000001;type:et_password=wrong999;click:cb1;click:tv_login");
        assertFalse(AccountUtils.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginNeedsTheAgreementTicked() {
        // These are the same account and password that log in successfully in the last test, but
        // cb1 is never clicked, so the missing agreement is the only cause of the refusal.
        AppStart.run(loginScreen(),
                "click:layout_account_login;type:et_account=13800000001;type:et_password=run12345;click:tv_login");
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountUtils.getInstance().isLoggedIn());
    }

    @Test
    public void codeSentToThePhoneLogsIn() {
        // Unlike the password tests, it never clicks layout_account_login, and the code goes into
        // verification_code instead of a password field.
        Activity login = AppStart.run(loginScreen(),
                "type:et_account=13800000001;click:send_verification_code_layout_login");
        // lastCode is read only after the send click; assertNotNull makes the test fail there if
        // no code was recorded for this number.
        String code = stubserver.StubServer.lastCode("13800000001");
        assertNotNull(code);
        AppStart.run(login, "type:verification_code=" + code + ";click:cb1;click:tv_login");
        assertTrue(AccountUtils.getInstance().isLoggedIn());
    }

    /** The login screen's register route with the code sent to the number; returns the login screen. */
    private static Activity register(Activity login, String phone) {
        // The steps run in order: the register route is chosen, the number typed, then a code is
        // requested for it, which the second call reads from StubServer.
        login = AppStart.run(login, "click:layout_register;type:et_account=" + phone + ";click:send_verification_code_layout_login");
        // The trailing wait:1 lets the registration reply arrive before the caller checks
        // isFinishing or the toast.
        return AppStart.run(login, "type:verification_code=" + stubserver.StubServer.lastCode(phone)
                + ";type:et_password=new2024x;click:cb1;click:tv_registered;wait:1");
    }

    @Test
    public void aNewNumberRegistersFromTheMineTabAndIsLoggedIn() {
        // Starts from the home screen that MatchCentreTest.home builds, opens the Mine tab and
        // taps the nickname row; the activity this lands on is what register then drives as the
        // login screen.
        Activity login = AppStart.run(com.lorrevex.marathonappforandroid.view.fragment.MatchCentreTest.home(),
                "click:rl_tab_mine;wait:1;click:rl_nickname");
        // Registering 13800000073 is expected to close the login screen and leave the user logged
        // in.
        assertTrue(register(login, "13800000073").isFinishing());
        assertTrue(AccountUtils.getInstance().isLoggedIn());
    }

    @Test
    public void aRegisteredNumberIsRefused() {
        // 13800000002 is a number another test logs in with, so its registration is refused, the
        // screen stays open and no login happens.
        Activity login = register(loginScreen(), "13800000002");
        assertEquals("该账号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AccountUtils.getInstance().isLoggedIn());
    }

    @Test
    public void thirdPartyButtonsEndInNotInstalledOrCancel() {
        // cb1 is ticked first, as the login button needs it, before the first third-party button
        // is clicked.
        Activity login = AppStart.run(loginScreen(), "click:cb1;click:img_wechat_login");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // The second button opens QQAuthActivity, which is already finishing when checked, and the
        // login state stays false.
        Activity qq = AppStart.run(login, "click:img_qq_login");
        assertEquals(com.lorrevex.marathonappforandroid.util.qq.QQAuthActivity.class, qq.getClass());
        assertTrue(qq.isFinishing());
        assertFalse(AccountUtils.getInstance().isLoggedIn());
    }

    @Test
    public void settingsLeadToAccountSecurityShowingTheStoredUsersMaskedContacts() {
        // Logs in with a password first, because the account security screen shows the stored
        // user's contacts.
        AppStart.run(loginScreen(), "click:layout_account_login;type:et_account=13800000001;"
                + "type:et_password=run12345;click:cb1;click:tv_login");
        Activity settings = AppStart.follow(new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));
        Activity security = AppStart.run(settings, "click:rl_account_security");
        assertEquals(AccountSecurityActivity.class, security.getClass());
        // The phone and mail must appear masked and quoted in the screen dump that AppStart.screen
        // returns.
        String shown = AppStart.screen(security).toString();
        assertTrue(shown, shown.contains("\"138****0001\""));
        assertTrue(shown, shown.contains("\"ru***@example.com\""));
    }
}
