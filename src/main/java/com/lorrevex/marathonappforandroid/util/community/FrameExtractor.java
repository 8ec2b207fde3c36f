/*
 * One instance owns one MediaMetadataRetriever: setDataSource opens the video, newTask queues a
 * grab at a time given in nanoseconds, and release frees the retriever. Grabs and release lock the
 * same instance, and sourceSet is checked again inside the lock. A release therefore never lands
 * in the middle of a grab, and tasks run after it return null instead of touching a freed
 * retriever.
 */
package com.lorrevex.marathonappforandroid.util.community;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

/**
 * Pulls single frames out of one video (MediaMetadataRetriever), one AsyncTask a frame, on a
 * shared serial executor; the frame goes to the task's callback on the main thread.
 */
public class FrameExtractor {

    public interface Callback {
        void onFrameExtracted(ShareableBitmap bitmap, long frameTimeUs);
    }

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * False until a path opens and false again after release; tasks then yield null frames.
     */
    private boolean sourceSet;

    public void setDataSource(String path) {
        try {
            retriever.setDataSource(path);
            sourceSet = true;
        } catch (RuntimeException e) {
            sourceSet = false;
        }
    }

    /**
     * @param timestampNano the frame's time in nanoseconds
     */
    public AsyncTask<Void, Void, ShareableBitmap> newTask(Callback callback, long timestampNano) {
        long timeUs = timestampNano / 1000L;
        FrameTask task = new FrameTask(callback, timeUs);
        // SERIAL_EXECUTOR is shared by the whole process, so frames come one at a time, in the
        // order asked for, behind any other serial AsyncTask.
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        return task;
    }

    public synchronized void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // already released
        }
        sourceSet = false;
    }

    private final class FrameTask extends AsyncTask<Void, Void, ShareableBitmap> {
        private final Callback callback;
        private final long timeUs;

        FrameTask(Callback callback, long timeUs) {
            this.callback = callback;
            this.timeUs = timeUs;
        }

        @Override
        protected ShareableBitmap doInBackground(Void... voids) {
            if (!sourceSet || isCancelled()) {
                return null;
            }
            synchronized (FrameExtractor.this) {
                if (!sourceSet) {
                    return null;
                }
                // Takes the sync frame nearest the time, which may sit some way from it; the
                // callback still receives the time that was asked for.
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                return frame == null ? null : new ShareableBitmap(frame);
            }
        }

        @Override
        protected void onPostExecute(ShareableBitmap bitmap) {
            // AsyncTask skips onPostExecute for a cancelled task, so a cancelled request calls
            // nothing back, while a failed one calls back with null.
            if (callback != null) {
                callback.onFrameExtracted(bitmap, timeUs);
            }
        }
    }
}
