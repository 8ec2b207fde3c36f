/*
 * Tests the Mine tab's registration records and holds view helpers that MedalsTest and others
 * reuse. find() searches the view tree for a text, tap() clicks the nearest clickable ancestor,
 * login() uses the login screen, and menu() opens a named Mine menu. row() finds the list row for
 * a record id by reading the adapter's data, not the visible views.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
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

import java.util.List;

/** My registrations and my entry forms, opened from the Mine tab's menus (user 10004's own records). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationsTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** The first view under root that shows this text, or null. */
    public static View find(View root, String text) {
        // contentEquals compares text content, whatever CharSequence type the view holds; the
        // search is depth-first in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // Non-group views end the loop at once, so leaves return null here.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the view, or the nearest view around it that takes clicks. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppStart.settle(1);
    }

    /** Logs this user in on the login screen, then shows the home screen. */
    public static Activity login(String phone, String password) {
        // Starts the backend here too, since callers such as MedalsTest do not start it
        // themselves.
        AppStart.backend();
        AppStart.run(AppStart.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)),
                "click:layout_account_login;type:et_account=" + phone + ";type:et_password=" + password + ";click:cb1;click:tv_login");
        return MatchCentreTest.home();
    }

    /** Logs this user in, then opens the Mine tab's menu of this name from the home screen. */
    public static Activity menu(String phone, String password, String name) {
        Activity home = AppStart.run(login(phone, password), "click:rl_tab_mine;wait:2");
        View item = find(home.getWindow().getDecorView(), name);
        // Retries up to 5 one-step settles while the Mine tab's menu is not yet drawn.
        for (int i = 0; i < 5 && item == null; i++, AppStart.settle(1)) item = find(home.getWindow().getDecorView(), name);
        tap(item);
        // The tap starts an activity from home; it is followed, then given one more pass.
        Activity shown = AppStart.follow(Shadows.shadowOf(home).getNextStartedActivity());
        AppStart.pass(1);
        return shown;
    }

    /** The row of the list that shows the record whose id (as id reads it) is wanted, or null. */
    static View row(Activity screen, int list, java.util.function.Function<Object, String> id, String wanted) {
        RecyclerView rows = screen.findViewById(list);
        // The records come from the adapter, so the row is found even when it is off screen.
        List<?> records = ((BaseRecyclerViewAdapter<?>) rows.getAdapter()).getDatas();
        for (int i = 0; i < records.size(); i++) {
            if (wanted.equals(id.apply(records.get(i)))) {
                // Scrolls and settles so a view holder exists for position i; without it the
                // holder of an off-screen row may be missing.
                rows.scrollToPosition(i);
                AppStart.settle(1);
                return rows.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    private static View registration(Activity screen, String id) {
        // Records are matched by the id of their application.
        return row(screen, R.id.lst_matches, r -> ((com.lorrevex.marathonappforandroid.bean.match.MyMatchSignUpBean) r).getApplication().getId(), id);
    }

    /** Taps the view and the confirm dialog's OK. */
    private static void confirm(View button) {
        button.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Settles 2 so the request and the list refresh finish before the caller asserts.
        AppStart.settle(2);
    }

    private static String opened(Activity screen, View button) {
        button.performClick();
        Intent page = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(WebpageActivity.class.getName(), page.getComponent().getClassName());
        // The web page's URL is read from the intent's URL extra.
        return page.getStringExtra(Navigator.EXTRA_URL);
    }

    @Test
    public void aPaidRegistrationOpensItsPickupSlipAndAnEndedOneItsResults() {
        Activity mine = menu("13800000004", "sign2024", "我的报名");
        View paid = registration(mine, "9402");
        assertEquals("报名成功", ((TextView) paid.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(opened(mine, paid.findViewById(R.id.btn_action)).endsWith("application/receive/9402"));
        View ended = registration(mine, "9403");
        assertEquals("查成绩", ((TextView) ended.findViewById(R.id.btn_action)).getText().toString());
        // The results page of match 2004 for the runner's ID card.
        assertTrue(opened(mine, ended.findViewById(R.id.btn_action)).endsWith("application/score/2004/310************012"));
    }

    @Test
    public void anUnpaidRegistrationIsCancelled() {
        Activity mine = menu("13800000004", "sign2024", "我的报名");
        confirm(registration(mine, "9401").findViewById(R.id.btn_cancel_pay));
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());
        // Looked up again, since the list reloads after the cancel.
        assertEquals("已取消", ((TextView) registration(mine, "9401").findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void aCancelledRegistrationIsDeleted() {
        Activity mine = menu("13800000004", "sign2024", "我的报名");
        confirm(registration(mine, "9404").findViewById(R.id.btn_delete));
        assertEquals("报名已删除", ShadowToast.getTextOfLatestToast());
        // After the delete, 9404 is gone and 9402 still exists, so only the one row was removed.
        assertNull(registration(mine, "9404"));
        assertNotNull(registration(mine, "9402"));
    }

    @Test
    public void deletingTheLastRegistrationLeavesTheListEmpty() {
        // This user's only record is 9417, so deleting it must leave the empty indicator.
        Activity mine = menu("13800000417", "last2024", "我的报名");
        confirm(registration(mine, "9417").findViewById(R.id.btn_delete));
        TextView empty = mine.findViewById(R.id.exception_indicator).findViewById(R.id.tv_error);
        assertTrue(empty.isShown());
        assertEquals("暂无报名赛事", empty.getText().toString());
    }

    @Test
    public void aUserWithNoRegistrationsSeesTheEmptyText() {
        Activity mine = menu("13800000050", "lap2024", "我的报名");
        TextView empty = mine.findViewById(R.id.exception_indicator).findViewById(R.id.tv_error);
        assertTrue(empty.isShown());
        assertEquals("暂无报名赛事", empty.getText().toString());
    }
}
