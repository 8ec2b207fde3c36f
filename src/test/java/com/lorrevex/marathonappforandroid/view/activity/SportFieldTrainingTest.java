package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;

import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The run tab's way to the run fields and to the runner's training plan. */
@RunWith(RobolectricTestRunner.class)
public class SportFieldTrainingTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Test
    public void theFieldsOpenFromTheRunTab() {
        Activity shown = AppStart.run(SportTabTest.runTab(), "click:ll_hddt;wait:2");
        assertEquals("FieldActivity", shown.getClass().getSimpleName());
    }

    @Test
    public void aRunnerWithoutAPlanIsOfferedThePlanWizard() {
        AccountUtils.getInstance().saveAccount(HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, "13800000001", SignUtil.getMD5("run12345"), 0).blockingFirst());
        Activity shown = AppStart.run(SportTabTest.runTab(), "click:iv_trainings;wait:2");
        assertEquals("ProTrainingCreateActivity", shown.getClass().getSimpleName());
        assertEquals(5, ((RecyclerView) shown.findViewById(R.id.rv_target_distance)).getAdapter().getItemCount());
    }
}
