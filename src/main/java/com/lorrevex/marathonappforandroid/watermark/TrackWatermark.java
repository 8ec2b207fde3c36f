/*
 * Watermark showing the run's route: it loads the full run record for the brief data and draws its
 * track points with TrackDrawer. The thumbnail is a fixed drawable resource, not a drawing.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;

/**
 * 路线水印
 */
public class TrackWatermark extends Watermark {

    public TrackWatermark() {
        super("跑步路线", "", "");
    }


    /**
     * 创建路线水印图片
     */
    @Override
    public Bitmap doCreateImage(Context context, RunRecordBriefBean data) {

        RunRecordBean record = RunDataManager.getInstance().getRunDetailSync(context, data);

        // Draws on a 400-pixel square with stroke width 8; colour and background stay at
        // TrackDrawer's white-on-transparent defaults.
        return TrackDrawer.init()
                .imageSize(400)
                .width(8)
                .track(record.getTrackpoints()).create();

    }


    @Override
    public Bitmap doCreateThumb(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_watermark_track_thumb);
    }
}
