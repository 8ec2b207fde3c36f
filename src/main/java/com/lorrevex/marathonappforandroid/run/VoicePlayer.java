/*
 * Turns run and cycling events into spoken announcements built from short mp3 clips in the app's
 * assets. The public play methods run on the caller's thread and drop an event when voice or its
 * matching setting is off. Otherwise they post a coded Message to a handler on a dedicated voice
 * thread. handleMessage decodes each code into a clip sequence through the speak helpers, turning
 * each clip into a prepared ClipPlayer in pendingQueue, then moves the clips into playQueue and
 * starts the head. Each finished clip removes itself from playQueue, starts the next one and
 * returns to a small pool for reuse.
 */
package com.lorrevex.marathonappforandroid.run;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Pools;

import com.lorrevex.marathonappforandroid.manager.IAudioPlayer;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Queue;

import logging.Logger;

public class VoicePlayer implements Handler.Callback, IAudioPlayer {
    public static final String TAG = VoicePlayer.class.getSimpleName();

    public enum PaceRunState {
        OK, BELOW, ABOVE
    }

    /**
     * Shared instance set by getInstance; the constructor itself does not assign it.
     */
    public static VoicePlayer instance;
    public final AssetManager assets;
    public final Handler handler;
    public final Pools.Pool<ClipPlayer> clipPool;
    //track current clips to be played
    public final Queue<ClipPlayer> playQueue;
    /**
     * Clips built for the latest message that are not yet committed to play; each new message
     * recycles whatever is still here, and playNext pulls them in once playQueue runs dry.
     */
    public final Queue<ClipPlayer> pendingQueue;
    public boolean voiceEnabled = true;
    public VoiceType voiceType = VoiceType.MALE;
    /**
     * Asset folder prefixed to every clip name, filled in by loadVoiceSettings.
     */
    public String voiceDir = "";
    /**
     * While true, the next message recycles everything in playQueue, including a clip that may
     * still be sounding, before queueing its own clips.
     */
    public boolean idle = true;
    public boolean totalTimeVoice;
    public boolean lastKmPace;
    public boolean averagePaceVoice;
    public boolean cyclingSpeedVoice;
    public boolean cyclingDistanceVoice;

    public VoicePlayer(Context context) {
        assets = context.getApplicationContext().getAssets();
        // All message handling runs on this background looper, so asset loading and the
        // synchronous prepare in queueFile stay off the caller's thread.
        HandlerThread voiceHandlerThread = new HandlerThread("voice-player");
        voiceHandlerThread.start();
        handler = new Handler(voiceHandlerThread.getLooper(), this);
        // Keeps at most 16 reset players for reuse; extra ones are released in ClipPlayer.recycle.
        clipPool = new Pools.SimplePool<>(16);
        playQueue = new ArrayDeque<>();
        pendingQueue = new ArrayDeque<>();
        loadVoiceSettings();
    }

    /**
     * Creates the shared player on first use; each later call rereads the voice settings so
     * changes apply to the next announcement.
     */
    public static VoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new VoicePlayer(context);
        } else {
            instance.loadVoiceSettings();
        }
        return instance;
    }

    public final void speakNumber(int n, String unit) {
        speakNumberWithZero(n, unit, false);
    }

    /**
     * Reads n in place-value clips followed by the unit; negative n queues nothing.
     */
    public final void speakNumberWithZero(int n, String unit, boolean promptZero) {
        if (n < 0) {
            return;
        }

        // Zero is silent, unit included, unless promptZero asks for it.
        if (n == 0) {
            if (promptZero) {
                queueClip(String.valueOf(n));
                queueClip(unit);
            }
        } else if (n <= 100) {
            queueClip(String.valueOf(n));
            queueClip(unit);
        } else {
            // Example: 1015 queues 1, thousand, 0, 1, 15, unit; 305 queues 3, hundred, 0, 5, unit;
            // 1200 queues 1, thousand, 2, hundred and no unit, since the unit only follows a
            // nonzero remainder. Thousands above 9 use a single clip too, e.g. 12000 queues 12,
            // thousand.
            final int subThousand = 1000;
            final int subHundred = 100;
            final int subTen = 10;
            final int subOne = 1;
            final int zero = 0;
            final int ten = 10;
            final int nineteen = 19;
            // 千
            int thousand = n / subThousand;
            if (thousand > 0) {
                queueClip(String.valueOf(thousand));
                queueClip("thousand");
            }
            n -= thousand * subThousand;

            // 百
            int hundred = n / subHundred;
            if (hundred > 0) {
                queueClip(String.valueOf(hundred));
                queueClip("hundred");
            }
            n -= hundred * subHundred;

            // 十 个
            if (n > 0) {
                // A 0 clip marks a skipped place, as in 1005 or 305; a 1 clip goes before a
                // remainder of 10 to 19 after a higher place, as in 115, which reads 1, hundred,
                // 1, 15.
                if ((thousand > 0 && hundred == 0)
                        || (hundred > 0 && n < subTen)) {
                    queueClip(String.valueOf(zero));
                }
                if ((thousand > 0 || hundred > 0) && n >= ten && n <= nineteen) {
                    queueClip(String.valueOf(subOne));
                }
                queueClip(String.valueOf(n));
                queueClip(unit);
            }
        }
    }

    /**
     * Appends every pending clip, in order, behind whatever playQueue already holds.
     */
    public final void flushPending() {
        playQueue.addAll(pendingQueue);
        pendingQueue.clear();
    }

    /**
     * Reads a speed to one decimal as integer part, spot, decimal digit, then kilometer per hour.
     * With transPace the value is first replaced by 3600 divided by it, e.g. 300 becomes 12.0 and
     * reads 12, kilometer, per, hour; zero or negative input becomes 0.
     */
    public final void speakSpeed(float mps, boolean transPace) {
        if (transPace) {
            mps = mps > 0 ? 3600.0F / mps : 0;
        }

        // Locale.ROOT and a pattern without grouping guarantee the '.' separator that the split
        // below relies on, with the value rounded to one decimal.
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String[] vTrio = df.format(mps).split("\\.");
        final int zero = 0;
        // An integer part of 0 is still spoken, so 0.5 reads 0, spot, 5; the empty unit queues
        // nothing because queueClip skips empty names.
        speakNumberWithZero(Integer.parseInt(vTrio[zero]), "",
                vTrio[zero].equals(String.valueOf(zero)));
        // A decimal digit of 0 is dropped, so 12.0 reads as 12.
        if (!vTrio[1].equals(String.valueOf(zero))) {
            queueClip("spot");
            speakNumber(Integer.parseInt(vTrio[1]), "");
        }
        queueClip("kilometer");
        queueClip("per");
        queueClip("hour");
    }

    /**
     * Before building new clips it recycles pendingQueue, and also playQueue when idle, so a newer
     * message replaces announcements that were not committed. isIdle is true for standalone
     * announcements and stays false for the distance, duration and asset ones, which chain behind
     * playback.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean isIdle = false;
        if (idle) {
            releaseAll(playQueue);
        }
        releaseAll(pendingQueue);
        switch (msg.what) {
            // arg1 names a single numbered clip directly instead of going through speakNumber.
            case 1:
                queueClip(String.valueOf(msg.arg1));
                isIdle = true;
                break;
            case 17:
                queueClip("start_cycling");
                isIdle = true;
                break;
            case 18:
                queueClip("pause_cycling");
                isIdle = true;
                break;
            case 19:
                queueClip("continue_cycling");
                isIdle = true;
                break;
            case 2:
                queueClip("start_run");
                isIdle = true;
                break;
            case 12:
                queueClip("start_run_with_pace");
                isIdle = true;
                break;
            case 3:
                queueClip("pause_run");
                isIdle = true;
                break;
            case 4:
                queueClip("auto_pause_run");
                isIdle = true;
                break;
            case 5:
                queueClip("continue_run");
                isIdle = true;
                break;
            // obj is the autoboxed Integer posted by playDistance.
            case 6: {
                final int whole = (int) msg.obj;
                queueClip("have_run");
                speakNumber(whole, "kilometer");
                break;
            }
            case 21: {
                final int whole = (int) msg.obj;
                queueClip("have_cycling");
                speakNumber(whole, "kilometer");
                break;
            }
            case 7:
                // obj must be a non-null Boolean, since it is unboxed here.
                queueClip((Boolean) msg.obj ? "match_completed" : "match_uncompleted");
                isIdle = true;
                break;
            // Codes 14 to 16 carry a duration in seconds, read by speakDuration after its label
            // clip.
            case 14:
                speakDuration((int) msg.obj, "use_time");
                break;
            case 15:
                speakDuration((int) msg.obj, "last_km_time");
                break;
            case 16:
                speakDuration((int) msg.obj, "avg_pace");
                break;
            // obj holds distance in meters, total time and average pace; e.g. 5230 reads
            // finish_run, 5, kilometer, 2, hundred, 30, meter, then both durations. Under 1000
            // meters the kilometer count of 0 is silent and relax replaces the durations.
            case 8: {
                int[] records = (int[]) msg.obj;
                final int indexDistance = 0;
                final int indexUseTime = 1;
                final int indexAvgPace = 2;
                final int disunit = 1000;
                int distance = records[indexDistance];
                int count = distance / disunit;
                int useTime = records[indexUseTime];
                int avgPace = records[indexAvgPace];
                queueClip("finish_run");
                speakNumber(count, "kilometer");
                speakNumber(distance - count * disunit, "meter");
                if (count > 0) {
                    speakDuration(useTime, "total_time");
                    speakDuration(avgPace, "avg_pace");
                } else {
                    // 没跑到1000米，没有平均配速
                    queueClip("relax");
                }
                isIdle = true;
                break;
            }
            // Same layout as code 8, but the third entry is read through speakSpeed with
            // transPace, and 6000 meters or more picks a different opening clip.
            case 20: {
                int[] records = (int[]) msg.obj;
                final int indexDistance = 0;
                final int indexUseTime = 1;
                final int indexAvgSpeed = 2;
                final int disunit = 1000;
                final int totalDis = 6000;
                int distance = records[indexDistance];
                int count = distance / disunit;
                int useTime = records[indexUseTime];
                int avgSpeed = records[indexAvgSpeed];
                if (distance >= totalDis) {
                    queueClip("finish_cycling_perfect");
                } else {
                    queueClip("finish_cycling");
                }
                speakNumber(count, "kilometer");
                speakNumber(distance - count * disunit, "meter");
                if (count > 0) {
                    speakDuration(useTime, "total_time");
                    queueClip("avg_speed");
                    speakSpeed(avgSpeed, true);
                } else {
                    // 没骑到1000米，没有平均配速
                    queueClip("relax");
                }
                isIdle = true;
                break;
            }
            // Average speed goes through the 3600 division, while current speed is read as given.
            case 22: {
                float[] speeds = (float[]) msg.obj;
                final int indexAvgSpeed = 0;
                final int indexCurSpeed = 1;
                float avgSpeed = speeds[indexAvgSpeed];
                float curSpeed = speeds[indexCurSpeed];
                queueClip("avg_speed");
                speakSpeed(avgSpeed, true);
                queueClip("cur_speed");
                speakSpeed(curSpeed, false);
                isIdle = true;
                break;
            }
            case 9:
                queueClip("pace_too_high");
                isIdle = true;
                break;
            case 13:
                // A null state and OK both fall through to good_state.
                PaceRunState state = (PaceRunState) msg.obj;
                String stateString = "good_state";
                if (state != null) {
                    switch (state) {
                        case ABOVE:
                            stateString = "above_pace";
                            break;
                        case BELOW:
                            stateString = "below_pace";
                            break;
                    }
                }
                queueClip(stateString);
                isIdle = true;
                break;
            case 10:
                queueClip("countdown");
                isIdle = true;
                break;
            // A current altitude of 0 is silent, while zero totals are spoken because promptZero
            // is true.
            case 11: {
                int[] altitude = (int[]) msg.obj;

                final int indexAltitude = 0;
                final int indexTotalAsc = 1;
                final int indexTotalDsc = 2;
                final boolean promptZero = true;
                int va = altitude[indexAltitude];
                int totalAsc = altitude[indexTotalAsc];
                int totalDsc = altitude[indexTotalDsc];
                queueClip("altitude");
                speakNumber(va, "meter");
                queueClip("total_asc");
                speakNumberWithZero(totalAsc, "meter", promptZero);
                queueClip("total_dsc");
                speakNumberWithZero(totalDsc, "meter", promptZero);
                isIdle = true;
                break;
            }
            // obj is the array of full asset paths from playAsset, queued as given without
            // voiceDir or the .mp3 suffix; any other obj queues nothing.
            case 999:
                if (!(msg.obj instanceof String[])) {
                    isIdle = true;
                    break;
                }
                queueFiles(msg);
                break;
            // Unknown codes return false so the Handler's own handleMessage receives them, and
            // nothing is flushed or started.
            default:
                return false;
        }

        // Clips are committed when nothing is playing or when the message chains; a standalone
        // message that arrives during playback stays in pendingQueue, either played by playNext
        // after the queue drains or replaced by the next message.
        if (idle || !isIdle) {
            // the player never played other voices,
            // or it can pick consequent clips from the queue
            flushPending();
        }

        // Only an idle player is started here; a busy one reaches the new clips through
        // onCompletion. After a chained message idle becomes false, so later messages queue behind
        // it instead of recycling it.
        if (idle) {
            idle = isIdle;
            playNext();
        }

        return true;
    }

    /**
     * Reads a duration in seconds as hours, minutes and seconds, skipping zero parts; e.g. 3725
     * queues what, 1, hour, 2, minute, 5, second. A duration of 0 or less queues nothing, not even
     * the label.
     */
    public final void speakDuration(int duration, String what) {
        if (duration > 0) {
            if (!TextUtils.isEmpty(what)) {
                queueClip(what);
            }
            final int minute = 60;
            int minutes = duration / minute;
            if (minutes > 0) {
                int hours = minutes / minute;
                if (hours > 0) {
                    speakNumber(hours, "hour");
                }
                int remainder = minutes % minute;
                if (remainder > 0) {
                    speakNumber(remainder, "minute");
                }
            }
            int seconds = duration % 60;
            if (seconds > 0) {
                speakNumber(seconds, "second");
            }
        }
    }

    /**
     * Names map to voiceDir/name.mp3, e.g. marathon_voice/man/hour.mp3 for the male voice.
     */
    public final void queueClip(String clipName) {
        if (TextUtils.isEmpty(clipName)) {
            return;
        }
        String wav = voiceDir + "/" + clipName + ".mp3";
        queueFile(wav);
    }

    /**
     * Loads one asset into a pooled or new ClipPlayer and prepares it synchronously, so the clip
     * can start the moment playNext reaches it.
     */
    public final void queueFile(String file) {
        ClipPlayer mp = clipPool.acquire();
        if (mp == null) {
            mp = new ClipPlayer();
        }
        try {
            AssetFileDescriptor fd = assets.openFd(file);
            mp.setDataSource(fd.getFileDescriptor(),
                    fd.getStartOffset(), fd.getLength());
            // The descriptor can be closed once setDataSource returns, because MediaPlayer keeps
            // its own reference to the file.
            fd.close();
            mp.prepare();
        } catch (Exception e) {
            Logger.error(TAG, e);
            mp.recycle();
            return;
        }

        pendingQueue.add(mp);
    }

    public final void queueFiles(Message msg) {
        String[] files = (String[]) msg.obj;
        for (String file : files) {
            queueFile(file);
        }
    }

    /**
     * On any failure it falls back to the female voice with voice and the run prompts on; the
     * cycling flags keep their previous values.
     */
    public void loadVoiceSettings() {
        try {
            RunSettingUtil settingManager = RunSettingUtil.getInstance();
            voiceEnabled = settingManager.getVoice();
            voiceType = settingManager.getVoiceGender() ? VoiceType.MALE : VoiceType.FEMALE;
            voiceDir = "marathon_voice/" + voiceType.getDirName();
            totalTimeVoice = settingManager.getTotalTimeVoice();
            lastKmPace = settingManager.getLastKmPace();
            averagePaceVoice = settingManager.getAveragePbVoice();
            cyclingSpeedVoice = settingManager.getCyclingSpeed();
            cyclingDistanceVoice = settingManager.getCyclingDistance();
        } catch (Exception e) {
            Logger.error(TAG, e);
            voiceEnabled = true;
            voiceType = VoiceType.FEMALE;
            voiceDir = "marathon_voice/" + voiceType.getDirName();
            totalTimeVoice = true;
            lastKmPace = true;
            averagePaceVoice = true;
        }
    }

    /**
     * Starts, but does not remove, the head of playQueue; onCompletion removes it. When playQueue
     * is empty it pulls in deferred pending clips and marks the player idle, so the next message
     * can replace them.
     */
    public final void playNext() {
        ClipPlayer mp = playQueue.peek();
        if (mp == null) {
            if (pendingQueue != null && !pendingQueue.isEmpty()) {
                flushPending();
                mp = playQueue.peek();
            }
            idle = true;
        }
        if (mp != null) {
            try {
                mp.start();
            } catch (IllegalStateException e) {
                Logger.error("player", e);
            }
        }
    }

    /**
     * Empties the queue, resetting each player and returning it to the pool.
     */
    public final void releaseAll(Queue<ClipPlayer> queue) {
        ClipPlayer mp;
        while ((mp = queue.poll()) != null) {
            mp.recycle();
        }
    }

    /**
     * Each play method drops its event on the caller's thread when voice is off and otherwise
     * posts it with its message code; the clips are built later on the voice thread.
     */
    public void playAltitude(int va, int totalAsc, int totalDsc) {
        if (!voiceEnabled) {
            return;
        }
        Message msg = handler.obtainMessage(11, new int[]{va, totalAsc, totalDsc});
        msg.sendToTarget();
    }

    @Override
    public void playAsset(String... files) {
        if (files == null) {
            return;
        }
        if (!voiceEnabled) {
            return;
        }
        Message msg = handler.obtainMessage(999, files);
        msg.sendToTarget();
    }

    public void playAutoPauseRun() {
        if (!voiceEnabled) {
            return;
        }
        handler.sendEmptyMessage(4);
    }

    /**
     * Also gated by averagePaceVoice, like lastKmPace, totalTimeVoice and the cycling flags in
     * their own methods.
     */
    public void playAvgPace(int pace) {
        if (!voiceEnabled) {
            return;
        }
        if (averagePaceVoice) {
            Message msg = handler.obtainMessage(16, pace);
            msg.sendToTarget();
        }
    }

    public void playContinueCycling() {
        if (!voiceEnabled) {
            return;
        }
        handler.sendEmptyMessage(19);
    }

    public void playContinueRun() {
        if (!voiceEnabled) {
            return;
        }
        handler.sendEmptyMessage(5);
    }

    public void playCountDown() {
        if (!voiceEnabled) {
            return;
        }
        handler.sendEmptyMessage(10);
    }

    public void playDistance(int whole) {
        if (!voiceEnabled) {
            return;
        }
        Message msg = handler.obtainMessage(6, whole);
        msg.sendToTarget();
    }

    public void playDistanceCycling(int whole) {
        if (!voiceEnabled) {
            return;
        }
        if (cyclingDistanceVoice) {
            Message msg = handler.obtainMessage(21, whole);
            msg.sendToTarget();
        }
    }

    public void playFinishCycling(int distance, int useTime, int avgSpeed) {
        if (!voiceEnabled) {
            return;
        }
        Message msg = handler.obtainMessage(20, new int[]{distance, useTime, avgSpeed});
        msg.sendToTarget();
    }

    public void playFinishRun(int distance, int useTime, int avgPace) {
        if (!voiceEnabled) {
            return;
        }
        Message msg = handler.obtainMessage(8, new int[]{distance, useTime, avgPace});
        msg.sendToTarget();
    }

    public void playLastPace(int pace) {
        if (!voiceEnabled) {
            return;
        }
        if (lastKmPace) {
            Message msg = handler.obtainMessage(15, pace);
            msg.sendToTarget();
        }
    }

    public void playPaceRunState(PaceRunState paceRunState) {
        if (!voiceEnabled) {
            return;
        }
        Message msg = handler.obtainMessage(13, paceRunState);
        msg.sendToTarget();
    }

    public void playPauseCycling() {
        if (!voiceEnabled) {
            return;
        }
        handler.sendEmptyMessage(18);
    }

    public void playPauseRun() {
        if (!voiceEnabled) {
            return;
        }
        handler.sendEmptyMessage(3);
    }

    public void playSpeedCycling(float avgSpeed, float curSpeed) {
        if (!voiceEnabled) {
            return;
        }
        if (cyclingSpeedVoice) {
            Message msg = handler.obtainMessage(22, new float[]{avgSpeed, curSpeed});
            msg.sendToTarget();
        }
    }

    public void playStartCycling() {
        if (!voiceEnabled) {
            return;
        }
        handler.sendEmptyMessage(17);
    }

    public void playStartRun() {
        if (!voiceEnabled) {
            return;
        }
        handler.sendEmptyMessage(2);
    }

    public void playStartRunWithPace() {
        if (!voiceEnabled) {
            return;
        }
        handler.sendEmptyMessage(12);
    }

    public void playTotalTime(int useTime) {
        if (!voiceEnabled) {
            return;
        }
        if (totalTimeVoice) {
            Message msg = handler.obtainMessage(14, useTime);
            msg.sendToTarget();
        }
    }

    /**
     * A MediaPlayer that acts as its own completion listener and uses the enclosing player's pool
     * and queues.
     */
    public class ClipPlayer extends MediaPlayer
            implements MediaPlayer.OnCompletionListener {

        public ClipPlayer() {
            setOnCompletionListener(this);
        }

        /**
         * reset returns the player to its idle state so it can take a new data source; when the
         * pool is already full, the native player is released instead.
         */
        public void recycle() {
            reset();
            try {
                if (!clipPool.release(this)) {
                    release();
                }
            } catch (IllegalStateException e) {
                Logger.error(TAG, e);
            }
        }

        /**
         * Drops the finished head, starts the next clip, then recycles this player; the head has
         * to go first, or playNext would restart this same clip.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (!playQueue.isEmpty()) {
                playQueue.remove();
            }
            playNext();
            recycle();
        }
    }
}
