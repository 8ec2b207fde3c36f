// Stand-in for VideoHandle.EpEditor (EpMedia): video edits run by a bundled native ffmpeg, which is not here; every edit reports failure to its listener, on a worker thread as the real editor does.
package VideoHandle;

public class EpEditor {
    public enum PTS { VIDEO, AUDIO, ALL }

    /** Where and how an edit writes its result. */
    public static class OutputOption {
        public final String outPath;
        public int frameRate;
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    private EpEditor() {
    }

    /** Cuts (and re-encodes) a video. */
    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        fail(listener);
    }

    /** Mixes a music track into a video at the given volumes. */
    public static void music(String videoPath, String musicPath, String outPath, float videoVolume,
            float musicVolume, OnEditorListener listener) {
        fail(listener);
    }

    /** Changes the playback speed of a video's video, audio or both. */
    public static void changePTS(String videoPath, String outPath, float times, PTS pts, OnEditorListener listener) {
        fail(listener);
    }

    private static void fail(final OnEditorListener listener) {
        new Thread(listener::onFailure, "EpEditor").start();
    }
}
