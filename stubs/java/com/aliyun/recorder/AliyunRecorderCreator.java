// Stand-in for the Aliyun short-video SDK (com.aliyun.recorder.AliyunRecorderCreator): a plain recorder with no camera;
// it times each part (progress every 100 ms while it records), writes an empty file per part beside the output path,
// joins the parts into the output when recording finishes and reports started, progress, completed and finished to the callback.
package com.aliyun.recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AliyunRecorderCreator {

    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new PlainRecorder();
    }

    static final class PlainClipManager implements AliyunIClipManager {
        final List<String> paths = new ArrayList<>();
        final List<Integer> durations = new ArrayList<>();
        int maxDuration = Integer.MAX_VALUE;
        int minDuration;

        @Override
        public void setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
        }

        @Override
        public void setMinDuration(int minDuration) {
            this.minDuration = minDuration;
        }

        @Override
        public int getMaxDuration() {
            return maxDuration;
        }

        @Override
        public int getMinDuration() {
            return minDuration;
        }

        @Override
        public int getDuration() {
            int total = 0;
            for (int d : durations) {
                total += d;
            }
            return total;
        }

        @Override
        public List<String> getVideoPathList() {
            return paths;
        }

        @Override
        public void deletePart() {
            if (!paths.isEmpty()) {
                new File(paths.remove(paths.size() - 1)).delete();
                durations.remove(durations.size() - 1);
            }
        }

        @Override
        public void deleteAllPart() {
            while (!paths.isEmpty()) {
                deletePart();
            }
        }
    }

    static final class PlainRecorder implements AliyunIRecorder {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final PlainClipManager clips = new PlainClipManager();
        private RecordCallback callback;
        private CameraType camera = CameraType.BACK;
        private String outputPath;
        private String partPath;
        private long startedAt = -1;
        private final Runnable ticker = this::tick;
        private MediaInfo mediaInfo = new MediaInfo();

        @Override
        public void setDisplayView(SurfaceView view) {
        }

        @Override
        public AliyunIClipManager getClipManager() {
            return clips;
        }

        @Override
        public void setMediaInfo(MediaInfo info) {
            mediaInfo = info;
        }

        @Override
        public void setCamera(CameraType type) {
            camera = type;
        }

        @Override
        public int switchCamera() {
            camera = camera == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
            return camera.getType();
        }

        @Override
        public void setBeautyStatus(boolean on) {
        }

        @Override
        public void needFaceTrackInternal(boolean need) {
        }

        @Override
        public void setRecordCallback(RecordCallback callback) {
            this.callback = callback;
        }

        @Override
        public void startPreview() {
            post(() -> callback.onInitReady());
        }

        @Override
        public void stopPreview() {
        }

        @Override
        public void setOutputPath(String path) {
            outputPath = path;
        }

        @Override
        public int startRecording() {
            if (outputPath == null || startedAt >= 0) {
                return -1;
            }
            partPath = outputPath + ".part" + SystemClock.elapsedRealtime();
            if (!touch(partPath)) {
                post(() -> callback.onError(-1));
                return -1;
            }
            startedAt = SystemClock.elapsedRealtime();
            handler.removeCallbacks(ticker);
            handler.postDelayed(ticker, 100);
            return 0;
        }

        /** While a part records, its running total goes to the callback every 100 ms. */
        private void tick() {
            if (startedAt < 0 || callback == null) {
                return;
            }
            callback.onProgress(clips.getDuration() + SystemClock.elapsedRealtime() - startedAt);
            handler.postDelayed(ticker, 100);
        }

        @Override
        public void stopRecording() {
            if (startedAt < 0) {
                return;
            }
            int duration = (int) (SystemClock.elapsedRealtime() - startedAt);
            startedAt = -1;
            clips.paths.add(partPath);
            clips.durations.add(duration);
            int total = clips.getDuration();
            post(() -> {
                callback.onProgress(total);
                callback.onComplete(true, duration);
                if (total >= clips.maxDuration) {
                    callback.onMaxDuration();
                }
            });
        }

        @Override
        public int finishRecording() {
            if (outputPath == null || !join(clips.paths, outputPath)) {
                return -1;
            }
            String result = outputPath;
            post(() -> callback.onFinish(result));
            return 0;
        }

        @Override
        public void destroy() {
            handler.removeCallbacksAndMessages(null);
            callback = null;
        }

        @Override
        public void setFocusMode(int mode) {
        }

        @Override
        public void setFocus(float x, float y) {
        }

        @Override
        public int applyFilter(EffectFilter filter) {
            return 0;
        }

        @Override
        public boolean setLight(FlashType type) {
            return true;
        }

        @Override
        public void takePhoto(boolean needBitmap) {
            int width = Math.max(1, mediaInfo.getVideoWidth());
            int height = Math.max(1, mediaInfo.getVideoHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            post(() -> callback.onPictureBack(bitmap));
        }

        @Override
        public void setVideoBitrate(int bitrate) {
        }

        @Override
        public void setGop(int gop) {
        }

        @Override
        public void setVideoQuality(VideoQuality quality) {
        }

        @Override
        public void resizePreviewSize(int width, int height) {
        }

        @Override
        public void setMute(boolean mute) {
        }

        @Override
        public void setRotation(int rotation) {
        }

        private void post(Runnable event) {
            handler.post(() -> {
                if (callback != null) {
                    event.run();
                }
            });
        }

        /** Writes the parts one after another into the output. */
        private static boolean join(List<String> parts, String path) {
            if (!touch(path)) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                for (String part : parts) {
                    out.write(Files.readAllBytes(new File(part).toPath()));
                }
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        private static boolean touch(String path) {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
