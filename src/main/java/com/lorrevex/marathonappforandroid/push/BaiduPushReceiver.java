/*
 * Handles Baidu push callbacks: a successful bind stores the channel id through DeviceUtil, an
 * arriving notification sets a DeviceUtil flag chosen by its type and broadcasts it, and a clicked
 * notification opens MainActivity and then navigates further for training or system types. Custom
 * content is a JSON object whose "type" code is looked up with PushType.fromValue.
 */
package com.lorrevex.marathonappforandroid.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.enums.PushType;
import com.lorrevex.marathonappforandroid.ui.activity.MainActivity;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.share.ShareContent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPushReceiver extends PushMessageReceiver {
    /**
     * Built during class initialisation, so MarathonApp.getInstance() must already return the
     * application when this receiver class is first loaded.
     */
    public static final String PUSH_ACTION = MarathonApp.getInstance().getPackageName() + ".push";

    /**
     * Action for every type other than UPDATE, OFFLINE and WINBALLOT, that is SYSTEM and TRAINING.
     */
    public static final String SYSTEM_ACTION = MarathonApp.getInstance().getPackageName() + ".push.system.message";

    public static final String TAG = BaiduPushReceiver.class.getSimpleName();

    @Override
    public void onBind(Context context, int errorCode, String appId, String userId, String channelId, String requestId) {
        // Only error code 0 saves the channel id; any other code is just logged.
        if (errorCode == 0) {
            Log.d(TAG, "channel_id = " + channelId);
            DeviceUtil.saveChannelId(context, channelId);
        } else {
            Log.d(TAG, "errorCode = " + errorCode);
        }
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {

    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {

    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {

    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {

    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {

    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        String trainingContent = null;
        // The launcher intent starts before the content is parsed, so the app opens even for null
        // or malformed content; FLAG_ACTIVITY_NEW_TASK is needed because this context is not an
        // activity.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        context.startActivity(intent);

        PushType type = null;
        JSONObject content = null;
        try {
            // A null string becomes {}, whose missing "type" throws, leaving type null so no
            // further navigation happens; with "type" present but "content" missing, type is set
            // and trainingContent stays null.
            content = new JSONObject(customContentString == null ? "{}" : customContentString);
            type = PushType.fromValue(content.getString("type"));
            trainingContent = content.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (type == PushType.TRAINING) {
            Navigator.navigateToTraining(context, trainingContent);
        } else if (type == PushType.SYSTEM) {
            try {
                Navigator.navigateToSystemMessage(context, content.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
        // parsePushType gives null for malformed content or an unknown type, and then nothing is
        // flagged or broadcast.
        PushType pushType = parsePushType(customContentString);
        if (pushType != null) {
            Intent intent = new Intent();
            switch (pushType) {
                case UPDATE:
                    intent.setAction(PUSH_ACTION);
                    DeviceUtil.setHasUpdate(context, true);
                    break;
                case OFFLINE:
                    intent.setAction(PUSH_ACTION);
                    DeviceUtil.setHasOfflineMessage(context, true);
                    break;
                case WINBALLOT:
                    // The share is saved and the flag set only after all five keys are read; a
                    // missing key skips both.
                    try {
                        JSONObject json = new JSONObject(customContentString);
                        ShareContent shareContent = new ShareContent();
                        shareContent.title = json.getString("title");
                        shareContent.shareUrl = json.getString("share_url");
                        // For example, match_time "08:00" and match_type "10K" give two lines, the
                        // time after 比赛时间: and the type after 比赛类型:.
                        shareContent.content = "比赛时间:"
                                + json.getString("match_time") + "\n比赛类型:"
                                + json.getString("match_type");
                        shareContent.imageUrl = json.getString("img");
                        DeviceUtil.saveWinBallotShare(context, new Gson().toJson(shareContent));
                        intent.setAction(PUSH_ACTION);
                        DeviceUtil.setHasWinBallot(context, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    intent.setAction(SYSTEM_ACTION);
                    DeviceUtil.setHasSystemMessage(context, true);
                    break;
            }
            // The extra carries the type's code string, for example "5" for UPDATE, not the
            // constant name.
            intent.putExtra("type", pushType.toString());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Any exception, such as from malformed JSON or a missing "type" key, yields null; an unknown
     * code also yields null because fromValue finds no mapping.
     */
    private PushType parsePushType(String customContentString){
        PushType pushType = null;
        try {
            pushType = PushType.fromValue(new JSONObject(customContentString).getString("type"));
        } catch (Exception e) {
            e.printStackTrace();

        }
        return pushType;
    }
}
