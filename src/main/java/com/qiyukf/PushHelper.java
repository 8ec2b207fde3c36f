/*
 * Sends push requests to the default target: one turns push on or off, the other reports the
 * stored push token and records success in AccountStore so later calls skip it.
 */
package com.qiyukf;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.protocol.attach.request.ReportPushTokenAttachment;
import com.qiyukf.unicorn.protocol.attach.request.TogglePushAttachment;

public class PushHelper {

    public static void togglePush(boolean isOpen) {
        TogglePushAttachment attachment = new TogglePushAttachment();
        // The flag goes on the wire as 1 for open and 0 for closed; the result callback below
        // ignores the outcome.
        attachment.setIsOpen(isOpen ? 1 : 0);
        AttachmentRequests.send(attachment, AttachmentRequests.getDefaultTarget()).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
            }
        });
    }

    public static void reportPushToken() {
        // Returns early once a report has succeeded, and also when no token is stored.
        if (AccountStore.isPushTokenReported()) {
            return;
        }
        final String pushToken = AccountStore.getPushToken();
        if (TextUtils.isEmpty(pushToken)) {
            return;
        }

        ReportPushTokenAttachment attachment = new ReportPushTokenAttachment();
        attachment.setPushToken(pushToken);
        AttachmentRequests.send(attachment, AttachmentRequests.getDefaultTarget()).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // Only a 200 code marks the token reported; any other code leaves the flag unset,
                // so a later call sends the token again.
                if (code == 200) {
                    AccountStore.setPushTokenReported(true);
                }
            }
        });
    }
}
