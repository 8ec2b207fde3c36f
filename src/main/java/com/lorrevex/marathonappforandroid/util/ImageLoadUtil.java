package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestOptions;

import com.lorrevex.marathonappforandroid.util.glide.GlideRoundTransform;
import com.lorrevex.marathonappforandroid.util.glide.RequestListenerManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * desc   : 图片加载工具类
 */
public class ImageLoadUtil {
    public static final ImageLoadUtil instance = new ImageLoadUtil();

    public static ImageLoadUtil getInstance() {
        return instance;
    }

    public static String getDrawableUriString(Context context, int resId) {
        Resources r = context.getResources();
        Uri uri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + r.getResourcePackageName(resId)
                        + '/' + r.getResourceTypeName(resId)
                        + '/' + r.getResourceEntryName(resId));
        return uri.toString();
    }

    /**
     * 普通图片加载
     *
     * @param context context
     * @param url 路径
     * @param targetView 目标view
     * @param placeholder 占位图
     */
    public void loadImage(final Context context, String url, final ImageView targetView,
            @DrawableRes final int placeholder) {
        // Same as the overload below with the arguments reordered.
        loadImage(context, url, placeholder, targetView);
    }

    /**
     * 圆形图片加载
     *
     * @param context context
     * @param url 路径
     * @param placeholder 占位图
     * @param targetView 目标view
     */
    public void setCircleImage(final Context context, String url, @DrawableRes final int placeholder,
            final ImageView targetView) {
        if (context == null) {
            return;
        }
        // Null and empty urls both become "", so the call below never receives a null url.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().error(placeholder).placeholder(placeholder))
                .into(targetView);
    }

    /**
     * 支持动画的图片加载
     */
    public RequestManager setImage(final Context context, String url,
            final ImageView targetView) {
        // Unlike the other loaders, this one has no null check, so context must be non-null. The
        // object from Glide.with is returned to the caller.
        RequestManager requestBuilder = Glide.with(context);
        requestBuilder.load(url)
                .listener(RequestListenerManager.getInstance().getRequestListener())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(targetView);
        return requestBuilder;
    }

    /**
     * 圆角图片加载
     *
     * @param context context
     * @param url 路径
     * @param placeholder 占位图
     * @param targetView 目标view
     */
    public void setRoundImage(final Context context, String url, @DrawableRes final int placeholder,
            final ImageView targetView, final int roundValue) {

        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        Glide.with(context).load(url).apply(new RequestOptions()
                .transform(new GlideRoundTransform(context, roundValue))
                .error(placeholder)
                .placeholder(placeholder))
                .listener(RequestListenerManager.getInstance().getRequestListener())
                .into(targetView);
    }

    /**
     * 普通图片加载
     *
     * @param context context
     * @param url 路径
     * @param placeholder 占位图
     * @param targetView 目标view
     */
    public void loadImage(final Context context, String url, @DrawableRes final int placeholder,
            final ImageView targetView) {

        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .error(placeholder)
                        .placeholder(placeholder))
                .into(targetView);
    }

    /**
     * 普通图片加载
     *
     * @param context context
     * @param uri 路径
     * @param placeholder 占位图
     * @param imageView 目标view
     */
    public void loadImage(final Context context, final Uri uri, @DrawableRes final int placeholder,
            final ImageView imageView) {
        if (context == null) {
            return;
        }
        // A null uri is replaced by "" for the same reason as the empty url in the overloads
        // above.
        Glide.with(context).load(uri == null ? "" : uri)
                .apply(new RequestOptions()
                        .error(placeholder)
                        .placeholder(placeholder))
                .into(imageView);
    }

    /**
     * 圆形图片加载
     * @param context context
     * @param resId 资源图片
     * @param placeholder 占位图
     * @param targetView 目标view
     */
    public void setCircleImage(final Context context, @DrawableRes final int resId, final int placeholder,
            final ImageView targetView) {

        if (context == null) {
            return;
        }

        Glide.with(context).load(resId)
                .apply(RequestOptions.circleCropTransform().error(placeholder).placeholder(placeholder))
                .into(targetView);
    }

    /**
     * 支持动画的图片加载
     */
    public RequestManager setImage(final Context context, String url, @DrawableRes final int placeholder,
            final ImageView targetView) {
        RequestManager requestBuilder = Glide.with(context);
        requestBuilder.load(url).apply(new RequestOptions().error(placeholder).placeholder(placeholder))
                .listener(RequestListenerManager.getInstance().getRequestListener())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(targetView);
        return requestBuilder;
    }

    /**
     * @param context
     * @param resId 资源图片
     * @param placeholder 占位图
     * @param targetView 目标View
     * @param roundValue 圆角值
     */
    public void setRoundImage(final Context context, @DrawableRes final int resId, final int placeholder,
            final ImageView targetView, final int roundValue) {

        if (context == null) {
            return;
        }

        Glide.with(context).load(resId).apply(new RequestOptions()
                .transform(new GlideRoundTransform(context, roundValue))
                .error(placeholder)
                .placeholder(placeholder))
                .listener(RequestListenerManager.getInstance().getRequestListener())
                .into(targetView);
    }

    /**
     * 普通图片加载
     */
    public void loadImage(final Context context, final int resId, final int placeholder,
            final ImageView targetView) {
        if (context == null) {
            return;
        }

        Glide.with(context).load(resId)
                .apply(new RequestOptions()
                        .error(placeholder)
                        .placeholder(placeholder))
                .into(targetView);
    }

    /**
     * 圆形图片加载  Activity
     * @param activity Activity
     * @param url 路径
     * @param placeholder 占位图
     * @param targetView 目标view
     */
    public void setCircleImage(final Activity activity, String url, @DrawableRes final int placeholder,
            final ImageView targetView) {
        // Starting a load for an activity that is destroyed or finishing is skipped. These
        // Activity overloads go through Glide.with(Activity) instead of Glide.with(Context).
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        Glide.with(activity).load(url)
                .apply(RequestOptions.circleCropTransform().error(placeholder).placeholder(placeholder))
                .into(targetView);
    }

    /**
     * 圆角图片加载 Activity
     * @param activity Activity
     * @param url 路径
     * @param placeholder 占位图
     * @param targetView 目标view
     * @param roundValue 圆角值
     */
    public void setRoundImage(final Activity activity, String url, @DrawableRes final int placeholder,
            final ImageView targetView, final int roundValue) {

        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        // Unlike the Context version, the placeholder is passed only to Y here, not to j.
        Glide.with(activity).load(url).apply(new RequestOptions()
                .transform(new GlideRoundTransform(activity, roundValue))
                .placeholder(placeholder))
                .listener(RequestListenerManager.getInstance().getRequestListener())
                .into(targetView);
    }

    /**
     * 普通图片加载 Activity
     *
     * @param activity Activity
     * @param url 路径
     * @param placeholder 占位图
     * @param targetView 目标view
     */
    public void loadImage(final Activity activity, String url, @DrawableRes final int placeholder,
            final ImageView targetView) {

        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        Glide.with(activity).load(url)
                .apply(new RequestOptions()
                        .error(placeholder)
                        .placeholder(placeholder))
                .into(targetView);
    }

    /**
     * 字节数组圆角图片加载
     * @param context context
     * @param imageBytes 图片数据
     * @param placeholder 占位图
     * @param targetView 目标view
     * @param roundValue 圆角值
     */
    public void setRoundImage(final Context context, final byte[] imageBytes, final int placeholder,
            final ImageView targetView, final int roundValue) {

        // Only context is checked; imageBytes is passed on as given.
        if (context == null) {
            return;
        }

        Glide.with(context).load(imageBytes).apply(new RequestOptions()
                .transform(new GlideRoundTransform(context, roundValue))
                .placeholder(placeholder))
                .listener(RequestListenerManager.getInstance().getRequestListener())
                .into(targetView);
    }

}
