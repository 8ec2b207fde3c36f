/*
 * Creates an AAC-LC encoder with MediaCodec, configures it from sample rate, bitrate and channel
 * count, and starts it. The codec lives in one static field shared by every instance, so each
 * configure call first releases the codec that an earlier call left there.
 */
package app.effect;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;

public class AacEncoder extends Thread{
    public static MediaCodec mediaCodec;
    public void configure(int sampleRate, int bitrate, int channels){
        if (mediaCodec != null) {
            mediaCodec.release();
            mediaCodec = null;
        }
        try {
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
        mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channels);
        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        // Integer division drops the bitrate to whole thousands before scaling by 1024, so 64000
        // gives 64 * 1024 = 65536, and 64999 gives 65536 as well.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate/1000*1024);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mediaCodec.configure(mediaFormat,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();
    }
}
