/*
 * Handles the customer-service SDK's permission-request event by first showing an explanation
 * dialog, then telling the SDK to proceed once the user acts on it. The scene type carried in the
 * entry selects one of three explanation texts, and any other scene type gets an empty text.
 */
package com.lorrevex.marathonappforandroid.util.kefu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.lorrevex.marathonappforandroid.widget.dialog.DialogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 七鱼 SDK 申请权限前弹出说明对话框
 */
public class DemoRequestPermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {

    /**
     * Maps permission names to display labels; several permissions share one label, for example
     * both storage permissions map to the same string.
     */
    public Map<String, String> permissionMessages = new HashMap<>();

    public Context context;

    public DemoRequestPermissionEvent(Context context) {
        this.context = context;
        permissionMessages.put(Manifest.permission.RECORD_AUDIO, "麦克风");
        permissionMessages.put(Manifest.permission.CAMERA, "相机");
        permissionMessages.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
        permissionMessages.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        permissionMessages.put(Manifest.permission.READ_MEDIA_AUDIO, "多媒体文件");
        permissionMessages.put(Manifest.permission.READ_MEDIA_IMAGES, "多媒体文件");
        permissionMessages.put(Manifest.permission.READ_MEDIA_VIDEO, "多媒体文件");
        permissionMessages.put(Manifest.permission.POST_NOTIFICATIONS, "通知栏权限");
    }

    @Override
    public void onEvent(RequestPermissionEventEntry entry, Context context, EventCallback<RequestPermissionEventEntry> callback) {
        int scenesType = entry.getScenesType();

        String text = "";
        //根据申请权限的场景值选择提示文案
        switch (scenesType) {
            case 1:
            case 7:
            case 9:
                text = "\"马拉马拉\"需要访问您的相机用于拍摄图片、录制视频、扫一扫、直播以及互动直播等";
                break;
            case 4:
            case 5:
            case 6:
                text = "\"马拉马拉\"需要访问您的存储功能用于获取图片上传、聊天，发布社区等";
                break;
            case 8:
                text = "\"马拉马拉\"需要访问您的麦克风用于录制视频、发送语音消息、直播以及直播互动等";
                break;
            default:
                break;
        }
        DialogUtils dialogUtils = new DialogUtils();
        DialogUtils.showDialogNotice((Activity) context, text, new DialogUtils.OnlickObjectLinter() {

            @Override
            public void ObjectLinter(Object object) {
                // Success is reported only from the dialog callback, so the SDK continues its
                // permission request after the user responds to the notice.
                callback.onProcessEventSuccess(entry);
            }
        });
    }
}
