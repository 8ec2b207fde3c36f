/*
 * Builds share content for run records, medals and arbitrary images, then sends it to WeChat chat
 * or Moments (optionally as a mini program card), to Weibo, or to the in-app community publisher.
 * A caller gets an instance from init, fills fields through the chained setters, and calls start
 * or startWithoutSocial to show a ShareDialog that calls back into shareWith. shareWith first
 * derives title, content and URL in prepareShareContent, then runs the sender for the chosen
 * channel, records statistics and dismisses the dialog. Static helpers render header and footer
 * layouts into bitmaps. A static avatar bitmap, filled asynchronously by prepareUserAvatar, is
 * shared by every instance for those headers.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.SocialShareFileBean;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.util.weibo.WBActivity;
import com.lorrevex.marathonappforandroid.util.wx.WXManager;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import logging.Logger;

/**
 * Acts as the dialog's result listener: the dialog chosen in start or startWithoutSocial reports
 * the picked channel through shareWith.
 */
public class ShareKit implements ShareDialog.ShareResultListener {
    public Activity activity;
    public Dialog dialog;

    //run
    public RunRecordBean runRecord;
    public String runId;
    public boolean isHideMap;

    //medal
    public MedalBean medal;

    /**
     * Shared by all instances and all header renders; it stays null until prepareUserAvatar's load
     * completes or setUserAvatar is called, and the populate methods leave the avatar view
     * untouched while it is null.
     */
    public static Bitmap userAvatar;

    /**
     * When non-empty, WeChat gets a webpage object instead of an image, and Weibo receives it as
     * the url extra.
     */
    public String shareUrl;
    public String imageUrl;
    public Bitmap imageBitmap;
    public Bitmap thumbBitmap;
    /**
     * Pre-encoded image bytes; WeChat prefers these over compressing imageBitmap.
     */
    public byte[] imageData;
    public String shareContent;
    public String shareTitle;
    /**
     * When non-empty on a Weibo share, this replaces shareContent and blanks shareTitle.
     */
    public String extraContent;

    public String miniProgramUserName;
    public String miniProgramPath;

    //设置分享到社区的截屏图片
    public Bitmap socialImage;
    /**
     * Key for reusing a cached community JPEG across shares; when empty, a new file is written
     * every time and is not recorded.
     */
    public String socialImageSign;

    public String socialContent;
    public String webUrl;

    /**
     * Attached to the dialog only if it is set before start or startWithoutSocial is called.
     */
    public DialogInterface.OnDismissListener dismissListener;

    public ShareKit(Activity act) {
        activity = act;
    }


    /**
     * Returns its argument so the call can be used inline where the bitmap is needed.
     */
    public static Bitmap setUserAvatar(Bitmap bitmap) {
        userAvatar = bitmap;
        return bitmap;
    }

    public static void clearUserAvatar() {
        if (userAvatar != null) {
            userAvatar = null;
        }
    }

    /**
     * @param activity 分享的页面activity
     * @return 分享操作对象
     */
    public static ShareKit init(Activity activity) {
        // A null activity yields null, so callers must check before chaining setters.
        if (activity == null) {
            return null;
        }
        return new ShareKit(activity);
    }

    /**
     * Returns a bitmap whose width is the given width and whose height is shareBottomHeight plus
     * the scaled footer height; the top shareBottomHeight rows are left blank for the caller to
     * draw into. Example: a 360x80 footer at width 1080 scales to 1080*80/360 = 240, so the bitmap
     * is shareBottomHeight+240 tall with the footer starting at y = shareBottomHeight.
     */
    public static Bitmap createShareCanvasBitmap(Context context, int width, int shareBottomHeight) {

        int originWidth = width;

        //画出尾部
        View viewBottom = View.inflate(context, R.layout.layout_share_footer, null);
        // The view is not attached to a window, so UNSPECIFIED lets it take its natural size, and
        // layout must run before getWidth and getHeight return that size.
        viewBottom.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        viewBottom.layout(0, 0, viewBottom.getMeasuredWidth(), viewBottom.getMeasuredHeight());
        Bitmap mBottomInfoBitmap = Bitmap.createBitmap(viewBottom.getWidth(), viewBottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasBottom = new Canvas(mBottomInfoBitmap);
        viewBottom.draw(canvasBottom);

        //把尾部缩放到和内容一样的宽度
        int scaleWidth;
        int scaleBottomHeight;
        Bitmap scaleBitmap = mBottomInfoBitmap;
        // A footer with no size adds no height, so the result is just the blank content area.
        if (mBottomInfoBitmap.getWidth() == 0 || mBottomInfoBitmap.getHeight() == 0) {
            scaleBottomHeight = 0;
            scaleWidth = originWidth;
        } else {
            // Multiplying before dividing keeps the integer aspect ratio exact enough; dividing
            // first would truncate the ratio to zero for footers wider than tall.
            scaleBottomHeight = originWidth * mBottomInfoBitmap.getHeight() / mBottomInfoBitmap.getWidth();
            scaleWidth = originWidth;
            scaleBitmap = Bitmap.createScaledBitmap(mBottomInfoBitmap, scaleWidth,
                    scaleBottomHeight, false);
        }


        int shareCanvasHeight = shareBottomHeight + scaleBottomHeight;
        Bitmap shareBitmap = Bitmap.createBitmap(originWidth, shareCanvasHeight, Bitmap.Config.ARGB_8888);
        if (scaleBottomHeight > 0) {
            Canvas bottomCanvas = new Canvas(shareBitmap);
            Paint paint = new Paint();
            bottomCanvas.drawBitmap(scaleBitmap, 0, shareBottomHeight, paint);
            paint.setColor(Color.argb(255, 238, 238, 238));
            // Draws a one-pixel light grey line across the last row, below the footer.
            bottomCanvas.drawRect(0, (shareCanvasHeight - 1), originWidth, shareCanvasHeight, paint);
        }
        return shareBitmap;
    }

    public static String formatHeaderDateTime(long startTime) {
        // startTime is in seconds and is scaled to milliseconds; formatting uses the default
        // locale and time zone.
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date(startTime * 1000L));
    }

    /**
     * Same seconds input as the header format, but the date only, without the time.
     */
    public static String formatSocialShareTime(long startTime) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(startTime * 1000L));
    }

    /**
     * Formats the seconds timestamp into the header date string and renders it with the default
     * light user-info layout.
     */
    public static Bitmap getShareHeaderBitmap(Context context, int bgColor, long startTime) {
        String sDate = formatHeaderDateTime(startTime);
        return getShareHeaderBitmap(context, bgColor, sDate);
    }

    public static Bitmap getShareHeaderBitmap(Context context, int bgColor, String sDate) {
        return getShareHeaderBitmap(context, R.layout.layout_share_user_info_light, bgColor, sDate);
    }


    public static Bitmap getShareHeaderBitmap(Context context, int layoutId, int bgColor, String sDate) {
        //画出用户信息
        View viewHeader = View.inflate(context, layoutId, null);
        // Replaces the layout's root background, so the rendered bitmap carries the caller's
        // color.
        viewHeader.setBackgroundColor(bgColor);
        // Filled before measuring, because the text lengths set the measured size of the view.
        populateShareUserInfo(viewHeader, sDate);
        viewHeader.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        viewHeader.layout(0, 0, viewHeader.getMeasuredWidth(), viewHeader.getMeasuredHeight());
        Bitmap mHeaderInfoBitmap = Bitmap.createBitmap(viewHeader.getWidth(), viewHeader.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasHeader = new Canvas(mHeaderInfoBitmap);
        viewHeader.draw(canvasHeader);

        return mHeaderInfoBitmap;
    }

    public static void populateShareUserInfo(View v, long startTime) {
        populateShareUserInfo(v, formatHeaderDateTime(startTime));
    }

    /**
     * Each view is looked up and null-checked, because a given header layout may not contain all
     * of them. With no logged-in hero, the identity views are hidden and the method returns before
     * the date is set.
     */
    public static void populateShareUserInfo(View v, String sDate) {
        TextView tvId = (TextView) v.findViewById(R.id.tv_id);
        TextView tvName = (TextView) v.findViewById(R.id.tv_name);
        TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
        ImageView imgAvatar = (ImageView) v.findViewById(R.id.img_avatar);
        ImageView ivVip = (ImageView) v.findViewById(R.id.iv_vip);
        if (AccountUtils.getInstance().getHeroInfo() == null || AccountUtils.getInstance().getHeroInfo().getHero() == null) {
            if (tvName != null) {
                tvName.setVisibility(View.GONE);
            }
            if (tvId != null) {
                tvId.setVisibility(View.GONE);
            }
            if (imgAvatar != null) {
                imgAvatar.setVisibility(View.GONE);
            }
            if (ivVip != null) {
                ivVip.setVisibility(View.GONE);
            }
            return;
        }
        HeroBean hero = AccountUtils.getInstance().getHeroInfo().getHero();
        if (tvId != null) {
            tvId.setText(String.format(Locale.getDefault(), "ID: %s", hero.getPubid()));
            TypefaceUtils.getInstance().setBoldTypeface(tvId);
        }
        if (tvName != null) {
            tvName.setText(hero.getNickname());
        }
        // Without a cached avatar, whatever the layout shows by default stays, so
        // prepareUserAvatar should have finished before rendering.
        if (imgAvatar != null && userAvatar != null) {
            imgAvatar.setImageBitmap(userAvatar);
        }
        if (tvDate != null) {
            if (!TextUtils.isEmpty(sDate)) {
                tvDate.setText(sDate);
                TypefaceUtils.getInstance().setBoldTypeface(tvDate);
            }
        }
        if (ivVip != null) {
            // The badge is shown for VIP or merchant. The merchant case also swaps the image, so
            // merchant wins when both flags are set.
            if (hero.isVip() || hero.isMerchant()) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
            if (hero.isMerchant()) {
                ivVip.setImageResource(R.drawable.ic_merchant_big);
            }
        }
    }

    /**
     * Does nothing if the avatar is already cached or no hero is logged in. Otherwise it starts an
     * asynchronous circle-cropped load. Only onResourceReady is overridden, so a failed load
     * leaves userAvatar null, and headers drawn before the load finishes lack the avatar.
     */
    public static void prepareUserAvatar(Context context) {
        if (userAvatar != null) {
            return;
        }
        if (AccountUtils.getInstance().getHeroInfo() == null || AccountUtils.getInstance().getHeroInfo().getHero() == null) {
            return;
        }
        HeroBean hero = AccountUtils.getInstance().getHeroInfo().getHero();
        Glide.with(context).asBitmap().load(hero.getHeadImg()).apply(RequestOptions.circleCropTransform()
                        .error(R.drawable.ic_avatar_default)
                        .placeholder(R.drawable.ic_avatar_default))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        setUserAvatar(bitmap);
                    }
                });
    }

    /**
     * The run branch needs both runRecord and a non-empty runId; otherwise a medal, if set,
     * supplies the text. Both branches overwrite any title or content given through title or
     * content.
     */
    public final void prepareShareContent(ShareDialog.ShareType shareType) {
        if (runRecord != null && !TextUtils.isEmpty(runId)) {
            if (shareType == ShareDialog.ShareType.Weibo) {
                // On Weibo only, the run URL carries the run id, a hidemap flag of 1 or 0, and a
                // sign made by double MD5 hashing of the id, the flag and a fixed suffix.
                shareUrl = Uri.parse(ConstantsValueUrl.getUrlShareRun()).buildUpon()
                        .appendQueryParameter("runid", runId)
                        .appendQueryParameter("hidemap", isHideMap ? "1" : "0")
                        .appendQueryParameter("sign", SignUtil.getMD5(SignUtil.getMD5(runId + (isHideMap ? "1" : "0") + "SIGN_SALT_PLACEHOLDER")))
                        .build().toString();
            }

            // The start time and duration are cast to int before formatting, and the average pace
            // is rounded to the nearest whole value first.
            shareTitle = String.format(activity.getString(R.string.share_title_format),
                    MarathonDataUtils.formatMMDD((int) runRecord.getStartTime()),
                    MarathonDataUtils.formatDistanceMeterForSingleRun(runRecord.getDistance()));
            shareContent = String.format(activity.getString(R.string.share_content_format),
                    MarathonDataUtils.formatDurationForSingleRun((int) runRecord.getDuration()),
                    MarathonDataUtils.formatMMSSPace(Math.round(runRecord.getAvrPace())));
        } else {
            if (medal != null) {
                shareTitle = String.format(Locale.getDefault(),
                        activity.getString(R.string.medal_share_title_format), medal.getName());
                shareContent = activity.getString(R.string.medal_share_content);
                // Clearing the URL makes WeChat fall back to sending the medal image.
                shareUrl = "";
            }
        }

        // On Weibo, the app name in the title and content is wrapped as #name#. If the content
        // already contains "http", shareUrl is cleared, so WBActivity receives no separate url.
        if (shareType == ShareDialog.ShareType.Weibo) {
            String appName = activity.getString(R.string.app_name);
            String appShortName = "#" + appName + "#";
            if (!TextUtils.isEmpty(shareTitle)) {
                shareTitle = shareTitle.replace(appName, appShortName);
            }
            if (!TextUtils.isEmpty(extraContent)) {
                shareTitle = "";
                shareContent = extraContent;
            }
            if (!TextUtils.isEmpty(shareContent)) {
                shareContent = shareContent.replace(appName, appShortName);
                if (shareContent.contains("http")) {
                    shareUrl = "";
                }
            }

        }
    }


    /**
     * Fills the same identity views as populateShareUserInfo and also the sport type and device
     * row, using the record's start time. The sport and device views are used without null checks,
     * so the layout must contain them.
     */
    public static void populateShareSportUserInfo(View v, RunRecordBriefBean infoBean) {
        TextView tvId = (TextView) v.findViewById(R.id.tv_id);
        TextView tvName = (TextView) v.findViewById(R.id.tv_name);
        TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
        ImageView imgAvatar = (ImageView) v.findViewById(R.id.img_avatar);
        ImageView ivVip = (ImageView) v.findViewById(R.id.iv_vip);

        ImageView ivSportType = (ImageView) v.findViewById(R.id.iv_sport_type);
        TextView tvSportType = (TextView) v.findViewById(R.id.tv_sport_type);
        LinearLayout llWatch = (LinearLayout) v.findViewById(R.id.ll_watch);
        LinearLayout llUserRight = (LinearLayout) v.findViewById(R.id.ll_user_right);
        TextView tvWatchName = (TextView) v.findViewById(R.id.tv_watch_name);


        String deviceName = infoBean.getDeviceName();
        // With an empty device name the watch row is hidden. Otherwise the right column is set to
        // 60dp high with an 8dp top margin, which requires its parent to be a RelativeLayout.
        if (TextUtils.isEmpty(deviceName)) {
            llWatch.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llUserRight.getLayoutParams();
            params.height = DensityUtils.dip2px(60.0F);
            params.topMargin = DensityUtils.dip2px(8.0F);
            llUserRight.setLayoutParams(params);
            llWatch.setVisibility(View.VISIBLE);
            tvWatchName.setText(deviceName);
        }

        // A sport type of "3" picks the cycling icon, "1" picks indoors, and anything else picks
        // outdoors. getSportType must be non-null here.
        ivSportType.setImageResource((infoBean.getSportType().equals("3") ?
                R.drawable.ic_sport_list_cycling : infoBean.getSportType().equals("1") ? R.drawable.ic_sport_list_indoors :
                R.drawable.ic_sport_list_outdoors));
        tvSportType.setText(SportType.getTypeNameRes(infoBean.getSportType()));

        if (AccountUtils.getInstance().getHeroInfo() == null || AccountUtils.getInstance().getHeroInfo().getHero() == null) {
            if (tvName != null) {
                tvName.setVisibility(View.GONE);
            }
            if (tvId != null) {
                tvId.setVisibility(View.GONE);
            }
            if (imgAvatar != null) {
                imgAvatar.setVisibility(View.GONE);
            }
            if (ivVip != null) {
                ivVip.setVisibility(View.GONE);
            }
            return;
        }
        HeroBean hero = AccountUtils.getInstance().getHeroInfo().getHero();
        if (tvId != null) {
            tvId.setText(String.format(Locale.getDefault(), "ID: %s", hero.getPubid()));
            TypefaceUtils.getInstance().setBoldTypeface(tvId);
        }
        if (tvName != null) {
            tvName.setText(hero.getNickname());
        }
        if (imgAvatar != null && userAvatar != null) {
            imgAvatar.setImageBitmap(userAvatar);
        }

        if (tvDate != null) {
            if (!TextUtils.isEmpty(formatHeaderDateTime(infoBean.getStartTime()))) {
                tvDate.setText(formatHeaderDateTime(infoBean.getStartTime()));
                TypefaceUtils.getInstance().setBoldTypeface(tvDate);
            }
        }
        if (ivVip != null) {
            if (hero.isVip() || hero.isMerchant()) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
            if (hero.isMerchant()) {
                ivVip.setImageResource(R.drawable.ic_merchant_big);
            }
        }
    }

    public ShareKit target(int socialType, String openId, String authentication) {
        return this;
    }

    public ShareKit url(String url) {
        this.shareUrl = url;
        return this;
    }

    public ShareKit thumb(String url) {
        this.imageUrl = url;
        return this;
    }

    public ShareKit thumb(Bitmap thumbImage) {
        this.thumbBitmap = thumbImage;
        return this;
    }

    /**
     * Resets extraContent to empty, so an earlier extraContent no longer overrides the Weibo text.
     */
    public ShareKit content(String content) {
        return content(content, "");
    }

    public ShareKit content(String content, String extraContent) {
        this.shareContent = content;
        this.extraContent = extraContent;
        return this;
    }

    public ShareKit title(String title) {
        this.shareTitle = title;
        return this;
    }

    public ShareKit image(Bitmap image) {
        this.imageBitmap = image;
        return this;
    }

    /**
     * Setting both runId and runRecord makes prepareShareContent build run text; imageData, if
     * non-empty, is sent to WeChat as is.
     */
    public ShareKit forRun(String runId, RunRecordBean runRecord, boolean isHideMap, Bitmap runImage, Bitmap thumbImage, byte[] imageData) {
        this.runRecord = runRecord;
        this.runId = runId;
        this.isHideMap = isHideMap;
        this.imageBitmap = runImage;
        this.thumbBitmap = thumbImage;
        this.imageData = imageData;
        return this;
    }

    /**
     * Used by prepareShareContent only when no run record with an id is set.
     */
    public ShareKit forMedal(MedalBean medal, Bitmap medalImage) {
        this.medal = medal;
        this.imageBitmap = medalImage;
        return this;
    }

    /**
     * The mini program card replaces the media object only for the chat scene, and only when both
     * values are non-empty.
     */
    public ShareKit miniProgramInof(String miniProgramUserName, String miniProgramPath) {
        this.miniProgramUserName = miniProgramUserName;
        this.miniProgramPath = miniProgramPath;
        return this;
    }

    /**
     * Required for the community channel; shareSocialImage returns silently when this is null or
     * recycled.
     */
    public ShareKit forSocialImage(Bitmap socialImage) {
        this.socialImage = socialImage;
        return this;
    }

    public ShareKit socialImageSign(String sign) {
        this.socialImageSign = sign;
        return this;
    }

    public ShareKit socialContent(String socialContent) {
        this.socialContent = socialContent;
        return this;
    }

    public ShareKit webUrl(String webUrl) {
        this.webUrl = webUrl;
        return this;
    }

    public ShareKit onDismiss(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public void start() {
        // reportTo returns the dialog, which is kept so shareWith can dismiss it. The boolean is
        // the only difference from startWithoutSocial.
        dialog = new ShareDialog(activity, true).reportTo(this);
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }

    public void startWithoutSocial() {
        dialog = new ShareDialog(activity, false).reportTo(this);
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }

    /**
     * Maps the channel to a short label for statistics: the run event fires if a run is set,
     * otherwise the medal event if a medal is set, otherwise neither. AppStatistics receives the
     * type in every case.
     */
    public final void reportShare(ShareDialog.ShareType shareType) {
        String tip = "-";
        switch (shareType) {
            case Social:
                tip = "社区";
                break;
            case Weibo:
                tip = "微博";
                break;
            case WeixinFriends:
                tip = "微信";
                break;
            case WeixinMoments:
                tip = "朋友圈";
                break;
            default:
                break;
        }
        if (runRecord != null) {
            StatHelper.onShareRun(tip);
        } else if (medal != null) {
            StatHelper.onShareMedal(tip);
        }
        AppStatistics.setReportShareType(shareType);

    }

    @Override
    public void shareWith(ShareDialog.ShareType shareType) {
        // Must run before the senders, because they read the title, content and URL fields it
        // rewrites.
        prepareShareContent(shareType);
        switch (shareType) {
            case WeixinFriends:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case WeixinMoments:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case Weibo:
                shareToWeibo();
                break;
            case Social:
                shareSocialImage();
                break;
            default:
                break;
        }
        reportShare(shareType);
        // The dialog is closed after the share is sent, and only if it is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void shareToWeibo() {
        // The bitmap is handed to WBActivity through a static setter rather than an intent extra;
        // the text, image URL and link travel as extras.
        WBActivity.setsImage(imageBitmap);
        activity.startActivity(new Intent(activity, WBActivity.class)
                .putExtra("text_t", shareTitle)
                .putExtra("text_content", shareContent)
                .putExtra("image_url", imageUrl)
                .putExtra("url", shareUrl)
                .putExtra("WB_TYPE", 2));
    }

    /**
     * Writes socialImage as a JPEG at quality 80 to a new cache file and appends a path/sign entry
     * to the bean's list. It then stores the whole bean as JSON under "social_share_file", so each
     * call adds one entry. The stream is closed even if compress throws, and an IOException
     * reaches the caller.
     */
    public final File cacheSocialImageFile(SocialShareFileBean bean) throws IOException {
        File cacheFile = FileUtils.getCachePath("IMG_", ".jpg");
        FileOutputStream fos = new FileOutputStream(cacheFile);
        try {
            socialImage.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } finally {
            fos.close();
        }

        SocialShareFileBean.ShareFileBean fileBean = new SocialShareFileBean.ShareFileBean();
        fileBean.setPath(cacheFile.getPath());
        fileBean.setSign(socialImageSign);
        List<SocialShareFileBean.ShareFileBean> fileBeans = bean.getBeans();
        fileBeans.add(fileBean);
        bean.setBeans(fileBeans);

        String json = JsonUtil.toJson(bean);

        SpUtil sp = SpUtil.getInstance();
        sp.setString("social_share_file", json);
        return cacheFile;
    }

    /**
     * With a sign, a stored file whose sign matches and which still exists is reused; otherwise a
     * new recorded file is written. Without a sign, an unrecorded JPEG at quality 100 is written.
     * Either way, the file opens the publication screen as both original and crop path, with its
     * MD5. An IOException is logged and nothing opens.
     */
    public final void shareSocialImage() {
        if (socialImage == null || socialImage.isRecycled()) {
            return;
        }

        try {
            File cacheFile = null;
            if (!TextUtils.isEmpty(socialImageSign)) {
                SpUtil sp = SpUtil.getInstance();
                String json = sp.getString("social_share_file", "");
                if (!TextUtils.isEmpty(json)) {
                    SocialShareFileBean bean = JsonUtil.toEntity(json, SocialShareFileBean.class);
                    // reuse the first cached file with the same sign that still exists
                    for (SocialShareFileBean.ShareFileBean fileBean : bean.getBeans()) {
                        // Entries whose file has been deleted are skipped but stay in the stored
                        // list.
                        if (fileBean.getSign().equals(socialImageSign)) {
                            File file = new File(fileBean.getPath());
                            if (FileUtils.isFileExists(file)) {
                                cacheFile = file;
                                break;
                            }
                        }
                    }

                    // No live match was found, so a new file is written and appended to the list
                    // that was read.
                    if (cacheFile == null) {
                        cacheFile = cacheSocialImageFile(bean);
                    }
                } else {
                    // Nothing is stored yet, so the list starts from a fresh bean.
                    cacheFile = cacheSocialImageFile(new SocialShareFileBean());
                }
            } else {
                cacheFile = FileUtils.getCachePath("IMG_", ".jpg");
                FileOutputStream fos = new FileOutputStream(cacheFile);
                try {
                    socialImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            }

            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cacheFile.getPath());
            localMedia.setCropPath(cacheFile.getPath());
            localMedia.setMd5(FileUtils.getFileMD5ToString(cacheFile.getPath()));

            ArrayList<LocalMedia> selectList = new ArrayList<>();
            selectList.add(localMedia);

            Navigator.startPublication(activity, selectList, socialContent, true, webUrl);
        } catch (IOException e) {
            Logger.error(e);
        }

    }

    /**
     * Shows a toast and returns when WeChat is missing. A non-empty shareUrl gives a webpage
     * object; otherwise a usable bitmap gives an image, using imageData if present, else the
     * bitmap compressed by quality against a limit of 400000. With neither, nothing is sent.
     */
    public final void shareToWeChat(int wxScene) {
        if (!WXManager.getInstance().isWXAppInstalled()) {
            ToastUtil.showToast(R.string.share_no_wx);
            return;
        }
        WXMediaMessage.IMediaObject mediaObject = null;
        boolean isMiniProgram = false;
        if (!TextUtils.isEmpty(shareUrl)) {
            mediaObject = new WXWebpageObject();
            ((WXWebpageObject) mediaObject).webpageUrl = shareUrl;
        } else if (imageBitmap != null && !imageBitmap.isRecycled()) {
            mediaObject = new WXImageObject();
            if (imageData != null && imageData.length > 0) {
                ((WXImageObject) mediaObject).imageData = imageData;
            } else {
                ((WXImageObject) mediaObject).imageData = BitmapUtil.compressByQuality(imageBitmap, 400000L, false);
            }
        }
        // Scene 0 is the chat scene, so Moments shares never become mini program cards; shareUrl
        // is passed as the card's webpage address.
        if (!TextUtils.isEmpty(miniProgramUserName) && !TextUtils.isEmpty(miniProgramPath) && wxScene == 0) {
            mediaObject = new WXMiniProgramObject();
            ((WXMiniProgramObject) mediaObject).webpageUrl = shareUrl;
            ((WXMiniProgramObject) mediaObject).miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            ((WXMiniProgramObject) mediaObject).userName = miniProgramUserName;
            ((WXMiniProgramObject) mediaObject).path = miniProgramPath;
            isMiniProgram = true;
        }
        if (mediaObject != null) {
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = mediaObject;
            msg.description = shareContent;
            msg.title = shareTitle;
            // The thumbnail comes from thumbBitmap as a JPEG at quality 10, else from imageBitmap
            // at full width for mini programs or 60 otherwise, else from the launcher icon.
            if (thumbBitmap != null) {
                msg.thumbData = BitmapUtil.bmpToByteArray(thumbBitmap, Bitmap.CompressFormat.JPEG, 10, false);
            } else if (imageBitmap != null) {
                msg.thumbData = BitmapUtil.createThumbImageBytes(imageBitmap, false, isMiniProgram ? imageBitmap.getWidth() : 60);
            } else {
                Bitmap thumbBmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The app name is used as the transaction string for the request.
            req.transaction = activity.getString(R.string.app_name);
            req.message = msg;
            req.scene = wxScene;
            WXManager.getInstance().sendReq(req);
        }
    }


}
