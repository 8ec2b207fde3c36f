/*
 * Joins clips into one timeline. setDataSource prepares a MediaPlayer for each clip that opens and
 * keeps a VideoInfo at the same index. current points at the player that holds the surface.
 * Positions on the whole timeline become a clip plus an offset by summing the durations of earlier
 * clips. When a clip completes, the next one is switched in and started, wrapping to the first
 * when looping is on.
 */
package com.lorrevex.marathonappforandroid.videoedit;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.lorrevex.marathonappforandroid.util.editvideo.VideoInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays several clips one after another as one video. Each clip has its own MediaPlayer; the
 * wrapper moves the surface to the next one when a clip ends. Positions are in milliseconds of the
 * whole video.
 */
public class MediaPlayerWrapper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public interface IMediaCallback {
        void onVideoPrepare();

        void onVideoStart();

        void onVideoPause();

        void onCompletion();

        void onVideoChanged(VideoInfo info);
    }

    /**
     * onVideoPrepare is posted through this handler, so it always arrives after setDataSource
     * returns, even when setDataSource runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * players and infos are added to and cleared together, so index i of one always describes
     * index i of the other.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private final List<VideoInfo> infos = new ArrayList<>();
    private IMediaCallback callback;
    private Surface surface;
    private int current;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    /**
     * Prepares every clip that can be opened; clips that cannot are skipped. Once done the
     * callback hears onVideoPrepare.
     */
    public void setDataSource(List<String> paths) {
        // Players from an earlier source are freed first; the surface and the callback stay.
        release();
        for (String path : paths) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(path);
                player.prepare();
            } catch (IOException | RuntimeException e) {
                player.release();
                continue;
            }
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            players.add(player);
            // The duration comes from the prepared player, not from metadata. readInfo stores a
            // negative value as 0.
            infos.add(readInfo(path, player.getDuration()));
        }
        current = 0;
        handler.post(() -> {
            if (callback != null && !players.isEmpty()) {
                callback.onVideoPrepare();
            }
        });
    }

    private static VideoInfo readInfo(String path, int duration) {
        int width = 0;
        int height = 0;
        int rotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (RuntimeException ignored) {
            // A clip without metadata keeps size and rotation 0.
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        return new VideoInfo(path, Math.max(0, duration), width, height, rotation);
    }

    private static int parse(String value) {
        // A value that is not a whole number throws NumberFormatException, which readInfo catches
        // like missing metadata. Fields parsed before it keep their values.
        return value == null ? 0 : Integer.parseInt(value);
    }

    public void setIMediaCallback(IMediaCallback callback) {
        this.callback = callback;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        // With no clip loaded, the surface is only remembered. switchTo hands it to each clip that
        // becomes current.
        if (current < players.size()) {
            players.get(current).setSurface(surface);
        }
    }

    public List<VideoInfo> getVideoInfo() {
        return infos;
    }

    public int getVideoDuration() {
        int total = 0;
        for (VideoInfo info : infos) {
            total += info.duration;
        }
        return total;
    }

    public int getCurrentPosition() {
        if (current >= players.size()) {
            return 0;
        }
        int position = 0;
        // For example, with clips of 3000 and 5000 ms, current 1, and 1200 ms into that clip, the
        // result is 4200.
        for (int i = 0; i < current; i++) {
            position += infos.get(i).duration;
        }
        return position + players.get(current).getCurrentPosition();
    }

    public void start() {
        if (current >= players.size()) {
            return;
        }
        players.get(current).start();
        if (callback != null) {
            callback.onVideoStart();
        }
    }

    public void pause() {
        if (current < players.size() && players.get(current).isPlaying()) {
            players.get(current).pause();
        }
        if (callback != null) {
            callback.onVideoPause();
        }
    }

    public boolean isPlaying() {
        return current < players.size() && players.get(current).isPlaying();
    }

    /**
     * Seeks to a time of the whole video: the clip holding it takes the surface.
     */
    public void seekTo(int time) {
        int clipStart = 0;
        for (int i = 0; i < players.size(); i++) {
            int duration = infos.get(i).duration;
            // A time past the total lands in the last clip. A negative time lands at offset 0 of
            // the first clip. For example, with clips of 3000 and 5000 ms, a time of 4000 goes to
            // clip 1 at offset 1000. With no clips, nothing happens.
            if (time < clipStart + duration || i == players.size() - 1) {
                switchTo(i);
                players.get(i).seekTo(Math.max(0, time - clipStart));
                return;
            }
            clipStart += duration;
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        for (MediaPlayer player : players) {
            player.setVolume(left, right);
        }
    }

    private void switchTo(int index) {
        if (index == current) {
            return;
        }
        // The play state is read before the old clip is paused, so the new clip starts only if the
        // old one was playing.
        boolean playing = isPlaying();
        if (current < players.size()) {
            if (playing) {
                players.get(current).pause();
            }
            players.get(current).setSurface(null);
        }
        current = index;
        MediaPlayer next = players.get(index);
        next.setSurface(surface);
        next.setVolume(leftVolume, rightVolume);
        if (callback != null) {
            callback.onVideoChanged(infos.get(index));
        }
        if (playing) {
            next.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (current + 1 < players.size()) {
            // The finished player no longer reports playing, so switchTo does not start the next
            // one; it is rewound and started here. Starts made here do not call onVideoStart.
            switchTo(current + 1);
            players.get(current).seekTo(0);
            players.get(current).start();
        } else if (looping && !players.isEmpty()) {
            // With a single clip, switchTo(0) returns at once, and that same clip is rewound and
            // replayed.
            switchTo(0);
            players.get(0).seekTo(0);
            players.get(0).start();
        } else if (callback != null) {
            callback.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer call onCompletion afterwards, so a failing clip counts
        // as finished and playback moves on.
        return false;
    }

    /**
     * Keeps the callback and the surface, so the wrapper can take a new source. Until then, the
     * position is 0 and start does nothing.
     */
    public void release() {
        for (MediaPlayer player : players) {
            player.release();
        }
        players.clear();
        infos.clear();
        current = 0;
    }
}
