/*
 * Picks bitmap decode sample sizes: calculateInSampleSize derives one from source and target
 * sizes, and clampToMaxTexture raises one until the scaled image fits the GL limit that
 * getMaxTextureSize reads once and caches in a static field.
 */
package com.qiyukf;

import android.opengl.GLES10;

public class BitmapUtils {
    private static int maxTextureSize;
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (width > 0 && height > 0) {
            if (reqWidth <= 0 && reqHeight <= 0) {
                return 1;
            }
            // A non-positive target side is derived from the other by the source aspect ratio,
            // e.g. 4000x3000 with width 800 gives height 3000*800/4000 = 600.
            if (reqWidth <= 0) {
                reqWidth = (int)((float)(width * reqHeight) / (float)height + 0.5F);
            } else if (reqHeight <= 0) {
                reqHeight = (int)((float)(height * reqWidth) / (float)width + 0.5F);
            }

            if (height > reqHeight || width > reqWidth) {
                int heightRatio = Math.round((float)height / (float)reqHeight);
                int widthRatio = Math.round((float)width / (float)reqWidth);
                // Keeps the smaller of the two ratios; a ratio that rounds to 0 leaves the size at
                // 1.
                if (heightRatio >= widthRatio) {
                    heightRatio = widthRatio;
                }

                if (heightRatio != 0) {
                    inSampleSize = heightRatio;
                }

                float totalPixels = width * height;
                float maxPixels = reqWidth * reqHeight * 2;
                // Raises the size until at most twice the target pixel count remains: 1000x100 to
                // 100x100 starts at 1 and stops at 3, since 100000/9 is about 11111, within 20000.
                for (; totalPixels / (inSampleSize * inSampleSize) > maxPixels; ++inSampleSize) {
                }
            }
        }
        return inSampleSize;
    }

    public static final int clampToMaxTexture(int sampleSize, int width, int height) {
        int maxSize = getMaxTextureSize();
        if (maxSize > 0 && (width > sampleSize || height > sampleSize)) {
            while(true) {
                float divisor = sampleSize;
                float limit = maxSize;
                if (!(width / divisor > limit) && !(height / divisor > limit)) {
                    if ((sampleSize - 1 & sampleSize) == 0) {
                        return sampleSize;
                    }

                    // round up to the next power of two
                    int bits = 0;
                    // Counts the bits of the size, e.g. 3 has 2 bits, so it becomes 4.
                    while (sampleSize > 0) {
                        sampleSize >>= 1;
                        bits++;
                    }
                    sampleSize = 1 << bits;
                    return sampleSize;
                }

                ++sampleSize;
            }
        }

        return sampleSize;
    }

    public static final int getMaxTextureSize() {
        int size = maxTextureSize;
        if (size > 0) {
            return size;
        } else {
            int[] values = new int[1];
            GLES10.glGetIntegerv(3379, values, 0);
            // A result of 0 is not cached, so the next call queries again, and clampToMaxTexture
            // skips clamping.
            size = values[0];
            maxTextureSize = size;
            return size;
        }
    }
}
