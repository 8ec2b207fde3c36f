/*
 * Renders a run's start time as one line of watermark text and turns it into a bitmap; the
 * thumbnail reuses the same path with the current time, so the preview looks like a real
 * watermark.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeTextWatermark extends TextWatermark {

    public DateTimeTextWatermark(String name, String folder, Typeface typeface) {
        super("日期时间", name, folder, typeface);
    }

    @Override
    public Bitmap doCreateImage(Context context, RunRecordBriefBean data) {

        // startTime holds seconds, so it is multiplied by 1000L to get the milliseconds Date
        // expects; the pattern gives year.month.day, then 24-hour hours:minutes in the default
        // locale.
        String txtDate = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date(data.getStartTime() * 1000L));

        return bitmapFromView(createTextView(context, txtDate, 25));
    }


    @Override
    public Bitmap doCreateThumb(Context context) {

        RunRecordBriefBean data = new RunRecordBriefBean();

        data.startTime = Calendar.getInstance().getTimeInMillis() / 1000;

        return doCreateImage(context, data);
    }


}
