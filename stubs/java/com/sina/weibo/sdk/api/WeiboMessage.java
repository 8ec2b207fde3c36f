// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.api.WeiboMessage): a Weibo share of one media object.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
