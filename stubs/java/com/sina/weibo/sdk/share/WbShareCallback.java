// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.share.WbShareCallback): the result listener of a Weibo share.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
