// Stand-in for the Aliyun short-video SDK (com.aliyun.recorder.AliyunRecorderCreator): a plain recorder with no camera;
// it times each part (progress every 100 ms while it records), writes each part beside the output path as a clip of its length
// at the media info's size (an MP4 file of one video track whose one frame, a blank JPEG picture as there is no camera, lasts
// the part), joins the parts' frames into one clip at the output when recording finishes and reports started, progress,
// completed and finished to the callback.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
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

        /**
         * No camera is opened: the view, beauty, face tracking, focus, bitrate, quality, mute and
         * rotation calls do nothing, and startPreview reports ready at once.
         */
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
            if (!write(partPath, Collections.singletonList(duration))) {
                post(() -> callback.onError(-1));
                return;
            }
            clips.paths.add(partPath);
            clips.durations.add(duration);
            int total = clips.getDuration();
            post(() -> {
                callback.onProgress(total);
                callback.onComplete(true, duration);
                // onMaxDuration fires only once a part is stopped past the limit; recording is not
                // cut off when the limit is reached, as the SDK's recorder does.
                if (total >= clips.maxDuration) {
                    callback.onMaxDuration();
                }
            });
        }

        @Override
        public int finishRecording() {
            if (outputPath == null || !join(clips.paths, outputPath, clips.durations)) {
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

        /**
         * Filters and flash are not applied, yet applyFilter returns 0 and setLight true.
         */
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
            // The picture is a blank bitmap of the media info's size (at least 1 by 1), whatever
            // needBitmap is, in place of a camera shot.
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

        /** Joins the parts into one clip: their frames one after another, each lasting its part. */
        private boolean join(List<String> parts, String path, List<Integer> durations) {
            for (String part : parts) {
                if (!new File(part).isFile()) {
                    return false;
                }
            }
            return touch(path) && write(path, durations);
        }

        /** Writes a clip of frames lasting these durations, at the media info's size. */
        private boolean write(String path, List<Integer> durations) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(clip(durations, Math.max(1, mediaInfo.getVideoWidth()), Math.max(1, mediaInfo.getVideoHeight())));
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * An MP4 clip as a camera leaves it: the file type, the frames (blank JPEG pictures), then the movie: its header with
         * the length in ms and one video track (its header with the size, media header, handler and the frames' tables).
         */
        private static byte[] clip(List<Integer> durations, int width, int height) {
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, picture);
            byte[] frame = picture.toByteArray();
            int count = durations.size(), length = 0;
            ByteBuffer frames = ByteBuffer.allocate(frame.length * count);
            // Each frame gets its own stts entry of count 1 and its part's ms, so parts of 1500
            // and 700 ms give a 2200 ms clip of two frames.
            ByteBuffer times = ByteBuffer.allocate(8 + 8 * count).putInt(0).putInt(count);
            for (int duration : durations) {
                frames.put(frame);
                times.putInt(1).putInt(duration);
                length += duration;
            }
            byte[] entry = ByteBuffer.allocate(78).putShort(6, (short) 1).putShort(24, (short) width).putShort(26, (short) height)
                    .putInt(28, 0x480000).putInt(32, 0x480000).putShort(40, (short) 1).putShort(74, (short) 0x18)
                    .putShort(76, (short) -1).array();
            byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
            // The ftyp box is 32 bytes and mdat comes right after it, so the frames start at byte
            // 40, the offset handed to stco below; any box placed between them would make that
            // offset wrong.
            byte[] type = box("ftyp", ascii("isom"), ints(0x200), ascii("isomiso2avc1mp41"));
            return box("", type, box("mdat", frames.array()),
                    box("moov",
                            box("mvhd", ints(0, 0, 0, 1000, length, 0x10000, 0x1000000), new byte[8], matrix, new byte[24], ints(2)),
                            box("trak",
                                    box("tkhd", ints(3, 0, 0, 1, 0, length, 0, 0, 0, 0), matrix, ints(width << 16, height << 16)),
                                    box("mdia",
                                            box("mdhd", ints(0, 0, 0, 1000, length, 0x55c40000)),
                                            box("hdlr", ints(0, 0), ascii("vide"), new byte[12], ascii("VideoHandler\0")),
                                            box("minf",
                                                    box("vmhd", ints(1, 0, 0)),
                                                    box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                                                    box("stbl", box("stsd", ints(0, 1), box("jpeg", entry)), box("stts", times.array()),
                                                            box("stsc", ints(0, 1, 1, count, 1)), box("stsz", ints(0, frame.length, count)),
                                                            box("stco", ints(0, 1, type.length + 8))))))));
        }

        /** A box of this type around these contents (no type: the contents alone). */
        private static byte[] box(String type, byte[]... contents) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int size = 8;
            for (byte[] content : contents) {
                size += content.length;
            }
            if (!type.isEmpty()) {
                out.write(ints(size), 0, 4);
                out.write(ascii(type), 0, 4);
            }
            for (byte[] content : contents) {
                out.write(content, 0, content.length);
            }
            return out.toByteArray();
        }

        private static byte[] ints(int... values) {
            ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
            for (int value : values) {
                buffer.putInt(value);
            }
            return buffer.array();
        }

        private static byte[] ascii(String text) {
            return text.getBytes(StandardCharsets.US_ASCII);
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
