/*
 * Sends share content to WeChat or Weibo. Weibo goes through a separate screen started for a
 * result, with the content as an extra. Any other medium becomes a WeChat webpage message sent
 * through WXManager. Both paths register the listener as pending with UMShareAPI just before
 * handing off, so it can be told the outcome later.
 */
package com.lorrevex.marathonappforandroid.util.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.util.wx.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享到微信好友、朋友圈和微博；结果经 UMShareAPI.onActivityResult 回调给 listener
 */
public class ShareManager {
    public static final int REQUEST_SHARE = 10103;
    public static final String EXTRA_SHARE_CONTENT = "extra_share_content";

    private static final ShareManager instance = new ShareManager();

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return instance;
    }

    public void share(Activity activity, SHARE_MEDIA media, ShareContent content, UMShareListener listener) {
        // Missing content, and for WeChat a missing app, are reported to the listener at once,
        // without registering it as pending.
        if (content == null) {
            listener.onError(media, new IllegalArgumentException("no share content"));
            return;
        }
        if (media == SHARE_MEDIA.SINA) {
            UMShareAPI.get(activity).setPending(media, listener);
            Intent intent = new Intent(activity, WBShareActivity.class);
            intent.putExtra(EXTRA_SHARE_CONTENT, content);
            activity.startActivityForResult(intent, REQUEST_SHARE);
            return;
        }
        if (!WXManager.getInstance().isWXAppInstalled()) {
            listener.onError(media, new IllegalStateException("wechat not installed"));
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // An empty url falls back to shareUrl, and an empty text falls back to content for the
        // description.
        webpage.webpageUrl = TextUtils.isEmpty(content.url) ? content.shareUrl : content.url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = content.title;
        message.description = TextUtils.isEmpty(content.text) ? content.content : content.text;
        // The thumbnail takes thumbResId first and falls back to imageRes. With both at 0 there is
        // no thumbnail. A decoded picture is scaled to 150 by 150 pixels whatever its aspect.
        int thumbRes = content.thumbResId != 0 ? content.thumbResId : content.imageRes;
        if (thumbRes != 0) {
            Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), thumbRes);
            if (thumb != null) {
                message.setThumbImage(Bitmap.createScaledBitmap(thumb, 150, 150, true));
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Only WEIXIN_CIRCLE goes to the timeline. Every other medium except SINA, including any
        // that is not WeChat, is sent as a chat message.
        req.scene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        UMShareAPI.get(activity).setPending(media, listener);
        WXManager.getInstance().sendReq(req);
    }
}
