// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.api.share.IWeiboHandler): the receiver of Weibo responses.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
