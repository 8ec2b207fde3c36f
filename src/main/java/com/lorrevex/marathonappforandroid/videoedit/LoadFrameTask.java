/*
 * Extracts preview frames with MediaMetadataRetriever on a background thread. Each frame is
 * published as soon as it is taken, so the listener gets them on the main thread one by one, in
 * order. Cancelling stops before the next frame. A runtime failure partway through ends the loop,
 * but frames already sent stay with the listener. The context argument is not kept.
 */
package com.lorrevex.marathonappforandroid.videoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.io.IOException;

/**
 * Takes count frames spread evenly over a video, scaled to width x height, and hands each to the
 * listener on the main thread as soon as it is ready.
 */
public class LoadFrameTask extends AsyncTask<Void, Bitmap, Void> {

    public interface OnLoadFrameListener {
        void onFrameReady(Bitmap frame);
    }

    private final PLMediaFile mediaFile;
    private final int count;
    private final int width;
    private final int height;
    private final OnLoadFrameListener listener;

    public LoadFrameTask(Context context, PLMediaFile mediaFile, int count, int width, int height, OnLoadFrameListener listener) {
        this.mediaFile = mediaFile;
        this.count = count;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaFile.getFilepath());
            long durationUs = mediaFile.getDurationMs() * 1000L;
            for (int i = 0; i < count && !isCancelled(); i++) {
                // Times are spaced evenly from zero and never reach the end. For example, a 10 000
                // ms video with count 5 gives frames at 0, 2, 4, 6 and 8 seconds.
                long timeUs = durationUs * i / Math.max(1, count);
                // OPTION_CLOSEST_SYNC takes the nearest sync frame, so a frame can fall a little
                // off the time asked for.
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // A zero or negative width or height keeps the frame at its own size.
                if (frame != null && width > 0 && height > 0) {
                    frame = Bitmap.createScaledBitmap(frame, width, height, true);
                }
                // A null frame is still published, so the listener must accept null. It gets one
                // call per step unless the task is cancelled or fails.
                publishProgress(frame);
            }
        } catch (RuntimeException e) {
            // An unreadable file gives no frames.
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Bitmap... frames) {
        if (listener != null) {
            listener.onFrameReady(frames[0]);
        }
    }
}
