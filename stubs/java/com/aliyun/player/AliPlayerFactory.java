// Stand-in for the Aliyun player SDK (com.aliyun.player.AliPlayerFactory): makes plain players that decode nothing and
// report loading, prepared and errors through the app's listeners.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.LiveShift;
import com.aliyun.player.source.VidAuth;

public class AliPlayerFactory {

    public static AliLiveShiftPlayer createAliLiveShiftPlayer(Context context) {
        return new PlainPlayer();
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new PlainPlayer();
    }

    public static final class PlainPlayer implements AliLiveShiftPlayer, AliPlayer {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private LiveShift source;
        private VidAuth vidSource;
        private boolean mute;
        private long position;
        private OnPreparedListener preparedListener;
        private OnLoadingStatusListener loadingListener;
        private OnErrorListener errorListener;
        private boolean prepared;
        private boolean playing;
        private boolean released;

        @Override
        public void setDataSource(LiveShift source) {
            this.source = source;
            vidSource = null;
            prepared = false;
        }

        @Override
        public void setDataSource(VidAuth source) {
            // The play auth is never checked, so any non-empty video id prepares; the SDK's player
            // must fetch the video with it.
            vidSource = source;
            this.source = null;
            prepared = false;
        }

        private boolean hasSource() {
            if (vidSource != null) {
                return !TextUtils.isEmpty(vidSource.getVid());
            }
            return source != null && !TextUtils.isEmpty(source.getUrl());
        }

        @Override
        public void setMute(boolean mute) {
            // Mute, loop and scale mode change nothing here, since no sound or picture is made.
            this.mute = mute;
        }

        @Override
        public void seekTo(long position) {
            // The position is only stored and reset by stop; nothing plays from it.
            this.position = Math.max(0, position);
        }

        /**
         * Nothing is decoded, so the length of the video is not known.
         */
        @Override
        public long getDuration() {
            return 0;
        }

        /**
         * The surface is ignored and never drawn on, unlike the SDK's player, which renders into
         * it.
         */
        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void redraw() {
        }

        /**
         * A source with a URL or a video id is ready at once: loading begins, ends and the player
         * is prepared. Without one the error listener hears of it.
         */
        @Override
        public void prepare() {
            if (released) {
                return;
            }
            if (!hasSource()) {
                handler.post(() -> {
                    if (errorListener != null) {
                        errorListener.onError(new ErrorInfo(ErrorInfo.ERROR_NO_SOURCE, "no data source"));
                    }
                });
                return;
            }
            handler.post(() -> {
                if (released) {
                    return;
                }
                if (loadingListener != null) {
                    loadingListener.onLoadingBegin();
                    loadingListener.onLoadingProgress(100, 0f);
                    loadingListener.onLoadingEnd();
                }
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            });
        }

        @Override
        public void start() {
            if (!released) {
                playing = true;
            }
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void stop() {
            playing = false;
            prepared = false;
            position = 0;
        }

        @Override
        public void release() {
            stop();
            released = true;
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void setLoop(boolean loop) {
        }

        @Override
        public void setScaleMode(ScaleMode mode) {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
            loadingListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        public boolean isPrepared() {
            return prepared;
        }

        public boolean isPlaying() {
            return playing;
        }
    }
}
