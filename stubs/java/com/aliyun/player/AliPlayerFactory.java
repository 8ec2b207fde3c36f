// Stand-in for the Aliyun player SDK (com.aliyun.player.AliPlayerFactory): makes a plain player that decodes nothing and
// reports loading, prepared and errors through the app's listeners.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.LiveShift;

public class AliPlayerFactory {

    public static AliLiveShiftPlayer createAliLiveShiftPlayer(Context context) {
        return new PlainLiveShiftPlayer();
    }

    static final class PlainLiveShiftPlayer implements AliLiveShiftPlayer {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private LiveShift source;
        private OnPreparedListener preparedListener;
        private OnLoadingStatusListener loadingListener;
        private OnErrorListener errorListener;
        private boolean prepared;
        private boolean playing;
        private boolean released;

        @Override
        public void setDataSource(LiveShift source) {
            this.source = source;
            prepared = false;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void redraw() {
        }

        /**
         * A source with a URL is ready at once: loading begins, ends and the player is prepared.
         * Without one the error listener hears of it.
         */
        @Override
        public void prepare() {
            if (released) {
                return;
            }
            if (source == null || TextUtils.isEmpty(source.getUrl())) {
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
