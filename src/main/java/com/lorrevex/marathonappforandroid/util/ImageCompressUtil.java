/*
 * Decodes images at reduced size and returns or saves them as JPEG. Each decode first reads only
 * the bounds, passes them with a requested size to calculateInSampleSize, and then decodes again
 * with that sample size. compressImage also reads the EXIF orientation, rotates the bitmap upright
 * and writes it to a target file. getVideoThumb takes one frame from a video file.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class ImageCompressUtil {
    public static ImageCompressUtil instance = new ImageCompressUtil();

    public static ImageCompressUtil getInstance() {
        return instance;
    }

    /**
     * Returns quality-40 JPEG bytes of the file downsampled toward width x height, or an empty
     * array when the path is empty or the file cannot be decoded.
     */
    public byte[] bitmapToCompress(String imgPath, int width, int height) {
        if (TextUtils.isEmpty(imgPath)) {
            return new byte[0];
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and allocates
        // no pixels; calculateInSampleSize needs those two values.
        BitmapFactory.decodeFile(imgPath, options);

        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;

        Bitmap bm = BitmapFactory.decodeFile(imgPath, options);
        if (bm == null) {
            return new byte[0];
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        return baos.toByteArray();
    }


    public Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {

        // 第一步，inJustDecodeBounds值为true，不加载到内存
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // 第二步，利用第一步获取的options中的宽高值，计算压缩比
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // 第三步，inJustDecodeBounds值为false，将图片加载到内存
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Returns the smaller of the rounded height and width ratios, or 1 when the image already
     * fits. For example, 4000 x 3000 with 1000 x 1000 requested gives widthRatio 4 and heightRatio
     * 3, so the result is 3. BitmapFactory rounds the value down to a power of two when decoding.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Maps the EXIF orientation to a rotation of 90, 180 or 270 degrees. Every other orientation,
     * including the mirrored ones, gives 0, and so does a file that cannot be read (the
     * IOException is logged).
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return degree;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postRotate(rotate);
        // Builds a new bitmap through the rotation matrix with filtering on; for 90 and 270 the
        // width and height of the result are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
    }

    /**
     * Uses the same two-pass decode toward a 1000 x 1000 bound; returns null if the file cannot be
     * decoded.
     */
    public static Bitmap getSmallBitmap(String filePath){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 1000, 1000);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }


    /**
     * 压缩图片
     * @param path 需要压缩的图片路径
     * @return targetPath, or null when the compressed file could not be written
     */
    public static String compressImage(String path, String targetPath){
        Bitmap bitmap = getSmallBitmap(path);
        int degree = readPictureDegree(path);
        // Rotation comes after downsampling, so the matrix is applied to the smaller bitmap.
        if (degree != 0){
            bitmap = rotateBitmap(bitmap, degree);
        }
        File outputFile = new File(targetPath);
        try {
            // An existing target is deleted first; otherwise its parent directories are created so
            // that the stream below can open the file.
            if (!FileUtils.isFileExists(outputFile)){
                outputFile.getParentFile().mkdirs();
            }else {
                outputFile.delete();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)) {
                    return null;
                }
            }
        }catch (Exception e){
            // The source could not be decoded or the target could not be written.
            return null;
        }
        return outputFile.getPath();
    }

    /**
     * Returns the frame MediaMetadataRetriever picks when no time is given. Exceptions from
     * setDataSource reach the caller, and the finally block releases the retriever in every case.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

}
