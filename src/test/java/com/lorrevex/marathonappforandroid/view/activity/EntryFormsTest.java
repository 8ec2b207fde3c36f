/*
 * Checks the entry-form list reached through RegistrationsTest.menu. It covers making another form
 * the default, deleting a form after confirming a dialog, and the message for a runner with no
 * forms. form finds a list row by the text of its name view, and label reads that row's default
 * label. Every check therefore goes by the rows on screen rather than by adapter positions. The
 * login state is cleared after each test.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My entry forms (the runners I sign up), from the Mine tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class EntryFormsTest {

    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** The shown row of the form for this runner, or null. */
    private static View form(Activity forms, String name) {
        // Only child views of the list are searched, so a form whose row is not laid out gives
        // null just like a missing one.
        ViewGroup rows = forms.findViewById(R.id.recyclerView_entry_form);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView shown = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name.contentEquals(shown.getText())) return rows.getChildAt(i);
        }
        return null;
    }

    /**
     * When no row shows this name, form returns null and this throws NullPointerException.
     */
    private static String label(Activity forms, String name) {
        return ((TextView) form(forms, name).findViewById(R.id.tv_set_default)).getText().toString();
    }

    @Test
    public void anotherFormIsMadeTheDefault() {
        Activity forms = RegistrationsTest.menu("13800000004", "sign2024", "报名信息");
        assertEquals("默认值", label(forms, "王跑"));
        // Clicking rb_default on one row swaps the labels: after settling, that row shows the
        // default label and the former default shows the set-default one.
        form(forms, "王二").findViewById(R.id.rb_default).performClick();
        AppStart.settle(2);
        assertEquals("默认值", label(forms, "王二"));
        assertEquals("设为默认", label(forms, "王跑"));
    }

    @Test
    public void aFormIsDeleted() {
        Activity forms = RegistrationsTest.menu("13800000004", "sign2024", "报名信息");
        form(forms, "王三").findViewById(R.id.rl_delete).performClick();
        // Deleting asks for confirmation first; the positive button of the latest alert dialog
        // confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle(2);
        assertEquals("报名表已删除", ShadowToast.getTextOfLatestToast());
        // After the delete only that row is gone, while another form of the same runner is still
        // shown.
        assertNull(form(forms, "王三"));
        assertNotNull(form(forms, "王跑"));
    }

    @Test
    public void aRunnerWithoutFormsIsToldSo() {
        Activity forms = RegistrationsTest.menu("13800000002", "pace2024", "报名信息");
        String screen = String.join("\n", AppStart.screen(forms));
        // The screen dump writes a view's id with a leading # followed by its quoted text.
        assertTrue(screen, screen.contains("#tv_error \"暂无报名表\""));
    }
}
