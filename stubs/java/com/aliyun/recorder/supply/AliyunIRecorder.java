// Stand-in for the Aliyun short-video SDK (com.aliyun.recorder.supply.AliyunIRecorder): the recorder calls the app makes.
package com.aliyun.recorder.supply;

import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

public interface AliyunIRecorder {

    void setDisplayView(SurfaceView view);

    AliyunIClipManager getClipManager();

    void setMediaInfo(MediaInfo info);

    void setCamera(CameraType type);

    int switchCamera();

    void setBeautyStatus(boolean on);

    void needFaceTrackInternal(boolean need);

    void setRecordCallback(RecordCallback callback);

    void startPreview();

    void stopPreview();

    void setOutputPath(String path);

    int startRecording();

    void stopRecording();

    int finishRecording();

    void destroy();

    void setFocusMode(int mode);

    void setFocus(float x, float y);

    int applyFilter(EffectFilter filter);

    boolean setLight(FlashType type);

    void takePhoto(boolean needBitmap);

    void setVideoBitrate(int bitrate);

    void setGop(int gop);

    void setVideoQuality(VideoQuality quality);

    void resizePreviewSize(int width, int height);

    void setMute(boolean mute);

    void setRotation(int rotation);
}
