/*
 * Exercises the oldest generation's account screens against StubServer. It covers password login,
 * registration and code login using the code StubServer recorded for a phone, password retrieval,
 * QQ sign-in through a simulated onActivityResult, and screens reached after login. Each screen is
 * built from an intent, driven through its views, and awaited by polling while the main looper is
 * idled. Screens that a step starts are taken from the activity's started-intent queue and built
 * in turn. Outcomes are read from toasts, finishing state and the "App_mala" preferences where
 * login keeps the user. The backend and those preferences are shared by all tests in the class.
 */
package com.lanvarex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvarex.MyApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.tencent.tauth.Tencent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The oldest generation's login, started by intent as Android starts its `_` class, against the backend stand-in; under that generation's own Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ActivityLoginTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test of this class, so every test here shares one running backend
        // and whatever state the earlier tests left in it.
        AppStart.backend();
    }

    /**
     * Asserts that the login button is enabled once both fields hold text, then clicks it. It
     * waits until the login either shows a toast or finishes the screen.
     */
    private static ActivityLogin_ login(String phone, String password) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ActivityLogin_ activity = Robolectric.buildActivity(ActivityLogin_.class,
                new Intent(app, ActivityLogin_.class)).setup().get();
        activity.ed_phone.setText(phone);
        activity.ed_pwd.setText(password);
        assertTrue(activity.btn_login.isEnabled());
        activity.btn_login.performClick();
        // The loop stops at the first toast, so a toast left over from an earlier step would end
        // it at once. That is why tests call ShadowToast.reset() before logging in a second time.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * The same bounded poll as in login: up to 100 rounds of 50 ms, idling the main looper each
     * time. It never fails itself, so callers check the outcome afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The activity that from started, which must be of this type, started as Android starts it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Asserts that the consumed intent targets the expected class before building it. A
        // missing intent would throw here instead.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the name, asks for a code, and types the code the stand-in logged for the name. */
    private static void typeSentCode(EditText name, TextView send, EditText code, String phone) throws InterruptedException {
        // The send button disables itself once the code request goes out, so waiting for that
        // comes before reading the code StubServer recorded for this phone.
        name.setText(phone);
        send.performClick();
        waitFor(() -> !send.isEnabled());
        code.setText(StubServer.lastCode(phone));
    }

    private static String startedNext(Activity from) {
        // Consumes the next started intent and returns its class name. It throws if the activity
        // started nothing.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The QQ sign-in hands back its user as the SDK does: a result to the screen's onActivityResult. */
    private static void qqHandsBack(Activity screen, String openId, String nickname) {
        // The openid and nickname are put into the response JSON unescaped, so they must not
        // contain quotes or backslashes. The QQ SDK's own login is never run; only its result is
        // delivered.
        shadowOf(screen).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, new Intent()
                .putExtra(Tencent.KEY_RESPONSE, "{\"openid\":\"" + openId + "\",\"nickname\":\"" + nickname + "\"}"));
    }

    private static SharedPreferences prefs() {
        // "App_mala" is the preferences file where login stores fields such as data_userId,
        // data_token and data_nick_name. Clearing it logs the user out.
        return RuntimeEnvironment.getApplication().getSharedPreferences("App_mala", Context.MODE_PRIVATE);
    }

    @Test
    public void aStoredUserLogsInAndIsKept() throws InterruptedException {
        ActivityLogin_ activity = login("13800000001", "run12345");
        assertTrue(activity.isFinishing());
        assertEquals("10001", prefs().getString("data_userId", ""));
        assertEquals("晨跑的小林", prefs().getString("data_nick_name", ""));
        // Only the token's presence is checked, since its value comes from the backend.
        assertFalse(prefs().getString("data_token", "").isEmpty());
    }

    @Test
    public void aUserWithoutEmailLogsInAndIsAskedForHisHeightAndWeight() throws InterruptedException {
        ActivityLogin_ activity = login("13800000046", "shoe2024");
        assertTrue(activity.isFinishing());
        // A null default means a missing key yields null. The check below therefore tells a stored
        // empty email apart from one that was never saved.
        assertEquals("10046", prefs().getString("data_userId", null));
        assertEquals("", prefs().getString("data_email", null));
        // A user with no email is sent on to the height and weight screen instead of the main
        // screen.
        assertEquals(ActivityProvide_choiceHW_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myAchievementsShowTheMedalsAndTheCertificatesAndACertificateTappedShowsItsRaceAndTime() throws InterruptedException {
        login("13800000001", "run12345");
        ActivityMyAchievements_ screen = Robolectric.buildActivity(ActivityMyAchievements_.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMyAchievements_.class)).setup().get();
        // The medal and certificate lists load separately, so the wait continues until both
        // adapters are set.
        for (int i = 0; i < 100 && (screen.gv_medal.getAdapter() == null || screen.my_certificate.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, screen.gv_medal.getAdapter().getCount());
        assertTrue(screen.gv_medal.isShown());
        // Switching to the certificate tab shows the certificate list and hides the medal grid,
        // which the next three checks confirm.
        screen.title_certificate.performClick();
        assertEquals(1, screen.my_certificate.getAdapter().getCount());
        assertTrue(screen.my_certificate.isShown());
        assertFalse(screen.gv_medal.isShown());
        // Clicking the first certificate starts the certificate screen, which then loads the race
        // name from the backend.
        screen.my_certificate.performItemClick(screen.my_certificate.getChildAt(0), 0, 0);
        ActivityCertificateShow_ certificate = Robolectric.buildActivity(ActivityCertificateShow_.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView race = certificate.findViewById(R.id.tv_certificate);
        for (int i = 0; i < 100 && race.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("新年迎春跑", race.getText().toString());
        assertEquals("林晨 00:48:12", ((TextView) certificate.findViewById(R.id.text_certificate)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefused() throws InterruptedException {
        ActivityLogin_ activity = login("13800000001", "wrong-pass");
        assertFalse(activity.isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("data_userId", ""));
    }

    @Test
    public void aLoginWithTheServerDownEndsItsProgressAndSaysSo() throws InterruptedException {
        // The port is kept so that the finally block can restart StubServer at the same base URL
        // the app and later tests already use.
        int port = URI.create(StubServer.baseUrl()).getPort();
        StubServer.stop();
        try {
            ActivityLogin_ activity = login("13800000001", "run12345");
            assertFalse(activity.isFinishing());
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
            // A failed login must also dismiss its progress dialog, not just show a toast.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Placed in finally so that the backend comes back even when an assertion above fails.
            StubServer.start(port);
        }
    }

    @Test
    public void aNewPhoneRegistersWithTheLoggedCodeAndItsSexAndBodyDataAreKept() throws InterruptedException {
        ActivityRegisterLogin_ register = start(ActivityRegisterLogin_.class);
        typeSentCode(register.ed_reg_user, register.tx_reg_sent_code, register.ed_reg_code, "13900000041");
        String code = register.ed_reg_code.getText().toString();
        // Picks a code that surely differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000. The first register attempt is therefore refused.
        register.ed_reg_code.setText(code.equals("000000") ? "111111" : "000000");
        register.ed_pwd.setText("new12345");
        register.btn_register.performClick();
        // Only one idle precedes the check, so this refusal must be reached without waiting on
        // background work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        register.ed_reg_code.setText(code);
        register.btn_register.performClick();
        waitFor(register::isFinishing);
        ActivityChoice_sex_ sex = next(register, ActivityChoice_sex_.class);
        // Choosing female is what later shows up as data_sex "2" after the next login.
        sex.radioFemale.performClick();
        sex.btn_sex.performClick();
        ActivityProvide_choiceHW_ body = next(sex, ActivityProvide_choiceHW_.class);
        // Height and weight are never typed, so the "1.65" checked below is the value this screen
        // saved without any edit.
        body.btn_wx.performClick();
        waitFor(body::isFinishing);
        assertEquals(Activity_MainFragment_.class.getName(), startedNext(body));
        // Clears the earlier toasts so that login's wait is not ended early by one of them.
        ShadowToast.reset();
        ActivityLogin_ again = login("13900000041", "new12345");
        assertEquals(Activity_MainFragment_.class.getName(), startedNext(again));
        assertEquals("2", prefs().getString("data_sex", ""));
        assertEquals("1.65", prefs().getString("data_height", ""));
    }

    @Test
    public void theCodeSentToAPhoneLogsItIn() throws InterruptedException {
        ActivityVerificationCodeLogin_ screen = start(ActivityVerificationCodeLogin_.class);
        typeSentCode(screen.ed_verfication_phone, screen.tx_verfication_code_send, screen.ed_verfication_code, "13800000074");
        screen.btn_verfication.performClick();
        waitFor(screen::isFinishing);
        assertEquals("10072", prefs().getString("data_userId", ""));
        assertEquals("验证码登录的小孙", prefs().getString("data_nick_name", ""));
    }

    @Test
    public void aRetrievedPasswordLogsInAndTheOldOneIsRefused() throws InterruptedException {
        ActivityRetrievePassword_ retrieve = start(ActivityRetrievePassword_.class);
        typeSentCode(retrieve.ed_retrieve_phone, retrieve.tx_retrieve_code, retrieve.ed_retrieve_code, "13800000092");
        retrieve.btn_retrieve.performClick();
        ActivitySetNewPassword_ set = next(retrieve, ActivitySetNewPassword_.class);
        // Both fields take the new password, the first of them despite its name.
        set.ed_setP_phone.setText("found2025");
        set.ed_setP_pass.setText("found2025");
        set.btn_setP.performClick();
        waitFor(set::isFinishing);
        assertEquals("10092", prefs().getString("data_userId", ""));
        ShadowToast.reset();
        // After the reset, the old password must be refused, and the new one, checked next, must
        // log in.
        assertFalse(login("13800000092", "lost2024").isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertTrue(login("13800000092", "found2025").isFinishing());
    }

    @Test
    public void aQqUserNotYetBoundGoesOnToAuthorizationAndIsBoundToANewPhone() throws InterruptedException {
        ActivityLogin_ login = start(ActivityLogin_.class);
        login.qq_btn.performClick();
        qqHandsBack(login, "qq-open-41", "新来的QQ");
        waitFor(login::isFinishing);
        // An openid the backend has not bound leads to the authorization screen, where a phone is
        // bound by sending and typing a code.
        ActivityAuthorizationLogin_ auth = next(login, ActivityAuthorizationLogin_.class);
        typeSentCode(auth.ed_reg_phone, auth.tx_reg_sent_code, auth.ed_reg_code, "13900000042");
        auth.btn_authorization.performClick();
        waitFor(auth::isFinishing);
        assertEquals("13900000042", prefs().getString("data_username", ""));
        assertEquals("新来的QQ", prefs().getString("qq", ""));
        // A phone newly bound this way continues to the sex choice, as a new registration does.
        assertEquals(ActivityChoice_sex_.class.getName(), startedNext(auth));
    }

    @Test
    public void qqBoundAtMyAccountShowsItsNicknameAndThenLogsIn() throws InterruptedException {
        login("13800000093", "bind2024");
        ActivityMyAccount_ account = start(ActivityMyAccount_.class);
        // Waits until the account screen shows the logged-in phone in its first binding row,
        // meaning the account data has loaded.
        waitFor(() -> "13800000093".contentEquals(account.tv_my_bind1.getText()));
        account.btn_my_bind5.performClick();
        // Delivering the QQ result to the account screen binds this openid to the logged-in user.
        // The row then shows the nickname, and its button turns to unbind.
        qqHandsBack(account, "qq-open-93", "小蒋的QQ");
        waitFor(() -> "小蒋的QQ".contentEquals(account.tv_my_bind5.getText()));
        assertEquals("解绑", account.btn_my_bind5.getText().toString());
        // Clearing the preferences logs out. A QQ login with the same openid must then resolve to
        // the bound user and go straight to the main screen.
        prefs().edit().clear().commit();
        ActivityLogin_ login = start(ActivityLogin_.class);
        login.qq_btn.performClick();
        qqHandsBack(login, "qq-open-93", "小蒋的QQ");
        waitFor(login::isFinishing);
        assertEquals("10093", prefs().getString("data_userId", ""));
        assertEquals(Activity_MainFragment_.class.getName(), startedNext(login));
    }
}
