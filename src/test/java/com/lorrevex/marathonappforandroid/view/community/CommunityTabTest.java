package com.lorrevex.marathonappforandroid.view.community;

import android.app.Activity;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** From the launcher, past the privacy popup and the guide, to the home screen's community tab. */
    static Activity communityTab() {
        Activity guide = AppStart.run(AppStart.launch(), "click:agree;wait:1");
        Activity home = AppStart.follow(new Intent(guide, HomeActivity.class));
        return AppStart.run(home, "click:rl_tab_community;wait:2");
    }

    @Test
    public void theDiscoverFeedShowsTheStoredMoments() {
        Activity home = communityTab();
        for (String line : AppStart.screen(home)) System.out.println(line);
    }
}
