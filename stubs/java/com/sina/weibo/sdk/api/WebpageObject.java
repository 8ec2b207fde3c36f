// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.api.WebpageObject): the web page card of a Weibo share.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
