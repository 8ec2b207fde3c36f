// Stand-in for the Aliyun short-video SDK (com.aliyun.crop.AliyunCropCreator): a plain cropper that re-encodes nothing;
// it copies the input file to the output path and reports progress and completion to the callback.
package com.aliyun.crop;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AliyunCropCreator {

    public static AliyunICrop createCropInstance(Context context) {
        return new PlainCrop();
    }

    static final class PlainCrop implements AliyunICrop {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private CropCallback callback;
        private CropParam param;

        @Override
        public void setCropCallback(CropCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setCropParam(CropParam param) {
            this.param = param;
        }

        @Override
        public int startCrop() {
            if (param == null || param.getInputPath() == null || param.getOutputPath() == null
                    || !new File(param.getInputPath()).isFile()) {
                return -20003002;
            }
            File out = new File(param.getOutputPath());
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try {
                // The whole input is copied on the calling thread before startCrop returns, with
                // the crop rectangle, output size and time range ignored; the SDK's cropper
                // re-encodes in the background and reports progress as it goes.
                Files.copy(new File(param.getInputPath()).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                return -20003002;
            }
            // onComplete still gets end minus start as the duration, though the copy keeps the
            // full file.
            long duration = Math.max(0, param.getEndTime() - param.getStartTime());
            handler.post(() -> {
                if (callback != null) {
                    callback.onProgress(100);
                    callback.onComplete(duration);
                }
            });
            return 0;
        }

        @Override
        public void cancel() {
            handler.removeCallbacksAndMessages(null);
            if (callback != null) {
                callback.onCancelComplete();
            }
        }

        @Override
        public void dispose() {
            handler.removeCallbacksAndMessages(null);
            callback = null;
        }

        /**
         * The duration in microseconds, as the file's metadata gives it; 0 when it has none.
         */
        @Override
        public long getVideoDuration(String path) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return ms == null ? 0 : Long.parseLong(ms) * 1000L;
            } catch (RuntimeException e) {
                return 0;
            } finally {
                try {
                    retriever.release();
                } catch (IOException | RuntimeException ignored) {
                }
            }
        }
    }
}
