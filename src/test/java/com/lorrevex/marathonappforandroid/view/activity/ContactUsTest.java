/*
 * Reaches Contact us from the launcher through the Mine tab and checks where its customer-service
 * row leads. When logged in it leads into the QiYu chat; when logged out it leads to a dialog
 * whose confirm button opens login. contactUs takes extra Mine-tab steps so one path serves both
 * states, and returns the started activity, or Contact us itself when nothing was started. Two
 * further tests call the customer-service library directly: one checks that the avatars set by
 * QiYuCsHelper.init resolve to drawables, the other parses a staff assignment. The login state is
 * cleared before and after each test.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.kefu.QiYuCsHelper;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.protocol.attach.notification.AssignStaffAttachment;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Contact us, from the Mine tab: customer service opens through QiYuCsHelper, after a login. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Before
    @After
    public void logOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** From the launcher to the Mine tab, logged in or not as the steps leave it, then Contact us. */
    private static Activity contactUs(String mineSteps) {
        Activity shown = AppStart.launch();
        // The launcher may first show a screen with an agree button; that button is clicked only
        // when it exists.
        if (shown.findViewById(R.id.agree) != null) shown = AppStart.run(shown, "click:agree;wait:1");
        // If the launcher ends on some other screen, HomeActivity is opened directly with an
        // intent.
        Activity home = shown instanceof HomeActivity ? shown : AppStart.follow(new Intent(shown, HomeActivity.class));
        // mineSteps is appended to the step string as it is, so a non-empty value must begin with
        // a semicolon, as the logged-in test's value does.
        Activity contact = AppStart.tap(AppStart.run(home, "click:rl_tab_mine;wait:2" + mineSteps), "联系我们");
        assertEquals(ContactUsActivity.class, contact.getClass());
        // The customer-service row is the first of the screen's rows, which show only art.
        ((ViewGroup) ((ViewGroup) contact.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        AppStart.settle(1);
        // A null intent means the row started nothing, so Contact us is returned for the caller to
        // inspect its dialog.
        Intent next = Shadows.shadowOf(contact).getNextStartedActivity();
        return next == null ? contact : AppStart.follow(next);
    }

    @Test
    public void aLoggedInUserReachesCustomerService() {
        // Logs in from the Mine tab's nickname row, then goes back and waits, so the Contact us
        // tap happens in a logged-in state.
        Activity chat = contactUs(";click:rl_nickname;wait:2;click:layout_account_login;type:et_account=13800000001;"
                + "type:et_password=run12345;click:cb2;click:tv_login;wait:3;back;wait:2");
        assertTrue(AccountUtils.getInstance().isLoggedIn());
        assertEquals(ServiceMessageActivity.class, chat.getClass());
        String shown = String.join("\n", AppStart.screen(chat));
        assertTrue(shown, shown.contains("\"在线客服\""));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginFirst() {
        Activity contact = contactUs("");
        assertEquals(ContactUsActivity.class, contact.getClass());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(1);
        assertEquals(LoginActivity.class, AppStart.follow(Shadows.shadowOf(contact).getNextStartedActivity()).getClass());
    }

    @Test
    public void theChatAvatarsAreTheAppsOwnDrawables() {
        Application app = RuntimeEnvironment.getApplication();
        QiYuCsHelper.getInstance().init(app);
        UICustomization ui = SdkInstance.getOptions().uiCustomization;
        for (String avatar : new String[] {ui.leftAvatar, ui.rightAvatar}) {
            assertNotNull(avatar, app.getDrawable(Integer.parseInt(avatar.substring("drawable://".length()))));
        }
    }

    /** A staff assignment that carries the robot's evaluation settings gives its robot evaluation config. */
    @Test
    public void anAssignmentWithRobotEvaluationSettingsGivesTheirConfig() throws Exception {
        AssignStaffAttachment assignment = new AssignStaffAttachment();
        // robotEvaluation is itself a JSON string inside the outer object, hence the double
        // escaping; its enable value is 1.
        assignment.fromJson(new JSONObject("{\"code\":200,\"robotEvaluation\":\"{\\\"enable\\\":1}\"}"));
        assertNotNull(assignment.getRobotEvaluationConfig());
    }
}
