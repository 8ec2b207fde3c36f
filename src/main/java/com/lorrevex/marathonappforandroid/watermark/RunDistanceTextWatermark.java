/*
 * Shows a run's distance as one line of KM text at size 30 and renders it to a bitmap; the
 * thumbnail sends a fixed sample distance of 42195 through the same method.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;

public class RunDistanceTextWatermark extends TextWatermark {

    public RunDistanceTextWatermark(String name, String folder, Typeface typeface) {
        super("距离", name, folder, typeface);
    }


    @Override
    public Bitmap doCreateImage(Context context, RunRecordBriefBean data) {

        // formatDistanceMeter gets 3 as its second argument, and the unit text KM is appended
        // after formatting.
        String txtDistance = MarathonDataUtils.formatDistanceMeter(data.distance,3) + "KM";
        return bitmapFromView(createTextView(context, txtDistance, 30));
    }


    @Override
    public Bitmap doCreateThumb(Context context) {
        
        RunRecordBriefBean data = new RunRecordBriefBean();

        data.distance = 42195;

        return doCreateImage(context,data);
    }
}
