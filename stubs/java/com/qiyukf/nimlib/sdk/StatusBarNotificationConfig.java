// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.StatusBarNotificationConfig): how the SDK's status-bar notifications look.
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
}
