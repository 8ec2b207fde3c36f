/*
 * Shares a title, text, optional link and image to Weibo, then closes. onCreate reads the extras,
 * creates shareAPI and ssoHandler, loads any saved token, and calls shareWeibo, which builds the
 * message and sends it with that token. A new token returned by the share callback is saved.
 * Intents arriving later through onNewIntent are passed to shareAPI.a together with
 * responseHandler, which shows a toast for the result code.
 */
package com.lorrevex.marathonappforandroid.util.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.m;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.AppConfig;
import com.lorrevex.marathonappforandroid.util.ToastUtils;
import com.lorrevex.marathonappforandroid.util.BitmapUtils;

/**
 * 微博分享页面
 */
public class WBShareActivity extends Activity {

  /**
   * Static, so a caller sets it before starting this activity. When it is set, it is used ahead of
   * image_url and is scaled with 800 before sending.
   */
  public static Bitmap shareBitmap = null;

  private com.sina.weibo.sdk.api.share.f_2 shareAPI;
  private com.sina.weibo.sdk.a.a_2 ssoHandler;
  // 根据微博返回的结果提示分享成功或失败
  private com.sina.weibo.sdk.api.share.e_2.a_2 responseHandler = response -> {
    // errCode 0 shows share_ok and 2 shows share_fail; any other code, such as 1, shows nothing.
    switch (response.errCode) {
      case 0:
        ToastUtils.showToastRes(R.string.share_ok);
        break;
      case 2:
        ToastUtils.showToastRes(R.string.share_fail);
        break;
      default:
        break;
    }
  };
  private String titleText;
  private String contentText;
  private String mToken = "";
  private String mUrl;
  private String mImageUrl;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A recreated instance does not share again and closes right away.
    if (savedInstanceState != null) {
      if (null != shareAPI) {
        shareAPI.a(getIntent(), responseHandler);
      }

      finish();
    } else if (getIntent() == null) {
      finish();
    } else if (getIntent().hasExtra("text_t")) {
      titleText = getIntent().getStringExtra("text_t");
      contentText = getIntent().getStringExtra("text_content");
      mUrl = getIntent().getStringExtra("url");
      mImageUrl = getIntent().getStringExtra("image_url");

      shareAPI = m.C(this, AppConfig.APP_KEY);

      shareAPI.mk();
      ssoHandler = new com.sina.weibo.sdk.a.a_2(getApplicationContext(), AppConfig.APP_KEY,
          "https://api.weibo.com/oauth2/default.html",
          "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
      com.sina.weibo.sdk.a.b_2 token = WeiboAuthHelper.readToken(WBShareActivity.this);
      // The token handed to the share call is empty when nothing is saved or the saved token
      // string is empty.
      if (token != null && !TextUtils.isEmpty(token.getToken())) {
        mToken = token.getToken();
      } else {
        mToken = "";
      }

      shareWeibo();
    } else {
      finish();
    }
  }

  /**
   * shareAPI is only assigned for text_t intents in onCreate.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // 处理微博客户端返回的结果
    shareAPI.a(intent, responseHandler);
  }

  private void shareWeibo() {
    // 1. 初始化微博的分享消息
    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

    Bitmap thumbBitmap = null;
    // Image priority: the static shareBitmap first, then the image_url path (set further down),
    // then the launcher icon as a 50 thumbnail.
    if (shareBitmap != null) {
      thumbBitmap = BitmapUtils.scaleBitmap(shareBitmap, false, 800);
    } else if (!TextUtils.isEmpty(mImageUrl)) {

    } else {
      Bitmap imageDefault = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
      thumbBitmap = BitmapUtils.createThumbnail(imageDefault, true, 50);
    }

    //设置微博文本分享的对象
    TextObject textObject = new TextObject();
    // Title and content are joined with no separator, and an ideographic space (U+3000) goes
    // before the link. For example, "Run" + "Done" with a url gives "RunDone", the space, then the
    // url.
    textObject.text = titleText + contentText;
    if (!TextUtils.isEmpty(mUrl)) {
      textObject.text += "\u3000" + mUrl;
    }

    //设置Weibo多媒体的消息
    weiboMessage.textObject = textObject;

    ImageObject imageObject = new ImageObject();
    // A bitmap is sent as PNG bytes; with no bitmap, only the image_url path is set.
    if (thumbBitmap != null) {
      byte[] bytes = BitmapUtils.compressBitmap(thumbBitmap, Bitmap.CompressFormat.PNG, false);
      imageObject.imageData = bytes;
    } else if (!TextUtils.isEmpty(mImageUrl)) {
      imageObject.imagePath = mImageUrl;
    }

    weiboMessage.imageObject = imageObject;

    // 2. 初始化微博的分享请求
    com.sina.weibo.sdk.api.share.i weiboRequest = new com.sina.weibo.sdk.api.share.i();
    // The current time in milliseconds serves as the transaction id.
    weiboRequest.transaction = String.valueOf(System.currentTimeMillis());
    weiboRequest.Rc = weiboMessage;

    shareAPI.a(this, weiboRequest, ssoHandler, mToken,
        new com.sina.weibo.sdk.a.c_2() {
          @Override public void l(Bundle bundle) {
            com.sina.weibo.sdk.a.b_2 newToken = com.sina.weibo.sdk.a.b_2.k(bundle);
            // The new token is saved only when newToken.ms() is true.
            if (newToken.ms()) {
              WeiboAuthHelper.saveToken(WBShareActivity.this.getApplicationContext(), newToken);
            }
          }

          @Override public void onCancel() {

          }

          @Override public void a(com.sina.weibo.sdk.c.c_2 e) {
            ToastUtils.showToastRes(R.string.share_fail);
          }
        });
    // The activity closes as soon as the share call returns, without waiting for the callbacks.
    finish();
  }
}
