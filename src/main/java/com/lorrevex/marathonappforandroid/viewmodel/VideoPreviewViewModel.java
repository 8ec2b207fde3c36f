/*
 * Plays a single video in a VideoView with a MediaController and can hand the clip on to the
 * publication screen. The constructor takes the source from the "video_path" intent extra. If that
 * extra is missing or empty, it falls back to the LocalMedia in the "data" extra plus "topicID"
 * and sets showNext. Two ObservableBoolean flags, showNext and showPause, drive the layout.
 * showPause is updated by play, the lifecycle methods, completion and the view's play/pause
 * listener. The activity must forward onStart, onPause and onResume: the path is reloaded on
 * start, the position is saved on pause and restored on resume.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import androidx.databinding.ObservableBoolean;

import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoPreviewBinding;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.view.activity.VideoPreviewActivity;
import com.lorrevex.marathonappforandroid.widget.VideoControlView;

import java.util.ArrayList;

public final class VideoPreviewViewModel extends BaseViewModel implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private VideoPreviewActivity activity;
    private ActivityVideoPreviewBinding binding;
    private String videoPath;
    private MediaController mediaController;

    public LocalMedia localMedia;
    public String topicId;

    private final ObservableBoolean showNext = new ObservableBoolean();
    private final ObservableBoolean showPause = new ObservableBoolean();

    /**
     * -1 means no saved position.
     */
    private int savedPosition = -1;

    public final ObservableBoolean getShowNext() {
        return showNext;
    }

    public final ObservableBoolean getShowPause() {
        return showPause;
    }

    /**
     * Also hides the MediaController so it does not stay over the playing video.
     */
    public final void play(View view) {
        binding.videoView.start();
        showPause.set(false);
        mediaController.hide();
    }

    public final void back(View view) {
        activity.finish();
    }

    /**
     * localMedia and topicId are set only when the clip came from the "data" extra, which is also
     * the only case that turns on showNext.
     */
    public final void next(View view) {
        ArrayList<LocalMedia> datas = new ArrayList<>();
        datas.add(localMedia);
        Navigator.startPublication(activity, datas, false,false, topicId);
        activity.finish();
    }


    /**
     * The path is set again on every start because the player is released while the activity is stopped.
     */
    public final void onStart() {
        binding.videoView.setVideoPath(videoPath);
        binding.videoView.start();
        showPause.set(false);
    }

    public final void onPause() {
        // Saved before pausing so onResume can seek back to it.
        savedPosition = binding.videoView.getCurrentPosition();
        binding.videoView.pause();
        showPause.set(true);
    }

    public final void onDestroy() {

    }

    /**
     * Runs after onStart has reloaded the path. Clearing the saved value makes the seek happen
     * once, so a later resume without a pause does not jump back.
     */
    public final void onResume() {
        if (savedPosition >= 0) {
            binding.videoView.seekTo(savedPosition);
            savedPosition = -1;
        }
    }


    public void onCompletion(MediaPlayer mp) {
        showPause.set(true);
    }

    /**
     * The info listener only reacts to the first rendered frame; returning false leaves the event
     * to other handling.
     */
    public void onPrepared(MediaPlayer mp) {
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            public final boolean onInfo(MediaPlayer player, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // A transparent background stops covering the rendered video.
                    getMBinding().videoView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                }

                return false;
            }
        });
    }


    /**
     * Returning false reports the error as unhandled.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    public VideoPreviewViewModel(VideoPreviewActivity mActivity, ActivityVideoPreviewBinding mBinding) {
        super();
        activity = mActivity;
        binding = mBinding;
        setActivitySystemBarTheme(activity, true);

        Intent intent = activity.getIntent();
        // A null intent is treated the same as a missing path.
        videoPath = (intent != null ? intent.getStringExtra("video_path") : null);
        if (videoPath == null || videoPath.length() == 0) {
            showNext.set(true);
            localMedia = (LocalMedia) activity.getIntent().getParcelableExtra("data");
            // String.valueOf turns a missing extra into the text "null" rather than a null
            // reference.
            topicId = String.valueOf(activity.getIntent().getStringExtra("topicID"));
            videoPath = localMedia.getPath();
        }

        // The controller is built on the activity and attached to the video view together with
        // this view model's completion and prepared callbacks.
        mediaController = new MediaController(activity);
        binding.videoView.setOnCompletionListener(this);
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setMediaController(mediaController);
        // Keeps showPause in step when playback is toggled from the view's own controls.
        binding.videoView.setPlayPauseListener(new VideoControlView.PlayPauseListener() {
            public void onPlay() {
                showPause.set(false);
            }

            public void onPause() {
                showPause.set(true);
            }

        });

    }

    public final VideoPreviewActivity getMActivity() {
        return activity;
    }

    public final void setMActivity(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    public final ActivityVideoPreviewBinding getMBinding() {
        return binding;
    }

    public final void setMBinding(ActivityVideoPreviewBinding binding) {
        this.binding = binding;
    }
}
