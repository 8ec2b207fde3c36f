// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest): a share request of text, image and media.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;
}
