/*
 * Loads and saves bitmaps, either in an app-private directory or in shared storage under DCIM.
 * Callers set folder, file name and external flag with chained setters, then call load,
 * saveWaterMark or save; getFile turns those settings into a target path. The save methods return
 * the written path, or an empty string on failure. On Android Q and later with external storage
 * on, save goes through MediaStore instead of a file path.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.UriUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

/**
 * 图像存取工具，负责加载和保存位图
 */
public class ImageAccessHelper {
    public String folderName;
    public String fileName;
    public boolean externalStorage;
    public Context context;


    /**
     * Defaults are the folder "images", the file "image.png" and internal storage until
     * external(true) is set.
     */
    public ImageAccessHelper(Context context) {
        folderName = "images";
        fileName = "image.png";
        this.context = context;
    }

    @NonNull
    public final File getFile() {
        File dir;
        // External storage resolves to DCIM/folderName; otherwise Context.getDir gives a private
        // app directory for folderName.
        if (externalStorage) {
            dir = createDcimFolder(folderName);
        } else {
            dir = context.getDir(folderName, Context.MODE_PRIVATE);
        }
        return new File(dir, fileName);
    }


    public final File createDcimFolder(String dirName) {

        File dirFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dirName);

        // mkdirs also returns false when the folder already exists, so the message is logged on
        // every later call; the File is returned either way.
        if (!dirFile.mkdirs()) {

            Logger.log("image access didn't create folder");

        }

        return dirFile;

    }


    /**
     * 是否外部存储
     */
    public ImageAccessHelper external(boolean external) {
        this.externalStorage = external;
        return this;
    }


    /**
     * 设置文件名
     */
    public ImageAccessHelper file(String filename) {
        this.fileName = filename;
        return this;
    }

    public ImageAccessHelper folder(String foldername) {
        this.folderName = foldername;
        return this;
    }

    public Bitmap load() {

        FileInputStream in = null;

        // Any failure, including a missing file, is logged and falls through to return null; the
        // finally block closes the stream even after a successful return.
        try {
            in = new FileInputStream(getFile());

            return BitmapFactory.decodeStream(in);

        } catch (Exception e) {
            Logger.log("image access open in stream", e);
        } finally {

            if (in != null) {

                try {
                    in.close();
                } catch (IOException e) {
                    Logger.log("image access close in stream", e);
                }
            }
        }

        return null;

    }


    public String save(Bitmap bitmap, File outFile) {

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);

            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            // 通知系统媒体刷新
            FileUtils.notifySystemToScan(outFile.getPath());

            // Success returns the file path; any exception leads to the empty string at the end.
            return outFile.getPath();

        } catch (Exception e) {

            Logger.log("image access open stream", e);

        } finally {

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.log("image access save", e);
                }
            }
        }
        return "";
    }

    /**
     * 保存水印位图
     */
    public String saveWaterMark(Bitmap bmp) {
        return save(bmp, getFile());
    }

    /**
     * 保存图片资源到相册
     *
     * @return 图片保存的路径
     */
    public String save(Bitmap bmp) {

        // The name is a timestamp down to milliseconds with a .jpg suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());

        String filename = sdf.format(new Date()).concat(".jpg");

        // The MediaStore branch keeps the .jpg name and writes JPEG; the file branch swaps the
        // extension to .png because save(Bitmap, File) writes PNG.
        if (NortaRixApplication.isAndroidQ() && externalStorage) {
            return saveToMediaStore(bmp, filename);
        } else {
            return save(bmp, FileUtils.getGeneralPath(filename.replace(".jpg", ".png"), externalStorage));
        }

    }


    /**
     * 保存图片到系统中的DCIM + Mara 目录下
     *
     * @return 保存图片的路径
     */
    public final String saveToMediaStore(Bitmap bmp, String filename) {

        Uri uri = null;
        try {
            ContentValues contentValues = new ContentValues();
            // The row is inserted first to obtain a content URI to write into; RELATIVE_PATH
            // places the image under DCIM/Mara.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);

            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Mara");
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // 文件流扔进去
            if (uri != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    try {
                        // JPEG at quality 90 matches the image/jpeg MIME type set on the row; the
                        // stream is closed in finally even if compress throws.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                }

                return UriUtils.uri2Path(uri, context);
            }

        } catch (Exception e) {
            Logger.log("image access save to media store", e);
            // If writing fails after the row was inserted, the row is deleted so the gallery keeps
            // no empty entry.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
        }

        // Reached when insert returns null or an exception occurred.
        return "";
    }

}
