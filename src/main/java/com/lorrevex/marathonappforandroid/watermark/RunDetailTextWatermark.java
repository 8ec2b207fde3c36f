/*
 * Lays out a run's duration, distance in KM and pace as three text labels in one horizontal row,
 * then renders that row to a bitmap. The thumbnail feeds the same layout fixed sample values.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;

public class RunDetailTextWatermark extends TextWatermark {


    public RunDetailTextWatermark(String name, String folder, Typeface typeface) {
        super("详情", name, folder, typeface);
    }

    /**
     * Labels use text size 18 and wrap their content; margin is applied equally to left and right.
     */
    public final TextView createLabel(Context context,String txt,int margin){

        TextView tvYZ = createTextView(context, txt, 18);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(margin, 0,margin,0);

        tvYZ.setLayoutParams(lp);

        return tvYZ;

    }

    @Override
    public Bitmap doCreateImage(Context context, RunRecordBriefBean data) {

        LinearLayout root = new LinearLayout(context);

        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(10,10,10,10);

        // The row wraps its width but has a fixed height of 100.
        ViewGroup.LayoutParams plOne = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 100);
        root.setLayoutParams(plOne);

        // Only the middle distance label gets a margin of 100 on each side, which spaces the three
        // values apart.
        root.addView(createLabel(context,MarathonDataUtils.formatDurationForSingleRun(data.duration),0));
        root.addView(createLabel(context,MarathonDataUtils.formatDistanceMeterForSingleRun(data.distance)+"KM",100));
        root.addView(createLabel(context,MarathonDataUtils.formatMMSSPace(data.pace),0));
        
        return bitmapFromView(root);
    }

    @Override
    public Bitmap doCreateThumb(Context context) {

        RunRecordBriefBean data = new RunRecordBriefBean();

        // The sample values agree with one another: duration 2400 divided by distance 10000 over
        // 1000 gives pace 240.
        data.distance = 10000;
        data.duration = 2400;
        data.pace = 240;

        return doCreateImage(context, data);
    }

}
