/*
 * Robolectric tests that open pages and send bridge calls with WebBridgeTest's helpers, then act
 * on the dialogs and activities the app opens in answer. The upload test logs in, asks for an
 * image, picks the gallery, and returns a small PNG file as the picker's result. It then checks
 * that the reply sent to the page holds an address under the stub server's files path. The share
 * test taps two share targets in turn and checks the toast for the first and the intent extras for
 * the second.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SpUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The web page's picture upload and share requests, answered through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class WebPageUploadShareTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test in this class.
        AppStart.backend();
    }

    @Test
    public void aPictureThePageAsksForIsUploadedAndItsAddressSentBack() throws Exception {
        WebBridgeTest.logIn();
        SpUtil.getInstance().setBoolean("CUN_CHU", true);
        // The storage permission is granted before the page asks, so no permission request gets
        // between the dialog and the gallery intent.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = WebBridgeTest.page(WebpageActivity.class, "https://m.sportsapp.example/apply.html");
        WebBridgeTest.call(page, "requestUploadImage", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        AppStart.settle(1);
        Intent pick = Shadows.shadowOf(page).getNextStartedActivity();
        // Writes WebBridgeTest.PNG into the page's cache directory so the picker result points at
        // a real file.
        File picture = Files.write(new File(page.getCacheDir(), "bib.png").toPath(), WebBridgeTest.PNG).toFile();
        // Hands the file's URI back as the answer to the gallery intent that was just started.
        Shadows.shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppStart.settle(3);
        String answer = WebBridgeTest.lastUrl(page);
        assertTrue(answer, answer.contains("\"responseData\":\"" + stubserver.StubServer.baseUrl().replace("/", "\\\\/") + "files\\\\/match-"));
    }

    @Test
    public void aPageSharesThroughTheShareSheetWithoutWeChatInstalled() {
        Activity page = WebBridgeTest.page(WebpageActivity.class, WebBridgeTest.EVENT);
        String share = "{\"title\":\"春季赛报名\",\"content\":\"一起跑\",\"url\":\"" + WebBridgeTest.EVENT + "\"}";
        WebBridgeTest.call(page, "requestShare", share);
        // The weixin_friends target should answer with the share_no_wx toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin_friends).performClick();
        assertEquals(page.getString(R.string.share_no_wx), ShadowToast.getTextOfLatestToast());
        // The request is sent again so that a fresh sheet opens for the second target.
        WebBridgeTest.call(page, "requestShare", share);
        ShadowDialog.getLatestDialog().findViewById(R.id.weibo).performClick();
        Intent weibo = Shadows.shadowOf(page).getNextStartedActivity();
        // The started intent carries the share title under "text_t" and the page address under
        // "url".
        assertEquals("春季赛报名", weibo.getStringExtra("text_t"));
        assertEquals(WebBridgeTest.EVENT, weibo.getStringExtra("url"));
    }

    @After
    public void loggedOut() {
        // Runs after each test so the upload test's login does not carry over.
        AccountUtils.getInstance().clearLoginState();
    }
}
