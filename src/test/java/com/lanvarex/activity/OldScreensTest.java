package com.lanvarex.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lanvarex.MyApp;
import com.lorrevex.marathonappforandroid.start.AppStart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every screen of the oldest generation that the manifest declares opens when Android starts it by intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class OldScreensTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** What the screens that read extras are given by their callers (the medal and certificate lists, the account's name). */
    private static final Map<Class<?>, Bundle> CALLER_EXTRAS = new HashMap<>();

    static {
        Bundle medal = new Bundle();
        medal.putInt("from", 1);
        medal.putString("id", "m1");
        medal.putString("medal", "[{\"id\":\"m1\",\"name\":\"首个十公里\",\"img\":\"\",\"key\":\"1\",\"text\":\"完成 10 公里\"}]");
        CALLER_EXTRAS.put(ActivityMedalShow_.class, medal);
        Bundle certificate = new Bundle();
        certificate.putString("id", "6701");
        certificate.putString("certificates", "[{\"id\":\"6701\",\"name\":\"新年迎春跑\",\"user_cer_img\":\"\"}]");
        CALLER_EXTRAS.put(ActivityCertificateShow_.class, certificate);
        Bundle account = new Bundle();
        account.putSerializable("username", "13800000001");
        CALLER_EXTRAS.put(ActivitySetNewPassword_.class, account);
        CALLER_EXTRAS.put(ActivitySetLoginPassword_.class, account);
    }

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : declared) {
            if (!info.name.startsWith("com.lanvarex.")) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(app, type);
            Bundle extras = CALLER_EXTRAS.get(type);
            if (extras != null) {
                intent.putExtras(extras);
            }
            try {
                Robolectric.buildActivity(type, intent).setup();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
