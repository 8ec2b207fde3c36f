/*
 * Glide transformation that center-crops to the target size and draws the result with one uniform
 * corner radius, given in dp and converted with the system display density. The instance radius
 * drives transform, while the two-argument roundBitmap uses the static radius instead. Output
 * bitmaps are taken from Glide's pool where possible.
 */
package com.lorrevex.marathonappforandroid.util.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 用法
 * Glide.with(mContext).load(pic1).transform(new GlideRoundTransform(this, 18)).into(imageView);
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * The radius is static, so each constructor call overwrites it for every instance. The last
     * value constructed applies to static roundBitmap calls made without a radius.
     */
    public static float radius = 0f;

    private final float mRadius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Resources.getSystem() supplies the device's display density independent of the context,
        // so 18 dp at density 3.0 becomes 54 px; the context argument is not read.
        mRadius = Resources.getSystem().getDisplayMetrics().density * dp;
        radius = mRadius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bitmap, mRadius);
    }

    public static Bitmap roundBitmap(BitmapPool pool, Bitmap mBitmap) {
        return roundBitmap(pool, mBitmap, radius);
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap mBitmap, float cornerRadius) {
        if (mBitmap == null) {
            return null;
        }
        // A pooled bitmap avoids a new allocation; a fresh one is created only when the pool
        // returns null for this width, height and config.
        Bitmap result = pool.get(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //创建一个画布
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        Bitmap bitmap = mBitmap;
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // The same radius on x and y gives circular corners, and the shader paints the source only
        // inside the rounded rect.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    /**
     * Key string made of the class name followed by the radius rounded to whole pixels; for
     * example, 54.0 becomes 54.
     */
    public String getId() {
        return getClass().getName() + Math.round(mRadius);
    }
}
