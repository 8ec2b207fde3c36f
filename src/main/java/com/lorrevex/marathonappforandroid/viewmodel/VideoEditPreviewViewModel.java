/*
 * Previews an edited clip sequence with optional background music, reading the clip list, music
 * path and both volumes from SpUtil preferences. init parses the clip list JSON with Gson, creates
 * a fresh progress timer, and then sets up the video view and the music MediaPlayer; resume simply
 * runs init again. The playback position is kept here in milliseconds and advanced by a
 * once-a-second timer tick rather than read from either player. The seek bar, start and pause
 * handlers write the same position, so video and music are always seeked together. destroy
 * releases the preview, the music player and both timers.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoEditPreviewBinding;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.editvideo.VideoInfo;
import com.lorrevex.marathonappforandroid.videoedit.MediaPlayerWrapper;
import com.lorrevex.marathonappforandroid.videoedit.VideoPreviewView;
import com.lorrevex.marathonappforandroid.view.activity.VideoEditPreviewActivity;

import java.io.IOException;
import java.util.Formatter;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoEditPreviewViewModel extends BaseViewModel {
    private VideoEditPreviewActivity activity;
    private ActivityVideoEditPreviewBinding binding;
    private VideoPreviewView videoPreview;
    private SeekBar seekBar;
    private MediaPlayer musicPlayer;
    private Timer progressTimer;
    private Timer hideTimer;
    /**
     * Starts true so the timer counts from its first tick; onCompletion and pause clear it, and
     * start and seek-bar drags set it again.
     */
    private boolean playing = true;
    /**
     * Elapsed milliseconds shared by the timer thread and the UI handlers; writers that change it
     * take the view model's monitor.
     */
    private volatile int position = 0;
    /**
     * Both volumes default to 0.5 when no value has been saved.
     */
    private float musicVolume;
    private float videoVolume;

    /**
     * Raw JSON string from preferences; init parses it into a local list of the same name.
     */
    public String videoList;
    public String musicPath;

    public VideoEditPreviewViewModel(VideoEditPreviewActivity activity, ActivityVideoEditPreviewBinding binding) {
        this.activity = activity;
        this.binding = binding;
        init();
    }

    /**
     * Failures from stopping or releasing the music player are ignored, so the timers below are
     * still cancelled.
     */
    public void destroy() {
        if (videoPreview != null) {
            videoPreview.onDestroy();
        }
        if (musicPlayer != null) {
            try {
                if (musicPlayer.isPlaying()) {
                    musicPlayer.stop();
                }
                musicPlayer.release();
            }catch (Exception e){

            }
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    public void init() {
        Rect r = new Rect();
        //activity里面weindow 通过decorView获得rect
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // Keys read here must match the keys the editing screens save under.
        videoList = SpUtil.getInstance().getString("video_list", "");
        videoVolume = SpUtil.getInstance().getFloat("videoVolume", 0.5f);
        musicPath = SpUtil.getInstance().getString("music_path", "");
        musicVolume = SpUtil.getInstance().getFloat("musicVolume", 0.5f);

        Gson gson = new Gson();
        List<String> videoList = gson.fromJson(this.videoList, new TypeToken<List<String>>() {
        }.getType());

        // resume calls init again, so the old timer is cancelled first; otherwise two tasks would
        // each add 1000 ms per second to position.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();

        setupVideoPlayer(videoList);
        setupMusicPlayer(musicPath);
    }

    private void setupVideoPlayer(List<String> videoList) {
        // With no clips, the view, the seek bar, the tick task and the click handler are all left
        // unset.
        if(videoList == null || videoList.size() == 0){
            return;
        }

        videoPreview = binding.surfContent;
        seekBar = binding.sb;

        videoPreview.setVideoPath(videoList);

        videoPreview.setIMediaCallback(new MediaPlayerWrapper.IMediaCallback() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoChanged(VideoInfo info) {

            }

            @Override
            public void onVideoPrepare() {
                // Looping is turned off so that onCompletion fires at the end and the UI can
                // reset.
                videoPreview.setLooping(false);
                videoPreview.setVolume(videoVolume, videoVolume);
                videoPreview.start();
                SpUtil.getInstance().setBoolean("ACTIVITY_PAUSE", true);
            }

            @Override
            public void onCompletion() {
                // The music is rewound and paused so that the next start plays it from the
                // beginning along with the video.
                if (musicPlayer != null) {
                    musicPlayer.seekTo(0);
                    musicPlayer.pause();
                }
                playing = false;
                position = 0;
                seekBar.setProgress(0);
                // Only the label update is posted to the UI thread; position was already reset to
                // 0 above.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvDuration.setText(stringForTime(position));
                    }
                });
                binding.ivPause.setVisibility(View.GONE);
                binding.ivStart.setVisibility(View.VISIBLE);
                binding.rlButton.setVisibility(View.VISIBLE);
                binding.rlSeek.setVisibility(View.VISIBLE);
            }
        });

        // One second is added so that the label rounds up, e.g. a 9500 ms video shows 00:10
        // instead of 00:09. The seek bar max stays at the unpadded 9500, and the timer clamps
        // position at 10500.
        int totalDuration = videoPreview.getVideoDuration() + 1000;
        binding.tvTotalDuration.setText(stringForTime(totalDuration));
        seekBar.setMax(videoPreview.getVideoDuration());

        // Runs with no initial delay, so the first tick adds 1000 ms right away; ticks are skipped
        // while playing is false.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (videoPreview != null && playing) {
                    synchronized (VideoEditPreviewViewModel.this) {
                        position = position + 1000;
                        if (position >= totalDuration) {
                            position = totalDuration;
                        }
                    }
                    //动态对进度条就行赋值
                    seekBar.setProgress(position);

                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvDuration.setText(stringForTime(position));
                        }
                    });
                }
            }
        }, 0, 1000);

        initSeekBarListener();
        // Each tap shows the controls and queues a hide two seconds later. The single hideTimer is
        // reused across taps, and its huge period (1,000,000,000 ms) makes each task act as a
        // one-shot.
        videoPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlButton.setVisibility(View.VISIBLE);
                binding.rlSeek.setVisibility(View.VISIBLE);
                if (hideTimer == null) {
                    hideTimer = new Timer();
                }
                hideTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.rlButton.setVisibility(View.GONE);
                                binding.rlSeek.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 2000, 1000000000);
            }
        });
    }

    /**
     * An existing player is reset rather than recreated, because init runs again on resume. If
     * setDataSource throws IOException, the error is printed and the music is left unprepared.
     */
    private void setupMusicPlayer(String musicPath) {
        if (TextUtils.isEmpty(musicPath)) {
            return;
        }

        try {
            if (musicPlayer == null) {
                musicPlayer = new MediaPlayer();
            } else {
                musicPlayer.reset();
            }
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            musicPlayer.setDataSource(musicPath);
            musicPlayer.prepareAsync();
            // Music starts as soon as preparation finishes, independent of whether the video has
            // started, and the saved volume is applied on both channels.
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

    private void initSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are handled; the timer's own setProgress calls report fromUser
                // false and fall through.
                if (fromUser) {
                    //设置testview上对应的时间  进度条对应的进度
                    playing = true;
                    binding.ivPause.setVisibility(View.VISIBLE);
                    binding.ivStart.setVisibility(View.GONE);
                    // Integer division truncates to whole seconds, e.g. 4730 becomes 4000, keeping
                    // position aligned with the timer's 1000 ms steps.
                    progress = progress / 1000 * 1000;
                    binding.tvDuration.setText(stringForTime(progress));
                    //使播放指针跟随拖动条移动
                    videoPreview.start();
                    videoPreview.seekTo(progress);
                    synchronized (VideoEditPreviewViewModel.this) {
                        position = progress;
                    }
                    if (musicPlayer != null) {
                        musicPlayer.start();
                        musicPlayer.seekTo(progress);
                    }
                }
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
     * Resumes both players from the tracked position; after completion that is 0, so playback
     * restarts from the beginning.
     */
    public void start(View view) {
        binding.ivPause.setVisibility(View.VISIBLE);
        binding.ivStart.setVisibility(View.GONE);
        binding.rlButton.setVisibility(View.GONE);
        binding.rlSeek.setVisibility(View.GONE);
        playing = true;
        videoPreview.start();
        videoPreview.seekTo(position);
        if (musicPlayer != null) {
            musicPlayer.start();
            musicPlayer.seekTo(position);
        }
    }

    /**
     * Clearing playing freezes the timer's count, so position keeps the paused time for the next
     * start.
     */
    public void pause(View view) {
        binding.ivPause.setVisibility(View.GONE);
        binding.ivStart.setVisibility(View.VISIBLE);
        playing = false;
        videoPreview.pause();
        if (musicPlayer != null) {
            musicPlayer.pause();
        }
    }

    public void closePage(View view) {
        activity.finish();
    }

    /**
     * 根据毫秒返回格式化时间
     */
    public static String stringForTime(long timeMs) {
        // Hours are dropped: 3723000 ms gives 3723 s, then seconds 3 and minutes 62 % 60 = 2,
        // which formats as "02:03".
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;

        return new Formatter().format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Rereads preferences, restarts the tick timer and re-prepares the music; position is not
     * reset.
     */
    public void resume() {
        init();
    }
}
