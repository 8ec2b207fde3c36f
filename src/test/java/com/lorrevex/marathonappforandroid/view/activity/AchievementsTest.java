/*
 * Exercises the achievement add screen and list reached through RegistrationsTest.menu, which logs
 * in as the given user and opens a Mine-tab menu entry by its label. picked drives the match
 * search by hand. It calls the view model's changeMatch, follows the search activity that was
 * started, taps the suggestion, and feeds the search's result back into the add screen with
 * receiveResult. The save test fills the form fields, answers the gallery request with a PNG
 * written to the cache directory, and checks the saved toast and that the screen finishes. The
 * login state shared through AccountUtils is cleared after each test.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Adding an achievement certificate from My achievements (the Mine tab's menu). */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    /**
     * Each test logs in through RegistrationsTest.menu, so the login is dropped afterwards to keep
     * the next test from starting logged in.
     */
    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** The add screen, with the match of this name picked by searching for the words. */
    private static Activity picked(String words, String name) {
        // wait:2 gives the add screen time to load before its match row is used.
        Activity add = AppStart.run(RegistrationsTest.menu("13800000004", "sign2024", "我的成就"), "click:v_add_cert;wait:2");
        // The match row's click (its binding drops the view's tag, so it is called as the binding does).
        ((MyAchievementAddActivity) add).myAchievementAddViewModel.changeMatch(add.findViewById(android.R.id.content));
        // changeMatch started the search screen; its intent is taken once so it can be both
        // followed and later answered as the request.
        Intent asked = Shadows.shadowOf(add).getNextStartedActivity();
        Activity search = AppStart.run(AppStart.follow(asked), "type:et_match_search=" + words);
        RegistrationsTest.tap(RegistrationsTest.find(search.findViewById(R.id.rv_achievement_search_suggest), name));
        // Robolectric passes no result between activities by itself, so the search's result code
        // and intent are handed back by hand against the same request intent.
        Shadows.shadowOf(add).receiveResult(asked, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        // Lets the add screen apply the picked match, including its date and categories, before
        // the caller reads the form.
        AppStart.settle(1);
        return add;
    }

    @Test
    public void aCertificateIsAddedForAPickedMatch() throws Exception {
        Activity add = picked("迎春", "新年迎春跑");
        MyAchievementAddViewModel form = ((MyAchievementAddActivity) add).myAchievementAddViewModel;
        assertEquals("新年迎春跑", form.match.get());
        assertEquals("2026-01-01", form.date.get());
        // The match's own categories, then "其他".
        assertEquals("[迎春跑 5 公里, 迎春跑 10 公里, 其他]", form.categories.toString());
        form.category.set("迎春跑 5 公里");
        form.name.set("王跑");
        form.bib.set("C0105");
        form.time.set("00:25:30");
        // A 40 by 30 PNG is written into the cache directory so the gallery result points at a
        // real, decodable file.
        File picture = new File(add.getCacheDir(), "certificate.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The storage notice was shown before and storage access granted.
        SpUtil.getInstance().setBoolean("CUN_CHU", true);
        Shadows.shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the notice flag and the permission set beforehand, the click's started activity is
        // taken as the gallery request and answered with the file's URI.
        add.findViewById(R.id.rl_certificate).performClick();
        AppStart.settle(1);
        Intent gallery = Shadows.shadowOf(add).getNextStartedActivity();
        Shadows.shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // settle(3) gives the chosen picture time to load before saving.
        AppStart.settle(3);
        add.findViewById(R.id.btn_add_cert).performClick();
        AppStart.settle(2);
        assertEquals("成绩已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void savingWithoutAMatchIsRefused() {
        // btn_add_cert is clicked before any match is picked, so saving is refused and the screen
        // stays open.
        Activity add = AppStart.run(RegistrationsTest.menu("13800000004", "sign2024", "我的成就"), "click:v_add_cert;wait:2;click:btn_add_cert");
        assertEquals("请选择赛事", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aCertificateWithoutAPictureShowsTheDefaultOne() {
        // The stored certificate of this runner has no picture, so its load fails.
        Activity mine = RegistrationsTest.menu("13800000001", "run12345", "我的成就");
        ImageView picture = mine.findViewById(R.id.img_cert);
        assertNotNull(picture.getDrawable());
        // getCreatedFromResId shows the image view's drawable was made from ic_medal_default
        // rather than from a loaded picture.
        assertEquals(R.drawable.ic_medal_default, Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRunnerWithoutCertificatesIsToldSo() {
        // The screen lines are joined so that a failing assertion prints the whole screen as its
        // message.
        Activity mine = RegistrationsTest.menu("13800000417", "last2024", "我的成就");
        String screen = String.join("\n", AppStart.screen(mine));
        assertTrue(screen, screen.contains("\"暂无成绩\""));
    }
}
