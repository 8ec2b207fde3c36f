// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.api.share.BaseResponse): the Weibo client's answer to a request.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
