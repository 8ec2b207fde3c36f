/*
 * Drives the home screen through Robolectric against the backend that AppStart.backend() starts
 * once for the class. Each test begins with openHome, which checks that a fresh MainActivity hands
 * off to WizardActivity, skips the wizard and builds the MainActivity the wizard then starts. The
 * tests switch TabHost tabs and drain the main looper after each switch so posted work runs. Where
 * data comes over the network, they poll with short sleeps and looper idles until a count appears
 * or 100 tries run out. Started activities are read from Robolectric's shadow queues, which are
 * drained before a click so the next intent read is the one the click started.
 */
package com.lorrevex.marathonappforandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.ui.activity.MainActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyRunDataActivity;
import com.lorrevex.marathonappforandroid.ui.activity.QueryActivity;
import com.lorrevex.marathonappforandroid.ui.activity.WizardActivity;
import com.lorrevex.marathonappforandroid.util.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older generation's home, started by intent under that generation's own Application: the wizard first, then the tabs; the races tab lists the stand-in's races and its 更多 menu leads to the queries; 我的 shows again after another tab, with the total of the runs opened from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarathonApp.class)
public class OldHomeTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test in the class, so every test talks to the same backend.
        AppStart.backend();
    }

    /** The old home as a new user reaches it: the wizard first, skipped, then the tabs (on the run tab). */
    private static MainActivity openHome() {
        // It finishes in onCreate, so Android takes it no further (create only).
        MainActivity first = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).create().get();
        // getNextStartedActivity removes the intent from the shadow's queue; if MainActivity
        // started nothing, getComponent on the next line throws NullPointerException.
        Intent wizardIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), wizardIntent.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // setup() runs create, start and resume, so the skip view is laid out and can take the
        // click.
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, wizardIntent).setup().get();
        wizard.findViewById(R.id.text_wizard_skip).performClick();
        Intent homeIntent = shadowOf(wizard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), homeIntent.getComponent().getClassName());
        // The intent started by the wizard's skip is replayed into a second MainActivity, which
        // this time stays and shows the tabs.
        return Robolectric.buildActivity(MainActivity.class, homeIntent).setup().get();
    }

    @Test
    public void theWizardComesFirstThenTheRacesTabListsTheServersRaces() throws InterruptedException {
        MainActivity home = openHome();
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        assertTrue(AppStart.screen(home).toString().contains("\"赛事\""));
        // Index 1 is the tab openHome lands on; index 0, switched to next, is the races tab.
        assertEquals(1, tabs.getCurrentTab());
        tabs.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView races = null;
        // Polls up to 100 times at 50 ms, about five seconds. findRecycler is called again each
        // round because the tab's list may not exist until the tab content is inflated, and the
        // loop stops once the list holds at least 4 items.
        for (int i = 0; i < 100 && (races == null || races.getAdapter().getItemCount() < 4); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            races = findRecycler(home.findViewById(android.R.id.tabcontent));
        }
        // If the loop ran out while races was still null, this throws NullPointerException rather
        // than failing the assertion; the exact 4 also rejects a list that grew past the expected
        // races.
        assertEquals(4, races.getAdapter().getItemCount());
    }

    @Test
    public void theRacesTabsMoreMenuOpensThePickUpSlipQuery() {
        MainActivity home = openHome();
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call removes one intent, so this empties the queue and the
        // intent read after the click belongs to the menu entry.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home asked for before (its permissions)
        }
        home.findViewById(R.id.action_more).performClick();
        // The more action opens a PopupWindow, reached through the application shadow's latest
        // popup, and the entry is clicked inside its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.line_collar_single).performClick();
        Intent query = shadowOf(home).getNextStartedActivity();
        assertEquals(QueryActivity.class.getName(), query.getComponent().getClassName());
        // -1 is only the default, so a missing extra_query_type fails with -1 rather than passing
        // as 0.
        assertEquals(2, query.getIntExtra("extra_query_type", -1));
    }

    @Test
    public void theAccountTabShowsAgainAfterAnotherTab() {
        MainActivity home = openHome();
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        // Goes to tab 2, away to tab 0 and back to 2, idling after each switch, so the final check
        // covers showing the account tab a second time.
        for (int tab : new int[]{2, 0, 2}) {
            tabs.setCurrentTab(tab);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(home.findViewById(R.id.list_score).isShown());
    }

    @Test
    public void theAccountTabShowsTheTotalOfTheRunsOpenedFromIt() throws Exception {
        // Logs in before openHome so both the home and the run screen it opens load this account's
        // data.
        OldAccountScreensTest.logIn("13800000001", "run12345");
        MainActivity home = openHome();
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home asked for before (its permissions)
        }
        home.findViewById(R.id.two_view_total_distance).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the click's debouncing
        // The run screen is built from the intent the click started and polled until its month
        // list fills, so its data has loaded before the test returns to the home.
        RecyclerView months = Robolectric.buildActivity(MyRunDataActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && months.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Leaving tab 2 and coming back makes the account tab show again after the runs screen has
        // loaded.
        for (int tab : new int[]{0, 2}) {
            tabs.setCurrentTab(tab);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Logout comes before the assertion, so a failing check still leaves no logged-in user for
        // later tests.
        UserManager.logout();
        // AppStart.screenOf renders the view's content as text; matching the quoted value checks
        // the total as one whole string.
        assertTrue(AppStart.screenOf(home.findViewById(R.id.two_view_total_distance)).toString().contains("\"15.03km\""));
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, descending into each
     * child before its later siblings, or null when the subtree has none.
     */
    private static RecyclerView findRecycler(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
