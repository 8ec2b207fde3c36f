/*
 * Walks the Mine tab's entries into Settings and About, and the first-launch privacy notice,
 * checking which screens open and which page each web view loads. fromMine opens the tab, clicks
 * the entry by its visible text and follows the started activity. For Settings, that activity is
 * the settings screen after WebBridgeTest.logIn and the login screen without it. @After clears the
 * login after each test.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.view.activity.WebBridgeTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** System settings and About from the Mine tab, and the agreement pages of About and the privacy notice. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** The screen of the Mine tab's entry of this name. */
    private static Activity fromMine(String entry) {
        // The wait lets the tab's content load before its text is searched.
        Activity home = AppStart.run(MatchCentreTest.home(), "click:rl_tab_mine;wait:1");
        GlobalSearchTest.clickText(home.getWindow().getDecorView(), entry);
        return AppStart.follow(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    @Test
    public void aLoggedInUserLogsOutInTheSettings() {
        WebBridgeTest.logIn();
        // Logging out asks for confirmation. The dialog's positive button is pressed next, and
        // settle lets the logout finish before the login state is read.
        Activity settings = AppStart.run(fromMine("设置"), "click:btn_logout");
        assertEquals("SystemSettingActivity", settings.getClass().getSimpleName());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(2);
        assertFalse(AccountUtils.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theSettingsAskALoggedOutUserToLogIn() {
        assertEquals("LoginActivity", fromMine("设置").getClass().getSimpleName());
    }

    @Test
    public void aboutFromTheMineTabOpensTheAgreementAndPrivacyPages() {
        Activity about = fromMine("关于");
        assertEquals("AboutActivity", about.getClass().getSimpleName());
        // Both clicks start from the same About activity, so the second entry is reached after the
        // first has opened its own screen.
        Activity uac = AppStart.run(about, "click:rl_user_agreement");
        assertEquals("UserAgreementActivity", uac.getClass().getSimpleName());
        assertTrue(WebBridgeTest.lastUrl(uac).endsWith("/html/agreement.html"));
        Activity privacy = AppStart.run(about, "click:rl_privacy_policy");
        assertTrue(WebBridgeTest.lastUrl(privacy).endsWith("/html/privacy.html"));
    }

    @Test
    public void thePrivacyNoticesLinkOpensThePrivacyPage() {
        // Marks the privacy notice as unanswered, so the launch shows it.
        SpUtil.getInstance().setBoolean("privacy_policy", false);
        Activity main = AppStart.launch();
        TextView notice = main.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        // Index 1 picks the notice's second clickable span, which the test expects to open the
        // privacy page.
        links[1].onClick(notice);
        Activity page = AppStart.follow(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals("AgreementWebActivity", page.getClass().getSimpleName());
        assertTrue(WebBridgeTest.lastUrl(page).endsWith("/html/privacy.html"));
        // Agreeing at the end stores the answer, so later launches can skip the notice.
        AppStart.run(main, "click:agree");
    }
}
