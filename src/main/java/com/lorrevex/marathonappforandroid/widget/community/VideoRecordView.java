/*
 * Hosts a camera preview and a tap-to-focus circle, and drives an Aliyun recorder and its clip
 * manager to record a video in pieces while the shutter is held, reporting every state change to a
 * CommunityVideoRecordViewModel. Construction builds the surface, then the recorder (which starts
 * the preview and registers a RecordCallback), then the circle overlay. Start and stop clicks go
 * through startRecord and stopRecord, and the recorder's callbacks are posted to the UI thread,
 * where they update the view model, the time display and the list of piece paths. When a clip
 * completes, finishRecording shows a blocking dialog and runs the recorder's finishRecording on a
 * background task. onFinish then clears the parts and passes the output path and duration to the
 * OnFinishListener. setRecordListener must be called before any recording or gesture, since most
 * paths use mViewModel without a null check.
 */
package com.lorrevex.marathonappforandroid.widget.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.aliyun.common.utils.CommonUtil;
import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.community.OrientationDetector;
import com.lorrevex.marathonappforandroid.util.community.RecordState;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoRecordViewModel;
import com.lorrevex.marathonappforandroid.widget.dialog.PictureDialog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class VideoRecordView extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private static final boolean HAVE_PIECE = false;
    private static final int MIN_RECORD_TIME = 0;
    /**
     * Bounds used only by getMaxRecordTime to clamp the configured maximum.
     */
    private static final int MAX_RECORD_TIME = Integer.MAX_VALUE;
    private   SurfaceView          mSurfaceView;
    private   VideoClickCircleView mCircleView;
    private   PictureDialog        progressBar;
    //录制控制逻辑
    private AliyunIClipManager clipManager;
    /**
     * Set by stopRecord once a stop is requested and cleared when onComplete arrives; while it is
     * true, repeated stops are ignored and onDeleteClick deletes nothing.
     */
    private boolean            isStopToCompleteDuration;
    private OnFinishListener      mCompleteListener;
    private OnTakePhotoListener   mOnTakePhotoListener;
    private AliyunIRecorder       recorder;
    //录制参数
    private int mRatioMode     = 0;
    /**
     * Milliseconds; onProgress enables the complete action only once recorded time reaches this
     * value.
     */
    private int minRecordTime  = 5000;
    /**
     * Stored in seconds under "max_duration" and converted to milliseconds, so 60 gives 60000; the
     * given fallback of 0 yields a maximum of 0.
     */
    private int maxRecordTime  = SpUtil.getInstance().getInt("max_duration", 0) * 1000;
    private int mBitrate       = 25;// 视频的平均比特率
    private int mGop           = 5;// 画质控制 表示每两个关键帧间的帧数
    private VideoQuality         mVideoQuality    = VideoQuality.HD;// 画质标准
    private VideoCodecs          mVideoCodec      = VideoCodecs.H264_HARDWARE;//视频编码方式
    /**
     * Value 3 selects a width of 720 in getVideoWidth.
     */
    private int                  mResolutionMode  = 3;
    /**
     * Replaced by BACK in initRecorder, so the recorder actually starts on the back camera.
     */
    private CameraType           cameraType       = CameraType.FRONT;//前，后
    /**
     * Output paths of the kept clips, in recording order; handleStopCallback appends and
     * onDeleteClick(true) removes the newest.
     */
    private LinkedList<String>   mVideoPiece;
    /**
     * Remembered even without a recorder so onInitReady can reapply it.
     */
    private EffectFilter         mSelectFilter;
    private int                  rotation;
    private OrientationDetector  orientationDetector;
    /**
     * Set when the maximum duration is reached, and checked by startRecord to refuse further
     * pieces.
     */
    private boolean isMaxDuration = false;
    /**
     * Milliseconds last reported by onProgress.
     */
    private int     recordTime    = 0;    // 当前时间
    private CommunityVideoRecordViewModel mViewModel;
    /**
     * Kept so destroyRecorder can cancel a compose still running.
     */
    private AsyncTask<Void, Void, Void>   finishRecodingTask;
    /**
     * 取消录制标识
     */
    private boolean                       isRecordCancle;

    /**
     * Each constructor calls initVideoView, so the recorder is created and the preview started as
     * soon as the view is built.
     */
    public VideoRecordView(Context context) {
        super(context);
        initVideoView();
    }

    public VideoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public VideoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    /**
     * Both children fill the layout and overlap; the one added later is drawn on top.
     */
    private void addSubView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 获取media info
     */
    private MediaInfo getMediaInfo() {
        // Used by the setters; fixed at 35 fps and crf 0. With ratio 0 and resolution 3 it yields
        // 720x960. initRecorder sets only width and height, so the codec here is applied only once
        // a setter runs.
        int videoWidth  = getVideoWidth();
        int videoHeight = getVideoHeight();
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setFps(35);
        mediaInfo.setVideoWidth(videoWidth);
        mediaInfo.setVideoHeight(videoHeight);
        mediaInfo.setVideoCodec(mVideoCodec);
        mediaInfo.setCrf(0);
        return mediaInfo;
    }

    /**
     * 得到图片选择,设置Rotation，保证和Preview时看到的一致
     */
    private int getPictureRotation() {
        // Maps device orientation degrees to a rotation: [45,135) gives 180, [135,225) gives 270,
        // [225,315) gives 0, and anything else, such as 10 or 330, keeps 90.
        int orientation = orientationDetector.getOrientation();
        int rotation = 90;
        if (orientation >= 45 && orientation < 135) {
            rotation = 180;
        }
        if (orientation >= 135 && orientation < 225) {
            rotation = 270;
        }
        if (orientation >= 225 && orientation < 315) {
            rotation = 0;
        }

        // The front camera is mirrored, so non-zero values flip: 90 becomes 270, 270 becomes 90,
        // and 180 stays 180.
        if (cameraType == CameraType.FRONT) {
            if (rotation != 0) {
                rotation = 360 - rotation;
            }
        }
        return rotation;
    }

    /**
     * Derives height from width by mRatioMode: 0 gives 4:3 (720 to 960) and 2 gives 16:9 (720 to
     * 1280). Mode 1 and unknown modes stay square. Integer division truncates, so 480*16/9 is 853.
     */
    private int getVideoHeight() {
        int videoHeight = getVideoWidth();
        switch (mRatioMode) {
            case 0:
                videoHeight = videoHeight * 4 / 3;
                break;
            case 2:
                videoHeight = videoHeight * 16 / 9;
                break;
            default:
                break;
        }
        return videoHeight;
    }

    /**
     * Modes 0 to 3 give 360, 480, 540 and 720; any other value falls back to 540.
     */
    private int getVideoWidth() {
        int videoWidth;
        switch (mResolutionMode) {
            case 0:
                videoWidth = 360;
                break;
            case 1:
                videoWidth = 480;
                break;
            case 2:
                videoWidth = 540;
                break;
            case 3:
                videoWidth = 720;
                break;
            default:
                videoWidth = 540;
                break;
        }
        return videoWidth;
    }

    /**
     * In this class only onError calls it, with complete false, so on that path only the STOP
     * state and recording flag change. With complete true, clips over 200 ms are kept or
     * cancelled, and shorter ones are dropped.
     */
    private void handleStopCallback(boolean complete, long result) {

        ThreadUtils.runOnUiThread(() -> {
            mViewModel.setRecordState(RecordState.STOP);//标记暂停状态
            if (complete && result > 200) {
                mViewModel.setHasRecordPiece(true);//有段视频
            }
            mViewModel.setRecording(false);//暂停录制的标记
            if (complete) {
                if (result > 200) {//判断录制长度

                    if (!isRecordCancle) {
                        mViewModel.setHasRecordPiece(true);//有段视频
                        // The newest clip is the last entry of the clip manager's path list.
                        mVideoPiece.add(clipManager.getVideoPathList().get(clipManager.getVideoPathList().size() - 1));
                        mViewModel.setPieceData(mVideoPiece);//是否可以删除一段视频
                    } else {
                        // With false, the part is deleted in the clip manager, while mVideoPiece,
                        // which never received this clip, is left unchanged.
                        onDeleteClick(false);
                        isRecordCancle = false;
                    }

                } else {
                    //删除上一段，不够长
                    clipManager.deletePart();
                    // The view model is told no piece remains only when the deleted part was the
                    // last one.
                    if (clipManager.getDuration() == 0) {
                        mViewModel.setHasRecordPiece(false);//没有段视频
                    }
                    isMaxDuration = false;
                }
            }
        });
    }

    private void initOritationDetector() {
        // Each orientation change recomputes the rotation and pushes it to the recorder, so
        // recorder must already exist; initRecorder creates it first. Detection is enabled only in
        // startPreview.
        orientationDetector = new OrientationDetector(getContext().getApplicationContext());
        orientationDetector.setOrientationChangedListener(() -> {
            rotation = getPictureRotation();
            recorder.setRotation(rotation);
        });
    }

    /**
     * 初始化录制相关
     */
    private void initRecorder() {
        // The display view, clip limits and media info are set before startPreview; listeners are
        // attached afterwards.
        recorder = AliyunRecorderCreator.getRecorderInstance(getContext());
        recorder.setDisplayView(mSurfaceView);

        // 获取片段管理接口
        clipManager = recorder.getClipManager();
        //片段管理，相关参数
        clipManager.setMaxDuration(getMaxRecordTime());
        clipManager.setMinDuration(minRecordTime);

        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setVideoWidth(getVideoWidth());
        mediaInfo.setVideoHeight(getVideoHeight());
        recorder.setMediaInfo(mediaInfo);//设置media info

        // Back camera, so getPictureRotation does not mirror until onCameraSwitch changes
        // cameraType.
        cameraType = CameraType.BACK;
        recorder.setCamera(cameraType);

        recorder.setBeautyStatus(false);//美颜
        recorder.needFaceTrackInternal(true);
        recorder.startPreview();

        // 添加相应的监听器。
        initOritationDetector();
        recorder.setRecordCallback(new RecordCallback() {
            @Override
            public void onComplete(final boolean validClip, final long clipDuration) {
                ThreadUtils.runOnUiThread(() -> {
                    // Clearing the flag re-enables stopRecord and deletion. Any completed clip,
                    // valid or not, then starts composing through finishRecording.
                    isStopToCompleteDuration = false;
                    finishRecording();
                });
            }

            @Override
            public void onDrawReady() {

            }

            @Override
            public void onPictureBack(final Bitmap bitmap) {
                if (VideoRecordView.this.mOnTakePhotoListener != null) {
                    VideoRecordView.this.mOnTakePhotoListener.takePhoto(bitmap);
                }
            }

            @Override
            public void onPictureDataBack(byte[] data) {

            }

            @Override
            public void onError(int errorCode) {
                ThreadUtils.runOnUiThread(() -> {
                    // A failed recording resets the time and marks the state stopped without
                    // touching the clip list.
                    recordTime = 0;
                    handleStopCallback(false, 0);
                });
            }

            @Override
            public void onFinish(final String s) {
                // Runs only when an OnFinishListener is set. The duration is read before
                // deleteAllPart clears the parts, and isMaxDuration is reset so a new recording
                // can start.
                ThreadUtils.runOnUiThread(() -> {
                    if (mCompleteListener != null) {

                        // 视频编译合成完毕后 切换聚焦模式
                        recorder.setFocusMode(1);
                        mViewModel.setPieceData(mVideoPiece);

                        // 删除所有片段
                        int duration = clipManager.getDuration();
                        clipManager.deleteAllPart();
                        isMaxDuration = false;

                        mCompleteListener.onComplete(s, duration);
                    }
                });
            }

            @Override
            public void onInitReady() {
                // 录像准备完毕后  应用之前设置的滤镜效果
                ThreadUtils.runOnUiThread(() -> {
                    // Applies a filter chosen through setFilter before the recorder was ready.
                    if (mSelectFilter != null) {
                        recorder.applyFilter(mSelectFilter);
                    }
                });

            }

            @Override
            public void onMaxDuration() {
                ThreadUtils.runOnUiThread(() -> {
                    // Stays set until the parts are deleted (onDeleteClick, a discarded short clip, a
                    // finished video or deleteAllPart).
                    isMaxDuration = true;
                    if (mViewModel != null) {//达到最大时长
                        mViewModel.setCompleteEnable(false);//完成是否可用
                        mViewModel.setRecordState(RecordState.STOP);
                    }
                });
            }

            @Override
            public void onProgress(final long duration) {
                ThreadUtils.runOnUiThread(() -> {
                    // The long duration in milliseconds is narrowed to int.
                    recordTime = (int) duration+0;
                    //进度条的处理
                    if (recordTime <= clipManager.getMaxDuration() &&
                            recordTime >= clipManager.getMinDuration()) {

                        // mViewModel is used here before the null checks below, so it must already
                        // be set. Enabling is inclusive at both ends: with a 5000 minimum, 4999
                        // disables and 5000 enables.
                        mViewModel.setCompleteEnable(true);
                    } else {
                        mViewModel.setCompleteEnable(false);
                    }
                    if (mViewModel != null) {
                        // Once the state is STOP, late progress events no longer move the
                        // displayed time.
                        if (mViewModel.getRecordState().equals(RecordState.STOP)) {
                            return;
                        }
                    }
                    if (mViewModel != null) {
                        mViewModel.setRecordTime(recordTime);
                    }
                });
            }
        });
    }

    private void initSurfaceView() {
        // Touches with two or more pointers go to the scale detector and single touches to the
        // gesture detector. The listener always returns true, so the surface consumes every touch.
        mSurfaceView = new SurfaceView(getContext());
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), this);
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                //向左滑动
                if (e1.getX() - e2.getX() > 50) {
                    // A horizontal fling over 50 px picks a direction: from x=300 to x=200 is a
                    // 100 px left swipe and sends 1, while a right swipe sends 2.
                    mViewModel.onFling(1);
                    return true;
                }
                //向右滑动
                if (e2.getX() - e1.getX() > 50) {
                    mViewModel.onFling(2);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Focus coordinates are normalized to 0..1: a tap at (540,480) on a 1080x960
                // surface focuses at (0.5,0.5).
                float rx = e.getX() / mSurfaceView.getWidth();
                float ry = e.getY() / mSurfaceView.getHeight();
                recorder.setFocus(rx, ry);
                mCircleView.setCenter(e.getX(), e.getY());
                mCircleView.setAlpha(0.5f);
                // The animator's value, its progress fraction from 0 to 1, is passed to setRadius
                // over 600 ms, and the circle is hidden with alpha 0 at the end.
                mCircleView.animate()
                        .alpha(1.0f)
                        .setUpdateListener(anim -> {
                            float animatedValue = (float) anim.getAnimatedValue();
                            mCircleView.setRadius(animatedValue);

                        })
                        .setInterpolator(new DecelerateInterpolator())
                        .withEndAction(() -> mCircleView.setAlpha(0))
                        .setDuration(600)
                        .start();
                return true;
            }
        });
        mSurfaceView.setOnTouchListener((v, event) -> {
            if (event.getPointerCount() >= 2) {
                scaleGestureDetector.onTouchEvent(event);
            } else if (event.getPointerCount() == 1) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        });
        addSubView(mSurfaceView);
    }

    /**
     * 初始化录制界面相关
     */
    private void initVideoView() {
        // The surface must exist before initRecorder, which hands it to setDisplayView. The circle
        // is added last so it sits above the preview.
        mVideoPiece = new LinkedList<>();
        initSurfaceView();
        initRecorder();
        mCircleView = new VideoClickCircleView(getContext());
        addSubView(mCircleView);
    }

    /**
     * 开始 按下快门录制
     */
    private void startRecord() {
        // Refuses to record when SDFreeSize reports less than 100000000.
        if (CommonUtil.SDFreeSize() < 100000000)
        {
            ToastUtil.showToast("剩余磁盘空间不足");
            return;
        }
        // After the maximum duration, no new piece starts until a part is deleted.
        if (isMaxDuration) {
            //标记状态
            mViewModel.setRecordState(RecordState.STOP);
            return;
        }

        if (recorder != null) {
            //设置正在录制
            mViewModel.setRecordState(RecordState.RECORDING);
            mViewModel.setRecording(true);//正在录制
            // Each piece gets a new output path from FileUtils.getMaraPath.
            String videoPath = FileUtils.getMaraPath("VID_", ".mp4").getPath();
            recorder.setOutputPath(videoPath);
            recorder.startRecording();
        }
    }

    /**
     * 停止录制 松开快门停止录制
     */
    private void stopRecord() {
        // Ignores a second stop while one is pending, and any stop when the view model says
        // nothing is recording.
        if (recorder == null || isStopToCompleteDuration) {
            return;
        }
        if (!mViewModel.isRecording()) {
            return;
        }
        // Set before stopping; onComplete clears it.
        isStopToCompleteDuration = true;
        // With the flash on the back camera, the torch is switched off when recording stops.
        if (mViewModel.getFlashType() == FlashType.ON) {
            if (mViewModel.getCameraType() == CameraType.BACK) {
                recorder.setLight(FlashType.OFF);
            }
        }
        // 合成对话框显示时不再停止录制
        if (progressBar == null || !progressBar.isShowing()) {
            recorder.stopRecording();
        }
    }

    public void deleteAllPart() {
        // Also clears the maximum-duration flag so startRecord accepts a new piece; mVideoPiece is
        // not cleared here.
        clipManager.deleteAllPart();
        isMaxDuration = false;
    }

    /**
     * 释放录制资源
     */
    public void destroyRecorder() {
        // Releases the recorder, cancels a compose still running, and detaches the orientation
        // listener.
        if (recorder != null) {
            recorder.destroy();
        }
        if (finishRecodingTask != null) {
            finishRecodingTask.cancel(true);
            finishRecodingTask = null;
        }
        if (orientationDetector != null) {
            orientationDetector.setOrientationChangedListener(null);
        }

    }

    public void finishRecording() {

        // The dialog is created once and reused; it cannot be cancelled, so the user waits for the
        // compose, and the task's onPostExecute dismisses it.
        if (progressBar == null) {
            progressBar = new PictureDialog(getContext());
            progressBar.setMessage("视频合成中....");
            progressBar.setCanceledOnTouchOutside(false);
            progressBar.setCancelable(false);
        }
        progressBar.show();
        // 合成期间禁止完成选项
        mViewModel.setCompleteEnable(false);//完成是否可用
        // Runs on the shared thread pool; the composed file arrives later through onFinish.
        finishRecodingTask = new FinishRecodingTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public int getMaxRecordTime() {
        // Negative values clamp to 0, so -1000 gives 0 and 60000 stays 60000; no int exceeds
        // MAX_RECORD_TIME, so the upper branch never applies.
        return maxRecordTime < 0
                ? MIN_RECORD_TIME
                : maxRecordTime > MAX_RECORD_TIME ? MAX_RECORD_TIME : maxRecordTime;
    }

    public int onCameraSwitch() {
        if (recorder != null) {
            // The returned facing id is matched to a CameraType by getType, so getPictureRotation
            // mirrors correctly. Focus is reset to the centre, and -1 means there is no recorder.
            int nowFacing = recorder.switchCamera();
            for (CameraType e : CameraType.values()) {
                if (e.getType() == nowFacing) {
                    cameraType = e;
                }
            }
            setFocus();
            return nowFacing;
        }
        return -1;
    }

    public boolean onDeleteClick(boolean isClip) {
        // While a stop is pending, nothing is deleted and true is returned; otherwise the method
        // ends returning false.
        if (isStopToCompleteDuration) {
            return true;
        }
        clipManager.deletePart();
        if (mVideoPiece.size() >= 1) {
            // Only a user delete (isClip true) drops the newest path; the cancel path passes false
            // because that clip was never added.
            if (isClip) {
                mVideoPiece.removeLast();
            }
        }
        mViewModel.setPieceData(mVideoPiece);//是否可以删除一段视频
        isMaxDuration = false;//最大时长标记
        // Re-syncs the UI with the remaining duration: with parts of 3000 and 4000 ms and a 5000
        // minimum, deleting the last leaves 3000, disables completion and shows 3000.
        if (clipManager.getDuration() < clipManager.getMinDuration()) {
            if (mViewModel != null) {
                mViewModel.setCompleteEnable(false);//完成可用度
            }
        }
        if (clipManager.getDuration() == 0) {
            mViewModel.setHasRecordPiece(false);//没有段视频
        }

        mViewModel.setRecordTime(clipManager.getDuration());
        return isStopToCompleteDuration;
    }

    public void onLightSwitch(FlashType light) {
        // Applies the FlashType whose name equals the given one.
        if (recorder != null) {
            for (FlashType e : FlashType.values()) {
                if (light.toString().equals(e.toString()))
                    recorder.setLight(e);
            }
        }
    }

    /**
     * recorder is used without a null check. The flag is set after stopRecord and read later by
     * handleStopCallback.
     */
    public void onRecordCancle() {
        // 停止录制时切换聚焦模式
        recorder.setFocusMode(1);
        // 只需停止掉正在录制的片段即可
        stopRecord();
        isRecordCancle = true;
    }

    public void onStartRecordClick() {
        // 录制开始前切换聚焦模式
        recorder.setFocusMode(0);
        startRecord();
    }

    public void onStopRecordClick() {
        // 停止录制时切换聚焦模式
        recorder.setFocusMode(1);
        stopRecord();
    }

    /**
     * The captured bitmap comes back through onPictureBack to the OnTakePhotoListener.
     */
    public void onTakePhoto() {
        if (recorder != null) {
            recorder.takePhoto(true);
        }
    }

    /**
     * 设置码率
     */
    public void setBitrate(int bitrate) {
        mBitrate = bitrate;
        if (recorder != null) {
            recorder.setVideoBitrate(mBitrate);
        }
    }

    public void setCompleteListener(OnFinishListener completeListener) {
        mCompleteListener = completeListener;
    }

    public void setFilter(EffectFilter filter) {

        if (recorder != null)
            recorder.applyFilter(filter);
        // Stored even when recorder is null so onInitReady can apply it later.
        mSelectFilter = filter;
    }

    /**
     * 单次点击聚焦
     */
    public void setFocus() {
        // Focuses at the centre of the preview in normalized coordinates.
        recorder.setFocus(0.5f, 0.5f);
    }

    /**
     * 设置gop
     */
    public void setGop(int gop) {
        mGop = gop;
        if (recorder != null) {
            recorder.setGop(mGop);
        }
    }

    public void setMaxRecordTime(int maxRecordTime) {
        // The raw value is stored, but the clip manager receives it clamped by getMaxRecordTime.
        this.maxRecordTime = maxRecordTime;
        if (clipManager != null) {
            clipManager.setMaxDuration(getMaxRecordTime());
        }
    }

    public void setMinRecordTime(int minRecordTime) {
        this.minRecordTime = minRecordTime;
        if (clipManager != null)
            // 设置最小视频录制时长
            clipManager.setMinDuration(minRecordTime);
    }

    public void setOnTakePhotoListener(OnTakePhotoListener takePhotoListener) {
        this.mOnTakePhotoListener = takePhotoListener;
    }

    /**
     * 设置视频比例
     */
    public void setRatioMode(int ratioMode) {
        // The preview layout uses its own mapping: mode 1 is square and unknown modes become 16:9,
        // while getVideoHeight keeps unknown modes square. On a 1080 px wide screen, mode 1 gives
        // a 1080x1080 preview and a 720x720 video.
        this.mRatioMode = ratioMode;
        if (recorder != null) {
            recorder.setMediaInfo(getMediaInfo());
        }
        if (mSurfaceView != null) {
            LayoutParams layoutParams = (LayoutParams) mSurfaceView.getLayoutParams();
            int width = getResources().getDisplayMetrics().widthPixels;
            int height;
            switch (mRatioMode) {
                case 0:
                    height = width * 4 / 3;
                    break;
                case 1:
                    height = width;
                    break;
                default:
                    height = width * 16 / 9;
                    break;
            }
            layoutParams.height = height;
            mSurfaceView.setLayoutParams(layoutParams);
            recorder.resizePreviewSize(width, height);
        }
    }

    public void setRecordListener(CommunityVideoRecordViewModel viewModel) {
        // Every recording path reports to this view model, so it must be set before recording
        // starts.
        this.mViewModel = viewModel;
    }

    /**
     * 静音
     */
    public void setRecordMute(boolean mute) {
        if (recorder != null)
            recorder.setMute(mute);
    }

    /**
     * 设置分辨率
     */
    public void setResolutionMode(int resolutionMode) {
        this.mResolutionMode = resolutionMode;
        if (recorder != null) {
            recorder.setMediaInfo(getMediaInfo());
        }
    }

    public void setVideoCodec(VideoCodecs codec) {
        this.mVideoCodec = codec;
        if (recorder != null) {
            recorder.setMediaInfo(getMediaInfo());
        }
    }

    /**
     * 设置画质
     */
    public void setVideoQuality(VideoQuality quality) {
        this.mVideoQuality = quality;
        if (recorder != null) {
            recorder.setVideoQuality(quality);
        }
    }

    public void startPreview() {
        if (recorder != null) {
            recorder.startPreview();
        }
        if (orientationDetector != null) {
            // The orientation detector is enabled only where the device supports it; stopPreview
            // disables it again.
            if (orientationDetector.canDetectOrientation()) {
                orientationDetector.enable();
            }
        }
    }

    public void stopPreview() {
        if (recorder != null) {
            recorder.stopPreview();
        }
        if (orientationDetector != null) {
            orientationDetector.disable();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Pinch gestures have no effect: onScaleBegin returning false makes the detector ignore
        // the rest of the gesture.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public interface OnFinishListener {
        /**
         * Receives the composed file path from onFinish and the total duration in milliseconds
         * read from the clip manager.
         */
        void onComplete(String filePath, int duration);
    }

    public interface OnTakePhotoListener {
        /**
         * Receives the bitmap delivered by onPictureBack.
         */
        void takePhoto(Bitmap bitmap);
    }

    /**
     * 录制完成
     */
    public class FinishRecodingTask extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the view weakly; if it has been collected, doInBackground does nothing.
         */
        public WeakReference<VideoRecordView> weakReference;

        public FinishRecodingTask(VideoRecordView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Runs the recorder's blocking compose off the UI thread; the result arrives through
            // the onFinish callback.
            VideoRecordView view = weakReference.get();
            if (view != null) {
                view.recorder.finishRecording();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Dismisses the enclosing view's dialog. AsyncTask skips onPostExecute for a cancelled
            // task, so after destroyRecorder the dialog is not dismissed here.
            if (progressBar != null) {
                progressBar.dismiss();
            }
        }
    }
}
