/*
 * Gives the trim strip one thumbnail per slot: getItem maps a slot to its start time, and getView
 * sizes an image view to an eighth of the seek bar's width. getView then queues a frame grab for
 * that time on the shared FrameExtractor.
 */
package com.lorrevex.marathonappforandroid.util.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrevex.marathonappforandroid.widget.community.VideoSliceSeekBar;

/**
 * 裁剪页的截图条：把视频等分成若干帧（最长时长以内 8 帧，更长的视频按比例多出），每帧一张截图
 */
public class VideoTrimAdapter extends BaseAdapter {

    private static final int FRAMES_ON_SCREEN = 8;

    private final Context context;
    private final long duration;
    private final FrameExtractor extractor;
    private final VideoSliceSeekBar seekBar;
    private final int count;

    /**
     * @param duration    the video's length in ms
     * @param maxDuration the longest crop in ms (0: no limit)
     */
    public VideoTrimAdapter(Context context, long duration, int maxDuration, FrameExtractor extractor, VideoSliceSeekBar seekBar) {
        this.context = context;
        this.duration = duration;
        this.extractor = extractor;
        this.seekBar = seekBar;
        if (maxDuration > 0 && duration > maxDuration) {
            // Keeps eight slots for each longest crop: 45 000 ms with a 15 000 ms limit gives
            // ceil(8 × 3) = 24 slots, and 20 000 ms gives ceil(10.67) = 11.
            this.count = (int) Math.ceil(FRAMES_ON_SCREEN * (double) duration / maxDuration);
        } else {
            this.count = FRAMES_ON_SCREEN;
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Multiplies before dividing so the start times stay evenly spaced in whole ms: 16 000 ms
        // over 8 slots gives 0, 2 000, … 14 000.
        return duration * position / count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Falls back to the screen width while the seek bar has no width yet; the max of 1 keeps a
        // narrow width from giving zero-wide slots.
        int size = Math.max(1, (seekBar.getWidth() > 0 ? seekBar.getWidth() : context.getResources().getDisplayMetrics().widthPixels) / FRAMES_ON_SCREEN);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long timeMs = (Long) getItem(position);
        extractor.newTask((bitmap, frameTimeUs) -> {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap.getData());
            }
        }, timeMs * 1000000L);
        return imageView;
    }
}
