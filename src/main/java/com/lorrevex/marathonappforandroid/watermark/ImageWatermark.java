/*
 * Watermark backed by a stored image file: the bitmap is loaded from the app-private folder and
 * file passed to the superclass, and cached in a field.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;

public class ImageWatermark extends Watermark {
    public Bitmap bitmap;

    public ImageWatermark(String name, String mFolder, String mFile) {
        super(name, mFolder, mFile);
    }

    public final void loadBitmap(Context context) {

        bitmap = new ImageAccessHelper(context).external(false).folder(mFolder).file(mFile).load();
    }

    @Override
    public Bitmap doCreateImage(Context context, RunRecordBriefBean data) {

        // Reloads only when there is no cached bitmap or it has been recycled.
        if (bitmap == null || bitmap.isRecycled()) {

            loadBitmap(context);
        }

        return bitmap;
    }


    @Override
    public Bitmap doCreateThumb(Context context) {

        loadBitmap(context);

        if (bitmap != null) {

            // Keeps the aspect ratio at a width of 100: a 400x200 bitmap gives height 50.
            int height = (int) (bitmap.getHeight() * 100F / bitmap.getWidth());

            return ThumbnailUtils.extractThumbnail(bitmap, 100, height, 50);
        }

        return null;
    }
}
