/*
 * Builds a vertically flipped copy of the lower part of a bitmap and fades it with a gradient
 * alpha mask, so it can serve as a reflection under the image. The single static method crops and
 * flips in one createBitmap call. It then paints a DST_IN gradient over that copy, so the copy's
 * own pixels keep only the gradient's alpha.
 */
package com.lanvarex.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public class BitmapUtils {
    /**
     * 给
     * {@link Bitmap} 添加倒影
     * 
     * @param originalImage The original image
     * @param height_rate Share of the original height used for the reflection; 0 means one third
     * @return The reflected bitmap, or null on failure
     */
    public static Bitmap createReflectedBitmap(Bitmap originalImage, float height_rate) {
        if (originalImage == null) {
            return null;
        }

        final int mBmpWidth = originalImage.getWidth();
        final int mBmpHeight = originalImage.getHeight();
        final int mRflWidth = originalImage.getWidth();
        // Reflection height: a rate of exactly 0 selects one third of the height, and any other
        // rate is taken as a fraction of it. For a 300-pixel image, 0 gives 100 rows and 0.25
        // gives 75.
        int mRflHeight = 0;
        if(height_rate==0.0)
        {
        	mRflHeight = mBmpHeight / 3;
        }
        else
        {
        	mRflHeight=(int) (mBmpHeight*height_rate);
        }
        // A zero-sized image yields null.
        if (mBmpWidth == 0 || mBmpHeight == 0) {
            return null;
        }

        Bitmap pBmpReflection = null;

        // 倒影图
        try {
            // 创建矩阵
            Matrix mtrx = new Matrix();
            // 倒影图
            mtrx.preScale(1.0f, -1.0f);

            // 创建倒影图
            pBmpReflection = Bitmap.createBitmap(originalImage, 0,
                    mBmpHeight - mRflHeight, mRflWidth, mRflHeight, mtrx, false);
            // The crop starts at row height minus reflection height, so the copy holds the bottom
            // rows, and the -1 y scale flips them. For 300 and 100, rows 200 to 299 become rows 99
            // to 0. A rate above 1 or below 0 gives an invalid rectangle, which is caught below.
            if (pBmpReflection != null) {
                // 创建画布, 有了bitmap就能创建一个画布
                Canvas canvas = new Canvas(pBmpReflection);

                Paint pntBmpReflection = new Paint();
                // With DST_IN the copy keeps its colours but takes the gradient's alpha. The alpha
                // falls from 0x70 at the top row, which is the original's bottom edge, to 0 at the
                // last row, so the reflection fades out downward.
                pntBmpReflection.setAntiAlias(true);

                // 创建线性渐变LinearGradient对象
                LinearGradient shader = new LinearGradient(0, 0, 0,
                        pBmpReflection.getHeight(), 0x70ffffff, 0x00ffffff,
                        Shader.TileMode.MIRROR);
                // 给画笔(Paint)添加着色器
                pntBmpReflection.setShader(shader);
                // 设置反射模式(PorterDuffXfermode)->((static int DST_IN(原图像中被反射图像覆盖的部分))
                pntBmpReflection.setXfermode(new PorterDuffXfermode(
                        PorterDuff.Mode.DST_IN));

                // 画反射图像
                canvas.drawRect(0, 0, pBmpReflection.getWidth(),
                        pBmpReflection.getHeight(), pntBmpReflection);
            }
        } catch (Exception e) {
            // Any failure, including an invalid crop rectangle, is logged and turned into a null
            // result.
            e.printStackTrace();
            pBmpReflection = null;
        }

        return pBmpReflection;
    }
}
