// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.auth.WbConnectErrorMessage): the error of a failed Weibo login.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
