package app.effect;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one audio file on the music stream. prepare() starts playback by itself once async
 * preparation finishes.
 */
public class MixAudioPlayer {

    public MixAudioPlayer(String source_path, boolean need_loop){
        sourcePath = source_path;
        looping = need_loop;
    }

    /**
     * Returns false when no path is set or the data source cannot be set. Each call releases the
     * previous MediaPlayer, if any, and builds a new one.
     */
    public boolean prepare(){

        if (sourcePath == null) {
            return false;
        }
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();

        try{
            player.setDataSource(sourcePath);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
            player.setLooping(looping);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (callback != null) {
                        // The cast requires callback to be a MixAudioListener; any other
                        // implementation throws ClassCastException here.
                        CaptureController.postEvent(((MixAudioListener)callback).controller, 44, "Mix Audio Finished");
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (player == null || !player.isPlaying()) {
                        prepare();
                    }
                    else {
                        player.seekTo(0);
                    }
                    // Returning false from onError makes MediaPlayer also call the completion
                    // listener above, unless prepare() has already released this player.
                    return false;
                }
            });
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String sourcePath;
    public MediaPlayer player;
    public boolean looping;
    public MixAudioCallback callback;

    public interface MixAudioCallback {

    }
}
