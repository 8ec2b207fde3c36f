package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityBindVerifyBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityResetPasswordBindingImpl;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.view.fragment.MatchCentreTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Account and security from the settings: bind an e-mail, change the phone after the password check,
 * set a new password by a code, cancel the account with the password; each code is the one the backend
 * stand-in sent. Users 13800000070 (cancelled by the first test), 13800000071 (left as it was) and
 * 13800000074 (no password until its test sets one).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** The account security screen's rows (the layout names them only by their bindings). */
    private static ActivityAccountSecurityBindingImpl rows(Activity security) {
        return (ActivityAccountSecurityBindingImpl) ((AccountSecurityActivity) security).getViewBinding();
    }

    /** Taps the view and follows the screen it opens, as AppStart's click step does. */
    private static Activity open(Activity shown, View view) {
        view.performClick();
        AppStart.settle(1);
        Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
        return next == null ? shown : AppStart.follow(next);
    }

    /** The screen comes back to the front (the one above has finished) and shows the bind info kept now. */
    private static void backTo(Activity security) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(security);
        AppStart.settle(1);
    }

    /** Opens account security from the settings. */
    private static Activity security() {
        Activity settings = AppStart.follow(new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));
        return AppStart.run(settings, "click:rl_account_security");
    }

    /** The cancel notice page lets its button be tapped after 15 seconds. */
    private static Activity cancelWithPassword(Activity security, String password) {
        Activity notice = open(security, rows(security).mboundView21);
        assertEquals(CancelAccountActivity.class, notice.getClass());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        Activity cancel = AppStart.run(notice, "click:apply_cancel");
        AppStart.run(cancel, "type:et_pwd=" + password + ";click:apply_cancel");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(2);
        return cancel;
    }

    /** The reset screen's new password, sent with the code typed in. */
    private static void submitPassword(Activity reset, String password) {
        ActivityResetPasswordBindingImpl screen = (ActivityResetPasswordBindingImpl) ((ResetPasswordActivity) reset).getViewBinding();
        screen.passwordEdit.setText(password);
        screen.submitButton.performClick();
        AppStart.settle(1);
    }

    private static String sentTo(String name) {
        return stubserver.StubServer.lastCode(name);
    }

    @Test
    public void bindEmailChangePhoneResetPasswordAndCancelTheAccount() {
        Activity home = AppStart.run(MatchCentreTest.home(), "click:rl_tab_mine;wait:1;click:rl_nickname;"
                + "click:layout_account_login;type:et_account=13800000070;type:et_password=safe2024;click:cb1;"
                + "click:tv_login;wait:2;back");
        assertTrue(AccountUtils.getInstance().isLoggedIn());
        Activity security = AppStart.run(AppStart.tap(home, "设置"), "click:rl_account_security");
        assertEquals(AccountSecurityActivity.class, security.getClass());

        // No e-mail yet: bind one with the code sent to it.
        Activity bind = AppStart.run(open(security, rows(security).mboundView5),
                "type:bind_et_email=safe@example.com;click:bind_verify_tv");
        AppStart.run(bind, "type:bind_edt_verify=" + sentTo("safe@example.com") + ";click:btn_submit;wait:1");
        assertTrue(bind.isFinishing());
        backTo(security);
        assertTrue(AppStart.screen(security).toString().contains("\"sa***@example.com\""));

        // The phone is changed after the password is checked.
        Activity verify = open(security, rows(security).mboundView2);
        ((ActivityBindVerifyBindingImpl) ((BindVerifyActivity) verify).getViewBinding()).mboundView9.setText("safe2024");
        bind = AppStart.run(verify, "click:tv_delete");
        assertEquals(BindAccountActivity.class, bind.getClass());
        AppStart.run(bind, "type:bind_edt_phone_num=13800000072;click:bind_verify_tv");
        AppStart.run(bind, "type:bind_edt_verify=" + sentTo("13800000072") + ";click:btn_submit;wait:1");
        backTo(security);
        assertTrue(AppStart.screen(security).toString().contains("\"138****0072\""));

        // A new password by the code sent to the e-mail (phone and e-mail bound: the dialog asks which).
        rows(security).mboundView20.performClick();
        Activity reset = open(security, ShadowAlertDialog.getLatestAlertDialog().findViewById(
                com.lorrevex.marathonappforandroid.R.id.tv_by_email));
        AppStart.run(reset, "click:v_verify");
        AppStart.run(reset, "type:edt_verify=" + sentTo("safe@example.com"));
        submitPassword(reset, "new2024x");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // Cancelled with the new password: logged out, and the account screens close.
        cancelWithPassword(security, "new2024x");
        assertFalse(AccountUtils.getInstance().isLoggedIn());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertTrue(security.isFinishing());
    }

    @Test
    public void aUserLoggedInByCodeSetsAPasswordBeforeChangingThePhone() {
        Activity login = AppStart.run(AppStart.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)),
                "type:et_account=13800000074;click:send_verification_code_layout_login");
        AppStart.run(login, "type:verification_code=" + sentTo("13800000074") + ";click:cb1;click:tv_login");
        Activity security = security();

        // Binding an e-mail without a password asks for one.
        Activity bind = AppStart.run(open(security, rows(security).mboundView5), "type:bind_et_email=code@example.com;click:bind_verify_tv");
        AppStart.run(bind, "type:bind_edt_verify=" + sentTo("code@example.com") + ";click:btn_submit");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        rows(security).mboundView2.performClick();
        assertEquals("请先设置登录密码", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Activity set = open(security, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppStart.screen(set).toString().contains("\"设置密码\""));
        AppStart.run(set, "click:v_verify");
        AppStart.run(set, "type:edt_verify=" + sentTo("13800000074"));
        submitPassword(set, "code2024");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
    }

    @Test
    public void aWrongCodeOrPasswordIsRefusedAndNothingChanges() {
        AppStart.run(AppStart.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)),
                "click:layout_account_login;type:et_account=13800000071;type:et_password=oops2024;click:cb1;click:tv_login");
        Activity security = security();
        String wrongCode = "0000000";

        Activity bind = AppStart.run(open(security, rows(security).mboundView5),
                "type:bind_et_email=oops@example.com;click:bind_verify_tv;type:bind_edt_verify=" + wrongCode + ";click:btn_submit");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());

        Activity verify = open(security, rows(security).mboundView2);
        ((ActivityBindVerifyBindingImpl) ((BindVerifyActivity) verify).getViewBinding()).mboundView9.setText("wrong999");
        assertEquals(verify, AppStart.run(verify, "click:tv_delete"));
        assertEquals("密码验证失败", ShadowToast.getTextOfLatestToast());

        // Only a phone is bound: the reset goes to it without asking.
        Activity reset = AppStart.run(open(security, rows(security).mboundView20), "click:v_verify;type:edt_verify=" + wrongCode);
        submitPassword(reset, "new2024x");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        Activity cancel = cancelWithPassword(security, "oops2025");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        AppStart.run(cancel, "type:et_pwd=oops;click:apply_cancel");
        assertEquals("请输入至少6位密码", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountUtils.getInstance().isLoggedIn());
    }
}
