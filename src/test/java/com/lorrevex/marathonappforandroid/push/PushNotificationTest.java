package com.lorrevex.marathonappforandroid.push;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.push.receiver.UmengPushService;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;
import com.lorrevex.marathonappforandroid.view.activity.LaunchCustomerServiceActivity;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** A push message while the app runs: shown as a notification, whose tap routes to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** The message as the Umeng push SDK hands it to the app's push service: its text is the app's route. */
    private static void push(String msgId, String pattern) throws Exception {
        JSONObject route = new JSONObject().put("msgid", msgId).put("router", new JSONObject()
                .put("jumpList", new org.json.JSONArray().put(new JSONObject().put("pattern", pattern))));
        JSONObject body = new JSONObject().put("ticker", "客服消息").put("title", "客服回复了你").put("text", route.toString());
        JSONObject message = new JSONObject().put("msg_id", msgId).put("display_type", "custom").put("body", body);
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(UmengPushService.class).create().get()
                .onMessage(app, new Intent().putExtra("body", message.toString()));
        AppStart.settle(1);
    }

    @Test
    public void aTappedPushNotificationOpensTheScreenItNamesAndAMessageShowsOnce() throws Exception {
        Activity shown = AppStart.launch();
        if (shown.findViewById(R.id.agree) != null) shown = AppStart.run(shown, "click:agree;wait:1");
        Activity home = shown instanceof HomeActivity ? shown : AppStart.follow(new Intent(shown, HomeActivity.class));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        push("push-7001", "customerService");
        // The same message again (another push channel delivering it) shows no second notification.
        push("push-7001", "customerService");
        List<Notification> shownNotifications = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shownNotifications.size());

        shownNotifications.get(0).contentIntent.send();
        AppStart.settle(1);
        // The route's screen hands over to customer service through QiYuCsHelper and closes.
        Intent routed = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LaunchCustomerServiceActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals(ServiceMessageActivity.class, AppStart.follow(routed).getClass());
    }
}
