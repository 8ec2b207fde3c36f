/*
 * Drives a video trim screen: it loops the chosen clip on a TextureView between a start and end
 * time picked on a two-thumb seek bar, lets the user pan the scaled picture, and passes the range
 * to the Aliyun crop SDK before opening the publishing screen. The constructor reads the media
 * from the intent, creates the cropper, then sets up config, views and surface listeners in that
 * order, because the views need the path and duration read first. Playback begins once the surface
 * texture exists and the MediaPlayer is prepared; a Handler tick every 100 ms moves the progress
 * marker and restarts at the crop start once the crop end is passed. A class-level lock orders
 * start, pause and release of the player between a worker thread and the main thread, and crop
 * callbacks post their UI work back to the main thread.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoCropBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.util.community.FrameExtractor;
import com.lorrevex.marathonappforandroid.util.community.VideoTrimAdapter;
import com.lorrevex.marathonappforandroid.view.activity.VideoCropActivity;
import com.lorrevex.marathonappforandroid.widget.community.HorizontalListView;
import com.lorrevex.marathonappforandroid.widget.community.SizeChangedNotifier;
import com.lorrevex.marathonappforandroid.widget.community.VideoSliceSeekBar;
import com.lorrevex.marathonappforandroid.widget.community.VideoTrimFrameLayout;

import java.io.IOException;
import java.util.ArrayList;

public class VideoCropViewModel extends BaseViewModel implements TextureView.SurfaceTextureListener, HorizontalListView.OnScrollCallBack, SizeChangedNotifier.Listener, MediaPlayer.OnVideoSizeChangedListener, VideoTrimFrameLayout.OnVideoScrollCallBack, CropCallback, Handler.Callback {
    /**
     * MSG_PLAY_TIME and MSG_PAUSE are Handler message codes; PLAY and PAUSE are values stored in
     * playState.
     */
    private static final int MSG_PLAY_TIME = 1000;
    private static final int MSG_PAUSE = 1001;
    private static final int PLAY = 1000;
    private static final int PAUSE = 1003;
    public LocalMedia media;
    private ActivityVideoCropBinding binding;
    /**
     * Starts at PAUSE; onPause only pauses when this equals PLAY, which startPlayback's worker
     * thread sets after start().
     */
    private int playState = PAUSE;
    private VideoCropActivity activity;
    /**
     * Chooses the output width in startCrop: 0 gives 360, 1 gives 480, 2 gives 540, anything else
     * 720; initFromIntent sets 3, so output is 720 wide.
     */
    private int resolutionLevel;
    // 显示尺寸
    private int screenWidth;
    /**
     * 剪辑输出视频质量
     */
    private VideoQuality quality = VideoQuality.HD;
    private VideoCodecs codec = VideoCodecs.H264_HARDWARE;
    private int videoWidth, videoHeight;
    /**
     * 视频容器的宽高
     */
    private int surfaceWidth, surfaceHeight;
    /**
     * 视频在容器中的偏移
     */
    private int horizontalOffset, verticalOffset;
    /**
     * 视频显示方式：缩放、拉伸、裁剪
     */
    private VideoDisplayMode displayMode = VideoDisplayMode.SCALE;
    /**
     * onVideoSizeChanged compares displayMode against these two constants to pick the layout
     * routine.
     */
    private static final VideoDisplayMode SCALE_CROP = VideoDisplayMode.SCALE;
    private static final VideoDisplayMode SCALE_FILL = VideoDisplayMode.FILL;
    /**
     * mp4最大允许截取时间，单位毫秒
     */
    private int maxDuration = SpUtil.getInstance().getInt("max_duration", 0) * 1000;
    /**
     * 显示视频截图列表的adapter
     */
    private VideoTrimAdapter trimAdapter;
    // 播放设置
    private MediaPlayer mediaPlayer;
    /**
     * Estimated from the wall clock rather than asked of the player: playbackBaseTime plus the
     * milliseconds since playbackClockStart.
     */
    private int playbackPosition;
    /**
     * Wall-clock time in ms when the current loop was started; reset by every startPlayback call.
     */
    private long playbackClockStart;
    /**
     * Media position in ms at which the current loop began, always the crop start at the moment of
     * the reset.
     */
    private long playbackBaseTime;
    /**
     * 播放使用的surface
     */
    private Surface surface;
    /**
     * Built with this object as callback, so messages run handleMessage on the looper of the
     * thread that creates the view model.
     */
    private Handler playbackHandler = new Handler(this);
    /**
     * GOP
     */
    private int gop;
    /**
     * 视频平均码率
     */
    private int videoBitrate;
    /**
     * 输出帧率
     */
    private int frameRate;
    /**
     * 最小裁剪时间
     */
    private int minSliceDurationMs = 3000;
    /**
     * 视频时长
     */
    private long videoDuration;
    /**
     * 裁剪开始时间
     */
    private long cropStartTime;
    /**
     * 裁剪结束时间
     */
    private long cropEndTime;
    /**
     * 原始视频路径
     */
    private String sourcePath;
    /**
     * 裁剪输出路径
     */
    private String outputPath;
    /**
     * 裁剪实例
     */
    private AliyunICrop cropper;
    /**
     * 是否正在裁剪
     */
    private boolean cropping = false;
    /**
     * seek flag
     */
    private boolean seekFinished;
    /**
     * Reads thumbnails from sourcePath for the strip adapter; its data source must be set before
     * the adapter is created.
     */
    private FrameExtractor frameExtractor;
    /**
     * 裁剪进度条的描边宽度
     */
    private static int frameSpacing;
    /**
     * Read from the "topicID" extra and forwarded unchanged to the publication screen.
     */
    private String topicId;
    /**
     * 是否使用GPU
     */
    private boolean useGpu = false;

    public VideoCropViewModel(VideoCropActivity activity, ActivityVideoCropBinding binding) {
        this.activity = activity;
        this.binding = binding;

        // Must be present: initFromIntent calls getPath on it right away.
        media = activity.getIntent().getParcelableExtra("data");

        // 显示尺寸
        screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.activity.getResources().getDisplayMetrics().heightPixels;
        // 创建裁剪实例
        cropper = AliyunCropCreator.createCropInstance(this.activity);
        cropper.setCropCallback(this);
        initFromIntent();
        initViews();
        initSurface();
    }

    public void back(View view) {
        activity.onBackPressed();
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_PLAY_TIME:
                if (mediaPlayer != null) {
                    playbackPosition = (int) (playbackBaseTime + System.currentTimeMillis() - playbackClockStart);
                    if (playbackPosition < cropEndTime) {
                        binding.seekBar.showFrameProgress(true);
                        float progress = ((float) playbackPosition / (float) videoDuration);
                        binding.seekBar.setFrameProgress(progress);
                        playbackHandler.sendEmptyMessageDelayed(MSG_PLAY_TIME, 100);
                    } else {
                        startPlayback();
                    }
                }
                break;
            case MSG_PAUSE:
                pausePlayback();
                playState = MSG_PAUSE;
                break;
        }
        // Returning false lets the Handler fall through to its own handleMessage, which this plain
        // Handler does not override.
        return false;
    }

    private void pausePlayback() {
        if (mediaPlayer == null) {
            return;
        }
        // The player is paused under the start lock. The tick messages and the seek bar overlay are
        // stopped at once on the calling thread.
        synchronized (VideoCropViewModel.class) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                playState = MSG_PAUSE;
            }
        }
        // Removing pending ticks is what actually stops the loop; a leftover tick would reach
        // cropEndTime and call startPlayback again.
        playbackHandler.removeMessages(MSG_PLAY_TIME);
        binding.seekBar.showFrameProgress(false);
        binding.seekBar.invalidate();
    }

    /**
     * 初始化播放的surface
     */
    public void initSurface() {
        binding.videoSurface.setOnSizeChangedListener(this);
        binding.videoSurface.setOnScrollCallBack(this);
        // 关联SurfaceTexture的监听回调
        binding.videoTextureview.setSurfaceTextureListener(this);
    }

    private VideoSliceSeekBar.SeekBarChangeListener seekBarListener = new VideoSliceSeekBar.SeekBarChangeListener() {
        @Override
        public void seekBarValueChanged(float leftThumb, float rightThumb, int whichCell) {
            long playPosition = 0;
            switch (whichCell) {
                case 0:
                    cropStartTime = (long) (videoDuration * leftThumb / 100F);
                    playPosition = cropStartTime;
                    break;
                case 1:
                    cropEndTime = (long) (videoDuration * rightThumb / 100F);
                    playPosition = cropEndTime;
                    break;
            }
            binding.tvDuration.setText(((float) (cropEndTime - cropStartTime) / 1000) + "");
            if (mediaPlayer != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo((int) playPosition, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo((int) playPosition);
                }
            }
        }

        @Override
        public void onSeekStart() {
            // 暂停播放
            pausePlayback();
        }

        @Override
        public void onSeekEnd() {
            // 设置seek结束标志位
            seekFinished = true;
            // 开始播放
            startPlayback();
        }
    };

    /**
     * 开始播放视频
     */
    private void startPlayback() {
        if (mediaPlayer == null) {
            return;
        }
        // Seek and start run on a worker thread under the class lock, so onSurfaceTextureDestroyed
        // cannot release the player between the null check and start().
        ThreadUtils.runOnSubThread(() -> {
            // 这里增加mediaPlayer判断是因为，有可能异步线程还在start播放，而主线程已经触发了销毁引用为null了，防止空指针
            if (mediaPlayer != null) {
                synchronized (VideoCropViewModel.class) {
                    if (mediaPlayer != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mediaPlayer.seekTo((int) cropStartTime, MediaPlayer.SEEK_CLOSEST);
                        } else {
                            mediaPlayer.seekTo((int) cropStartTime);
                        }
                        mediaPlayer.start();
                        playState = PLAY;
                    }
                }
            }
        });
        // The clock baseline is set on the calling thread right away, so ticks count from this
        // call, not from the moment the worker actually starts the player.
        playbackBaseTime = cropStartTime;
        playbackClockStart = System.currentTimeMillis();
        playbackHandler.sendEmptyMessage(MSG_PLAY_TIME);
    }

    private void resetOffsets() {
        // Called after each rescale so a pan made for an earlier layout is not used by startCrop's
        // offset math.
        horizontalOffset = 0;
        verticalOffset = 0;
    }

    /**
     * 修改布局大小
     */
    private void updateLayoutSizes() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.imageList.getLayoutParams();
        // The thumbnail strip and seek bar are both one eighth of the screen width, e.g. 1080 px
        // gives 135 px.
        layoutParams.height = screenWidth / 8;
        binding.imageList.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams seekBarLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenWidth / 8);
        binding.seekBar.setLayoutParams(seekBarLayoutParams);
    }

    /**
     * 开始裁剪
     */
    private void startCrop() {
        // A zero container size means onVideoSizeChanged never ran, so no offset can be mapped
        // into video pixels.
        if (surfaceHeight == 0 || surfaceWidth == 0) {
            ToastUtil.showToast("视频格式不支持");
            cropping = false;
            return;
        }
        // Guards a second tap while the SDK is still working on the first crop.
        if (cropping) {
            return;
        }
        int offsetX = 0;
        int offsetY = 0;
        int cropWidth = 0;
        int cropHeight = 0;
        int reSizeX = 0;
        int reSizeY = 0;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.videoTextureview.getLayoutParams();
        outputPath = FileUtils.getMaraPath("VID_", ".mp4").getPath();
        // A ratio over 1 means a portrait frame, which is offset vertically; otherwise the offset
        // is horizontal.
        float videoRatio = (float) videoHeight / (float) videoWidth;
        // 竖屏视频选择上下居中裁剪，横屏视频选择左右居中裁剪
        if (videoRatio > 1) {
            // 竖屏
            offsetY = ((lp.height - surfaceHeight) / 2 + verticalOffset) * videoWidth / surfaceWidth;
            // The vertical offset is half the texture view's overflow past the container plus the
            // pan, scaled to video pixels by videoWidth/surfaceWidth, then rounded up to a
            // multiple of 4, e.g. 10 becomes 12.
            while (offsetY % 4 != 0) {
                offsetY++;
            }
            cropHeight = videoHeight;
            cropWidth = videoWidth;
            switch (resolutionLevel) {
                case 0:
                    reSizeX = 360;
                    break;
                case 1:
                    reSizeX = 480;
                    break;
                case 2:
                    reSizeX = 540;
                    break;
                default:
                    reSizeX = 720;
                    break;
            }
            // Output height keeps the source aspect with integer division, e.g. 720 wide from
            // 1080x1920 gives 720*1920/1080 = 1280.
            reSizeY = reSizeX * videoHeight / videoWidth;
        } else {
            //横屏
            offsetX = ((lp.width - surfaceWidth) / 2 + horizontalOffset) * videoHeight / surfaceHeight;
            // Same scheme as the portrait branch but across, scaled by videoHeight/surfaceHeight
            // and rounded up to a multiple of 4.
            while (offsetX % 4 != 0) {
                offsetX++;
            }
            cropHeight = videoHeight;
            cropWidth = videoWidth;

            switch (resolutionLevel) {
                case 0:
                    reSizeX = 360;
                    break;
                case 1:
                    reSizeX = 480;
                    break;
                case 2:
                    reSizeX = 540;
                    break;
                default:
                    reSizeX = 720;
                    break;
            }
            reSizeY = reSizeX * videoHeight / videoWidth;
        }
        CropParam param = new CropParam();
        param.setOutputPath(outputPath);
        param.setInputPath(sourcePath);
        param.setOutputWidth(reSizeX);
        param.setOutputHeight(reSizeY);
        param.setCropRect(new Rect(offsetX, offsetY, offsetX + cropWidth, offsetY + cropHeight));
        // Start and end are kept in ms here and scaled by 1000 for the crop parameters, e.g. 2500
        // becomes 2500000.
        param.setStartTime(cropStartTime * 1000L);
        param.setEndTime(cropEndTime * 1000L);
        param.setScaleMode(displayMode);
        param.setFrameRate(frameRate);
        param.setGop(gop);
        param.setVideoBitrate(videoBitrate);
        param.setQuality(quality);
        param.setVideoCodec(codec);
        param.setFillColor(Color.BLACK);
        param.setCrf(0);
        // The progress overlay is shown before startCrop so progress callbacks have something to
        // draw into.
        binding.flCropProgressBg.setVisibility(View.VISIBLE);
        param.setUseGPU(useGpu);
        cropper.setCropParam(param);
        int ret = cropper.startCrop();

        if (ret < 0) {
            ToastUtil.showToast("剪辑失败错误码 ：" + ret);
            return;
        }
        // media is rewritten only after the SDK accepts the job; publishResult later sends this
        // same object, now pointing at the output file with the range length in ms.
        media.setWidth(cropWidth);
        media.setHeight(cropHeight);
        media.setPath(outputPath);
        media.setDuration(cropEndTime - cropStartTime);
        long beginTime = System.currentTimeMillis();
        // Once true, onBackPressed cancels the crop instead of closing, and the seek bar thumbs
        // are locked until a callback clears both.
        cropping = true;
        binding.seekBar.setSliceBlocked(true);
    }

    /**
     * Wraps the single media item in a list for the publication screen, asks the system media
     * scanner to index outputPath, then closes this screen.
     */
    private void publishResult() {
        ArrayList<LocalMedia> arrayList = new ArrayList<>();
        arrayList.add(media);
        Navigator.startPublication(activity, arrayList, false, false, topicId);
        FileUtils.notifySystemToScan(outputPath);
        activity.finish();
    }

    /**
     * Checks run in order: a range over maxDuration or an unset end shows the limit in seconds
     * (60000 ms shows 60); a negative range shows an error; a range equal to the whole video
     * publishes the source file without re-encoding; anything else starts a crop.
     */
    public void next(View view) {
        long cropDuration = cropEndTime - cropStartTime;
        if (cropDuration > maxDuration || cropEndTime == 0) {
            ToastUtil.showToast(activity.getString(R.string.community_video_duration_limit, maxDuration / 1000));
            return;
        }
        if (cropDuration < 0) {
            ToastUtil.showToast("视频长度有误");
        } else if (cropDuration == videoDuration) {
            publishResult();
        } else {
            startCrop();
        }
    }

    /**
     * While a crop runs, back only cancels; the screen stays open and onCancelComplete removes the
     * partial file.
     */
    public void onBackPressed() {
        if (cropping) {
            cropper.cancel();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onCancelComplete() {
        activity.runOnUiThread(() -> {
            binding.flCropProgressBg.setVisibility(View.GONE);
            binding.seekBar.setSliceBlocked(false);
        });
        deleteOutputFile();
        cropping = false;
    }

    @Override
    public void onComplete(long outputDuration) {
        long endTime = System.currentTimeMillis();
        activity.runOnUiThread(() -> {
            binding.cropProgress.setVisibility(View.GONE);
            binding.flCropProgressBg.setVisibility(View.GONE);
            binding.seekBar.setSliceBlocked(false);
            publishResult();
        });

        cropping = false;
    }

    /**
     * Disposes the cropper and drops the reference so the null check here skips a second dispose.
     */
    public void onDestroy() {
        if (cropper != null) {
            cropper.dispose();
            cropper = null;
        }
    }

    @Override
    public void onError(int einfo) {
        activity.runOnUiThread(() -> {
            binding.flCropProgressBg.setVisibility(View.GONE);
            binding.seekBar.setSliceBlocked(false);
            switch (einfo) {
                case -20004002:
                    ToastUtil.showToast("音频格式不支持");
                    break;
                case -20004001:
                    ToastUtil.showToast("视频格式不支持");
                    break;
            }
            activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
        });
        cropping = false;
    }

    /**
     * Pauses only while playing, so a paused player is not paused again.
     */
    public void onPause() {
        if (playState == PLAY) {
            pausePlayback();
        }
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(() -> binding.cropProgress.setProgress(progress));
    }

    /**
     * Returns early inside startPlayback until the player exists; the first start then comes from
     * the prepared listener.
     */
    public void onResume() {
        startPlayback();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        if (mediaPlayer == null) {
            surface = new Surface(surfaceTexture);
            //init sufaceview
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(surface);
            try {
                mediaPlayer.setDataSource(sourcePath);
                mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                    startPlayback();
                });
                // 异步预加载
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                startPlayback();
            });
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        synchronized (VideoCropViewModel.class) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                surface.release();
                surface = null;
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * 手势上下左右滑动回调
     */
    @Override
    public void onVideoScroll(float valOffsetWidth, float valOffsetHeight) {
        // 修改布局赋值
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.videoTextureview.getLayoutParams();
        int viewWidth = lp.width;
        int viewHeight = lp.height;
        // Panning only applies when the texture view is larger than its container; each axis is
        // clamped to plus or minus half its overflow, e.g. a 1600 px view in a 1080 px container
        // can move 260 px either way.
        if (viewWidth <= surfaceWidth && viewHeight <= surfaceHeight) {
            // do nothing
        } else {
            int canMoveWidth = viewWidth - surfaceWidth;
            int canMoveHeight = viewHeight - surfaceHeight;

            if (canMoveWidth > 0) {
                int maxOffsetWidth = canMoveWidth / 2;
                // The compound assignment truncates the float drag distance to int on every call.
                horizontalOffset += valOffsetWidth;
                if (horizontalOffset > maxOffsetWidth) {
                    horizontalOffset = maxOffsetWidth;
                } else if (horizontalOffset < -maxOffsetWidth) {
                    horizontalOffset = -maxOffsetWidth;
                }
            }

            if (canMoveHeight > 0) {
                int maxOffsetHeight = canMoveHeight / 2;
                verticalOffset += valOffsetHeight;
                if (verticalOffset > maxOffsetHeight) {
                    verticalOffset = maxOffsetHeight;
                } else if (verticalOffset < -maxOffsetHeight) {
                    verticalOffset = -maxOffsetHeight;
                }
            }
            lp.setMargins(0, 0, horizontalOffset, verticalOffset);
        }
        binding.videoTextureview.setLayoutParams(lp);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        surfaceWidth = binding.videoSurface.getWidth();
        surfaceHeight = binding.videoSurface.getHeight();
        videoWidth = width;
        videoHeight = height;
        if (cropper != null && cropEndTime == 0L) {
            //如果未直接给定时间，需要获取视频时长
            try {
                long dur = cropper.getVideoDuration(sourcePath);
                cropEndTime = (long) ((float) dur * 1.0F / 1000);
            } catch (Exception e) {
                ToastUtil.showToast("视频格式不支持");
            }
        }
        if (displayMode == SCALE_CROP) {
            applyCropScale(width, height);
        } else if (displayMode == SCALE_FILL) {
            applyFillScale(width, height);
        }
    }

    @Override
    public void onSizeChanged(View view, int width, int height, int oldWidth, int oldHeight) {

    }

    @Override
    public void onScrollDistance(Long filmLocation, int distance) {

    }

    @Override
    public void onVideoSingleTapUp() {

    }

    /**
     * 读取传入参数并设置裁剪配置
     */
    private void initFromIntent() {
        // A path containing "://" is treated as a URI and resolved to a file path, and media is
        // updated so the unchanged-length publish path uses it too.
        Intent intent = activity.getIntent();
        topicId = intent.getStringExtra("topicID");
        //原始视频路径
        sourcePath = media.getPath();
        if (sourcePath.contains("://")) {
            sourcePath = UriUtils.uri2Path(Uri.parse(sourcePath), activity);
            media.setPath(sourcePath);
        }
        //首先获取并设置时长
        try {
            // If the duration call throws, a toast is shown and videoDuration stays 0.
            videoDuration = cropper.getVideoDuration(sourcePath) / 1000;
        } catch (Exception e) {
            ToastUtil.showToast("视频格式不支持");
        }

        // These fixed settings replace the field initializers, so the crop always uses 720 width,
        // FILL mode, HD quality, GOP 250, 30 fps and hardware H.264.
        resolutionLevel = 3;
        displayMode = VideoDisplayMode.FILL;
        quality = VideoQuality.HD;
        gop = 250;
        videoBitrate = 0;
        frameRate = 30;
        minSliceDurationMs = 3000;
        useGpu = false;
        codec = VideoCodecs.H264_HARDWARE;
    }

    /**
     * 初始化view
     */
    private void initViews() {
        // 设置裁剪进度条的描边宽度
        frameSpacing = DensityUtils.dip2px(5.0F);
        // 初始化提取器
        frameExtractor = new FrameExtractor();
        frameExtractor.setDataSource(sourcePath);

        // 设置seekbar
        binding.seekBar.setSeekBarChangeListener(seekBarListener);
        // The minimum slice becomes a percent of the video plus 1, capped at 100; e.g. 3000 ms of
        // a 20000 ms video gives 15 + 1 = 16.
        int minDiff = (int) ((float) minSliceDurationMs / videoDuration * 100F) + 1;
        binding.seekBar.setProgressMinDiff(minDiff > 100 ? 100 : minDiff);

        // 设置滚动callback
        binding.imageList.setOnScrollCallBack(this);
        // 设置imagelist的adapter用于显示视频截图
        trimAdapter = new VideoTrimAdapter(activity, videoDuration, maxDuration, frameExtractor, binding.seekBar);
        binding.imageList.setAdapter(trimAdapter);

        // Shows the full length in seconds, e.g. 12500 ms as 12.5.
        binding.tvDuration.setText((videoDuration / 1000f) + "");
        binding.flCropProgressBg.setVisibility(View.GONE);
        // 设置裁剪进度条
        int radius = DensityUtils.dip2px(40.0F) / 2 - frameSpacing / 2;
        // The radius is half of 40 dp minus half the stroke so the ring fits its box; at 3 px per
        // dp that is 60 - 7 = 53 px, with a 7 px offset.
        binding.cropProgress.setOutRadius(radius);
        binding.cropProgress.setOffset(frameSpacing / 2, frameSpacing / 2);
        binding.cropProgress.setOutStrokeWidth(frameSpacing);
        updateLayoutSizes();
    }

    /**
     * Fits the whole frame: landscape or square fills the container width, portrait fills its
     * height. E.g. 1920x1080 in a 1080x1500 container gives 1080 by 1080*1080/1920 = 607. Margins
     * and pan offsets are zeroed because the size just changed.
     */
    private void applyFillScale(int videoWidth, int videoHeight) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.videoTextureview.getLayoutParams();

        int shortED = videoWidth < videoHeight ? videoWidth : videoHeight;
        int longED = videoWidth < videoHeight ? videoHeight : videoWidth;
        float videoRatio = (float) longED / (float) shortED;
        // 如果 宽>=高， 则，宽显示最大，高自动取整
        // 如果 宽<高，则，如果视频宽高比例大于等于1，则高显示最大，宽自动取整，
        //             如果视频宽高比小于1，则宽显示最大，高自动取整，
        if (videoWidth >= videoHeight) {
            // 宽大于高
            lp.width = surfaceWidth;
            lp.height = lp.width * videoHeight / videoWidth;
        } else {
            if (videoRatio >= 1) {
                // 高比宽大
                lp.height = surfaceHeight;
                lp.width = lp.height * videoWidth / videoHeight;
            } else {
                lp.width = surfaceWidth;
                lp.height = lp.width * videoHeight / videoWidth;
            }
        }
        lp.setMargins(0, 0, 0, 0);
        binding.videoTextureview.setLayoutParams(lp);
        displayMode = SCALE_FILL;
        resetOffsets();
    }

    /**
     * Covers the container: landscape matches its height and overflows in width, portrait matches
     * its width. E.g. 1920x1080 in a 1080x1500 container gives a height of 1500 and a width of
     * 1500*1920/1080 = 2666, leaving overflow for onVideoScroll to pan.
     */
    private void applyCropScale(int videoWidth, int videoHeight) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.videoTextureview.getLayoutParams();

        int shortED = Math.min(videoWidth, videoHeight);
        int longED = Math.max(videoWidth, videoHeight);
        float videoRatio = (float) longED / shortED;
        // 如果 宽>高， 则，高显示最大，宽自动取整
        // 如果 宽<=高，则，如果视频宽高比例大于等于1，则宽显示最大，高自动取整，
        //             如果视频宽高比小于1，则高显示最大，宽自动取整，
        if (videoWidth > videoHeight) {
            // 宽大于高
            lp.height = surfaceHeight;
            lp.width = lp.height * videoWidth / videoHeight;
        } else {
            if (videoRatio >= 1) {
                // 高比宽大
                lp.width = surfaceWidth;
                lp.height = lp.width * videoHeight / videoWidth;
            } else {
                lp.height = surfaceHeight;
                lp.width = lp.height * videoWidth / videoHeight;
            }
        }
        lp.setMargins(0, 0, 0, 0);
        binding.videoTextureview.setLayoutParams(lp);
        displayMode = SCALE_CROP;
        resetOffsets();
    }

    private void deleteOutputFile() {
        // Runs on the thread pool executor rather than AsyncTask's serial default, and reads
        // outputPath when the task runs, not when it is queued.
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {
                FileUtils.deleteFile(outputPath);
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
