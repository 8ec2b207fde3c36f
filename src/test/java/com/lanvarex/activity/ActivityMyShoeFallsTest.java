/*
 * Checks the shoe cabinet screen and the shoe detail screen opened from it. Tests that need a user
 * log in through the login screen first, which leaves that user in the app's preferences. They
 * then open the cabinet and wait until its list adapter is set or a toast appears. Preferences are
 * cleared after each test, so every test starts logged out whatever order the tests run in.
 */
package com.lanvarex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.lanvarex.MyApp;
import com.lanvarex.bean.UserEquipModle;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The oldest generation's running-shoe cabinet lists the logged-in user's stored shoes from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ActivityMyShoeFallsTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test of this class, so all tests here share one running backend.
        AppStart.backend();
    }

    @After
    public void logOut() {
        // Logging out after each test keeps the no-login test from seeing a user left behind by a
        // test that ran before it.
        RuntimeEnvironment.getApplication().getSharedPreferences("App_mala", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private static void await(ActivityMyShoeFalls_ shoes) throws InterruptedException {
        // Ends as soon as the list adapter is set (the shoes loaded) or any toast appears, such as
        // a refusal. Either way it gives up after about 5 seconds, without failing.
        for (int i = 0; i < 100 && shoes.slv_shoe.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ActivityMyShoeFalls_ openCabinet() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ActivityMyShoeFalls_ shoes = Robolectric.buildActivity(ActivityMyShoeFalls_.class,
                new Intent(app, ActivityMyShoeFalls_.class)).setup().get();
        await(shoes);
        return shoes;
    }

    @Test
    public void theUsersStoredShoesAreListed() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ActivityLogin_ login = Robolectric.buildActivity(ActivityLogin_.class, new Intent(app, ActivityLogin_.class)).setup().get();
        login.ed_phone.setText("13800000001");
        login.ed_pwd.setText("run12345");
        login.btn_login.performClick();
        // The login screen finishes itself on success, so this waits for that before the cabinet
        // is opened.
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityMyShoeFalls_ shoes = openCabinet();
        // The logged-in user has two stored shoes. The first one's name and brand come back as
        // stored.
        assertEquals(2, shoes.fallsAdapter.getCount());
        assertEquals("疾风竞速 3", ((UserEquipModle) shoes.fallsAdapter.getItem(0)).getEquip_name());
        assertEquals("疾风", ((UserEquipModle) shoes.fallsAdapter.getItem(0)).getBrand_name());
    }

    @Test
    public void theShownMileageIsSavedAsItIs() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ActivityLogin_ login = Robolectric.buildActivity(ActivityLogin_.class, new Intent(app, ActivityLogin_.class)).setup().get();
        login.ed_phone.setText("13800000001");
        login.ed_pwd.setText("run12345");
        login.btn_login.performClick();
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityMyShoeFalls_ shoes = openCabinet();
        // No view is passed, only position 0, which opens the first shoe's detail screen through
        // the started intent below.
        shoes.slv_shoe.performItemClick(null, 0, 0);
        ActivityMyShoesMsg_ shoe = Robolectric.buildActivity(ActivityMyShoesMsg_.class,
                shadowOf(shoes).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && shoe.et_edit_life.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The mileage is shown with two decimals. Confirming it unchanged with the done action
        // must save it and be answered with a success toast.
        assertEquals("152.00", shoe.et_edit_life.getText().toString());
        // Clears older toasts so the wait below stops only at the answer to this save.
        ShadowToast.reset();
        shoe.et_edit_life.onEditorAction(EditorInfo.IME_ACTION_DONE);
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLoginTheServerRefusesAndNothingIsListed() throws InterruptedException {
        ActivityMyShoeFalls_ shoes = openCabinet();
        // Without a user the list is never set. await returns on the refusal toast or after its
        // timeout.
        assertNull(shoes.slv_shoe.getAdapter());
    }
}
