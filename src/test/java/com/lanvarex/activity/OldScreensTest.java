/*
 * Checks the oldest screens under Robolectric. First, each manifest-declared activity under
 * com.lanvarex. must survive setup when given the extras its callers pass. Then three account
 * flows run against the backend: logging in through the real login screen, building each next
 * screen by hand from the intent it started, and feeding back gallery, crop and child-screen
 * results with receiveResult. Its await only polls and never fails, so each flow asserts after
 * waiting. State carried between steps lives in the App_mala preferences and in each account's
 * data on the backend.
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
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.lanvarex.MyApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Every screen of the oldest generation that the manifest declares opens when Android starts it by intent; the profile photo, the password, and one run from the run list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class OldScreensTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** What the screens that read extras are given by their callers (the medal and certificate lists, the account's name). */
    private static final Map<Class<?>, Bundle> CALLER_EXTRAS = new HashMap<>();

    static {
        // Filled once when the class loads. A screen without an entry is opened with no extras,
        // and the same account Bundle goes to both password screens.
        Bundle medal = new Bundle();
        medal.putInt("from", 1);
        medal.putString("id", "m1");
        medal.putString("medal", "[{\"id\":\"m1\",\"name\":\"首个十公里\",\"img\":\"\",\"key\":\"1\",\"text\":\"完成 10 公里\"}]");
        CALLER_EXTRAS.put(ActivityMedalShow_.class, medal);
        Bundle certificate = new Bundle();
        certificate.putString("id", "6701");
        certificate.putString("certificates", "[{\"id\":\"6701\",\"name\":\"新年迎春跑\",\"user_cer_img\":\"\"}]");
        CALLER_EXTRAS.put(ActivityCertificateShow_.class, certificate);
        Bundle account = new Bundle();
        account.putSerializable("username", "13800000001");
        CALLER_EXTRAS.put(ActivitySetNewPassword_.class, account);
        CALLER_EXTRAS.put(ActivitySetLoginPassword_.class, account);
    }

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : declared) {
            // Only names starting with com.lanvarex. are tried, and other declared activities are
            // skipped.
            if (!info.name.startsWith("com.lanvarex.")) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(app, type);
            Bundle extras = CALLER_EXTRAS.get(type);
            if (extras != null) {
                intent.putExtras(extras);
            }
            // Each failure is recorded and the loop goes on, so one run names every screen that
            // fails to open.
            try {
                Robolectric.buildActivity(type, intent).setup();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // Comparing with an empty list makes the failure message show every collected error.
        assertEquals(new ArrayList<String>(), failed);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 × 50 ms, draining the main looper each time, but returns silently on
        // timeout. Callers assert the outcome themselves.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Logs in on the login screen; answers whether it let the user in. */
    private static boolean login(String phone, String password) throws InterruptedException {
        // Cleared so that a toast left from an earlier step cannot end the wait at once.
        ShadowToast.reset();
        ActivityLogin_ login = open(ActivityLogin_.class);
        login.ed_phone.setText(phone);
        login.ed_pwd.setText(password);
        login.btn_login.performClick();
        // A successful login finishes the screen, and a refused one shows a toast.
        await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        // the home screen it goes on to is not wanted here
        while (shadowOf(login).getNextStartedActivity() != null) {
            continue;
        }
        return login.isFinishing();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("App_mala", Context.MODE_PRIVATE);
    }

    /** The profile's 头像 row offers its choices; the one of this id is taken. */
    private static void choosePhoto(ActivityMyMessage_ profile, int choice) {
        // Tapping the row opens a popup window. The choice is found by view id in the
        // application's latest popup.
        profile.rl_head_portrait.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    @Test
    public void aPickedPhotoBecomesTheProfilePhotoAndTheDefaultPhotoReplacesIt() throws Exception {
        assertTrue(login("13800000432", "tidy2024"));
        ActivityMyMessage_ profile = open(ActivityMyMessage_.class);
        // Opening the profile stores the account's photo in prefs, and for this account it starts
        // as default.
        await(() -> "default".equals(prefs().getString("head_portrait", "")));
        choosePhoto(profile, R.id.btn_album);
        File picked = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Kept to show afterwards that the crop output did not overwrite the picked file.
        byte[] original = java.nio.file.Files.readAllBytes(picked.toPath());
        // the gallery hands back the picked photo, and the system crop writes its cut of it where it is told
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(java.util.Arrays.equals(original, java.nio.file.Files.readAllBytes(picked.toPath())));
        // After the crop, the prefs come to hold an http address for the new photo.
        await(() -> prefs().getString("head_portrait", "").startsWith("http"));
        String photo = prefs().getString("head_portrait", "");
        assertTrue(photo.startsWith("http"));
        // With the pref removed, a fresh profile screen has to reload the photo. Getting the same
        // address back shows the account itself was changed.
        prefs().edit().remove("head_portrait").commit();
        ActivityMyMessage_ again = open(ActivityMyMessage_.class);
        await(() -> prefs().contains("head_portrait"));
        assertEquals(photo, prefs().getString("head_portrait", ""));

        // The default choice resets the photo, and a reload after removing the pref yields default
        // again.
        choosePhoto(again, R.id.btn_default);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        prefs().edit().remove("head_portrait").commit();
        open(ActivityMyMessage_.class);
        await(() -> prefs().contains("head_portrait"));
        assertEquals("default", prefs().getString("head_portrait", ""));
    }

    @Test
    public void thePasswordChangesAndOnlyTheNewOneLogsIn() throws Exception {
        assertTrue(login("13800000431", "lock2024"));
        ActivityMyChangePassWord_ change = open(ActivityMyChangePassWord_.class);
        // A wrong old password is refused with a toast. The new-password fields stay filled for
        // the retry.
        change.et_password_before.setText("wrong999");
        change.et_password_after.setText("newpass1");
        change.et_password_after_again.setText("newpass1");
        change.btn_confirm_changepwd.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        change.et_password_before.setText("lock2024");
        change.btn_confirm_changepwd.performClick();
        await(change::isFinishing);
        assertTrue(change.isFinishing());

        // After the change, the old password is refused with the login toast and the new one logs
        // in.
        assertFalse(login("13800000431", "lock2024"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(login("13800000431", "newpass1"));
    }

    @Test
    public void thePasswordCheckLeadsOnToBindingAnotherEmail() throws Exception {
        assertTrue(login("13800000001", "run12345"));
        ActivityMyAccount_ account = open(ActivityMyAccount_.class);
        // Waits for the account data to load before tapping the bind button.
        await(() -> "更换".contentEquals(account.btn_my_bind2.getText()));
        account.btn_my_bind2.performClick();
        ActivityMyVerifyPassWord_ check = Robolectric.buildActivity(ActivityMyVerifyPassWord_.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        check.et_your_pwd.setText("wrongpw1");
        check.findViewById(R.id.btn_confirm).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        check.et_your_pwd.setText("run12345");
        check.findViewById(R.id.btn_confirm).performClick();
        // The right password makes the check screen start the email-binding screen.
        await(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent bind = shadowOf(check).getNextStartedActivity();
        assertEquals(ActivityMyBindEmail_.class.getName(), bind.getComponent().getClassName());
        // the bound address goes back through the password check to the account screen
        shadowOf(check).receiveResult(bind, 78, new Intent().putExtra("email", "new10001@example.com"));
        assertTrue(check.isFinishing());
        shadowOf(account).receiveResult(new Intent(account, ActivityMyVerifyPassWord_.class), shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertEquals("new10001@example.com", account.tv_my_bind2.getText().toString());
    }

    @Test
    public void aRunsPageShowsItsValuesAndDeletingItTakesItOffTheList() throws Exception {
        assertTrue(login("13800000432", "tidy2024"));
        ActivityMyRunData_ list = open(ActivityMyRunData_.class);
        // This account's list holds an 8.00km run and a 3.20km run.
        await(() -> AppStart.screen(list).toString().contains("8.00km"));
        Activity shown = AppStart.tap(list, "8.00km");
        assertTrue(shown instanceof ActivityMyRunDataOne_);
        ActivityMyRunDataOne_ run = (ActivityMyRunDataOne_) shown;
        await(() -> run.tv_distance.getText().length() > 0);
        // 8.0 km in 0:48:0 gives 48 ÷ 8 = 6 minutes a km, shown as 6'0".
        assertEquals("距离 8.0公里", run.tv_distance.getText().toString());
        assertEquals("用时 0:48:0", run.tv_time.getText().toString());
        assertEquals("平均配速 6'0\"", run.tv_avgspeed.getText().toString());
        assertEquals("累计爬升 20米", run.tv_altitude_rise.getText().toString());

        // The more button opens a confirm dialog, and its right-hand button deletes the run.
        run.top_more.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_double_right).performClick();
        await(run::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The list learns of the deletion only through this result, so it is handed back by hand.
        // The list then reloads without the 8.00km row.
        shadowOf(list).receiveResult(new Intent(list, ActivityMyRunDataOne_.class), shadowOf(run).getResultCode(), null);
        await(() -> !AppStart.screen(list).toString().contains("8.00km"));
        String rows = AppStart.screen(list).toString();
        assertFalse(rows.contains("8.00km"));
        assertTrue(rows.contains("3.20km"));
    }
}
