/*
 * Abstract base for one watermark: it holds the folder and file that identify it, the remote
 * thumbnail and download URLs, a local file path, and the download and selection flags that the
 * manager and UI read and write. Subclasses supply the bitmaps through doCreateImage and
 * doCreateThumb. createImage and createThumb call them and pass the result to an optional
 * ImageCallback through notifyImageCreated. A watermark marked not downloaded gets its thumbnail
 * asynchronously from mThumbUrl through Glide instead of from doCreateThumb.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

public abstract class Watermark {
    public String mName;
    public String mFolder;
    public String mFile;
    public String mThumbUrl;
    public String mDownloadUrl;
    public String mFilePath;
    /**
     * Set true by WatermarkManager while a download runs, and cleared by either download callback.
     */
    public boolean downloading;
    /**
     * True for remote watermarks whose file is missing locally; a successful save clears it, which
     * switches createThumb to doCreateThumb.
     */
    public boolean notDownloaded;
    public boolean mChecked;


    public Watermark(String name, String folder, String file) {
        this.mName = name;
        this.mFolder = folder;
        this.mFile = file;
    }

    public String getName() {
        return mName;
    }

    public String getFolder() {
        return mFolder;
    }

    public String getFile() {
        return mFile;
    }

    public String getThumbUrl() {
        return mThumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        mThumbUrl = thumbUrl;
    }


    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }


    /**
     * Returns an empty string instead of null when no path was set, so callers can test emptiness
     * without a null check.
     */
    public String getmFilePath() {
        return mFilePath == null ? "" : mFilePath;
    }

    public void setmFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }


    public boolean isDownloading() {
        return downloading;
    }

    public void setIsDownloading(boolean isDownloading) {
        this.downloading = isDownloading;
    }

    public boolean isNotDownloaded() {
        return notDownloaded;
    }

    public void setNotDownloaded(boolean notDownloaded) {
        this.notDownloaded = notDownloaded;
    }

    public boolean ismChecked() {
        return mChecked;
    }

    public void setmChecked(boolean mChecked) {
        this.mChecked = mChecked;
    }


    /**
     * A null callback is skipped silently; a null bitmap is still passed on, so callbacks must
     * accept null.
     */
    public void notifyImageCreated(Watermark.ImageCallback callback, Bitmap bitmap) {
        if (callback != null) {
            callback.onCreated(bitmap);
        }
    }


    /**
     * Runs synchronously: doCreateImage runs on the calling thread and the callback fires before
     * this returns.
     */
    public void createImage(Context context, RunRecordBriefBean record, ImageCallback callback) {
        Bitmap bitmap = doCreateImage(context, record);
        notifyImageCreated(callback, bitmap);
    }


    /**
     * @param context   上下文
     * @param record    跑步记录
     * @return          生成的水印图片
     */
    public abstract Bitmap doCreateImage(Context context, RunRecordBriefBean record);

    public void createThumb(Context context, ImageCallback callback) {
        // This branch returns at once and the callback fires later from Glide; on failure the
        // callback gets null instead of an error.
        if (notDownloaded) {
            // 未下载时从缩略图地址加载
            Glide.with(context).asBitmap().load(mThumbUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    notifyImageCreated(callback, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    notifyImageCreated(callback, null);
                }

            });
        } else {
            // A downloaded or local watermark builds its thumbnail synchronously on the calling
            // thread.
            notifyImageCreated(callback, doCreateThumb(context));
        }
    }

    public abstract Bitmap doCreateThumb(Context context);

    /**
     * Receives each created image or thumbnail; the bitmap is null when a thumbnail URL failed to
     * load.
     */
    @FunctionalInterface
    public interface ImageCallback {

        /**
         * The image for the {@link Watermark} has just been created.
         *
         * @param bitmap the created image
         */
        void onCreated(Bitmap bitmap);
    }
}
