/*
 * Handles Xiaomi push callbacks. Only pass-through messages produce notifications, through
 * showNotificationMessage. A successful register command reports the Xiaomi registration id to the
 * server as type 2. The arrival, click and register-result callbacks only log.
 */
package com.lorrevex.marathonappforandroid.push.receiver;

import android.content.Context;

import com.lorrevex.marathonappforandroid.bean.push.PushSetionBean;
import com.lorrevex.marathonappforandroid.push.PushManager;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import timber.log.Timber;

public class XiaoMiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Timber.d("XiaoMiPushReceiver onReceiveRegisterResult");

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Timber.d("XiaoMiPushReceiver onNotificationMessageClicked");

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Timber.d("XiaoMiPushReceiver onNotificationMessageArrived");
    }

    /**
     * 透传消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Timber.d("XiaoMiPushReceiver onReceivePassThroughMessage");
        // Mapping differs from Umeng: the message content is the route JSON, the title is the
        // notification title, and the description is the notification text.
        String title = miPushMessage.getDescription();
        String tikTitle = miPushMessage.getTitle();
        String content = miPushMessage.getContent();
        Timber.d("Push-Test：XiaoMiPushReceiver 来了content：" + title + " title:" + tikTitle + " msg:" + content);
        PushManager.getInstance().showNotificationMessage(content,tikTitle,title, JumpPushReceiver.class);
    }

    /**
     * 命令执行结果，注册成功后上传RegistrationId
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Timber.d("XiaoMiPushReceiver onCommandResult");
        String cmd = miPushCommandMessage.getCommand();
        List<String> args = miPushCommandMessage.getCommandArguments();
        // Only a register command with result code 0 is handled; other commands and failed
        // registrations are ignored.
        if ("register".equals(cmd)){
            if (miPushCommandMessage.getResultCode() == 0L){
                // The first command argument is taken as the registration id.
                String xiaoMiRegistrationId = args.get(0);
                Timber.d("PushManager xiaoMiRegistrationId:" + xiaoMiRegistrationId);
                PushSetionBean pushSetionBean = new PushSetionBean(xiaoMiRegistrationId,2);
                PushManager.getInstance().registrationIdFormServer(pushSetionBean);
            }
        }
    }
}
