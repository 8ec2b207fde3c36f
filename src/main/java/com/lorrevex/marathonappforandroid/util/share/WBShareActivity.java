/*
 * Shares content to Weibo from a transient screen. A fresh launch reads a ShareContent extra from
 * the intent and picks one image source for it. It then shows a blocking progress dialog,
 * registers the Weibo share API and starts PrepareImageDataTask. When the activity is recreated
 * with saved state, it only passes the current intent to the Weibo response handler.
 * buildMultiMessage combines text, image bytes and an optional web page into one
 * WeiboMultiMessage, and the screen closes once a response arrives or it stops.
 */
package com.lorrevex.marathonappforandroid.util.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.ralmebex.widget.ProgressLoading;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WBShareActivity extends MarathonBaseActivity implements IWeiboHandler.Response{
    private ProgressLoading progressDialog;
    IWeiboShareAPI weiboShareApi;
    /**
     * Static, so it is shared by every instance. When set, it takes priority over all other image
     * sources and is the only case in which oversized image bytes get compressed.
     */
    public static Bitmap shareBitmap;
    /**
     * Filled by prepareImageData from umImage; stays null when no image source exists, and
     * createImageObject then falls back to the logo thumbnail.
     */
    private byte[] imageData;
    private UMImage umImage;
    ShareContent shareContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state means the activity is being recreated, so only the pending Weibo response is
        // handled and the content is not loaded or prepared again.
        super.onCreate(savedInstanceState);if (savedInstanceState != null) {
            weiboShareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
            weiboShareApi.registerApp();
            weiboShareApi.handleWeiboResponse(getIntent(), this);
        }else {
            initProgress();
            showProgress();
            loadShareContent();
            weiboShareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
            weiboShareApi.registerApp();
            startPrepareImageData();
        }
    }
    private void showProgress() {
        progressDialog.show();
    }
    private void initProgress() {
        progressDialog = new LoadingProgressDialog(this, this, R.style.ProgressLoadingTheme);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The activity finishes whenever it leaves the foreground. The dialog is dismissed before
        // that so it does not outlive its window.
        finish();
    }
    private void loadShareContent() {
         shareContent = (ShareContent) getIntent().getSerializableExtra("extra_share_content");
        Log.e("mShareContent", "getIntent");
        if (shareContent == null) {
            finish();
            return;
        }
        umImage = createUMImage();
        Log.i("dev", "mUMImage==" + umImage);
    }
    @NonNull
    private UMImage createUMImage() {
        // Sources are tried in a fixed order: the static bitmap, then the URL, then the resource
        // id (0 means unset), then the file path. The first one present wins, and null is returned
        // when none is set.
        if (shareBitmap != null) {
            return new UMImage(this, shareBitmap);
        }
        if (!TextUtils.isEmpty(shareContent.imageUrl)) {
            return new UMImage(this, shareContent.imageUrl);
        }
        if (shareContent.imageResId != 0) {
            return new UMImage(this, BitmapFactory.decodeResource(getResources(), shareContent.imageResId));
        }
        if (!TextUtils.isEmpty(shareContent.imageFilePath)) {
            return new UMImage(this, new File(shareContent.imageFilePath));
        }
        return null;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo can deliver its result through a new intent to this existing instance, so that
        // intent is forwarded to onResponse here too.
        weiboShareApi.handleWeiboResponse(intent, this);
    }
    @Override
    public void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
                default:
                    break;
            }
        }
        // Any response, including null, closes the screen.
        finish();
    }
    final WeiboMultiMessage buildMultiMessage() {
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = createTextObject();
        message.imageObject = createImageObject();
        // A web page object is attached only when there is a link to open; text and image objects
        // are always set.
        if (!TextUtils.isEmpty(shareContent.actionUrl)) {
            message.mediaObject = createWebpageObject();
        }
        return message;
    }
    private void startPrepareImageData() {
            new PrepareImageDataTask(this).execute();
    }
    private BaseMediaObject createWebpageObject() {
        WebpageObject webPage = new WebpageObject();
        webPage.identify = Utility.generateGUID();
        webPage.title = " ";
        // An empty description falls back to the share text here. defaultText below still takes
        // the raw description.
        webPage.description = TextUtils.isEmpty(shareContent.description) ? shareContent.text : shareContent.description;
        webPage.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.malalogo));
        webPage.actionUrl = shareContent.actionUrl;
        webPage.defaultText = shareContent.description;
        return webPage;
    }
    private ImageObject createImageObject() {
        ImageObject imageObject = new ImageObject();
        if (imageData != null) {
            imageObject.imageData = imageData;
        } else {
            imageObject.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.malalogo));
        }
        return imageObject;
    }
    final void prepareImageData() {
        if (umImage != null) {
            byte[] imageData = umImage.asBinImage();
            // Compression runs only above 32768 bytes and only when the bytes came from
            // shareBitmap. Other sources keep their original size.
            if (imageData != null && imageData.length > 32768) {
                if (shareBitmap != null) {
                    imageData = compressImage(imageData, 32768, true);
                }
            }
            this.imageData = imageData;
        }
    }
    private byte[] compressImage(byte[] data, int maxSize, boolean lastCompress) {
        // Inputs shorter than maxSize come back unchanged, and so does null. Input of exactly
        // maxSize is still compressed.
        if (data == null || data.length < maxSize) {
            return data;
        }
        int maxAmount = 50;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        int start = 1;
        boolean success = false;
        double scale = 0.8;
        // Lower the quality step by step until the output fits under maxSize
        while (!success && start <= maxAmount) {
            // Quality shrinks geometrically with each try: 80, 64, 51 and so on. It reaches 0 from
            // the 21st try onward.
            int quality = (int) (Math.pow(scale, start) * 100);
            bmp.compress(lastCompress ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, out);
            if (out != null && out.toByteArray().length < maxSize) {
                success = true;
            } else {
                start += 1;
                // After the 50th failed try the buffer is not reset, so it still holds that last,
                // lowest-quality output. That output is returned even if it exceeds maxSize.
                if (start <= maxAmount) {
                    out.reset();
                }
            }
        }
        // The decoded bitmap is recycled once its compressed bytes are copied out, since only
        // those bytes are used afterwards.
        if (out != null) {
            data = out.toByteArray();
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
        }
        return data;
    }
    private TextObject createTextObject() {
        TextObject textObj = new TextObject();
        textObj.text = shareContent.text;
        return textObj;
    }
}
