// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.api.WeiboMultiMessage): a Weibo share of text, image and media.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
