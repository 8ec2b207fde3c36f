/*
 * Captures microphone PCM on this thread and passes it, in fixed-size chunks, to the native
 * capture library. run opens an AudioRecord, falling back to a search over rates, sample widths
 * and layouts if that fails. On its first pass it prepares native audio or an AAC encoder, and
 * then every later read is written into pcmQueue. AudioProcessThread takes chunks from that queue
 * and hands them to lsMediaNative.AudioCapture. running must be true before start; clearing it
 * ends the loop, after which the consumer is drained and joined and native audio is released.
 */
package app.effect;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.SystemClock;

import com.netease.LSMediaCapture.lsAudioCaptureCallback;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaNative;
import com.netease.LSMediaCapture.util.ByteQueue;

public class AudioCapture extends Thread {
    /**
     * These are the requested capture settings. The fallback search in run may replace sampleRate,
     * channelConfig and audioFormat with the first combination the device accepts.
     */
    public int sampleRate = 44100;
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public int bitrate = 64000;
    /**
     * This is the size of every read and every processed chunk. bufferSize is raised to at least
     * this value, and capture only runs when bufferSize reaches it.
     */
    public int bufferSizeHint = 2048;
    public int inputFlags = 0;
    public byte[] readBuffer;
    public byte[] processBuffer;
    /**
     * Releases native audio. If a listener is still attached, it reports status 31, clears the
     * listener's audioInitialized flag and detaches it, so later dispatchError calls do nothing.
     */
    public final void release(){
        lsLogUtil.instance().i("lsAudioCapture","lsMediaNative.SetReleaseAudio()");
        lsMediaNative.SetReleaseAudio();
        if (null != listener) {
            CaptureController controller = (CaptureController) listener;
            controller.notifyStatus(31,"Stop Audio Capture Finished");
            controller.audioInitialized = false;
            listener = null;
        }
        callbackBuffer=null;
        readBuffer=null;
    }

    public volatile boolean running = false;
    /**
     * When stopping while enabled is false, native audio is released here, because run returns at
     * once when disabled and never reaches its own release. Any stop also drops the audio
     * callback.
     */
    public void setRunning(boolean val)
    {
        running = val;
        if(!running && !enabled)
        {
            lsLogUtil.instance().i("lsAudioCapture","lsMediaNative.SetReleaseAudio()");
            lsMediaNative.SetReleaseAudio();
            CaptureController controller = (CaptureController) listener;
            controller.notifyStatus(31,"Stop Audio Capture Finished");
            controller.audioInitialized = false;
            listener = null;
        }
        if (!running)
        {
            lsLogUtil.instance().i("lsAudioCapture","release mAudioCallback");
            audioCallback = null;
        }

    }

    /**
     * When true, each read is copied into callbackBuffer first, so the callback and the queue
     * never get the array that AudioRecord fills next.
     */
    public boolean useCallbackBuffer = false;
    public byte[] callbackBuffer;

    public class AudioProcessThread extends Thread {
        public volatile boolean running = true;
        public AudioProcessThread(String name) {
            super(name);
        }
        /**
         * Processes the queued PCM data in chunks of bufferSize while running,
         * then drains what is left in the queue.
         */
        @Override
        public void run() {
            while (running) {
                // This spins without sleeping while fewer than bufferSize bytes are queued. Each
                // tick then reads processBuffer.length bytes, which is never more, because this
                // thread only starts when bufferSize is at least bufferSizeHint.
                if (pcmQueue != null && pcmQueue.getBytesAvailable() >= bufferSize) {
                    tickAudio();
                }
            }
            // After a stop, only full chunks are processed; a remainder shorter than bufferSize
            // stays in the queue.
            if (null != pcmQueue)
                while (pcmQueue.getBytesAvailable() >= bufferSize) {
                    tickAudio();
                }
        }

        /**
         * Handles one chunk. It sets audioProcessing around the native call, maps native results
         * -1 and -2 to errors -8 and -9, and then sleeps 20 ms (1000/50). That pause caps
         * throughput at 50 * 2048 = 102400 bytes/s, just above the 88200 bytes/s of 44100 Hz mono
         * 16-bit input.
         */
        public final void tickAudio(){
            if (listener!=null)
                ((CaptureController) listener).audioProcessing=true;
            // isDebugLog starts true and is cleared after the first result, so only the first
            // native call is logged.
            if (isDebugLog)
                lsLogUtil.instance().i("lsAudioCapture","start lsMediaNative.AudioProcess");
            try {
                pcmQueue.read(processBuffer, 0, processBuffer.length);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            int ret = lsMediaNative.AudioCapture(processBuffer, processBuffer.length);
            if (isDebugLog)
            {
                lsLogUtil.instance().i("lsAudioCapture","lsMediaNative.AudioProcess  ret: "+ret);
                isDebugLog = false;
            }
            if (listener!=null)
                ((CaptureController) listener).audioProcessing=false;
            if( ret == -1 )
                dispatchError(-8);
            else if( ret == -2 )
                dispatchError(-9);
            SystemClock.sleep(1000/50);
        }
    }

    public ByteQueue pcmQueue;public AudioProcessThread processThread;
    public lsAudioCaptureCallback audioCallback;

    public int bufferSize;
    /**
     * Every use of the listener casts it to CaptureController. The processing thread is created
     * here but only started inside run.
     */
    public AudioCapture(AudioCaptureListener caption) {
        super();
        listener = caption;
        pcmQueue = new ByteQueue(200*1024);
        processThread = new AudioProcessThread("AudioProcessThread");
    }

    //music
    public static int[] sampleRates= new int[] { 8000,11025,22050, 44100};
    public boolean enabled = true;
    public AudioCaptureListener listener;
    /**
     * These are exact, case-sensitive matches. excludedModelsA turns on AudioProcessor, while
     * excludedManufacturers and excludedModelsB switch to the default audio source.
     */
    public String[] excludedModelsA = new String[]{"Mi-4c"};
    public String[] excludedManufacturers =new String[]{"vivo","OPPO"};
    public String[] excludedModelsB = new String[]{"MiBOX1S"};


    /**
     * Matching uses equals on each entry, so a null value or an empty list gives false.
     */
    public final boolean ContainsModel(String model,String[] models)
    {
        for (String excludedModel : models) {
            if (excludedModel.equals(model)) {
                return true;
            }
        }
        return false;
    }

    public AacEncoder aacEncoder;
    public boolean useAac = false;
    public int frameCount = 0;
    /**
     * This stays null except on excludedModelsA models. When set, it is bound to the record's
     * session id and released at the end of run.
     */
    public AudioProcessor audioProcessor = null;
    @Override
    public void run() {
        if (!enabled) {
            return;
        }
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        if(ContainsModel(Build.MODEL,excludedModelsA))
            audioProcessor = AudioProcessor.getInstance();
        if (null != audioProcessor) {
            audioProcessor.setEnabled(true);
            audioProcessor.setEffectsEnabled(true);
        }
        if( sampleRate != 8000 && sampleRate != 16000 && sampleRate != 22050 && sampleRate != 44100 && sampleRate != 48000)
        {
            lsLogUtil.instance().e("lsAudioCapture","not support audio capture SampleRate, SampleRate is " + sampleRate);
            dispatchError(-2);
            return;
        }
        // The device minimum is kept when it is at least bufferSizeHint. For example, a minimum of
        // 3584 stays 3584, while 1024 is raised to 2048.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        if( AudioRecord.ERROR_BAD_VALUE == bufferSize )
        {
            lsLogUtil.instance().e("lsAudioCapture","AudioRecord getMinBufferSize failed");
            dispatchError(-3);
            return;
        }
        if( bufferSize < bufferSizeHint )
        {
            bufferSize = bufferSizeHint;
        }
        AudioRecord audioRecord = null;
        try{
            // 列表中的机型使用默认音频源，其余机型使用VOICE_RECOGNITION
            int audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
            if (ContainsModel(Build.MANUFACTURER,excludedManufacturers) || ContainsModel(Build.MODEL,excludedModelsB))
                audioSource = MediaRecorder.AudioSource.DEFAULT;
            audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        }catch (Exception ex) {
            lsLogUtil.instance().e("lsAudioCapture","AudioRecord get instance failed",ex);
            // 重试一遍
            search:
            for (int rate : sampleRates) {
                for (short audioFormat : new short[] { AudioFormat.ENCODING_PCM_8BIT, AudioFormat.ENCODING_PCM_16BIT }) {
                    for (short channelConfig : new short[] { AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO }) {
                        try {
                            lsLogUtil.instance().d("lsAudioCapture","Attempting rate " + rate + "Hz, bits: " + audioFormat + ", channel: "
                                    + channelConfig);
                            int buffSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat)*5;
                            if (buffSize == AudioRecord.ERROR_BAD_VALUE) continue;
                            // create the AudioRecord object
                            AudioRecord candidate = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, rate, channelConfig, audioFormat, buffSize);
                            // Keep the parameters if the AudioRecord
                            // object was initialised successfully.
                            if (candidate.getState() == AudioRecord.STATE_INITIALIZED) {
                                lsLogUtil.instance().d("lsAudioCapture","find audioRecord rate " + rate + "Hz, bits: " + audioFormat + ", channel: "
                                        + channelConfig);
                                // The loop variables shadow the fields of the same name, so the
                                // this. prefix is needed to store the chosen values.
                                this.sampleRate = rate;
                                this.channelConfig = channelConfig;
                                this.audioFormat = audioFormat;
                                bufferSize = buffSize;
                                audioRecord = candidate;
                                break search;
                            }
                            candidate.release();
                        } catch (Exception e) {
                            lsLogUtil.instance().e("lsAudioCapture",rate + "Exception, keep trying.",e);
                        }
                    }
                }
            }

            if (null==audioRecord){
                dispatchError(-7);
                return;
            }

        }
        if (audioProcessor!=null)
            audioProcessor.setAudioSessionId(audioRecord.getAudioSessionId());

        try {
            audioRecord.startRecording();
        }catch (IllegalStateException ex){
            lsLogUtil.instance().e("lsAudioCapture","AudioRecord get instance failed");
            audioRecord.release();
            dispatchError(-7);
            return;
        }

        // When the fallback buffer ends up below bufferSizeHint, nothing is read: the record is
        // stopped and released right away.
        if (bufferSize >= bufferSizeHint) {
            readBuffer = new byte[bufferSizeHint];
            processBuffer = new byte[bufferSizeHint];
            processThread.start();
            while (running)
            {
                // frameCount is 0 only on the first pass, which does setup instead of a read;
                // every later pass reads.
                if(frameCount == 0)
                {
                    // On API 19 and above with useAac set, an AacEncoder replaces InitAudio. On
                    // that path onAudioInit is not called and audioInitialized is not set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && useAac) {
                        aacEncoder = new AacEncoder();
                        aacEncoder.configure(sampleRate, bitrate,channelConfig);
                    }else {
                        lsLogUtil.instance().i("lsAudioCapture","lsMediaNative.InitAudio");
                        int ret = lsMediaNative.InitAudio(channelConfig, sampleRate, bitrate, audioFormat, inputFlags);
                        if (listener!=null)
                            ((CaptureController) listener).onAudioInit();

                        // onAudioInit fires whatever InitAudio returns. Only a 0 marks audio as
                        // initialized; any other result stops the consumer and the record and ends
                        // run with error -1.
                        if( ret == 0 ) {
                            if (listener!=null)
                                ((CaptureController) listener).audioInitialized = true;
                        }
                        else {
                            lsLogUtil.instance().e("lsAudioCapture","InitAudio failed");
                            dispatchError(-1);
                            processThread.running = false;
                            audioRecord.stop();
                            audioRecord.release();
                            return;
                        }
                    }
                }
                else
                {
                    // Losing the recording state ends capture with error -7 and releases as on a normal stop.
                    int status = audioRecord.getRecordingState();
                    if (status != AudioRecord.RECORDSTATE_RECORDING) {
                        dispatchError(-7);
                        break;
                    }
                    // Reads at most bufferSizeHint bytes. Results of 0 or below are skipped, and
                    // the loop goes on.
                    final int numBytesRead = audioRecord.read(readBuffer, 0, bufferSizeHint);
                    if (numBytesRead > 0) {
                        if(useCallbackBuffer){
                            if(callbackBuffer == null) {
                                callbackBuffer = new byte[readBuffer.length];
                            }
                            byte[] callbackBuffer = AudioCapture.this.callbackBuffer;
                            System.arraycopy(readBuffer, 0, callbackBuffer, 0, numBytesRead);
                            // The callback gets the buffer together with the valid byte count.
                            // That array is overwritten by a later read, so the callback must use
                            // or copy it before returning.
                            if (audioCallback!=null)
                                audioCallback.onAudioCapture(callbackBuffer,numBytesRead);
                            try {
                                pcmQueue.write(callbackBuffer, 0, numBytesRead);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                        }else {
                            byte[] readBuffer = AudioCapture.this.readBuffer;
                            if (audioCallback!=null)
                                audioCallback.onAudioCapture(readBuffer,numBytesRead);
                            try {
                                pcmQueue.write(readBuffer, 0, numBytesRead);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
                frameCount++;
            }
        }
        audioRecord.stop();
        audioRecord.release();
        if (null != processThread)
        {
            // Clearing the flag lets the consumer drain full chunks and exit, with a wait of up to
            // 3000 ms. release only follows this wait, so the drain normally finishes first.
            if (processThread.isAlive()){
                processThread.running = false;
                try {
                    processThread.join(1000*3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        release();
        if (null != audioProcessor) {
            audioProcessor.release();
        }
    }

    /**
     * The callback runs on the recording thread for each positive read, and setRunning(false)
     * clears it again.
     */
    public void setAudioCallback(lsAudioCaptureCallback callback){
        lsLogUtil.instance().i("lsAudioCapture", "setAudioCallback");
        audioCallback = callback;
    }

    public final void dispatchError(int error) {
        if (null != listener)
            ((CaptureController) listener).notifyError(error);
    }

    public boolean isDebugLog =true;
}
