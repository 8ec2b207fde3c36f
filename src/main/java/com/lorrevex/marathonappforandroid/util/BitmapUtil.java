package com.lorrevex.marathonappforandroid.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap scaling, cropping, merging and compression for sharing and watermarks. A true
 * needRecycle recycles the source once the result is made.
 */
public class BitmapUtil {

    private static void recycle(Bitmap source, Bitmap result, boolean needRecycle) {
        if (needRecycle && source != result && !source.isRecycled()) {
            source.recycle();
        }
    }

    public static byte[] bmpToByteArray(Bitmap bmp, Bitmap.CompressFormat format, int quality, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(format, quality, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        return bmpToByteArray(bmp, Bitmap.CompressFormat.PNG, 100, needRecycle);
    }

    /**
     * Lowers the JPEG quality step by step until the bytes fit in maxByteSize or the quality
     * reaches 10.
     */
    public static byte[] compressByQuality(Bitmap bmp, long maxByteSize, boolean needRecycle) {
        int quality = 100;
        byte[] bytes = bmpToByteArray(bmp, Bitmap.CompressFormat.JPEG, quality, false);
        while (bytes.length > maxByteSize && quality > 10) {
            quality -= 10;
            bytes = bmpToByteArray(bmp, Bitmap.CompressFormat.JPEG, quality, false);
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return bytes;
    }

    /**
     * Scales the bitmap down so that its longer side is at most maxSide.
     */
    public static Bitmap resizeImage(Bitmap bitmap, boolean needRecycle, int maxSide) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / longer;
        Bitmap result = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
        recycle(bitmap, result, needRecycle);
        return result;
    }

    /**
     * A thumbnail whose longer side is size.
     */
    public static Bitmap createThumbImage(Bitmap bitmap, boolean needRecycle, int size) {
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap result = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        recycle(bitmap, result, needRecycle);
        return result;
    }

    public static byte[] createThumbImageBytes(Bitmap bitmap, boolean needRecycle, int size) {
        Bitmap thumb = createThumbImage(bitmap, needRecycle, size);
        return bmpToByteArray(thumb, Bitmap.CompressFormat.JPEG, 85, thumb != bitmap);
    }

    /**
     * The centre square of the bitmap, scaled to edgeLength.
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (null == bitmap || edgeLength <= 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.min(width, height);
        Bitmap square = Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, edgeLength, edgeLength, true);
    }

    /**
     * The top-left width x height part of the bitmap, within its bounds.
     */
    public static Bitmap scaledBitmapByWidth(Bitmap bitmap, int width, int height) {
        return Bitmap.createBitmap(bitmap, 0, 0, Math.max(1, Math.min(width, bitmap.getWidth())),
                Math.max(1, Math.min(height, bitmap.getHeight())));
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && null != ((BitmapDrawable) drawable).getBitmap()) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * {width, height} of the image file, read without decoding its pixels.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * The foreground drawn over the background, scaled to the background's size; null when
     * either is missing.
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        if (null == background || null == foreground) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        Bitmap scaled = Bitmap.createScaledBitmap(foreground, background.getWidth(), background.getHeight(), true);
        canvas.drawBitmap(scaled, 0, 0, null);
        return result;
    }

    /**
     * mergeBitmap, then both sources are recycled.
     */
    public static Bitmap mergeBitmapEndRecycle(Bitmap background, Bitmap foreground) {
        Bitmap result = mergeBitmap(background, foreground);
        if (null != background) {
            background.recycle();
        }
        if (null != foreground) {
            foreground.recycle();
        }
        return result;
    }

    /** The image's bytes decoded, halved in size while wider than twice maxWidth; null for no image. */
    public static Bitmap decodeScaled(byte[] data, int maxWidth) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** The bitmap in the given pixel format (itself when it has it already); null stays null. */
    public static Bitmap toConfig(Bitmap bitmap, Bitmap.Config config) {
        if (bitmap == null || bitmap.getConfig() == config) {
            return bitmap;
        }
        Bitmap copy = bitmap.copy(config, false);
        bitmap.recycle();
        return copy;
    }
}
