/*
 * Runs the welcome screen: a looping background track and a looping background video play behind a
 * four-page banner, and the video moves to the slice that matches each selected page. The
 * constructor takes views from the binding, registers itself as the banner pager's page listener
 * and starts the music. The hosting activity must forward onStart, onResume, onPause, onStop and
 * onDestroy. These create and release the video player on a schedule that depends on the API
 * level. Each time the player is created, the banner is rebuilt. start leaves for the home screen,
 * and toggleMute silences or restores the music.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityWelcomeBinding;
import com.lorrevex.marathonappforandroid.listener.PlayerPreparedListener;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.WelcomeBanner;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.WelcomeBannerModel;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.base.PageIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PageIndicator only to receive page changes; the indicator methods are empty, and
 * RoundCornerIndicator does the drawing.
 */
public class WelcomeViewModel extends BaseViewModel implements PageIndicator {

    private BaseActivity activity;
    private ActivityWelcomeBinding binding;
    private WelcomeBanner banner;
    private RoundCornerIndicator pageIndicator;
    private ImageView muteButton;

    private MediaPlayer backgroundMusic;
    /**
     * Set only from the prepared callback, so onResume never starts music that is still preparing
     * or failed to load.
     */
    private boolean musicPrepared;

    public WelcomeViewModel(ActivityWelcomeBinding binding, BaseActivity activity) {
        this.binding = binding;
        this.activity = activity;

        this.banner = this.binding.banner;
        this.pageIndicator = this.binding.pageIndicator;
        this.muteButton = this.binding.muteButton;
        this.playerView = this.binding.playerView;
        this.playerView.requestFocus();
        // From here on, page selections seek the video; onDestroy removes the listener again
        // through removePageListener.
        this.banner.getViewPager().addOnPageChangeListener(this);

        init();
    }

    private void init() {
        startMusic();
    }

    /**
     * Above API level M the player is built here and released in onStop; at M and below, onResume
     * and onPause handle it instead.
     */
    public void onStart() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initPlayer();
        }
    }

    public void onResume() {
        if (musicPrepared) {
            backgroundMusic.start();
        }
        // On newer levels onStart has normally built the player already, so this only rebuilds it
        // while player is still null.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initPlayer();
        }
    }

    public void onPause() {
        // Music pauses on every pause whatever the API level; onResume restarts it once it is
        // prepared.
        backgroundMusic.pause();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    public void onStop() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    /**
     * The emitted item only triggers the chain: filter runs releaseMusic as a side effect and
     * always passes, so removePageListener runs once afterwards, and an error from either step is
     * logged.
     */
    public void onDestroy() {
        // release the music off the main thread, then detach the page listener on the main thread
        rx.Observable.just("")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .filter(s -> { releaseMusic(); return true; })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::removePageListener, throwable -> com.nortarix.runservice.util.MaraLogger.e("welcome", throwable));
    }

    /**
     * Nulls the field after release, so a second call does nothing.
     */
    void releaseMusic() {
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
    }

    @Override
    public void setViewPager(ViewPager viewPager, int count) {
    }

    @Override
    public void setCurrentItem(int item) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (player != null) {
            // Each page owns a 4000 ms slice of the looping video, so selecting page 2 seeks to 2
            // * 4000 = 8000 ms.
            player.seekTo(position * VIDEO_BACKGROUND_DURATION);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The string parameter only matches the item type emitted in onDestroy and is ignored.
     */
    void removePageListener(String heyBro) {
        this.banner.getViewPager().removeOnPageChangeListener(this);
    }

    private void startMusic() {
        try {
            AssetFileDescriptor mAfd = activity.getAssets().openFd("audio_start.mp3");
            backgroundMusic = new MediaPlayer();
            // The asset is addressed as an offset and length inside the package file, so all three
            // descriptor values are needed; the descriptor is closed once the source is set.
            backgroundMusic.setDataSource(mAfd.getFileDescriptor(), mAfd.getStartOffset(), mAfd.getLength());
            mAfd.close();
            backgroundMusic.setLooping(true);
            backgroundMusic.setVolume(0.5f, 0.5f);
            // Preparation finishes asynchronously; the callback below marks the music ready and
            // then passes the player to PlayerPreparedListener.onPrepared.
            backgroundMusic.prepareAsync();
            PlayerPreparedListener preparedListener = new PlayerPreparedListener(backgroundMusic);
            backgroundMusic.setOnPreparedListener(mp -> {
                musicPrepared = true;
                preparedListener.onPrepared(mp);
            });
        } catch (Exception e) {
            // A failure is only logged; musicPrepared then stays false, so onResume never starts
            // playback.
            com.nortarix.runservice.util.MaraLogger.e("welcome", e);
        }
    }

    /**
     * Opens HomeActivity with a fade, then finishes this activity so Back does not return here;
     * the two log lines record timestamps around the launch.
     */
    public void start(View v) {
        com.nortarix.runservice.util.MaraLogger.i("aaaaaa 计算页面加载时间  当前动画执行完成" + System.currentTimeMillis());
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        com.nortarix.runservice.util.MaraLogger.i("aaaaaa 计算页面加载时间  进入HomeActivity " + System.currentTimeMillis());

        activity.finish();
    }

    public void toggleMute(View v) {
        // The selected state means muted, and unmuting restores the 0.5 volume set in startMusic.
        if (muteButton.isSelected()) {
            muteButton.setSelected(false);
            backgroundMusic.setVolume(0.5f, 0.5f);
        } else {
            muteButton.setSelected(true);
            backgroundMusic.setVolume(0, 0);
        }
    }

    /**
     * The first page shows only an image, and the other three show only a title and body text
     * (image id 0). initPlayer calls this each time it runs, so the banner and indicator are reset
     * whenever the player is rebuilt.
     */
    private void setupBanner() {
        List<WelcomeBannerModel> models = new ArrayList<>();
        models.add(new WelcomeBannerModel(R.drawable.ic_welcome1, null, null));
        models.add(new WelcomeBannerModel(0, activity.getString(R.string.welcome_banner_title2), activity
                .getString(R.string.welcome_banner_content2)));
        models.add(new WelcomeBannerModel(0, activity.getString(R.string.welcome_banner_title3), activity
                .getString(R.string.welcome_banner_content3)));
        models.add(new WelcomeBannerModel(0, activity.getString(R.string.welcome_banner_title4), activity
                .getString(R.string.welcome_banner_content4)));

        this.banner.setSource(models).startScroll();
        // The indicator is given the page count explicitly, here 4.
        pageIndicator.setViewPager(this.banner.getViewPager(), models.size());
    }

    //////////////////////////////////////////////////////////////////////////////
    // -----> Exoplayer section <-------
    //////////////////////////////////////////////////////////////////////////////

    private SimpleExoPlayer player;

    private SimpleExoPlayerView playerView;
    /**
     * Length in ms of the video slice for each banner page.
     */
    private static final int VIDEO_BACKGROUND_DURATION = 4000;

    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        player = ExoPlayerFactory.newSimpleInstance(activity, trackSelector);
        playerView.setPlayer(player);
        // No playback controls are shown over the video.
        playerView.setUseController(false);

        DataSource.Factory dataSourceFactory
                = new DefaultDataSourceFactory(activity,
                Util.getUserAgent(activity, activity.getPackageName()),
                bandwidthMeter);

        DataSource dataSource = dataSourceFactory.createDataSource();
        // The default data source reads a scheme-less path under /android_asset/ from the app's
        // assets.
        Uri uri = Uri.parse("/android_asset/raw_welcome_bg.m4v");
        try {
            // Opens and closes the asset once as a check; a failure is only logged, and the player
            // is still prepared with the same URI.
            dataSource.open(new DataSpec(uri));
            dataSource.close();
        } catch (IOException e) {
            com.nortarix.runservice.util.MaraLogger.e("initializePlayer " + e.getMessage(), e);
        }

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ExtractorMediaSource videoSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);

        // Looping restarts the video at its end, so every page's seek position stays reachable.
        LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);

        // Playback begins as soon as preparation completes.
        player.setPlayWhenReady(true);
        player.prepare(loopingSource);
        setupBanner();
    }

    /**
     * Nulling player lets onResume rebuild it and makes onPageSelected skip seeking.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
