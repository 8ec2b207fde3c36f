package com.lorrevex.marathonappforandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.model.SystemMessage;
import com.lorrevex.marathonappforandroid.ui.activity.MyEquipmentActivity;
import com.lorrevex.marathonappforandroid.ui.activity.SystemMsgActivity;
import com.ralmebex.ui.adapter.RecyclerBaseAdapter;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older generation's account screens, opened by intent for a logged-in user, list his records stored in the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarathonApp.class)
public class OldAccountScreensTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @After
    public void logOut() {
        UserManager.logout();
    }

    /** Logs in at the stand-in as the old login screen does, keeping the account it answers. */
    static void logIn(String username, String password) throws Exception {
        String base = System.getProperty("mara.server.url");
        HttpURLConnection http = (HttpURLConnection) new URL((base.endsWith("/") ? base : base + "/") + "old/login").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        UserManager.saveAccount(new Gson().fromJson(reply.get("data"), Account.class));
    }

    @Test
    public void theLoggedInUsersShoesAreListed() throws Exception {
        logIn("13800000001", "run12345");
        MyEquipmentActivity cabinet = Robolectric.buildActivity(MyEquipmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEquipmentActivity.class)).setup().get();
        ListView shoes = cabinet.findViewById(R.id.lv_shoes);
        for (int i = 0; i < 100 && shoes.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, shoes.getAdapter().getCount());
        assertEquals("疾风竞速 3", ((UserEquipModle) shoes.getAdapter().getItem(0)).getEquip_name());
    }

    @Test
    public void theLoggedInUsersSystemMessagesAreListed() throws Exception {
        logIn("13800000001", "run12345");
        SystemMsgActivity messages = Robolectric.buildActivity(SystemMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemMsgActivity.class)).setup().get();
        RecyclerView list = messages.getRecyclerHelper().getRecyclerView();
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Object message : ((RecyclerBaseAdapter<?>) list.getAdapter()).getData()) {
            titles.add(((SystemMessage) message).title);
        }
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("报名成功", "欢迎加入")));
    }
}
