/*
 * Shows the result of a race sign-up and lets the user share it. The Signin and Pay objects from
 * the intent drive everything. onPostCreate fills the share text, link, thumbnail and visible
 * details, with status 4 choosing the ballot-won variant and any other status the sign-up-success
 * one. Each window focus change stores a bitmap in the static WBShareActivity.shareBitmap, and the
 * share buttons hand the same ShareContent to ShareManager. onDestroy recycles and clears that
 * static bitmap.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.Signin;
import com.lorrevex.marathonappforandroid.model.pay.Pay;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.ShareImageUtil;
import com.lorrevex.marathonappforandroid.util.UserManager;
import com.lorrevex.marathonappforandroid.util.share.ShareContent;
import com.lorrevex.marathonappforandroid.util.share.ShareManager;
import com.lorrevex.marathonappforandroid.util.share.WBShareActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class RegistrationShareActivity extends MarathonBaseActivity implements UMShareListener {

    @Bind(R.id.img_registration)
    ImageView mImgRegistration;
    @Bind(R.id.txt_name)
    TextView mTxtName;
    @Bind(R.id.txt_match_date)
    TextView mTxtMatchDate;
    @Bind(R.id.txt_match_time)
    TextView mTxtMatchTime;
    @Bind(R.id.txt_match_type)
    TextView mTxtMatchType;
    @Bind(R.id.layout_share_content_container)
    LinearLayout mLayoutShareContentContainer;
    @Bind(R.id.layout_img_container)
    RelativeLayout mLayoutImgContainer;

    /**
     * Both are set by readIntentExtras; when pay is null the screen is not filled and no bitmap is
     * built.
     */
    private Signin signin;
    private Pay pay;

    private ShareContent shareContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_share);
        readIntentExtras();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has read the extras and set the layout, so both the data and the
        // views are available.
        fillShareContent();
    }

    private void fillShareContent(){
        // With pay null, shareContent stays null, and that null is what the share methods pass on;
        // signin is used unchecked below.
        if(pay != null) {
            shareContent = new ShareContent();
            shareContent.text = "比赛时间：" + pay.date + "\n比赛类型：" + signin.eventType;

            switch (signin.status){
                // Status 4 links to the ballot result by sign-up id and hides the details
                // container.
                case 4:
                    shareContent.url = ShareImageUtil.getWinBallotUrl(this, pay.signUpId);
                    shareContent.title =  "我在" + signin.name + "中签啦，你中了吗？";
                    shareContent.thumbResId = R.drawable.img_share_win_ballot_thumbnail;
                    mImgRegistration.setImageResource(R.drawable.img_registration_win_big);
                    mLayoutShareContentContainer.setVisibility(View.GONE);
                    break;
                default:
                    // Any other status links to the event for the current user and shows name,
                    // race date, start time and type.
                    shareContent.url = ShareImageUtil.getRegistrationUrl(this, signin.eventMId, UserManager.getUserId());
                    shareContent.title = "我报名了" + signin.name + "，一起参加吧！";
                    shareContent.thumbResId = R.drawable.img_share_success_thumbnail;
                    mImgRegistration.setImageResource(R.drawable.img_registration_success);
                    mLayoutShareContentContainer.setVisibility(View.VISIBLE);
                    mTxtName.setText("姓        名：" + pay.name);
                    mTxtMatchDate.setText("比赛时间：" + pay.date);
                    mTxtMatchTime.setText("发枪时间：" + pay.time);
                    mTxtMatchType.setText("参赛类型：" + signin.eventType);
                    break;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain and loss, so the bitmap is rebuilt each time. It dereferences
        // signin and pay, so it does nothing when either is missing.
        if (signin == null || pay == null) {
            return;
        }
        // The status selects the bitmap in the same way that fillShareContent selects the content.
        switch (signin.status){
            case 4:
                WBShareActivity.shareBitmap = drawWatermark(pay.name + "在" + signin.name);
                break;
            default:
                // The snapshot takes the container's current size; Bitmap.createBitmap throws on a
                // zero width or height, so the layout must have been measured by now.
                WBShareActivity.shareBitmap = captureView(mLayoutImgContainer);
                break;
        }
    }

    public Bitmap captureView(View v) {
        // RGB_565 has no alpha channel, so the snapshot is opaque and takes two bytes per pixel.
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(),v.getHeight(),Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        v.draw(c);
        return bmp;
    }

    private void readIntentExtras() {
        // getSerializableExtra returns null when the key is absent, which leaves the field null.
        signin = (Signin) getIntent().getSerializableExtra("extra_race");
        pay = (Pay) getIntent().getSerializableExtra("extra_pay");

    }

    @OnClick({R.id.layout_share_wechat, R.id.layout_share_circle, R.id.layout_share_weibo, R.id.img_share_close})
    void onClick(View v){
        switch (v.getId()){
            case R.id.layout_share_wechat:
                shareToWechat();
                break;
            case R.id.layout_share_circle:
                shareToWechatCircle();
                break;
            case R.id.layout_share_weibo:
                shareToWeibo();
                break;
            case R.id.img_share_close:
                finish();
                break;
        }
    }

    private Bitmap drawWatermark(String watermarkContent){
        // A decoded resource can be immutable, so it is copied below as mutable, which a Canvas
        // requires.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.img_share_win_ballot_sina);

        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // getConfig can return null for some formats, and copy needs a config, so RGB_565 is used
        // in that case.
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.RGB_565;
        }
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(254 , 132, 78));
        // text size in pixels
        paint.setTextSize(44);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        Rect r = new Rect();
        paint.getTextBounds(watermarkContent, 0, watermarkContent.length(), r);
        // Centers the text horizontally, then shifts it 4 px right: for a 750 px image and 300 px
        // of text, x = (750 - 300) / 2 + 4 = 229.
        int x = (bitmap.getWidth() - r.width()) / 2;// 居中显示文字
        x = x + 4;
        // y is the text baseline, 128 px from the top, not the top edge of the glyphs.
        int y = 128;
        canvas.drawText(watermarkContent, x, y, paint);
        return bitmap;
    }

    public void shareToWechatCircle() {
        // All three share methods send the same shareContent and register this activity for the
        // result callbacks.
        ShareManager.getInstance().share(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareContent, this);
    }

    public void shareToWechat() {
        ShareManager.getInstance().share(this, SHARE_MEDIA.WEIXIN, shareContent, this);
    }

    public void shareToWeibo() {
        ShareManager.getInstance().share(this, SHARE_MEDIA.SINA, shareContent, this);
    }

    /**
     * Share outcomes are ignored; result, error and cancel all do nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng SDK so that share flows it started can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // shareBitmap is static and outlives this activity, so it is recycled and cleared
            // here; the catch keeps any failure from propagating out of onDestroy.
            if (WBShareActivity.shareBitmap != null && !WBShareActivity.shareBitmap.isRecycled()) {
                WBShareActivity.shareBitmap.recycle();
            }
            WBShareActivity.shareBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
