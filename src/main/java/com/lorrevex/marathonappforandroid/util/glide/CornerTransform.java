/*
 * Glide transformation that center-crops an image to the target size and paints it through a
 * rounded-rectangle path in which each corner has its own radius. Radii are given in dp, converted
 * to pixels once in the constructor, and then read on every transform call; the public fields can
 * still be changed afterwards. The source bitmap is used only as a shader, so pixels outside the
 * path stay transparent in the new ARGB_8888 bitmap.
 */
package com.lorrevex.marathonappforandroid.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.lorrevex.marathonappforandroid.util.DensityUtils;

import java.security.MessageDigest;

public class CornerTransform extends BitmapTransformation {

    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    /**
     * Each radius goes through DensityUtils.dip2px, so passing 8 yields 8 dp in pixels for the
     * current screen density, and passing 0 gives a square corner.
     */
    public CornerTransform(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        this.topLeftRadius = DensityUtils.dip2px(topLeftRadius);
        this.topRightRadius = DensityUtils.dip2px(topRightRadius);
        this.bottomLeftRadius = DensityUtils.dip2px(bottomLeftRadius);
        this.bottomRightRadius = DensityUtils.dip2px(bottomRightRadius);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The drawing below reads the cropped bitmap, so the output has size outWidth x outHeight.
        toTransform = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, width, height);
        // Path.addRoundRect reads x/y pairs clockwise from the top-left corner, so bottom-right
        // comes before bottom-left; equal x and y values give circular corners.
        float[] rids = new float[8];
        rids[0] = rids[1] = topLeftRadius;
        rids[2] = rids[3] = topRightRadius;
        rids[4] = rids[5] = bottomRightRadius;
        rids[6] = rids[7] = bottomLeftRadius;
        Path path = new Path();
        path.addRoundRect(rectF, rids, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return output;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
