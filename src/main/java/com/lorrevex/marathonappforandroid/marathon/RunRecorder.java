/*
 * Speaks run prompts through one process-wide instance. Every prompt goes through say(), which
 * drops it when the voice setting is off. say() creates the text-to-speech engine on the first
 * prompt and holds prompts in pending until the engine's init callback flushes them in order. The
 * wording of the start and pace prompts depends on the run type and target pace, so setRunType
 * must be called before them.
 */
package com.lorrevex.marathonappforandroid.marathon;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.util.DurationFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The run's spoken prompts: the countdown, start, pauses, each kilometre, the target pace, an
 * online race's result and the finish, spoken by the phone's text-to-speech unless the user's
 * voice setting is off.
 */
public class RunRecorder {

    /**
     * Built on the application context, so no activity is held by the shared instance.
     */
    private static RunRecorder instance;

    private final Context context;
    private TextToSpeech speech;
    /**
     * Set only by the init callback, whatever status it reports; until then prompts wait in
     * pending.
     */
    private boolean initialised;
    private final List<String> pending = new ArrayList<>();
    private VoicePref voicePref;
    /**
     * Until setRunType is called, start() speaks the plain prompt and promptPace() the improvement
     * prompt.
     */
    private RunType runType = RunType.UNSPECIFIED;
    private int targetPace;

    private RunRecorder(Context context) {
        this.context = context;
    }

    public static synchronized RunRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new RunRecorder(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Same instance as getInstance.
     */
    public static RunRecorder get(Context context) {
        return getInstance(context);
    }

    public void setVoicePref(VoicePref voicePref) {
        this.voicePref = voicePref;
    }

    /** The run's kind and its target pace in seconds a kilometre (0: none). */
    public void setRunType(RunType runType, int targetPace) {
        this.runType = runType;
        this.targetPace = targetPace;
    }

    private synchronized void say(String text) {
        // A null preference counts as on, and a prompt dropped here is lost rather than queued.
        if (voicePref != null && !voicePref.isTurnedOn()) {
            return;
        }
        if (speech == null) {
            speech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // Takes the same lock as say(), so no prompt can be added to pending after it
                    // has been flushed.
                    synchronized (RunRecorder.this) {
                        initialised = true;
                        for (String queued : pending) {
                            // The text doubles as the utterance id.
                            speech.speak(queued, TextToSpeech.QUEUE_ADD, null, queued);
                        }
                        pending.clear();
                    }
                }
            });
        }
        if (!initialised) {
            pending.add(text);
            return;
        }
        // QUEUE_ADD plays prompts one after another instead of cutting off the one being spoken.
        speech.speak(text, TextToSpeech.QUEUE_ADD, null, text);
    }

    public void playCountdown(int seconds) {
        say(String.valueOf(seconds));
    }

    public void start() {
        // Free and trail runs have no target pace to announce.
        say(runType == RunType.UNSPECIFIED || runType == RunType.TRAIL ? "开始跑步"
                : "开始跑步，目标配速" + DurationFormatter.formatPace(targetPace));
    }

    public void pause() {
        say("跑步已暂停");
    }

    public void autoPause() {
        say("跑步已自动暂停");
    }

    public void resume() {
        say("跑步已继续");
    }

    public void onKilometer(int km, int elapsedSeconds, int kmSeconds, int avgPace) {
        say(String.format(Locale.CHINA, "已跑%d公里，用时%s，最近一公里配速%s，平均配速%s", km,
                DurationFormatter.formatDuration(elapsedSeconds), DurationFormatter.formatPace(kmSeconds),
                DurationFormatter.formatPace(avgPace)));
    }

    public void promptPace() {
        // A target pace of 0 means none, so the prompt reports an improvement rather than a
        // reached target.
        say(targetPace > 0 ? "已达到目标配速" : "配速提升了");
    }

    public void onEventResult(boolean success) {
        say(success ? "恭喜，线上赛已达标" : "线上赛已关门，未达标");
    }

    public void finish(int km, int seconds, int avgPace) {
        say(String.format(Locale.CHINA, "跑步结束，共跑%d公里，用时%s，平均配速%s", km,
                DurationFormatter.formatDuration(seconds), DurationFormatter.formatPace(avgPace)));
    }
}
