/*
 * Drives a video editing screen that holds an ordered list of clips, plays the selected clip on
 * loop in a SurfaceView, and lets the user trim it with a speed change, split it at a point,
 * reorder or delete clips and pick background music. Trimming and splitting run EpEditor jobs that
 * write new files to a public Movies subfolder and record them in tempFiles. The results then
 * replace the selected entry in choseAdapter's list at selectedIndex, and the current-clip fields
 * (currentMedia, videoPath, mediaFile, duration, startTime, endTime) are reloaded from it. next()
 * joins all clips with PLShortVideoComposer, optionally mixes in the music with EpEditor.music,
 * and hands the single result to the publication screen. destroy deletes the recorded temp files
 * and releases both players, after which neither player can be used.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import VideoHandle.EpEditor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import com.google.gson.Gson;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.VideoEditChoseAdapter;
import com.lorrevex.marathonappforandroid.adapter.VideoEditMusicAdapter;
import com.lorrevex.marathonappforandroid.bean.VideoEditMusicBean;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoEditBinding;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.OnRecyclerItemClickListener;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.util.community.FrameExtractor;
import com.lorrevex.marathonappforandroid.util.community.ShareableBitmap;
import com.lorrevex.marathonappforandroid.util.download.DownloadManager;
import com.lorrevex.marathonappforandroid.util.download.DownloadManagerListener;
import com.lorrevex.marathonappforandroid.util.picture.PictureMimeType;
import com.lorrevex.marathonappforandroid.videoedit.LoadFrameTask;
import com.lorrevex.marathonappforandroid.videoedit.ObservableHorizontalScrollView;
import com.lorrevex.marathonappforandroid.videoedit.VideoFrameListView;
import com.lorrevex.marathonappforandroid.view.activity.VideoEditActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Registered with the range selector in bindViews, so range changes made in the cutting panel
 * arrive in onVideoRangeChanged below.
 */
public class VideoEditViewModel extends BaseViewModel implements VideoFrameListView.OnVideoRangeChangedListener{
    /**
     * Owning screen: the Context for players, adapters and loading dialogs, and finished once a
     * result is handed to the publication screen.
     */
    VideoEditActivity activity;
    ActivityVideoEditBinding binding;

    //页面全屏所用字段
    private int containerWidth, containerHeight;        //预览容器的宽高
    /**
     * Fitted preview size computed once by layoutPreview from the first clip; later clip switches
     * reuse these values for any video entry rather than recomputing them.
     */
    private int videoViewWidth, videoViewHeight;        //配置后的预览视图宽高
    /**
     * videoPlayer is created in initPlayer and reused for every clip through reset in
     * loadVideoSource; musicPlayer stays null until a track is tapped or used in the music list,
     * so most callers check it first.
     */
    public MediaPlayer videoPlayer, musicPlayer;         //视频播放器，音乐播放器
    /**
     * Only read in destroy, where each is cancelled if set; nothing else in this class assigns
     * them.
     */
    public Timer progressTimer;
    public TimerTask timerTask;
    /**
     * videoPath follows the current clip; musicPath is the local music file used for mixing in
     * next(), and an empty musicPath means no music.
     */
    private String videoPath = "", musicPath = "";                          //视频文件地址，音频文件地址
    /**
     * Nothing in this class assigns this field after its initial 0, so isPortrait() returns true
     * and layoutPreview uses the file's width and height as they are.
     */
    private int rotation = 0;
    /**
     * Trim range in milliseconds within the current clip; moved by onVideoRangeChanged and reset
     * to 0 and duration whenever another clip becomes current.
     */
    long startTime = 0, endTime = 0;                       //剪切开始时间，剪切结束时间
    private RelativeLayout previewLayout;               //视频layout容器
    private SurfaceView preview;                        //视频播放的容器
    /**
     * Backing list handed to choseAdapter in initData; later edits to the clip order go through
     * choseAdapter.getDatas().
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();//声明视频List
    private LocalMedia currentMedia;                    //当前选择的视频
    /**
     * Index of the current clip in choseAdapter's list; onMove, delete and the split and trim
     * results keep it on the same clip or its replacement.
     */
    private int selectedIndex = 0;
    /**
     * Length of the current clip in milliseconds; it drives the thumbnail count, the split-point
     * mapping and the default endTime.
     */
    private long duration;                              //视频时长
    private RecyclerView frameRecycler;                 //帧列表
    private FrameAdapter frameAdapter;                  //帧适配器
    /**
     * Square thumbnail edge in pixels, one sixth of the display width (1080 px gives 180 px);
     * ScrollListener uses the same value to turn scroll offset into time.
     */
    private int frameWidth, frameHeight;                //帧图片尺寸,用于计算平均间隔
    /**
     * Created only in cutButton and cleared by cuttingCancel, cuttingFinish and destroy, so the
     * range loop in scheduleProgressLoop runs only while the cutting panel is active.
     */
    public Handler handler;                             //定时移动的Handler处理
    /**
     * One thumbnail per 1000 ms of clip; getFrameCount and FrameAdapter use it to map strip
     * positions to times.
     */
    long segmentDuration = 1000;                        //每帧间隔
    public VideoEditChoseAdapter choseAdapter;          //视频选择适配器
    private ObservableHorizontalScrollView frameScrollView;//帧滚动视图
    /**
     * With this pattern values under one second lose their leading zero (0.5 becomes ".5"), which
     * is why callers prepend "0" and then undo the "01.0" produced when, say, 0.96 rounds up to
     * 1.0.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.0");//保留一位小数,用于分割线时间显示
    /**
     * Split position in milliseconds within the current clip, written by ScrollListener as the
     * user scrolls the thumbnail strip.
     */
    public long divisionPoint = 0;                      //当前要分割视频的分割点
    private String divisionText;                        //分割时间显示文本
    /**
     * Playback and output speed multiplier set by the speed buttons; a trim range of R ms becomes
     * R / speed ms of output.
     */
    public float speed = 1;                             //视频倍速,默认为1
    /**
     * Intermediate and result files from splitting and trimming, plus the concatenated file when
     * music is mixed, are appended here so destroy can delete them.
     */
    private ArrayList<String> tempFiles = new ArrayList<>();//临时文件列表
    /**
     * Sum in seconds of all clip durations, each rounded to one decimal first; next() proceeds
     * only when it lies between 5 and 16 inclusive.
     */
    private float totalDuration;                        //总时长
    /**
     * Media file for the current clip, rebuilt on every clip change and read by layoutPreview, the
     * range selector and the frame loader.
     */
    private PLMediaFile mediaFile;                   //当前视频的媒体文件
    private ItemTouchHelper itemTouchHelper;
    /**
     * Both volumes run from 0 to 1, are set from the seek bars as progress / 100, and are passed
     * to EpEditor.music when mixing.
     */
    private float videoVolume = 0.5f;                        //视频音量
    private float musicVolume = 0.5f;                        //音乐音量
    private SeekBar voiceSeekBar, volumeSeekBar;        //视频和音乐音量调节SeekBar
    private VideoEditMusicAdapter musicAdapter;
    /**
     * True while the music list panel is showing; back() closes the panel instead of finishing the
     * screen while it is set.
     */
    public boolean musicPageOpen = false;
    /**
     * Set only once a track has been chosen for use, either from the cache or after a download;
     * closing the panel while it is false stops any auditioned track and hides the music volume
     * controls.
     */
    private boolean musicSelected = false;
    /**
     * Frame loader for the range selector; a running one is cancelled before a new one starts and
     * in destroy.
     */
    private LoadFrameTask loadFrameTask;
    private FrameExtractor frameExtractor;
    private VideoFrameListView frameListView;
    /**
     * bindViews must run first because initPlayer and everything it calls read previewLayout,
     * frameRecycler, the seek bars and the range view that bindViews assigns. The first clip comes
     * from the "video_path" intent extra.
     */
    public VideoEditViewModel(VideoEditActivity activity, ActivityVideoEditBinding binding) {
        this.activity = activity;
        this.binding = binding;
        divisionText = "0.0";
        bindViews();
        initPlayer(activity.getIntent().getStringExtra("video_path"));
    }

    /**
     * 初始化播放所需的一切
     */
    private void initPlayer(String videoPath) {
        this.videoPath = videoPath;//这里会设置video path
        // PLMediaFile supplies the duration and pixel size stored on the first clip entry; later
        // layoutPreview and the range selector read it too.
        mediaFile = new PLMediaFile(this.videoPath);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(this.videoPath);
        localMedia.setShowPath(this.videoPath);
        localMedia.setDuration(mediaFile.getDurationMs());
        localMedia.setWidth(mediaFile.getVideoWidth());
        localMedia.setHeight(mediaFile.getVideoHeight());
        localMedia.setSelected(true);
        localMedia.setShowTpye("video/mp4");
        localMedia.setPictureType("video/mp4");
        currentMedia = localMedia;
        // The starting clip becomes entry 0 and is marked selected, matching the default
        // selectedIndex of 0.
        mediaList.add(localMedia);
        duration = mediaFile.getDurationMs();
        endTime = duration;
        videoPlayer = new MediaPlayer();
        videoPlayer.setLooping(true);
        videoPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            videoPlayer.setDataSource(videoPath);
            videoPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Registered after prepareAsync; attaching the display here as well as in surfaceCreated
        // covers whichever of preparation and surface creation finishes first.
        videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoPlayer.setDisplay(binding.preview.getHolder());
                videoPlayer.start();
            }
        });
        videoPlayer.setVolume(videoVolume, videoVolume);
        // The surface can be destroyed and recreated while the screen is hidden; these callbacks
        // re-attach it and reload the source so the preview works again.
        binding.preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                videoPlayer.setDisplay(binding.preview.getHolder());
                // Once surfaceDestroyed has stopped the player, it must be reset and prepared
                // again before it can play; this prepare is synchronous and blocks the UI thread
                // until the source is ready.
                if (!"".equals(VideoEditViewModel.this.videoPath) && !videoPlayer.isPlaying()) {
                    try {
                        videoPlayer.reset();
                        videoPlayer.setLooping(true);
                        videoPlayer.setDataSource(VideoEditViewModel.this.videoPath);
                        videoPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only a playing player is stopped; surfaceCreated relies on the not-playing state
                // to decide to reload the source.
                if (videoPlayer.isPlaying()) {
                    videoPlayer.stop();
                }
            }
        });

        // The container's size is only known after layout, so the fitted preview size is computed
        // on the first global layout pass; the listener removes itself so later layouts do not
        // resize the view again.
        previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                containerWidth = previewLayout.getMeasuredWidth();
                containerHeight = previewLayout.getMeasuredHeight();
                layoutPreview();
            }
        });
        // These run after the player fields are set because initData builds the thumbnail strips
        // from currentMedia, duration and mediaFile assigned above.
        initData();
        initVolumeSeekBars();
        initMusicList();
    }

    // 执行Layout
    private void layoutPreview() {
        // Fits the video inside the container keeping its aspect ratio. For a 1080 x 1500
        // container (ratio 0.72) and a 720 x 1280 video (0.5625) the video is narrower, so height
        // becomes 1500 and width 1500 * 720 / 1280 = 843; a 1920 x 1080 video (1.78) instead takes
        // width 1080 and height 607.
        float viewRatio = (float) containerWidth / containerHeight;
        // Any rotation other than 0 or 180 swaps the stored width and height before the ratios are
        // compared.
        int videoWidth = isPortrait() ? mediaFile.getVideoWidth() : mediaFile.getVideoHeight();
        int videoHeight = isPortrait() ? mediaFile.getVideoHeight() : mediaFile.getVideoWidth();
        if (viewRatio < (float) videoWidth / videoHeight) {
            videoViewWidth = containerWidth;
            videoViewHeight = videoViewWidth * videoHeight / videoWidth;
        } else {
            videoViewHeight = containerHeight;
            videoViewWidth = videoViewHeight * videoWidth / videoHeight;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                videoViewWidth, videoViewHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        preview.setLayoutParams(layoutParams);
    }

    /**
     * 初始化视频片段列表
     */
    private void initData() {
        // Sets up the clip strip with mediaList as its data, wires selection and drag reordering,
        // then builds the split thumbnails and the range-selector frames for the first clip.
        choseAdapter = new VideoEditChoseAdapter(activity, binding.rvChose);
        binding.rvChose.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));//设置图片为横向滚动
        binding.rvChose.setAdapter(choseAdapter);
        choseAdapter.upData(mediaList);
        choseAdapter.setData(mediaList);
        updateTotalDuration();
        choseAdapter.setOnClickChoseVideo(new VideoEditChoseAdapter.onClickChoseVideo() {
            @Override
            public void myChoseVideo(LocalMedia localMedia, int position) {
                // Tapping the clip that is already current does nothing, and rapid taps are
                // rejected before any state changes.
                if(selectedIndex==position) {
                    return;
                }
                if (FastClickUtil.isFastClick()) {
                    ToastUtil.showToast("点击频率过快");
                    return;
                }
                selectedIndex = position;
                // Content URIs are converted to a file path once and stored back on the entry,
                // since PLMediaFile and the player below are given the path.
                if (localMedia.getPath().contains("://")) {
                    localMedia.setPath(UriUtils.uri2Path(Uri.parse(localMedia.getPath()), activity));
                }
                currentMedia = localMedia;
                videoPath = currentMedia.getPath();
                duration = localMedia.getDuration();
                // A newly selected clip starts with the whole clip as its trim range.
                startTime = 0;
                endTime = duration;
                mediaFile = null;
                mediaFile = new PLMediaFile(localMedia.getPath());
                // Order matters: loadVideoSource restarts the player on the new path, and
                // initFrameList rebuilds the split thumbnails from the currentMedia and duration
                // set just above.
                loadVideoSource(localMedia);
                initFrameList();
                // Entries shown as images are laid out at twice their stored size; video entries
                // reuse the size fitted for the first clip.
                if (PictureMimeType.eqImage(localMedia.getShowTpye())) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            localMedia.getWidth()*2, localMedia.getHeight()*2);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    preview.setLayoutParams(layoutParams);
                } else if (PictureMimeType.eqVideo(localMedia.getPictureType())) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            videoViewWidth, videoViewHeight);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    preview.setLayoutParams(layoutParams);
                }

            }
        });
        // Drag starts by hand from a long press because isLongPressDragEnabled returns false
        // below; itemTouchHelper is assigned later in this method, but it is only read when a
        // press arrives.
        binding.rvChose.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.rvChose) {

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // A holder whose position equals the data size, one past the last clip, is never
                // dragged; other long presses also vibrate for 70 ms.
                if (vh.getLayoutPosition() != choseAdapter.getDatas().size()) {
                    itemTouchHelper.startDrag(vh);
                    //获取系统震动服务
                    Vibrator vib = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE); //震动70毫秒
                    vib.vibrate(70);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });
        // Dragging reorders clips in place; swiping is disabled in both branches by a swipe flag
        // of 0.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //用于定义拖拽或者滑动的交互行为
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The clip strip uses a horizontal LinearLayoutManager, so the second branch
                // applies and only left and right drags are allowed.
                if (layoutManager instanceof GridLayoutManager) {
                    // Grids can move in all directions.
                    final int dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.UP
                            | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    final int swipeFlag = 0;
                    return makeMovementFlags(dragFlag, swipeFlag);
                } else {
                    final int dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlag = 0;
                    return makeMovementFlags(dragFlag, swipeFlag);
                }
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Adjacent swaps move the dragged clip one step at a time and shift the others:
                // moving index 0 to 3 in [A,B,C,D] swaps (0,1), (1,2), (2,3) and gives [B,C,D,A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(choseAdapter.getDatas(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(choseAdapter.getDatas(), i, i - 1);
                    }
                }
                // Keeps selectedIndex on the same clip. In the move above with C selected at 2, C
                // lies in (0,3] and moves down to 1; moving 3 to 1 in [A,B,C,D] with C at 2 gives
                // [A,D,B,C], and C goes up to 3.
                if (selectedIndex == fromPosition) {
                    selectedIndex = toPosition;
                } else if (fromPosition < selectedIndex && selectedIndex <= toPosition) {
                    selectedIndex--;
                } else if (toPosition <= selectedIndex && selectedIndex < fromPosition) {
                    selectedIndex++;
                }
                choseAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.rvChose);

        // initFrameList fills the split thumbnail strip, startFrameLoading loads frames into the
        // range selector once it has a width, and initFrameView hands mediaFile to that selector.
        initFrameList();
        startFrameLoading();
        initFrameView();
    }

    /**
     * 添加视频片段
     */
    public void addChose(List<LocalMedia> list) {
        // Appends the new clips after the last existing one, refreshes the strip and recomputes
        // totalDuration so next() checks the new total length.
        choseAdapter.addDataAtPosition(list, choseAdapter.getDatas().size());
        choseAdapter.upData(choseAdapter.getDatas());
        updateTotalDuration();
    }


    /**
     * Rebuilds the split thumbnail strip for currentMedia with a fresh FrameExtractor bound to its
     * path and a fresh FrameAdapter. Callers must set currentMedia and duration first, as every
     * clip switch in this class does.
     */
    private void initFrameList() {
        {
            frameExtractor = null;
            frameExtractor = new FrameExtractor();
            frameExtractor.setDataSource(currentMedia.getPath());
            frameAdapter=null;
            frameAdapter = new FrameAdapter(duration, frameExtractor);
            frameRecycler.setAdapter(frameAdapter);
            // Keeps up to the frame count of off-screen holders, so scrolling back and forth
            // rebinds holders, and starts new extraction tasks, less often.
            frameRecycler.setItemViewCacheSize(getFrameCount());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            frameRecycler.setLayoutManager(mLayoutManager);
        }
    }

    private void initFrameView() {
        // The count 10 matches the ten frames LoadFrameTask produces in startFrameLoading, each a
        // tenth of the view's width.
        frameListView.init(activity, mediaFile,10);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        preview = binding.preview;
        previewLayout = binding.previewLayout;
        frameRecycler = binding.recyclerFrameList;
        frameScrollView = binding.scrollView;
        voiceSeekBar = binding.sbVoice;
        volumeSeekBar = binding.sbVolume;
        // User scrolls of this view set the split point through ScrollListener.
        frameScrollView.setOnScrollListener(new ScrollListener());
        // getDefaultDisplay().getWidth() is the screen width in pixels; dividing by 6 shows six
        // thumbnails across, the same 6 that FrameAdapter pads with and ScrollListener subtracts.
        frameWidth = frameHeight = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 6;
        frameListView = binding.videoFramesView;
        frameListView.setOnVideoRangeChangedListener(this);
    }

    private void initVolumeSeekBars() {
        voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 50 gives 0.5; the new volume applies to the clip player at once and is
                // kept for later clip loads and for mixing.
                videoVolume = (float) (progress / 100.0);
                videoPlayer.setVolume(videoVolume, videoVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping for the music track; musicVolume is reapplied whenever a track
                // starts and is passed to EpEditor.music in next().
                musicVolume = (float) (progress / 100.0);
                musicPlayer.setVolume(musicVolume, musicVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * 获取视频是否为竖屏
     */
    private boolean isPortrait() {
        // Rotations of 0 and 180 keep the stored width and height; any other value counts as
        // landscape in layoutPreview.
        return rotation == 0 || rotation == 180;
    }

    /**
     * Converts the horizontal offset of the thumbnail strip into divisionPoint, updates the split
     * label and seeks the preview to the frame at the split point.
     */
    class ScrollListener implements ObservableHorizontalScrollView.OnScrollListener {
        @Override
        public void onScrollChanged(ObservableHorizontalScrollView observableHorizontalScrollView, int x, int y, int oldX, int oldY, boolean isUser) {
            // Scrolls made in code, such as scrollTo(0, 0) in divisionButton, are ignored here and
            // do not change divisionPoint.
            if (isUser) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //在其中计算分割点的具体数值
                        long scrollTime = (frameAdapter.getItemCount() - 6) * frameWidth;
                        // The strip's scrollable width is the item count minus the six that fit on
                        // screen, times frameWidth. With an 8000 ms clip, 8 frames plus 6 padding
                        // items and 180 px frames, scrollTime is 8 * 180 = 1440 px, so x = 720
                        // maps to 720 * 8000 / 1440 = 4000 ms and the label reads "4.0s".
                        divisionPoint = x * duration / scrollTime;
                        divisionText = decimalFormat.format(divisionPoint / 1000.0);
                        // Below one second the format drops the leading zero: 500 ms formats as
                        // ".5" and becomes "0.5".
                        if (divisionPoint < 1000) {
                            divisionText = "0" + divisionText;
                        }
                        if (divisionText.equals("01.0")) {
                            divisionText = "1.0";
                        }
                        binding.tvDivisionDuration.setText(divisionText + "s");
                        // SEEK_CLOSEST exists from API 26 and lands on the exact frame; older
                        // devices use seekTo(int), which goes to a sync frame near the position.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            videoPlayer.seekTo((int) divisionPoint, MediaPlayer.SEEK_CLOSEST);
                        } else {
                            videoPlayer.seekTo((int) divisionPoint);
                        }
                    }
                });
            }
        }
    }

    /**
     * 帧适配器
     */
    class FrameAdapter extends RecyclerView.Adapter<FrameViewHolder> {
        /**
         * Shared by every holder of this adapter; initFrameList replaces the adapter and the
         * extractor together on each clip change.
         */
        FrameExtractor extractor;
        public FrameAdapter(long duration, FrameExtractor extractor) {
            this.extractor = extractor;

        }

        /**
         * Three blank padding items at each end each cover half the screen width; position 3 asks
         * for time 0, position 4 for 1000 ms, and so on up to position frameCount + 2.
         */
        @Override
        public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    frameWidth, frameHeight);
            layoutParams.width = frameWidth;
            holder.thumbnail.setLayoutParams(layoutParams);
            if (position == 0 || position == 1 || position == 2 ||
                    position == getFrameCount() + 3 || position == getFrameCount() + 4 ||
                    position == getFrameCount() + 5) {

            } else {
                // The millisecond time is scaled by 1000000L before newTask, and the holder
                // receives its bitmap through onFrameExtracted.
                long timeMs = (position - 3) * segmentDuration;
                holder.frameTask = extractor.newTask(holder, timeMs * 1000000L);
            }
        }

        @NonNull
        @Override
        public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_devide_frame, parent, false);
            return new FrameViewHolder(itemView);
        }

        /**
         * Frame count plus the six padding items; ScrollListener subtracts the same six when
         * computing the scroll range.
         */
        @Override
        public int getItemCount() {
            return getFrameCount() + 6;
        }
    }

    /**
     * 帧列表的ViewHolder类
     */
    private class FrameViewHolder extends RecyclerView.ViewHolder implements FrameExtractor.Callback {
        /**
         * Holds the extraction task started for this holder in onBindViewHolder.
         */
        AsyncTask<?, ?, ?> frameTask;
        ImageView thumbnail;

        public FrameViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }

        @Override
        public void onFrameExtracted(ShareableBitmap bitmap, long frameTimeUs) {
            // A null bitmap leaves whatever image the holder already shows.
            if (bitmap != null) {
                thumbnail.setImageBitmap(bitmap.getData());
            }
        }
    }

    /**
     * 获取总共有多少帧
     */
    private int getFrameCount() {
        // Rounds up so a partial second still gets a thumbnail: 4500 ms gives ceil(4.5) = 5
        // frames, and a duration of 0 gives 0 frames and only the padding items.
        return (int) Math.ceil((float) duration / segmentDuration);
    }

    /**
     * preview is non-null once bindViews has run; music is paused only if a track was ever loaded.
     */
    public void onPause() {
        if(preview != null) {
            videoPlayer.pause();
        }
        if (musicPlayer != null) {
            musicPlayer.pause();
        }
    }

    /**
     * Reloads the selected clip from its path instead of resuming, since the surface callbacks may
     * have stopped the player, then reapplies the preview size and restarts any music at the
     * current volume.
     */
    public void onResume() {
        if(preview != null) {
            loadVideoSource(choseAdapter.getItem(selectedIndex));
            if (PictureMimeType.eqImage(choseAdapter.getItem(selectedIndex).getShowTpye())) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        choseAdapter.getItem(selectedIndex).getWidth()*2, choseAdapter.getItem(selectedIndex).getHeight()*2);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                preview.setLayoutParams(layoutParams);
            } else if (PictureMimeType.eqVideo(choseAdapter.getItem(selectedIndex).getPictureType())) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        videoViewWidth, videoViewHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                preview.setLayoutParams(layoutParams);
            }
        }
        if (musicPlayer != null) {
            musicPlayer.start();
            musicPlayer.setVolume(musicVolume,musicVolume);
        }
    }

    /**
     * 合成所有视频片段并进入发布页
     */
    public void next(View view) {
        // The guards run before the loading dialog is shown, so a rejected tap leaves no dialog to
        // dismiss.
        if (FastClickUtil.isFastClick()) {
            ToastUtil.showToast("点击频率过快");
            return;
        }
        // Limits apply to totalDuration in seconds: 4.9 s or 16.1 s is refused, while 5 s and 16 s
        // pass.
        if (totalDuration<5) {
            ToastUtil.showToast("视频最短不能小于5s");
            return;
        }
        if (totalDuration>16) {
            ToastUtil.showToast("视频最长不能大于16s");
            return;
        }
        activity.showLoading("视频合成保存中,请勿退出", false);
        List<String> list = new ArrayList<>();
        // Builds the ordered list of file paths in strip order, converting any content URI to a
        // path and storing it back on the entry.
        for (int i = 0; i < choseAdapter.getDatas().size(); i++) {
            if (choseAdapter.getDatas().get(i).getPath().contains("://")) {
                choseAdapter.getDatas().get(i).setPath(UriUtils.uri2Path(Uri.parse(choseAdapter.getDatas().get(i).getPath()), activity));
            }
            list.add(choseAdapter.getDatas().get(i).getPath());
        }
        // Encoding uses the 480P size level but asks for 1080 x 1920 at a bitrate of 20736000,
        // which equals 1080 * 1920 * 10.
        PLVideoEncodeSetting settings = new PLVideoEncodeSetting(activity);
        settings.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1);
        settings.setPreferredEncodingSize(1080, 1920);
        settings.setEncodingBitrate(20736000);
        PLShortVideoComposer shortVideoComposer = new PLShortVideoComposer(activity);
        // createOutputDir returns null when storage is not mounted or the folder cannot be made;
        // new File(null, name) then gives a relative path made of the name alone.
        File outputDir = createOutputDir();
        File outputFile = new File(outputDir, System.currentTimeMillis() + ".mp4");
        // Joins the clips in order into outputFile; the callbacks below decide whether a second
        // pass adds music.
        shortVideoComposer.composeVideos(list, outputFile.getAbsolutePath(), settings, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                // Without music the joined file is the result and is not added to tempFiles, so
                // destroy leaves it in place.
                if (TextUtils.isEmpty(musicPath)) {
                    activity.dismissLoading();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(path);
                    localMedia.setPictureType("video/mp4");
                    // Reads the result's size and rotation from its metadata so the publication
                    // screen gets display dimensions.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    String url = localMedia.getPath();
                    retriever.setDataSource(url.contains("://") ? UriUtils.uri2Path(Uri.parse(url), activity) : url);
                    String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    localMedia.setRotation(Integer.valueOf(rotation));
                    // A file rotated 90 or 270 degrees stores its frames sideways, so width and
                    // height are swapped: 1920 x 1080 with rotation 90 becomes width 1080, height
                    // 1920.
                    if (localMedia.getRotation() == 90 || localMedia.getRotation() == 270) {
                        localMedia.setHeight(Integer.valueOf(width));
                        localMedia.setWidth(Integer.valueOf(height));
                    } else {
                        localMedia.setHeight(Integer.valueOf(height));
                        localMedia.setWidth(Integer.valueOf(width));
                    }
                    ArrayList<LocalMedia> localMediaList = new ArrayList<>();
                    localMediaList.add(localMedia);
                    // After the single result is handed over, a media-scan broadcast makes the
                    // file visible to other apps before the screen closes.
                    Navigator.startPublication(activity,localMediaList,false,false,"");
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                    activity.finish();
                    AppStatistics.add("recordVideo","2");
                } else {
                    // outputFile here still refers to the joined file from the enclosing method;
                    // once music is mixed in it is intermediate, so it is queued for deletion
                    // before the next line declares a new outputFile for the mix.
                    tempFiles.add(outputFile.getAbsolutePath());
                    File outputDir = createOutputDir();
                    File outputFile = new File(outputDir, System.currentTimeMillis() + ".mp4");
                    //得到的新文件path传收去进行合成事件，做其他处理
                    EpEditor.music(path, musicPath, outputFile.getAbsolutePath(), videoVolume, musicVolume, new OnEditorListener() {
                        @Override
                        public void onFailure() {
                            ToastUtil.showToast("合成视频失败，请重试");
                            activity.dismissLoading();
                        }

                        @Override
                        public void onSuccess() {
                            activity.dismissLoading();
                            LocalMedia localMedia = new LocalMedia();
                            // Same metadata, rotation swap and hand-off steps as the no-music
                            // branch, applied to the mixed file.
                            localMedia.setPath(outputFile.getAbsolutePath());
                            localMedia.setPictureType("video/mp4");
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            String url = localMedia.getPath();
                            retriever.setDataSource(url.contains("://") ? UriUtils.uri2Path(Uri.parse(url), activity) : url);
                            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                            try {
                                retriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            localMedia.setRotation(Integer.valueOf(rotation));
                            if (localMedia.getRotation() == 90 || localMedia.getRotation() == 270) {
                                localMedia.setHeight(Integer.valueOf(width));
                                localMedia.setWidth(Integer.valueOf(height));
                            } else {
                                localMedia.setHeight(Integer.valueOf(height));
                                localMedia.setWidth(Integer.valueOf(width));
                            }
                            ArrayList<LocalMedia> localMediaList = new ArrayList<>();
                            localMediaList.add(localMedia);
                            Navigator.startPublication(activity,localMediaList,false,false,"");
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outputFile.getAbsolutePath())));
                            activity.finish();
                            AppStatistics.add("recordVideo","2");
                        }

                        @Override
                        public void onProgress(float v) {

                        }
                    });
                }
            }

            @Override
            public void onProgressUpdate(float v) {

            }

            @Override
            public void onSaveVideoFailed(int i) {
                // Failure and cancel only report and dismiss the loading dialog; the clip list is
                // unchanged, so the user can try again.
                ToastUtil.showToast("合成视频失败，请重试");
                activity.dismissLoading();
            }

            @Override
            public void onSaveVideoCanceled() {
                activity.dismissLoading();
            }
        });
    }

    /**
     * Results and intermediate files all go to a "trajectory" folder under the public Movies
     * directory, created on first use.
     */
    private File createOutputDir() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "trajectory");
            // Returns null when the folder is missing and cannot be created; every caller passes
            // the result straight to new File.
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                return null;
            }
            return outputDir;
        } else {
            return null;
        }
    }

    /**
     * The selector reports the new range; playback restarts from its start and the output length
     * label is refreshed.
     */
    @Override
    public void onVideoRangeChanged(long start, long end) {
        startTime = start;
        endTime = end;
        startPlayback();
        updateCuttingDuration(false);
    }

    @Override
    public void onVideoRangeChangeKeyDown() {
    }


    /**
     * View对应的函数
     */
    public void colsePage(View view) {
        // Closes the screen directly; temp files and players are handled only in destroy.
        activity.finish();
    }

    /**加载裁切范围选择器中的视频帧*/
    private void startFrameLoading() {
        // Frames are sized from the range selector's width, so loading waits for the next global
        // layout pass; each frame is a square a tenth of that width, ten frames in all.
        frameListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                frameListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int frameWidth = frameListView.getWidth() / 10;
                // A task still loading from an earlier call is cancelled first, so frames from two
                // passes are not added to the view together.
                if (loadFrameTask != null && loadFrameTask.getStatus() == AsyncTask.Status.RUNNING) {
                    loadFrameTask.cancel(true);
                    loadFrameTask = null;
                }
                loadFrameTask = new LoadFrameTask(activity, mediaFile, 10, frameWidth, frameWidth, new LoadFrameTask.OnLoadFrameListener() {
                    @Override
                    public void onFrameReady(Bitmap frame) {
                        if (frame != null) {
                            frameListView.addBitmap(frame);
                        }
                    }
                });
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks, such as the
                // thumbnail extraction tasks, instead of queueing behind them on the serial
                // executor.
                loadFrameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**变速按钮*/
    public void tvSpeed1(View view) {
        // Each speed button highlights itself in dark text, resets the other four to white, sets
        // speed, then restarts playback from startTime at that speed and refreshes the output
        // length; at 1x a 6000 ms range stays 6.0s.
        binding.tvSpeed1.setTextColor(activity.getResources().getColor(R.color.color_252428));
        binding.tvSpeed12.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed14.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed2.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed4.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed1.setSelected(true);
        binding.tvSpeed12.setSelected(false);
        binding.tvSpeed14.setSelected(false);
        binding.tvSpeed2.setSelected(false);
        binding.tvSpeed4.setSelected(false);
        speed = 1f;
        startPlayback();
        updateCuttingDuration(true);
    }

    /**变速按钮*/
    public void tvSpeed1_2(View view) {
        binding.tvSpeed1.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed12.setTextColor(activity.getResources().getColor(R.color.color_252428));
        binding.tvSpeed14.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed2.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed4.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed1.setSelected(false);
        binding.tvSpeed12.setSelected(true);
        binding.tvSpeed14.setSelected(false);
        binding.tvSpeed2.setSelected(false);
        binding.tvSpeed4.setSelected(false);
        // Half speed doubles the output length: a 6000 ms range reads 12.0s.
        speed = 0.5f;
        startPlayback();
        updateCuttingDuration(true);
    }

    /**变速按钮*/
    public void tvSpeed1_4(View view) {
        binding.tvSpeed1.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed12.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed14.setTextColor(activity.getResources().getColor(R.color.color_252428));
        binding.tvSpeed2.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed4.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed1.setSelected(false);
        binding.tvSpeed12.setSelected(false);
        binding.tvSpeed14.setSelected(true);
        binding.tvSpeed2.setSelected(false);
        binding.tvSpeed4.setSelected(false);
        // Quarter speed: a 6000 ms range reads 24.0s, and cuttingFinish then accepts ranges down
        // to 250 ms.
        speed = 0.25f;
        startPlayback();
        updateCuttingDuration(true);
    }

    /**变速按钮*/
    public void tvSpeed2(View view) {
        binding.tvSpeed1.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed12.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed14.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed2.setTextColor(activity.getResources().getColor(R.color.color_252428));
        binding.tvSpeed4.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed1.setSelected(false);
        binding.tvSpeed12.setSelected(false);
        binding.tvSpeed14.setSelected(false);
        binding.tvSpeed2.setSelected(true);
        binding.tvSpeed4.setSelected(false);
        // Selects 1.5x: a 6000 ms range reads 4.0s, and ranges under 1500 ms are refused by
        // cuttingFinish.
        speed = 1.5f;
        startPlayback();
        updateCuttingDuration(true);
    }

    /**变速按钮*/
    public void tvSpeed4(View view) {
        binding.tvSpeed1.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed12.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed14.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed2.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSpeed4.setTextColor(activity.getResources().getColor(R.color.color_252428));
        binding.tvSpeed1.setSelected(false);
        binding.tvSpeed12.setSelected(false);
        binding.tvSpeed14.setSelected(false);
        binding.tvSpeed2.setSelected(false);
        binding.tvSpeed4.setSelected(true);
        // Double speed: a 6000 ms range reads 3.0s, and ranges under 2000 ms are refused.
        speed = 2.0f;
        startPlayback();
        updateCuttingDuration(true);
    }

    /**快进或者慢放*/
    private void startPlayback() {
        // Seeks to the start of the trim range before starting, so each range or speed change
        // replays the range from its beginning.
        if(preview != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                videoPlayer.seekTo((int) startTime, MediaPlayer.SEEK_CLOSEST);
            } else {
                videoPlayer.seekTo((int) startTime);
            }
        }
        videoPlayer.start();
        videoPlayer.setVolume(videoVolume, videoVolume);
        // Speed applies through PlaybackParams on API 23 and later only; on older devices the
        // preview plays at normal speed while the label and the trim still use speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            videoPlayer.setPlaybackParams(videoPlayer.getPlaybackParams().setSpeed(speed));
        }
        // Re-arms the range loop, which only runs while handler is set, that is, in cutting mode.
        scheduleProgressLoop();
    }

    private void loadVideoSource(LocalMedia localMedia) {
        // reset drops the previous source and returns the player to the idle state, which
        // setDataSource requires; playback then starts in onPrepared at the current video volume.
        videoPlayer.reset();
        try {
            videoPlayer.setDataSource(localMedia.getPath());
            videoPlayer.setLooping(true);
            videoPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoPlayer.start();
            }
        });
        videoPlayer.setVolume(videoVolume, videoVolume);
    }

    /**预览视频*/
    public void previewVideo(View view) {
        // Saves the ordered clip paths as a JSON array, together with both volumes and the music
        // path, under fixed SpUtil keys, and also passes them directly to the preview screen.
        Gson gson = new Gson();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < choseAdapter.getDatas().size(); i++) {
            if (choseAdapter.getDatas().get(i).getPath().contains("://")) {
                choseAdapter.getDatas().get(i).setPath(UriUtils.uri2Path(Uri.parse(choseAdapter.getDatas().get(i).getPath()), activity));
            }
            list.add(choseAdapter.getDatas().get(i).getPath());
        }
        String json = gson.toJson(list);
        SpUtil.getInstance().setString("video_list",json);
        SpUtil.getInstance().setFloat("videoVolume",videoVolume);
        SpUtil.getInstance().setString("music_path",musicPath);
        SpUtil.getInstance().setFloat("musicVolume",musicVolume);
        Navigator.startVideoEditPreview(activity,json,videoVolume,musicPath,musicVolume);
    }

    /**剪切按钮*/
    public void cutButton(View view) {
        // Opens the cutting panel for the current clip with the whole clip as range and speed
        // reset to 1. handler is created last, after tvSpeed1 has already called startPlayback, so
        // the range loop first starts on the next range or speed change.
        binding.rlSubsection.setVisibility(View.INVISIBLE);
        binding.rlCutting.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.INVISIBLE);
        frameListView.mRangeSlider.resetRangePos();
        startTime = 0;
        endTime = currentMedia.getDuration();
        updateCuttingDuration(false);
        tvSpeed1(null);
        startFrameLoading();
        frameListView.upData(mediaFile,10);
        handler = new Handler();
    }

    /**分割按钮*/
    public void divisionButton(View view) {
        // Clips under 1950 ms are refused; divisionFinish further requires each piece to be at
        // least 950 ms.
        if (duration < 1950L) {
            ToastUtil.showToast("小于2s的视频不可分割");
            return;
        }
        binding.rlSubsection.setVisibility(View.INVISIBLE);
        binding.rlDivision.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.INVISIBLE);
        // Playback pauses so the preview holds the frame ScrollListener seeks to; the strip and
        // its label go back to the start.
        videoPlayer.pause();
        frameScrollView.scrollTo(0, 0);
        binding.tvDivisionDuration.setText("0.0s");
    }

    /**音乐按钮*/
    public void musicButton(View view) {
        // Shows the music list; musicPageOpen makes back() close it before finishing the screen.
        binding.rlMusicPage.setVisibility(View.VISIBLE);
        musicPageOpen = true;
    }

    /**音量按钮*/
    public void volumeButton(View view) {
        // Swaps the bottom bar for the volume panel and clears musicPageOpen.
        binding.rlVolume.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.INVISIBLE);
        binding.rlMusic.setVisibility(View.INVISIBLE);
        musicPageOpen = false;
    }

    /**删除按钮*/
    public void delete(View view) {
        // At least one clip must remain. Otherwise the current clip is removed, and if it was the
        // last entry selectedIndex steps back: removing index 2 of 3 leaves size 2 and selects
        // index 1, while removing index 0 keeps 0, now the former second clip.
        if(1 == choseAdapter.getDatas().size()) {
            ToastUtil.showToast("至少要有一段视频");
        } else {
            choseAdapter.removeItem(currentMedia);
            if (choseAdapter.getDatas().size() == selectedIndex) {
                selectedIndex--;
            }
            updateTotalDuration();
            // The new current clip is then reloaded the same way as a tap in the strip: path
            // conversion, media file, duration, full range, thumbnails, player and preview size.
            choseAdapter.getItem(selectedIndex).setSelected(true);
            choseAdapter.upData(choseAdapter.getDatas());
            if (choseAdapter.getItem(selectedIndex).getPath().contains("://")) {
                choseAdapter.getItem(selectedIndex).setPath(UriUtils.uri2Path(Uri.parse(choseAdapter.getItem(selectedIndex).getPath()), activity));
            }
            currentMedia = choseAdapter.getItem(selectedIndex);
            videoPath = currentMedia.getPath();
            mediaFile = new PLMediaFile(choseAdapter.getItem(selectedIndex).getPath());
            duration = choseAdapter.getItem(selectedIndex).getDuration();
            startTime = 0;
            endTime = duration;
            initFrameList();
            loadVideoSource(choseAdapter.getItem(selectedIndex));
            if (PictureMimeType.eqImage(choseAdapter.getItem(selectedIndex).getShowTpye())) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        choseAdapter.getItem(selectedIndex).getWidth()*2, choseAdapter.getItem(selectedIndex).getHeight()*2);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                preview.setLayoutParams(layoutParams);
            } else if (PictureMimeType.eqVideo(choseAdapter.getItem(selectedIndex).getPictureType())) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        videoViewWidth, videoViewHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                preview.setLayoutParams(layoutParams);
            }
        }
    }

    /**分割取消*/
    public void divisionCancel(View view) {
        binding.rlDivision.setVisibility(View.INVISIBLE);
        binding.rlSubsection.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.VISIBLE);
        frameScrollView.scrollTo(0, 0);
        // Leaves split mode and resumes the paused preview from its current position at the
        // current video volume.
        videoPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        videoPlayer.start();
        videoPlayer.setVolume(videoVolume, videoVolume);
    }

    /**分割中点击完成按钮*/
    public void divisionFinish(View view) {
        if (FastClickUtil.isFastClick()) {
            ToastUtil.showToast("点击频率过快");
            return;
        }
        // Each piece must be at least 950 ms: for an 8000 ms clip, split points from 950 to 7050
        // ms are accepted.
        if (divisionPoint < 950L || duration - divisionPoint < 950L) {
            ToastUtil.showToast("最短分割不能小于1s");
            return;
        }
        activity.showLoading("正在分割视频...", false);
        File outputDir = createOutputDir();
        File outputFile = new File(outputDir, System.currentTimeMillis() + ".mp4");
        // Both piece files go into tempFiles as soon as their names are chosen, so destroy removes
        // them even when a job fails.
        tempFiles.add(outputFile.getAbsolutePath());
        EpVideo trimmer = new EpVideo(currentMedia.getPath());
        // clip takes a start and a length in seconds, and the first piece spans 0 to
        // divisionPoint: for divisionPoint 3000 this is clip(0, 3.0).
        trimmer.clip(0, (float) (divisionPoint / 1000.0));
        EpEditor.OutputOption option = new EpEditor.OutputOption(outputFile.getAbsolutePath());
        // Output settings shared by every EpEditor job in this class: 30 frames per second and a
        // bitRate value of 10.
        option.frameRate = 30;
        option.bitRate = 10;
        EpEditor.exec(trimmer, option, new OnEditorListener() {
            @Override
            public void onFailure() {
                activity.dismissLoading();
                ToastUtil.showToast("分割视频失败,请稍后重试");
            }

            @Override
            public void onSuccess() {
                File outputDir = createOutputDir();
                File outputFile1 = new File(outputDir, System.currentTimeMillis() + ".mp4");
                tempFiles.add(outputFile1.getAbsolutePath());
                // The second job is started on the UI thread only after the first succeeds, so the
                // two runs never overlap.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EpVideo trimmer = new EpVideo(currentMedia.getPath());
                        // The second piece starts at the split and runs to the end: an 8000 ms
                        // clip split at 3000 gives clip(3.0, 5.0).
                        trimmer.clip((float) (divisionPoint / 1000.0), (float) ((duration - divisionPoint) / 1000.0));
                        EpEditor.OutputOption option = new EpEditor.OutputOption(outputFile1.getAbsolutePath());
                        option.frameRate = 30;
                        option.bitRate = 10;
                        EpEditor.exec(trimmer, option, new OnEditorListener() {
                            @Override
                            public void onFailure() {
                                activity.dismissLoading();
                                ToastUtil.showToast("分割视频失败,请稍后重试");
                            }

                            @Override
                            public void onSuccess() {
                                LocalMedia localMedia1 = new LocalMedia();
                                PLMediaFile mediaFile1 = new PLMediaFile(outputFile.getAbsolutePath());
                                localMedia1.setPath(outputFile.getAbsolutePath());
                                localMedia1.setShowPath(outputFile.getAbsolutePath());
                                // Piece durations come from divisionPoint and duration rather than
                                // from probing the new files; PLMediaFile is read only for their
                                // sizes.
                                localMedia1.setDuration(divisionPoint);
                                localMedia1.setWidth(mediaFile1.getVideoWidth());
                                localMedia1.setHeight(mediaFile1.getVideoHeight());
                                localMedia1.setSelected(true);
                                if (PictureMimeType.eqImage(currentMedia.getShowTpye())) {
                                    localMedia1.setShowTpye("image/png");
                                } else {
                                    localMedia1.setShowTpye("video/mp4");
                                }
                                localMedia1.setPictureType("video/mp4");
                                // currentMedia moves to the first piece here, so the type check
                                // for the second piece reads the type already copied from the
                                // original clip.
                                currentMedia = localMedia1;
                                videoPath = currentMedia.getPath();
                                LocalMedia localMedia2 = new LocalMedia();
                                PLMediaFile mediaFile2 = new PLMediaFile(outputFile1.getAbsolutePath());
                                localMedia2.setPath(outputFile1.getAbsolutePath());
                                localMedia2.setShowPath(outputFile1.getAbsolutePath());
                                localMedia2.setDuration(duration - divisionPoint);
                                localMedia2.setWidth(mediaFile2.getVideoWidth());
                                localMedia2.setHeight(mediaFile2.getVideoHeight());
                                if (PictureMimeType.eqImage(currentMedia.getShowTpye())) {
                                    localMedia2.setShowTpye("image/png");
                                } else {
                                    localMedia2.setShowTpye("video/mp4");
                                }
                                localMedia2.setPictureType("video/mp4");
                                final ArrayList<LocalMedia> localMediaList = new ArrayList();
                                localMediaList.add(localMedia1);
                                localMediaList.add(localMedia2);
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Adding both pieces at selectedIndex pushes the original
                                        // two places on, which is the index removed next: [A,B,C]
                                        // with B selected becomes [A,B1,B2,B,C] and then
                                        // [A,B1,B2,C], with selectedIndex left on B1.
                                        choseAdapter.addDataAtPosition(localMediaList, selectedIndex);
                                        choseAdapter.removeItem(selectedIndex + 2);
                                        updateTotalDuration();
                                        choseAdapter.getItem(selectedIndex).setSelected(true);
                                        choseAdapter.upData(choseAdapter.getDatas());
                                        if (choseAdapter.getItem(selectedIndex).getPath().contains("://")) {
                                            choseAdapter.getItem(selectedIndex).setPath(UriUtils.uri2Path(Uri.parse(choseAdapter.getItem(selectedIndex).getPath()), activity));
                                        }
                                        currentMedia = choseAdapter.getItem(selectedIndex);
                                        videoPath = currentMedia.getPath();
                                        mediaFile = new PLMediaFile(choseAdapter.getItem(selectedIndex).getPath());
                                        duration = choseAdapter.getItem(selectedIndex).getDuration();
                                        startTime = 0;
                                        endTime = duration;
                                        // The first piece is then loaded as the current clip
                                        // exactly as after a tap, and the split panel closes.
                                        initFrameList();
                                        loadVideoSource(choseAdapter.getItem(selectedIndex));
                                        if (PictureMimeType.eqImage(choseAdapter.getItem(selectedIndex).getShowTpye())) {
                                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                                    choseAdapter.getItem(selectedIndex).getWidth()*2, choseAdapter.getItem(selectedIndex).getHeight()*2);
                                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                            preview.setLayoutParams(layoutParams);
                                        } else if (PictureMimeType.eqVideo(choseAdapter.getItem(selectedIndex).getPictureType())) {
                                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                                    videoViewWidth, videoViewHeight);
                                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                            preview.setLayoutParams(layoutParams);
                                        }
                                        binding.rlDivision.setVisibility(View.INVISIBLE);
                                        binding.rlSubsection.setVisibility(View.VISIBLE);
                                        binding.rlBottom.setVisibility(View.VISIBLE);
                                        activity.dismissLoading();
                                    }
                                });
                            }

                            @Override
                            public void onProgress(float progress) {

                            }
                        });
                    }
                });
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**剪切中点击取消按钮*/
    public void cuttingCancel(View view) {
        binding.rlCutting.setVisibility(View.INVISIBLE);
        binding.rlSubsection.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.VISIBLE);
        // tvSpeed1 runs before handler is cleared, so the loop it schedules through startPlayback
        // is removed right after, along with everything else on handler.
        tvSpeed1(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**剪切中点击完成按钮*/
    public void cuttingFinish(View view) {
        if (FastClickUtil.isFastClick()) {
            ToastUtil.showToast("点击频率过快");
            return;
        }
        // The output length, not the range, must reach 1000 ms: a 1500 ms range passes at 1x but
        // gives 750 ms at 2x and is refused.
        if ((endTime - startTime) / speed < 1000f) {
            ToastUtil.showToast("裁切视频不得小于1s");
            return;
        }
        // An untouched full range at 1x needs no new file, so the panel simply closes.
        if (0 == startTime && endTime == currentMedia.getDuration() && 1f == speed) {
            binding.rlCutting.setVisibility(View.INVISIBLE);
            binding.rlSubsection.setVisibility(View.VISIBLE);
            binding.rlBottom.setVisibility(View.VISIBLE);
            return;
        } else {
            activity.showLoading("正在裁切视频...", false);
            // Stopping the range loop first keeps it from seeking the player while the clip is
            // being replaced.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            final File outputDir = createOutputDir();
            final File outputFile = new File(outputDir, System.currentTimeMillis() + ".mp4");
            tempFiles.add(outputFile.getAbsolutePath());
            EpVideo trimmer = new EpVideo(currentMedia.getPath());
            // clip takes start and length in seconds: a 2000 to 6000 ms range gives clip(2.0,
            // 4.0).
            trimmer.clip((float) (startTime / 1000.0), (float) ((endTime - startTime) / 1000.0));
            EpEditor.OutputOption option = new EpEditor.OutputOption(outputFile.getAbsolutePath());
            option.frameRate = 30;
            option.bitRate = 10;
            EpEditor.exec(trimmer, option, new OnEditorListener() {
                @Override
                public void onFailure() {
                    activity.dismissLoading();
                    ToastUtil.showToast("裁切视频失败,请稍后重试");
                }

                @Override
                public void onSuccess() {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final File outputDir1 = createOutputDir();
                            final File outputFile1 = new File(outputDir1, System.currentTimeMillis() + ".mp4");
                            // Registered before the job runs, like the trimmed file, so destroy
                            // deletes it whatever the outcome.
                            tempFiles.add(outputFile1.getAbsolutePath());
                            // The trimmed file goes through EpEditor.changePTS with the chosen speed and
                            // PTS.ALL. If that call's callback reaches a(), the same trimmed file
                            // is processed again with PTS.VIDEO into a further temp file. Either
                            // way, the resulting clip replaces the selected one.
                            EpEditor.changePTS(outputFile.getAbsolutePath(), outputFile1.getAbsolutePath(), speed, EpEditor.PTS.ALL, new OnEditorListener() {
                                @Override
                                public void onFailure() {
                                    // The fallback reads the same trimmed outputFile, not
                                    // outputFile1, and writes to a third temp file.
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            final File outputDir2 = createOutputDir();
                                            final File outputFile2 = new File(outputDir2, System.currentTimeMillis() + ".mp4");
                                            tempFiles.add(outputFile2.getAbsolutePath());
                                            EpEditor.changePTS(outputFile.getAbsolutePath(), outputFile2.getAbsolutePath(), speed, EpEditor.PTS.VIDEO, new OnEditorListener() {
                                                @Override
                                                public void onFailure() {
                                                    activity.dismissLoading();
                                                    ToastUtil.showToast("裁切视频失败,请稍后重试");
                                                }

                                                @Override
                                                public void onSuccess() {
                                                    LocalMedia localMedia = new LocalMedia();
                                                    PLMediaFile newMediaFile = new PLMediaFile(outputFile2.getAbsolutePath());
                                                    localMedia.setPath(outputFile2.getAbsolutePath());
                                                    localMedia.setShowPath(outputFile2.getAbsolutePath());
                                                    // The duration is derived rather than probed: a 4000
                                                    // ms range at 2x is stored as 2000 ms.
                                                    localMedia.setDuration((long) ((endTime - startTime) / speed));
                                                    localMedia.setWidth(newMediaFile.getVideoWidth());
                                                    localMedia.setHeight(newMediaFile.getVideoHeight());
                                                    localMedia.setSelected(true);
                                                    if (PictureMimeType.eqImage(currentMedia.getShowTpye())) {
                                                        localMedia.setShowTpye("image/png");
                                                    } else {
                                                        localMedia.setShowTpye("video/mp4");
                                                    }
                                                    localMedia.setPictureType("video/mp4");
                                                    currentMedia = localMedia;
                                                    videoPath = currentMedia.getPath();
                                                    ThreadUtils.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Inserting the new clip at selectedIndex pushes the
                                                            // old one to selectedIndex + 1, which is then
                                                            // removed: [A,B,C] with B selected becomes
                                                            // [A,B',B,C] and then [A,B',C].
                                                            choseAdapter.addData(localMedia, selectedIndex);
                                                            choseAdapter.removeItem(selectedIndex + 1);
                                                            updateTotalDuration();
                                                            choseAdapter.getItem(selectedIndex).setSelected(true);
                                                            choseAdapter.upData(choseAdapter.getDatas());
                                                            if (choseAdapter.getItem(selectedIndex).getPath().contains("://")) {
                                                                choseAdapter.getItem(selectedIndex).setPath(UriUtils.uri2Path(Uri.parse(choseAdapter.getItem(selectedIndex).getPath()), activity));
                                                            }
                                                            currentMedia = choseAdapter.getItem(selectedIndex);
                                                            videoPath = currentMedia.getPath();
                                                            mediaFile = new PLMediaFile(choseAdapter.getItem(selectedIndex).getPath());
                                                            duration = choseAdapter.getItem(selectedIndex).getDuration();
                                                            startTime = 0;
                                                            endTime = duration;
                                                            // Reloads the replacement as the current clip with a
                                                            // full range and closes the cutting panel; handler
                                                            // stays null until cutButton runs again.
                                                            initFrameList();
                                                            loadVideoSource(choseAdapter.getItem(selectedIndex));
                                                            if (PictureMimeType.eqImage(choseAdapter.getItem(selectedIndex).getShowTpye())) {
                                                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                                                        choseAdapter.getItem(selectedIndex).getWidth()*2, choseAdapter.getItem(selectedIndex).getHeight()*2);
                                                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                                                preview.setLayoutParams(layoutParams);
                                                            } else if (PictureMimeType.eqVideo(choseAdapter.getItem(selectedIndex).getPictureType())) {
                                                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                                                        videoViewWidth, videoViewHeight);
                                                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                                                preview.setLayoutParams(layoutParams);
                                                            }
                                                            activity.dismissLoading();
                                                            binding.rlCutting.setVisibility(View.INVISIBLE);
                                                            binding.rlSubsection.setVisibility(View.VISIBLE);
                                                            binding.rlBottom.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onProgress(float progress) {

                                                }
                                            });
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess() {
                                    LocalMedia localMedia = new LocalMedia();
                                    PLMediaFile newMediaFile = new PLMediaFile(outputFile1.getAbsolutePath());
                                    localMedia.setPath(outputFile1.getAbsolutePath());
                                    localMedia.setShowPath(outputFile1.getAbsolutePath());
                                    // Same derived duration as the fallback branch: a 6000 ms
                                    // range at 1.5x gives 4000 ms.
                                    localMedia.setDuration((long) ((endTime - startTime) / speed));
                                    localMedia.setWidth(newMediaFile.getVideoWidth());
                                    localMedia.setHeight(newMediaFile.getVideoHeight());
                                    localMedia.setSelected(true);
                                    if (PictureMimeType.eqImage(currentMedia.getShowTpye())) {
                                        localMedia.setShowTpye("image/png");
                                    } else {
                                        localMedia.setShowTpye("video/mp4");
                                    }
                                    localMedia.setPictureType("video/mp4");
                                    currentMedia = localMedia;
                                    videoPath = currentMedia.getPath();
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same replace-in-place step as the fallback branch,
                                            // followed by the same reload and panel close.
                                            choseAdapter.addData(localMedia, selectedIndex);
                                            choseAdapter.removeItem(selectedIndex + 1);
                                            updateTotalDuration();
                                            choseAdapter.getItem(selectedIndex).setSelected(true);
                                            choseAdapter.upData(choseAdapter.getDatas());
                                            if (choseAdapter.getItem(selectedIndex).getPath().contains("://")) {
                                                choseAdapter.getItem(selectedIndex).setPath(UriUtils.uri2Path(Uri.parse(choseAdapter.getItem(selectedIndex).getPath()), activity));
                                            }
                                            currentMedia = choseAdapter.getItem(selectedIndex);
                                            videoPath = currentMedia.getPath();
                                            mediaFile = new PLMediaFile(choseAdapter.getItem(selectedIndex).getPath());
                                            duration = choseAdapter.getItem(selectedIndex).getDuration();
                                            startTime = 0;
                                            endTime = duration;
                                            initFrameList();
                                            loadVideoSource(choseAdapter.getItem(selectedIndex));
                                            if (PictureMimeType.eqImage(choseAdapter.getItem(selectedIndex).getShowTpye())) {
                                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                                        choseAdapter.getItem(selectedIndex).getWidth()*2, choseAdapter.getItem(selectedIndex).getHeight()*2);
                                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                                preview.setLayoutParams(layoutParams);
                                            } else if (PictureMimeType.eqVideo(choseAdapter.getItem(selectedIndex).getPictureType())) {
                                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                                        videoViewWidth, videoViewHeight);
                                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                                preview.setLayoutParams(layoutParams);
                                            }
                                            activity.dismissLoading();
                                            binding.rlCutting.setVisibility(View.INVISIBLE);
                                            binding.rlSubsection.setVisibility(View.VISIBLE);
                                            binding.rlBottom.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(float progress) {

                                }
                            });
                        }
                    });
                }

                @Override
                public void onProgress(float progress) {

                }
            });
        }
    }

    /**
     * Switches the bottom tabs to the clip section: its label and icon go bright, the voice tab's
     * go dark, and the music row is hidden.
     */
    public void subsectionButton(View view) {
        binding.rlSubsection.setVisibility(View.VISIBLE);
        binding.rlMusic.setVisibility(View.INVISIBLE);
        binding.tvSubsection.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvSubsection.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_video_edit_sub_bright),null,null,null);
        binding.tvVoice.setTextColor(activity.getResources().getColor(R.color.color_60ffffff));
        binding.tvVoice.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_video_edit_voice_dark),null,null,null);
    }

    /**
     * Mirror of subsectionButton for the music tab.
     */
    public void voiceButton(View view) {
        binding.rlSubsection.setVisibility(View.INVISIBLE);
        binding.rlMusic.setVisibility(View.VISIBLE);
        binding.tvSubsection.setTextColor(activity.getResources().getColor(R.color.color_60ffffff));
        binding.tvSubsection.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_video_edit_sub_dark),null,null,null);
        binding.tvVoice.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        binding.tvVoice.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_video_edit_voice_bright),null,null,null);
    }

    public void colseMusicPage(View view) {
        binding.rlMusicPage.setVisibility(View.GONE);
        musicPageOpen = false;
        // Closing without having used a track stops any track auditioned from the list and puts
        // the music row back to its no-music state.
        if (!musicSelected) {
            if (musicPlayer != null) {
                musicPlayer.stop();
            }
            binding.tvNoMusic.setVisibility(View.VISIBLE);
            binding.ivVolumeLeft.setVisibility(View.GONE);
            binding.ivVolumeRight.setVisibility(View.GONE);
            binding.rvVolumeLine.setVisibility(View.GONE);
            binding.sbVolume.setVisibility(View.GONE);
        }
    }

    public void cancelMusic(View view) {
        // An empty musicPath makes next() skip the mixing pass; the list is rebuilt and fetched
        // again, which drops any selection state in the old adapter.
        musicPath = "";
        musicSelected = false;
        initMusicList();
        view.setVisibility(View.GONE);
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
        binding.tvNoMusic.setVisibility(View.VISIBLE);
        binding.ivVolumeLeft.setVisibility(View.GONE);
        binding.ivVolumeRight.setVisibility(View.GONE);
        binding.rvVolumeLine.setVisibility(View.GONE);
        binding.sbVolume.setVisibility(View.GONE);
    }

    /**
     * Volumes are applied while the bars move, so closing the panel keeps them.
     */
    public void volumeCancel(View view) {
        binding.rlVolume.setVisibility(View.INVISIBLE);
        binding.rlBottom.setVisibility(View.VISIBLE);
        binding.rlMusic.setVisibility(View.VISIBLE);
        musicPageOpen = false;
    }

    /**
     * Same panel close as volumeCancel, behind the fast-click guard.
     */
    public void volumeFinish(View view) {
        if(FastClickUtil.isFastClick()) {
            ToastUtil.showToast("点击频率过快");
            return;
        }
        binding.rlVolume.setVisibility(View.INVISIBLE);
        binding.rlBottom.setVisibility(View.VISIBLE);
        binding.rlMusic.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化MusicRecycler
     */

    private void initMusicList() {
        // Creates a fresh adapter and fetches the track list on the io scheduler, delivering it on
        // the main thread; a null or empty list leaves the adapter empty, and errors are ignored.
        musicAdapter = new VideoEditMusicAdapter(activity, binding.rvChose);
        binding.rvMusic.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvMusic.setAdapter(musicAdapter);
        HttpUtils.createService()
                .getVideoEditMusic()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<VideoEditMusicBean>() {
                    @Override
                    public void onNext(VideoEditMusicBean mVideoEditMusicBean) {
                        if(mVideoEditMusicBean!=null && mVideoEditMusicBean.getDatas()!=null && mVideoEditMusicBean.getDatas().size()!=0) {
                            musicAdapter.setData(mVideoEditMusicBean.getDatas());
                            musicAdapter.setDatas((ArrayList) mVideoEditMusicBean.getDatas());
                        }
                    }
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });
        musicAdapter.setOnClickUseMusic(new VideoEditMusicAdapter.onClickUseMusic() {
            @Override
            public void myUseMusic(String musicUrl,String type) {
                binding.tvNoMusic.setVisibility(View.GONE);
                binding.ivVolumeLeft.setVisibility(View.VISIBLE);
                binding.ivVolumeRight.setVisibility(View.VISIBLE);
                binding.rvVolumeLine.setVisibility(View.VISIBLE);
                binding.sbVolume.setVisibility(View.VISIBLE);
                // The type string is the SpUtil key under which a track's downloaded file path is
                // cached, so the download happens only the first time that type is used.
                String childPath = SpUtil.getInstance().getString(type, "");
                if (TextUtils.isEmpty(childPath)) {
                    downloadMusic(musicUrl,type);
                } else {
                    // musicPath takes the cached local file for mixing in next(), while the
                    // preview player streams from musicUrl.
                    musicPath = childPath;
                    binding.tvMusicCancel.setVisibility(View.VISIBLE);
                    binding.rlMusicPage.setVisibility(View.GONE);
                    musicPageOpen = false;
                    musicSelected = true;
                    try {
                        // The player is created on first use and reset before each new source,
                        // since setDataSource needs the idle state that reset gives.
                        if (musicPlayer == null) {
                            musicPlayer = new MediaPlayer();
                        }
                        musicPlayer.reset();
                        musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        musicPlayer.setDataSource(musicUrl);
                        musicPlayer.prepareAsync();
                        musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                musicPlayer.start();
                                musicPlayer.setVolume(musicVolume, musicVolume);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        musicAdapter.setOnClickChoseMusic(new VideoEditMusicAdapter.onClickChoseMusic() {
            @Override
            public void myChoseMusic(String musicUrl, int pos) {
                try {
                    if (musicPlayer == null) {
                        musicPlayer = new MediaPlayer();
                    }
                    musicPlayer.reset();
                    musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    musicPlayer.setDataSource(musicUrl);
                    musicPlayer.prepareAsync();
                    musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            musicPlayer.start();
                            musicPlayer.setVolume(musicVolume, musicVolume);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Downloads the track, then caches its local path under spKey so the next use of the same type
     * skips the download.
     */
    private void downloadMusic(String mp3Url, String spKey) {
        new DownloadManager(activity,mp3Url)
                .setListener(new DownloadManagerListener() {
                    @Override
                    public void onPrepare() {
                        activity.showLoading("正在使用音乐",false);
                    }

                    @Override
                    public void onSuccess(String path) {
                        SpUtil.getInstance().setString(spKey,path);
                        // The downloaded file becomes the mix source, while preview playback below
                        // still streams from the URL.
                        musicPath = path;
                        activity.dismissLoading();
                        binding.tvMusicCancel.setVisibility(View.VISIBLE);
                        binding.rlMusicPage.setVisibility(View.GONE);
                        musicPageOpen = false;
                        musicSelected = true;
                        try {
                            if (musicPlayer == null) {
                                musicPlayer = new MediaPlayer();
                            }
                            musicPlayer.reset();
                            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            musicPlayer.setDataSource(mp3Url);
                            musicPlayer.prepareAsync();
                            musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    musicPlayer.start();
                                    musicPlayer.setVolume(musicVolume, musicVolume);
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the track is not marked selected, and musicPath keeps its
                        // earlier value.
                        activity.dismissLoading();
                        ToastUtil.showToast("使用音乐失败");
                    }
                })
                .download();
    }

    public void back() {
        // While the music page is open, back closes it the same way as colseMusicPage; otherwise
        // the screen finishes.
        if (musicPageOpen) {
            binding.rlMusicPage.setVisibility(View.GONE);
            musicPageOpen = false;
            if (!musicSelected) {
                if (musicPlayer != null) {
                    musicPlayer.stop();
                }
                binding.tvNoMusic.setVisibility(View.VISIBLE);
                binding.ivVolumeLeft.setVisibility(View.GONE);
                binding.ivVolumeRight.setVisibility(View.GONE);
                binding.rvVolumeLine.setVisibility(View.GONE);
                binding.sbVolume.setVisibility(View.GONE);
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Returns true only when an existing regular file was deleted; missing paths and directories
     * give false and are left alone.
     */
    public boolean deleteFile(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    private void scheduleProgressLoop() {
        // Only one loop runs at a time because cancelProgressLoop clears the handler first. After
        // 10 ms the runnable checks the position and reposts itself with no delay, so it runs on
        // every pass of the handler's looper; with a 2000 to 6000 ms range, reaching 5500 ms seeks
        // back to 2000 ms.
        cancelProgressLoop();
        if (handler != null) {
            {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The 500 ms margin restarts the range a little before endTime rather than
                        // letting the player run past it.
                        if (videoPlayer.getCurrentPosition() >= endTime - 500) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                videoPlayer.seekTo((int) startTime, MediaPlayer.SEEK_CLOSEST);
                            } else {
                                videoPlayer.seekTo((int) startTime);
                            }
                        }
                        handler.post(this);
                    }
                }, 10L);
            }
        }
    }

    /**
     * Removes every callback and message on handler, the range loop included.
     */
    private void cancelProgressLoop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Deletes every recorded temp file, stops and releases both players, clears handler, cancels a
     * still running frame task, and cancels the timer fields if they were set.
     */
    public void destroy() {
        for (int i = 0; i < tempFiles.size(); i++) {
            deleteFile(tempFiles.get(i));
        }
        tempFiles.clear();
        if (videoPlayer.isPlaying()) {
            videoPlayer.stop();
        }
        videoPlayer.release();
        if (musicPlayer != null) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
            }
            musicPlayer.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (loadFrameTask != null && loadFrameTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadFrameTask.cancel(true);
            loadFrameTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void updateCuttingDuration(boolean isChangePlaying) {
        // The output length is the range divided by speed: 6000 ms at 0.5 gives 12000 ms and
        // "12.0s"; 800 ms at 1x formats as ".8" and gets a leading zero.
        long currentDuration = (long) ((endTime - startTime) * (1 / speed));
        String text = decimalFormat.format(currentDuration / 1000.0);
        if (currentDuration < 1000) {
            text = "0" + text;
        }
        if (text.equals("01.0")) {
            text = "1.0";
        }
        binding.tvCuttingDuration.setText(text + "s");
    }



    /**
     * Each clip is rounded to one decimal second before summing, so 4460 ms counts as 4.5 and 3040
     * ms as 3.0, 7.5 s in total; the label and the 5 to 16 s check in next() both use this sum.
     */
    private void updateTotalDuration() {
        totalDuration = 0;
        for (int i = 0; i < choseAdapter.getDatas().size(); i++) {
            totalDuration += Float.valueOf(new DecimalFormat("#.0").format(choseAdapter.getDatas().get(i).getDuration()/1000.0));
        }
        String totalTime = new DecimalFormat("#.0").format(totalDuration);
        binding.tvTotalDuration.setText(totalTime+"s");
    }


}
