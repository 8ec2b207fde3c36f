/*
 * Drives the older account screens under Robolectric against an HTTP server whose base URL is the
 * mara.server.url system property. Most tests log in through logIn, which posts to old/login and
 * stores the returned account in UserManager. They then build an activity by intent and poll the
 * main looper until the screen's server answer has been applied. UserManager's login state is
 * shared by every test, so each test ends with a logout. Code-based flows read the verification
 * code back from StubServer.lastCode before typing it in.
 */
package com.lorrevex.marathonappforandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.model.SystemMessage;
import com.lorrevex.marathonappforandroid.ui.activity.ChoiceSexActivity;
import com.lorrevex.marathonappforandroid.ui.activity.LoginActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyEquipmentActivity;
import com.lorrevex.marathonappforandroid.ui.activity.RegisterActivity;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;
import com.lorrevex.marathonappforandroid.ui.activity.SystemMsgActivity;
import com.ralmebex.ui.adapter.RecyclerBaseAdapter;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older generation's account screens, opened by intent for a logged-in user, list his records stored in the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarathonApp.class)
public class OldAccountScreensTest {

    /**
     * Started once for the whole class, since every test talks to the same server.
     */
    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /**
     * Runs after every test. UserManager is static, so without this logout one test's login would
     * carry into the next.
     */
    @After
    public void logOut() {
        // a click's debouncing (ButterKnife's, one flag for the whole JVM) ends with a post: run it
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.logout();
    }

    /** Logs in at the stand-in as the old login screen does, keeping the account it answers. */
    static void logIn(String username, String password) throws Exception {
        String base = System.getProperty("mara.server.url");
        HttpURLConnection http = (HttpURLConnection) new URL((base.endsWith("/") ? base : base + "/") + "old/login").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // setDoOutput makes the request a POST. The values are joined unencoded, so they must hold
        // no characters that form encoding would change; the test numbers and passwords hold none.
        try (OutputStream out = http.getOutputStream()) {
            out.write(("username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Opening the input stream sends the request and reads the reply. Its "data" member is
        // mapped to Account and saved, after which UserManager reports the user as logged in.
        JsonObject reply = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        UserManager.saveAccount(new Gson().fromJson(reply.get("data"), Account.class));
    }

    @Test
    public void theLoggedInUsersShoesAreListed() throws Exception {
        logIn("13800000001", "run12345");
        // setup() runs the activity through create, start and resume. The shoe adapter is only set
        // once the server's answer arrives, so the loop below polls for it.
        MyEquipmentActivity cabinet = Robolectric.buildActivity(MyEquipmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEquipmentActivity.class)).setup().get();
        ListView shoes = cabinet.findViewById(R.id.lv_shoes);
        // At most 100 rounds of 50 ms, about 5 s. Each round idles the main looper so posted
        // callbacks from the network answer run. If it times out, the adapter stays null and the
        // next line fails.
        for (int i = 0; i < 100 && shoes.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This user holds two shoes on the server; the first one's name is checked by value.
        assertEquals(2, shoes.getAdapter().getCount());
        assertEquals("疾风竞速 3", ((UserEquipModle) shoes.getAdapter().getItem(0)).getEquip_name());
    }

    @Test
    public void aUserWithoutShoesGetsAnEmptyCabinet() throws Exception {
        logIn("13800000002", "pace2024");
        MyEquipmentActivity cabinet = open(MyEquipmentActivity.class);
        ListView shoes = cabinet.findViewById(R.id.lv_shoes);
        // An adapter with zero items, rather than a null one, shows that the answer arrived and
        // was empty.
        waitFor(() -> shoes.getAdapter() != null);
        assertEquals(0, shoes.getAdapter().getCount());
    }

    @Test
    public void theLoggedInUsersSystemMessagesAreListed() throws Exception {
        logIn("13800000001", "run12345");
        SystemMsgActivity messages = Robolectric.buildActivity(SystemMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemMsgActivity.class)).setup().get();
        RecyclerView list = messages.getRecyclerHelper().getRecyclerView();
        // The recycler's adapter exists from the start, so the wait is on its item count instead
        // of on a null adapter.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Object message : ((RecyclerBaseAdapter<?>) list.getAdapter()).getData()) {
            titles.add(((SystemMessage) message).title);
        }
        // containsAll tolerates extra messages and any order. The title list is the failure
        // message, so a mismatch shows what did arrive.
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("报名成功", "欢迎加入")));
    }

    @Test
    public void aFailedReloadKeepsTheListedSystemMessages() throws Exception {
        logIn("13800000001", "run12345");
        SystemMsgActivity messages = Robolectric.buildActivity(SystemMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemMsgActivity.class)).setup().get();
        RecyclerView list = messages.getRecyclerHelper().getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Counted only after the first load, so the comparison below is against a filled list.
        int listed = list.getAdapter().getItemCount();

        // A reload is started, then its failure is delivered straight through the helper's request
        // callback without a real network error. The list must keep the rows from the first load.
        messages.getRecyclerHelper().onRefresh();
        messages.getRecyclerHelper().getRequestCallback().onError(new java.io.IOException("timeout"));

        assertEquals(listed, list.getAdapter().getItemCount());
    }

    /** Runs the main looper until the condition holds (at most about 10 s). */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms, about 10 s. It returns quietly on timeout and leaves the failure to
        // the caller's assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Opens a screen with a plain explicit intent, no extras, fully set up.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String nextScreen(android.app.Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees a
        // later start. It returns null when nothing was started. The short class name is relative
        // to the package, such as ".ui.activity.MainActivity".
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void theOldLoginLogsInAStoredUser() throws Exception {
        // Unlike logIn, this goes through the screen's own fields and button.
        LoginActivity login = open(LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.ed_phone)).setText("13800000001");
        ((android.widget.EditText) login.findViewById(R.id.ed_pwd)).setText("run12345");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(UserManager::isLoggedIn);
        assertEquals("13800000001", UserManager.getAccount().mobile_phone);
        // the stored user has his sex, height and weight: the home screen follows
        assertEquals(".ui.activity.MainActivity", nextScreen(login));
    }

    @Test
    public void theOldLoginRefusesAWrongPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.ed_phone)).setText("13800000001");
        ((android.widget.EditText) login.findViewById(R.id.ed_pwd)).setText("wrong-pass");
        login.findViewById(R.id.btn_login).performClick();
        // A refused login is shown as a ConfirmDialog, and the user stays logged out.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void theOldRegisterMakesANewAccountWithTheCodeSent() throws Exception {
        // A fresh 11-digit number per run: nanoTime modulo 100000000, zero-padded to 8 digits
        // after "139". For example, ...123456789 gives 23456789 and so "13923456789". This keeps
        // the number from matching one already registered.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        RegisterActivity register = open(RegisterActivity.class);
        ((android.widget.EditText) register.findViewById(R.id.ed_reg_user)).setText(phone);
        register.findViewById(R.id.tx_reg_sent_code).performClick();
        // The server keeps the last code sent to each phone; the test reads it there instead of
        // receiving an SMS.
        waitFor(() -> stubserver.StubServer.lastCode(phone) != null);
        ((android.widget.EditText) register.findViewById(R.id.ed_reg_code)).setText(stubserver.StubServer.lastCode(phone));
        ((android.widget.EditText) register.findViewById(R.id.ed_pwd)).setText("new-pass-1");
        // Drains the post that ends the send-code click's debouncing, so the register click that
        // follows is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.btn_register).performClick();
        waitFor(UserManager::isLoggedIn);
        assertEquals(phone, UserManager.getAccount().mobile_phone);
        // A new account has no sex, height or weight yet, so registration leads to the sex choice
        // instead of the home screen.
        assertEquals(".ui.activity.ChoiceSexActivity", nextScreen(register));
    }

    @Test
    public void theSexChosenAfterRegisteringGoesToTheBodyDataScreen() {
        // The register flag in the intent makes the next step the height and weight screen.
        ChoiceSexActivity sex = Robolectric.buildActivity(ChoiceSexActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChoiceSexActivity.class).putExtra("extra_is_from_register", true)).setup().get();
        sex.findViewById(R.id.radioFemale).performClick();
        sex.findViewById(R.id.btn_sex).performClick();
        Intent next = shadowOf(sex).getNextStartedActivity();
        assertEquals(".ui.activity.ChoiceHWActivity", next.getComponent().getShortClassName());
        // Choosing female is passed on as "2" in extra_sex.
        assertEquals("2", next.getStringExtra("extra_sex"));
    }

    @Test
    public void theOldRegisterRefusesATakenNumber() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        ((android.widget.EditText) register.findViewById(R.id.ed_reg_user)).setText("13800000001");
        register.findViewById(R.id.tx_reg_sent_code).performClick();
        // A number already registered is refused with a toast when a code is asked for.
        waitFor(() -> "该账号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该账号已注册", ShadowToast.getTextOfLatestToast());
        // no countdown: a code can be asked for again
        assertTrue(register.findViewById(R.id.tx_reg_sent_code).isEnabled());
    }

    @Test
    public void theOldAccountSecurityScreenShowsTheBoundAccountsAndLogsOff() throws Exception {
        logIn("13800000001", "run12345");
        com.lorrevex.marathonappforandroid.ui.activity.MyAccountSafeActivity security =
                open(com.lorrevex.marathonappforandroid.ui.activity.MyAccountSafeActivity.class);
        android.widget.TextView phone = security.findViewById(R.id.tv_my_bind1);
        // The bound phone's label is filled only once the server answers.
        waitFor(() -> phone.getText().length() > 0);
        assertEquals("13800000001", phone.getText().toString());
        assertEquals("runner@example.com", ((android.widget.TextView) security.findViewById(R.id.tv_my_bind2)).getText().toString());
        security.findViewById(R.id.log_off).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_second).performClick();
        waitFor(() -> !UserManager.isLoggedIn());
        assertFalse(UserManager.isLoggedIn());
        assertEquals(".ui.activity.MainActivity", nextScreen(security));
    }

    @Test
    public void anInvalidPhoneToBindIsRefusedWithoutALoadingLeftShown() {
        com.lorrevex.marathonappforandroid.ui.activity.BindPhoneEmailActivity bind =
                open(com.lorrevex.marathonappforandroid.ui.activity.BindPhoneEmailActivity.class);
        ((android.widget.EditText) bind.findViewById(R.id.et_email)).setText("12345678");
        ((android.widget.EditText) bind.findViewById(R.id.et_code)).setText("123456");
        // Validation runs on the click itself, so no waiting is needed. "12345678" is not a valid
        // phone, and no loading dialog may be left showing.
        bind.findViewById(R.id.btn_confirm).performClick();
        assertEquals(bind.getString(R.string.old_phone_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The other old account screens open by intent (the unbinding one for a QQ account, the web one on its page). */
    @Test
    public void theOtherOldAccountScreensOpen() {
        // Each screen gets an intent without extras. A screen that called finish during setup
        // would report isFinishing and fail with its name.
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(
                com.lorrevex.marathonappforandroid.ui.activity.LoginFastActivity.class,
                com.lorrevex.marathonappforandroid.ui.activity.PasswordForgetActivity.class,
                com.lorrevex.marathonappforandroid.ui.activity.PasswordSetNewActivity.class,
                com.lorrevex.marathonappforandroid.ui.activity.PasswordChangeActivity.class,
                com.lorrevex.marathonappforandroid.ui.activity.MyVerifyPassWordActivity.class,
                com.lorrevex.marathonappforandroid.ui.activity.AboutActivity.class,
                com.lorrevex.marathonappforandroid.ui.activity.ExpSettingActivity.class,
                com.lorrevex.marathonappforandroid.ui.activity.MyNickNameActivity.class,
                com.lorrevex.marathonappforandroid.ui.activity.BindPhoneEmailActivity.class,
                com.lorrevex.marathonappforandroid.ui.activity.PinchImageActivity.class,
                com.lorrevex.marathonappforandroid.ui.activity.SystemSettingsActivity.class)) {
            assertFalse(screen.getSimpleName(), open(screen).isFinishing());
        }
        // The page's URL is passed in extra_content and must be the one the WebView loads.
        String page = System.getProperty("mara.server.url") + "html/old";
        com.lorrevex.marathonappforandroid.ui.activity.LocalWebViewActivity web = Robolectric.buildActivity(
                com.lorrevex.marathonappforandroid.ui.activity.LocalWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.lorrevex.marathonappforandroid.ui.activity.LocalWebViewActivity.class)
                        .putExtra("extra_content", page)).setup().get();
        assertEquals(page, shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        com.lorrevex.marathonappforandroid.model.Signin race = new com.lorrevex.marathonappforandroid.model.Signin();
        race.name = "城市半程马拉松";
        race.status = 1;
        // The share screen needs both a race and a payment in its intent; a default Pay is enough
        // for it to stay open.
        Intent share = new Intent(RuntimeEnvironment.getApplication(), com.lorrevex.marathonappforandroid.ui.activity.RegistrationShareActivity.class)
                .putExtra("extra_race", race).putExtra("extra_pay", new com.lorrevex.marathonappforandroid.model.pay.Pay());
        assertFalse(Robolectric.buildActivity(com.lorrevex.marathonappforandroid.ui.activity.RegistrationShareActivity.class, share)
                .setup().get().isFinishing());
        // The unbinding screen is told which account type is bound, here QQ.
        Intent unbind = new Intent(RuntimeEnvironment.getApplication(), com.lorrevex.marathonappforandroid.ui.activity.MyUnBindActivity.class)
                .putExtra("extra_account_bind_type", com.lorrevex.marathonappforandroid.model.enums.AccountType.QQ);
        assertFalse(Robolectric.buildActivity(com.lorrevex.marathonappforandroid.ui.activity.MyUnBindActivity.class, unbind)
                .setup().get().isFinishing());
    }

    /** A web page of the server gets the logged-in user's token; a page of another site gets none. */
    @Test
    public void onlyTheServersWebPagesGetTheUsersToken() throws Exception {
        logIn("13800000001", "run12345");
        String token = UserManager.getToken();
        Class<com.lorrevex.marathonappforandroid.ui.activity.LocalWebViewActivity> screen =
                com.lorrevex.marathonappforandroid.ui.activity.LocalWebViewActivity.class;
        android.app.Activity own = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("extra_content", System.getProperty("mara.server.url") + "html/old")).setup().get();
        String answer = com.lorrevex.marathonappforandroid.view.activity.WebBridgeTest.call(own, "getUserToken", "");
        assertTrue(answer, answer.contains("{\"responseId\":\"cb\",\"responseData\":\"" + token + "\"}"));
        android.app.Activity other = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("extra_content", "https://pages.other.example/")).setup().get();
        answer = com.lorrevex.marathonappforandroid.view.activity.WebBridgeTest.call(other, "getUserToken", "");
        assertTrue(answer, answer.contains("{\"responseId\":\"cb\",\"responseData\":\"\"}"));
    }

    /** A sign-up's result shows the runner's entry; for the Beijing Marathon also the race's own page. */
    @Test
    public void theOldSignUpResultShowsTheBeijingMarathonsOwnPage() {
        // The event name picks the extra section. The two image URLs in imgList should fill its
        // grid with two cells.
        com.lorrevex.marathonappforandroid.model.pay.Pay pay = new com.lorrevex.marathonappforandroid.model.pay.Pay();
        pay.eventName = "2026北京马拉松";
        pay.name = "林晨";
        pay.signupSuccess = "1";
        pay.content = "领物须知";
        pay.imgList = new java.util.ArrayList<>(java.util.Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"));
        Class<com.lorrevex.marathonappforandroid.ui.activity.SuccessfulRegistrationAcitivity> screen =
                com.lorrevex.marathonappforandroid.ui.activity.SuccessfulRegistrationAcitivity.class;
        android.app.Activity result = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra_pay", pay)).setup().get();
        assertEquals("林晨", ((android.widget.TextView) result.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(android.view.View.VISIBLE, result.findViewById(R.id.ll_sucessful_registration_4bjmara).getVisibility());
        assertEquals(2, ((android.widget.GridView) result.findViewById(R.id.ll_sucessful_registration_4bjmara_gv)).getAdapter().getCount());

        // The same Pay with another event name, on a freshly built screen, hides that section.
        pay.eventName = "城市半程马拉松";
        result = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra_pay", pay)).setup().get();
        assertEquals(android.view.View.GONE, result.findViewById(R.id.ll_sucessful_registration_4bjmara).getVisibility());
    }

    /** Race authentication: no photo is refused; a photo taken is uploaded to the stand-in, then submitted. */
    @Test
    public void theOldAuthenticationUploadsThePhotoTaken() throws Exception {
        logIn("13800000001", "run12345");
        com.lorrevex.marathonappforandroid.ui.activity.AuthenticationActivity auth =
                open(com.lorrevex.marathonappforandroid.ui.activity.AuthenticationActivity.class);
        // Submitting with no photo only shows a toast and leaves the screen open.
        auth.findViewById(R.id.btn_submit).performClick();
        assertEquals(auth.getString(R.string.event_picture_no_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());
        // Drains the post ending the submit click's debouncing, so the camera click registers.
        shadowOf(Looper.getMainLooper()).idle();
        // The camera click starts an activity. Its intent is answered with RESULT_OK and a 40×30
        // bitmap in the "data" extra, which the screen takes as the photo and uploads.
        auth.findViewById(R.id.camera).performClick();
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", photo));
        waitFor(() -> "照片已上传".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("照片已上传", ShadowToast.getTextOfLatestToast());
        // Same debounce drain, so the second submit is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        auth.findViewById(R.id.btn_submit).performClick();
        assertTrue(auth.isFinishing());
    }

    /** The race's web entry form: the sign-up page while sign-up is open (status 1), the pay page once signed up (status 3). */
    @Test
    public void theOldWebEntryFormOpensTheSignUpOrThePayPage() {
        // Site root for the entry form; the screen appends its page path depending on the race
        // status.
        String site = System.getProperty("mara.server.url") + "html/form";
        com.lorrevex.marathonappforandroid.model.EventDetail race = new com.lorrevex.marathonappforandroid.model.EventDetail();
        race.name = "城市半程马拉松";
        race.entryFormUrl = site;
        race.entryFormId = "F7";
        // One race object, rebuilt into a new screen for each status. Status 1 expects site +
        // "/match/signup.html?key=F7&r=", status 3 expects site +
        // "/html/pay_match.html?key=F7&r=". Only the prefix is checked because the r value varies.
        for (int status : new int[]{1, 3}) {
            race.status = status;
            Class<com.lorrevex.marathonappforandroid.ui.activity.WebViewPersonalInformationActivity> screen =
                    com.lorrevex.marathonappforandroid.ui.activity.WebViewPersonalInformationActivity.class;
            android.app.Activity form = Robolectric.buildActivity(screen,
                    new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra_event_detail", race)).setup().get();
            String url = shadowOf((android.webkit.WebView) form.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(site + (status == 1 ? "/match/signup.html" : "/html/pay_match.html") + "?key=F7&r="));
            assertEquals("城市半程马拉松", form.getTitle().toString());
        }
    }

    /** The old code login: a code is sent to a registered phone and logs him in; an unregistered one is refused. */
    @Test
    public void theOldCodeLoginLogsInWithTheCodeSent() throws Exception {
        com.lorrevex.marathonappforandroid.ui.activity.LoginFastActivity login =
                open(com.lorrevex.marathonappforandroid.ui.activity.LoginFastActivity.class);
        android.widget.EditText phone = login.findViewById(R.id.ed_verfication_phone);
        phone.setText("13900000000");
        login.findViewById(R.id.tx_verfication_code_send).performClick();
        // An unregistered number is refused with a toast when a code is requested.
        waitFor(() -> "该账号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该账号未注册", ShadowToast.getTextOfLatestToast());

        // The server may still hold a code for this phone from an earlier test. Remembering it
        // lets the wait require a newly sent code.
        String before = stubserver.StubServer.lastCode("13800000001");
        phone.setText("13800000001");
        login.findViewById(R.id.tx_verfication_code_send).performClick();
        waitFor(() -> stubserver.StubServer.lastCode("13800000001") != null
                && !stubserver.StubServer.lastCode("13800000001").equals(before));
        ((android.widget.EditText) login.findViewById(R.id.ed_verfication_code)).setText(stubserver.StubServer.lastCode("13800000001"));
        // Drains the debounce post from the send click so the login click is handled.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_verfication).performClick();
        waitFor(UserManager::isLoggedIn);
        assertEquals("13800000001", UserManager.getAccount().mobile_phone);
    }

    /** The old sign-up list shows the logged-in user's sign-ups (paid ones as signed up), not the cancelled ones. */
    @Test
    public void theOldSignUpListShowsTheUsersSignUps() throws Exception {
        logIn("13800000004", "sign2024");
        com.lorrevex.marathonappforandroid.ui.activity.MySigninActivity list =
                open(com.lorrevex.marathonappforandroid.ui.activity.MySigninActivity.class);
        RecyclerView rows = list.getRecyclerDelegate().getRecyclerView();
        // The list is filled from the server's answer. Rows are collected into a map from
        // userEventId to status.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        java.util.Map<String, Integer> signUps = new java.util.HashMap<>();
        for (Object row : ((RecyclerBaseAdapter<?>) rows.getAdapter()).getData()) {
            com.lorrevex.marathonappforandroid.model.Signin signin = (com.lorrevex.marathonappforandroid.model.Signin) row;
            signUps.put(signin.userEventId, signin.status);
        }
        // Both paid entries are expected with status 6; the cancelled entry 9404 must be absent.
        assertEquals(Integer.valueOf(6), signUps.get("9402"));
        assertEquals(Integer.valueOf(6), signUps.get("9403"));
        assertFalse(signUps.containsKey("9404"));
    }

    // ---- the personal information form (PersonInfoActivity) ----

    /** The personal information form, once its answer built the pickers. */
    private static com.lorrevex.marathonappforandroid.ui.activity.PersonInfoActivity openForm() throws InterruptedException {
        com.lorrevex.marathonappforandroid.ui.activity.PersonInfoActivity form =
                open(com.lorrevex.marathonappforandroid.ui.activity.PersonInfoActivity.class);
        // The pickers are added as children of their lines only after the server answers, so a
        // non-empty birthday line means the form is ready.
        waitFor(() -> ((android.view.ViewGroup) form.findViewById(R.id.line_birthday)).getChildCount() > 0);
        return form;
    }

    private static String formText(android.app.Activity form, int id) {
        return ((android.widget.TextView) form.findViewById(id)).getText().toString();
    }

    /** The content of the form row (date or drop-down) held in the line of that id. */
    private static String formRow(android.app.Activity form, int id) {
        // Each line holds one ApplyNormalContentView as its first child, and its content is the
        // chosen value.
        return ((com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyNormalContentView)
                ((android.view.ViewGroup) form.findViewById(id)).getChildAt(0)).getContent();
    }

    @Test
    public void theSavedPersonalInformationFillsTheForm() throws Exception {
        logIn("13800000480", "form2024");
        android.app.Activity form = openForm();
        assertEquals("王跑跑", formText(form, R.id.et_username));
        assertEquals("110105199003071239", formText(form, R.id.et_card_num));
        // The birthday matches digits 7 to 14 of the ID card number, 19900307.
        assertEquals("1990-03-07", formRow(form, R.id.line_birthday));
        assertEquals("B", formRow(form, R.id.line_blood));
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.btn_certain).getVisibility());
    }

    /** A user with nothing saved gets the default choices; a wrong ID card number is refused, a right one kept with its birthday. */
    @Test
    public void aNewPersonalFormRefusesAWrongIdCardAndKeepsARightOne() throws Exception {
        logIn("13800000481", "form2025");
        android.app.Activity form = openForm();
        // With nothing saved the confirm button starts hidden, and the country picker shows its
        // default.
        assertEquals(android.view.View.GONE, form.findViewById(R.id.btn_certain).getVisibility());
        assertEquals("中国", formRow(form, R.id.line_country));
        form.findViewById(R.id.finish_line).performClick();
        // Drains the debounce post from the finish_line click so the later confirm click counts.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.EditText) form.findViewById(R.id.et_username)).setText("李新");
        ((android.widget.EditText) form.findViewById(R.id.et_card_num)).setText("310104198506124561");
        form.findViewById(R.id.btn_certain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getString(R.string.personal_information_card_num_not_requirements), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((android.widget.EditText) form.findViewById(R.id.et_card_num)).setText("310104198506124562");
        form.findViewById(R.id.btn_certain).performClick();
        // The accepted form is saved to the server and then closes. Reopening shows the saved name
        // and the birthday 1985-06-12 taken from digits 7 to 14 of the card number.
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        android.app.Activity again = openForm();
        assertEquals("李新", formText(again, R.id.et_username));
        assertEquals("1985-06-12", formRow(again, R.id.line_birthday));
    }

    /** The old profile shows the user's height from the stand-in; a height picked on its wheel is kept there. */
    @Test
    public void theOldProfileShowsAndChangesTheHeight() throws Exception {
        logIn("13800000481", "form2025");
        android.app.Activity profile = open(com.lorrevex.marathonappforandroid.ui.activity.MyMessageActivity.class);
        // Height and nickname appear only after the server answers.
        waitFor(() -> formText(profile, R.id.tv_height).length() > 0);
        assertEquals("新表的小李", formText(profile, R.id.tv_nickname));
        assertEquals("160 cm", formText(profile, R.id.tv_height));
        profile.findViewById(R.id.rl_my_height).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the height row opens a popup with the wheel. The wheel is set to 168 directly
        // and confirmed.
        android.view.View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.lorrevex.marathonappforandroid.ui.widget.wheel.WheelView) picker.findViewById(R.id.wheel_height)).setCurrentValue(168);
        picker.findViewById(R.id.btn_confirm2).performClick();
        waitFor(() -> "168 cm".equals(formText(profile, R.id.tv_height)));
        assertEquals("168 cm", formText(profile, R.id.tv_height));
        // A freshly opened profile reads from the server again, so 168 here shows the change was
        // stored.
        android.app.Activity again = open(com.lorrevex.marathonappforandroid.ui.activity.MyMessageActivity.class);
        waitFor(() -> formText(again, R.id.tv_height).length() > 0);
        assertEquals("168 cm", formText(again, R.id.tv_height));
    }

    /** The race's entry form loads the user's entry from the stand-in; a wrong phone is refused, a right one changes the entry. */
    @Test
    public void theOldEntryFormRefusesAWrongPhoneAndChangesTheEntry() throws Exception {
        logIn("13800000480", "form2024");
        // Event id, match id and match type are extras the screen needs in order to load this
        // entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.lorrevex.marathonappforandroid.ui.activity.SubmittedPersonalInformationActivity.class)
                .putExtra("extra_event_id", "e700").putExtra("extra_match_id", "701").putExtra("extra_match_type", "全程马拉松");
        com.lorrevex.marathonappforandroid.ui.activity.SubmittedPersonalInformationActivity form =
                Robolectric.buildActivity(com.lorrevex.marathonappforandroid.ui.activity.SubmittedPersonalInformationActivity.class, intent).setup().get();
        // contentViews is filled by field key once the entry has loaded, so waiting on "phone"
        // means the form is built.
        waitFor(() -> form.contentViews.containsKey("phone"));
        assertEquals("王跑跑", form.contentViews.get("name").getContent());
        assertEquals("13800000480", form.contentViews.get("phone").getContent());
        ((com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyInputView) form.contentViews.get("phone")).setEt_content("12345");
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机不符合要求", ShadowToast.getTextOfLatestToast());

        ((com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyInputView) form.contentViews.get("phone")).setEt_content("13900000480");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        com.lorrevex.marathonappforandroid.ui.activity.SubmittedPersonalInformationActivity again =
                Robolectric.buildActivity(com.lorrevex.marathonappforandroid.ui.activity.SubmittedPersonalInformationActivity.class, intent).setup().get();
        waitFor(() -> again.contentViews.containsKey("phone"));
        assertEquals("13900000480", again.contentViews.get("phone").getContent());
    }
}
