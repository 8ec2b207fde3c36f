package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.pay.WebPayResultTest;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.weibo.WBActivity;
import com.sina.weibo.sdk.share.WbShareHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A web page's share button, from the app's start: the share sheet, WeChat not installed, a share handed to Weibo. */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @After
    public void logOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** Taps the page's share button; returns the share sheet it opened. */
    private static Dialog shareSheet(Activity page) {
        page.findViewById(R.id.btn_share).performClick();
        AppStart.settle(1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void aPageOfferedForSharingGoesToWeiboAndWeChatIsNotInstalled() throws Exception {
        WebpageActivity page = WebPayResultTest.registrationPage();
        WebView view = (WebView) page.viewModel.webView.getView();
        String url = Shadows.shadowOf(view).getLastLoadedUrl();
        // No share button until the page offers itself, as the page's script does once the bridge is there.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btn_share).getVisibility());
        WebPayResultTest.callHandler(view, "enableShare",
                new JSONObject().put("title", "报名支付").put("content", "邀你一起报名").put("url", url).toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_share).getVisibility());

        Dialog sheet = shareSheet(page);
        sheet.findViewById(R.id.weixin_friends).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        shareSheet(page).findViewById(R.id.weibo).performClick();
        AppStart.settle(1);
        Activity weibo = AppStart.follow(Shadows.shadowOf(page).getNextStartedActivity());
        assertEquals(WBActivity.class, weibo.getClass());
        // WBActivity hands the message to the Weibo SDK and waits for Weibo's result, then closes.
        assertFalse(weibo.isFinishing());
        // For Weibo the page's Weibo text (its content, when it gives none) replaces title and content.
        assertEquals("邀你一起报名\u3000" + url, WbShareHandler.getLastMessage().textObject.text);
        ((WBActivity) weibo).onActivityResult(0, Activity.RESULT_OK,
                new android.content.Intent().putExtra(WbShareHandler.KEY_ERRCODE, WbShareHandler.ERR_OK));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(weibo.isFinishing());
    }
}
