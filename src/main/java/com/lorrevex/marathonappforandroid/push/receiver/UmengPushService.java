/*
 * Receives Umeng push messages and parses the "body" extra as JSON into a UMessage. Its fields go
 * to showNotificationMessage, with JumpPushReceiver as the click target. Any failure, such as a
 * missing body or invalid JSON, is logged as a warning and the message is dropped.
 */
package com.lorrevex.marathonappforandroid.push.receiver;

import android.content.Context;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.push.PushManager;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import timber.log.Timber;

import org.json.JSONObject;

//友盟推送的消息服务-接收Push
public class UmengPushService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            Timber.e("message="+message);
            Timber.e("custom="+msg.custom);
            Timber.e("title="+msg.title);
            Timber.e("text="+msg.text);
            // Field mapping the sender relies on: text carries the route JSON (the msg argument),
            // ticker the notification title, title the notification text.
            String title = msg.text;//路由消息
            String tikstr = msg.ticker;//标题
            String content = msg.title;//内容
            Timber.d("Push-Test：UmengPushService 来了content：" + content + " title:" + tikstr + " msg:" + title);
            PushManager.getInstance().showNotificationMessage(title,tikstr,content, JumpPushReceiver.class);

        } catch (Exception e) {
            Timber.w(e);
        }
    }
}
