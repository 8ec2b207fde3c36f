/*
 * Tests the run tab's paths to the run fields and the training plan, plus the field submit form
 * and a field's full ranking. Login comes from SportRunnerBase. fieldForm() fills the submit form
 * from a stored run: a name, the first type and a description, then submits. The ranking test
 * builds its intent through Navigator with the server's rank list for field 8801.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;

import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The run tab's way to the run fields and to the runner's training plan. */
@RunWith(RobolectricTestRunner.class)
public class SportFieldTrainingTest extends SportRunnerBase {

    @Test
    public void theFieldsOpenFromTheRunTab() {
        // ll_hddt on the run tab opens FieldActivity.
        Activity shown = AppStart.run(SportTabTest.runTab(), "click:ll_hddt;wait:2");
        assertEquals("FieldActivity", shown.getClass().getSimpleName());
    }

    @Test
    public void aRunnerWithoutAPlanIsOfferedThePlanWizard() {
        login("13800000001", "run12345");
        Activity shown = AppStart.run(SportTabTest.runTab(), "click:iv_trainings;wait:2");
        assertEquals("ProTrainingCreateActivity", shown.getClass().getSimpleName());
        // The wizard offers five target distances.
        assertEquals(5, ((RecyclerView) shown.findViewById(R.id.rv_target_distance)).getAdapter().getItemCount());
        // the profile page is filled from the runner's profile; the target page needs a choice
        AppStart.run(shown, "click:btn_action;click:btn_action");
        assertEquals(shown.getString(R.string.training_create_fail_incomplete), ShadowToast.getTextOfLatestToast());
        // The refusal keeps the wizard on page index 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) shown.findViewById(R.id.vp_wizard)).getCurrentItem());
    }

    /** A stored run on no field offers to submit one: name, the first type, a description. */
    private static Activity fieldForm(String name) {
        // The stored run comes from SportShareTest.storedRun; the share screen's field entry opens
        // the form.
        Activity form = AppStart.run(SportShareTest.storedRun(), "click:btn_share_fixed;click:ll_field");
        assertEquals("FieldSubmitActivity", form.getClass().getSimpleName());
        form = AppStart.run(form, "type:edt_name=" + name + ";click:type_layout");
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lst_values);
        // Builds row 0 of the dialog's list straight from its adapter and clicks its value, which
        // picks the first type.
        types.getAdapter().getView(0, null, types).findViewById(R.id.tv_value).performClick();
        // A long description so that only the name decides whether the submit is refused.
        return AppStart.run(form, "type:edt_desc=" + "环湖一圈两公里，塑胶跑道，夜里有灯，周末人多，适合轻松跑和间歇训练。" + ";click:btn_submit;wait:1");
    }

    @Test
    public void aRunOnNoFieldSubmitsANewField() {
        Activity form = fieldForm("滨河夜跑道");
        assertEquals(form.getString(R.string.field_submit_done),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aTooShortFieldNameIsRefused() {
        Activity form = fieldForm("河");
        // The error is formatted with 3 and 15; the one-character name is below 3.
        assertEquals(form.getString(R.string.field_submit_error_name, 3, 15), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFieldsFullRankingShowsItsRunners() {
        Activity home = SportTabTest.runTab();
        // nothing in the app opens it now: the intent its navigator builds, with the field the stand-in answers
        Navigator.startFieldFullRank(home, "奥森", true, HttpUtils.createService().rankList("8801").blockingFirst(), 1);
        Activity rank = AppStart.follow(Shadows.shadowOf(home).getNextStartedActivity());
        // The title is the field name followed by the ranking's text.
        assertEquals("奥森配速榜", ((TextView) rank.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(AppStart.screen(rank).toString().contains("\"越野老周\""));
    }
}
