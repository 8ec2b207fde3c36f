// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLShortVideoComposer): encodes nothing; it writes the inputs' bytes one
// after another to the output file and reports progress and success (or failure for a missing input) to the listener.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoComposer {

    public static final int ERROR_IO = -3;
    public static final int ERROR_INVALID_ARG = -4;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public PLShortVideoComposer(Context context) {
    }

    /**
     * The encode setting is ignored, so the output keeps the inputs' own bytes, unlike the SDK,
     * which re-encodes to the setting's size and bitrate.
     */
    public boolean composeVideos(List<String> videoPaths, String outputPath, PLVideoEncodeSetting setting,
                                 PLVideoSaveListener listener) {
        return compose(videoPaths, outputPath, listener);
    }

    /**
     * Only each item's file path is used: the audio path, loop flag and setting are ignored,
     * whereas the SDK adds the audio track.
     */
    public boolean composeImages(List<PLComposeItem> items, String audioPath, boolean loopAudio, String outputPath,
                                 PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        List<String> paths = new ArrayList<>();
        for (PLComposeItem item : items) {
            paths.add(item.getFilePath());
        }
        return compose(paths, outputPath, listener);
    }

    private boolean compose(List<String> paths, String outputPath, PLVideoSaveListener listener) {
        if (paths == null || paths.isEmpty() || outputPath == null) {
            handler.post(() -> listener.onSaveVideoFailed(ERROR_INVALID_ARG));
            return false;
        }
        File out = new File(outputPath);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            for (int i = 0; i < paths.size(); i++) {
                stream.write(Files.readAllBytes(new File(paths.get(i)).toPath()));
                float progress = (i + 1f) / paths.size();
                handler.post(() -> listener.onProgressUpdate(progress));
            }
        } catch (IOException e) {
            out.delete();
            handler.post(() -> listener.onSaveVideoFailed(ERROR_IO));
            return false;
        }
        handler.post(() -> listener.onSaveVideoSuccess(outputPath));
        return true;
    }
}
