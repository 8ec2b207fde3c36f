/*
 * Holds the shared UI steps that several test classes import, and tests profile edits against the
 * server's stored user. mineTab() saves a login straight from the login call, launches the app and
 * opens the Mine tab. tap(), next() and tapBound() each settle the looper and then follow any
 * activity that was started. The tests read the server's profile again through HttpUtils, so a
 * saved edit is checked where it is stored, not only on screen.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Edit my profile from the Mine tab, as the stored user 13800000044 (only these tests change it). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @After
    public void logOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** Logs in as the password login does, then goes from the launcher to the Mine tab. */
    static Activity mineTab(String phone, String password) {
        // The login response is saved as the password login saves it; the password is sent as its
        // MD5.
        AccountUtils.getInstance().saveAccountForLogin(HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, phone, SignUtil.getMD5(password), 0).blockingFirst());
        Activity shown = AppStart.launch();
        // The agreement screen shows only on some launches; clicking agree lets the launch
        // continue.
        if (shown.findViewById(R.id.agree) != null) shown = AppStart.run(shown, "click:agree;wait:1");
        // If the launch did not end on HomeActivity, HomeActivity is opened explicitly.
        Activity home = shown instanceof HomeActivity ? shown : AppStart.follow(new Intent(shown, HomeActivity.class));
        return AppStart.run(home, "click:rl_tab_mine;wait:2");
    }

    /** Taps the view that the layout's binding (found from a view inside it) holds in this field. */
    static Activity tapBound(Activity shown, View inLayout, String field) throws Exception {
        Object binding = null;
        // Climbs from the given view through its parents until one carries a data binding.
        for (View at = inLayout; binding == null; at = (View) at.getParent()) binding = DataBindingUtil.getBinding(at);
        ((View) binding.getClass().getField(field).get(binding)).performClick();
        return next(shown);
    }

    /** AppStart's tap on the shown view with this text, then a second more for the screen it opened. */
    static Activity tap(Activity shown, String text) {
        Activity next = AppStart.tap(shown, text);
        AppStart.settle(1);
        return next;
    }

    /** After a tap: the activity it started, if any, else the same one. */
    static Activity next(Activity shown) {
        AppStart.settle(2);
        Intent started = Shadows.shadowOf(shown).getNextStartedActivity();
        // next() settles 2 and then follows a started intent only if there is one.
        return started == null ? shown : AppStart.follow(started);
    }

    /** Confirms the permission notice the app shows once a JVM (its flag persists), if it shows. */
    static void confirmNotice() {
        // The dialog may lack the confirm button, so a null view is skipped and only the settle
        // runs.
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.quedingTxt);
        if (ok != null) ok.performClick();
        AppStart.settle(1);
    }

    static String shown(Activity activity) {
        return String.join("\n", AppStart.screen(activity));
    }

    private static String storedNickname() {
        return HttpUtils.createService().getHeroInfo().blockingFirst().getHero().getNickname();
    }

    @Test
    public void anEditedNicknameIsStoredAndShowsAfterTheReload() throws Exception {
        Activity info = AppStart.run(mineTab("13800000044", "edit2024"), "click:rl_nickname;wait:2");
        assertTrue(shown(info), shown(info).contains("\"女\""));
        // Taps the binding field mboundView3 of the layout that holds rl_avatar; the next step
        // types into et_input.
        tapBound(info, info.findViewById(R.id.rl_avatar), "mboundView3");
        AppStart.run(info, "type:et_input=跑步的小吴;click:tv_ok;wait:2");
        // The screen reloads the whole profile from the server after a save.
        assertTrue(shown(info), shown(info).contains("\"跑步的小吴\""));
        assertEquals("跑步的小吴", storedNickname());
    }

    @Test
    public void aNicknameWithPunctuationIsRefused() throws Exception {
        Activity info = AppStart.run(mineTab("13800000044", "edit2024"), "click:rl_nickname;wait:2");
        // Read from the server, so the assert below compares stored state, not the screen.
        String before = storedNickname();
        tapBound(info, info.findViewById(R.id.rl_avatar), "mboundView3");
        AppStart.run(info, "type:et_input=小吴!;click:tv_ok;wait:1");
        assertEquals("昵称不合法", ShadowToast.getTextOfLatestToast());
        assertEquals(before, storedNickname());
    }

    @Test
    public void anAvatarPickedFromTheGalleryIsUploadedAndKept() throws Exception {
        Activity info = AppStart.run(mineTab("13800000044", "edit2024"), "click:rl_nickname;wait:2");
        // Write permission is granted beforehand, so only the app's own notice needs confirming.
        Shadows.shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40×40 bitmap written as PNG into the cache dir; it is the file the gallery result
            // points to.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppStart.run(info, "click:rl_avatar");
        confirmNotice();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        // The gallery button starts an activity for result; its intent is read back and answered
        // below.
        Intent pick = Shadows.shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the pick with the picture's file URI, as a gallery would.
        Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppStart.settle(3);
        String headImg = HttpUtils.createService().getHeroInfo().blockingFirst().getHero().getHeadImg();
        // The stored headImg must point under the server's files/ path, which shows the upload was
        // kept.
        assertTrue(headImg, headImg.startsWith(stubserver.StubServer.baseUrl() + "files/"));
    }
}
