/*
 * Opens the video editor through Navigator.startVideoEdit on a clip whose metadata is registered
 * with Robolectric's media shadows, then drives next, music, split and add-photo flows, checking
 * toasts, written files and started screens. video registers a path as a 720x1280 clip with
 * rotation 0 and the given length, for both the metadata retriever and the player, and can also
 * write its bytes. editorOn launches the home screen and follows the intent Navigator starts. next
 * taps the bound next view and settles for one second, and the tests read toasts and started
 * intents after it.
 */
package com.lorrevex.marathonappforandroid.videoedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.ActivitySelectorVideoEditBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoEditBindingImpl;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.view.community.CommunityTestBase;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.activity.VideoEditActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The video editor as the app opens it (Navigator.startVideoEdit) on a clip made here; the composer stand-in joins the clips. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** A file of these bytes (none: a file the app will write) that the device's media framework reads as a 720x1280 video of this length. */
    private static File video(File file, byte[] bytes, long durationMs) throws Exception {
        // With null bytes nothing is written; only the metadata is registered, for a path the app
        // will create.
        if (bytes != null) Files.write(file.toPath(), bytes);
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // The player info lets MediaPlayer prepare the path with the same length.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        return file;
    }

    private static Activity editorOn(File clip) {
        Activity home = AppStart.launch();
        Navigator.startVideoEdit(home, clip.getAbsolutePath());
        return AppStart.follow(Shadows.shadowOf(home).getNextStartedActivity());
    }

    /** The editor's next (its bound text view has no id). */
    private static void next(Activity editor) {
        ((ActivityVideoEditBindingImpl) ((BaseActivity) editor).getViewBinding()).tvNext.performClick();
        AppStart.settle(1);
    }

    @Test
    public void nextJoinsTheClipAndOpensThePublication() throws Exception {
        byte[] bytes = "eight seconds of run".getBytes();
        Activity editor = editorOn(video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "run.mp4"), bytes, 8000));
        // The 8000 ms clip shows as 8.0s.
        assertEquals("8.0s", ((TextView) editor.findViewById(R.id.tv_total_duration)).getText().toString());

        // the editor writes the joined video to the mounted storage under a name taken from the clock; the
        // device's media framework would read its size, Robolectric's knows only the files named to it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "trajectory");
        // Registers every millisecond name for the next ten seconds, so whichever clock-based name
        // the editor picks already reports a 720x1280, 8000 ms video; none of these files is
        // written.
        for (long now = System.currentTimeMillis(), t = now; t < now + 10000; t++) video(new File(dir, t + ".mp4"), null, 8000);
        next(editor);

        // Only the editor's output exists in the directory; with one clip the joined file has
        // exactly the clip's bytes.
        File joined = dir.listFiles()[0];
        assertArrayEquals(bytes, Files.readAllBytes(joined.toPath()));
        Intent publication = Shadows.shadowOf(editor).getNextStartedActivity();
        // The package part is stripped so only the class's simple name is compared.
        assertEquals("PublicationActivity", publication.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        ArrayList<LocalMedia> media = (ArrayList<LocalMedia>) publication.getSerializableExtra(Navigator.EXTRA_PHOTO_LIST);
        assertEquals(joined.getAbsolutePath(), media.get(0).getPath());
        // The height comes from the metadata registered for the output path.
        assertEquals(1280, media.get(0).getHeight());
    }

    @Test
    public void aClipShorterThanFiveSecondsIsNotJoined() throws Exception {
        // 3000 ms is under the five-second minimum, so next refuses with the toast checked below
        // and starts no screen.
        Activity editor = editorOn(video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "short.mp4"), new byte[16], 3000));
        next(editor);
        assertEquals("视频最短不能小于5s", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aChosenTrackIsPreviewedWithTheClipAndItsMixFailsWithoutTheDevicesFfmpeg() throws Exception {
        Activity editor = editorOn(video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "track.mp4"), new byte[16], 8000));
        // The track was downloaded once before: the app keeps its file under the track's id.
        File mp3 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "1.mp3");
        Files.write(mp3.toPath(), new byte[8]);
        // The preference maps track id 1 to the cached file, so the app treats the track as
        // already downloaded.
        SpUtil.getInstance().setString("1", mp3.getAbsolutePath());
        for (String track : new String[]{"https://media.example/music/1.mp3", mp3.getAbsolutePath()}) {
            // Both the track's remote address and its cached path report a 120-second length to
            // the player.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track), new ShadowMediaPlayer.MediaInfo(120000, 0));
        }

        AppStart.run(editor, "click:tv_music");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_music_page).getVisibility());
        RecyclerView tracks = editor.findViewById(R.id.rv_music);
        assertEquals("晨跑节拍", ((TextView) tracks.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Choosing the first track closes the music page.
        tracks.getChildAt(0).findViewById(R.id.tv_use_music).performClick();
        AppStart.settle(1);
        assertEquals(View.GONE, editor.findViewById(R.id.rl_music_page).getVisibility());

        // The music_path preference now holds the cached file's path rather than the remote
        // address.
        assertEquals("VideoEditPreviewActivity", AppStart.run(editor, "click:tv_total_duration").getClass().getSimpleName());
        assertEquals(mp3.getAbsolutePath(), SpUtil.getInstance().getString("music_path", ""));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The mix needs the device's ffmpeg, so next shows the failure toast and starts no screen.
        next(editor);
        assertEquals("合成视频失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aSplitThatFailsWithoutTheDevicesFfmpegClosesItsLoadingAndSaysSo() throws Exception {
        Activity editor = editorOn(video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "split.mp4"), new byte[16], 8000));
        ActivityVideoEditBindingImpl binding = (ActivityVideoEditBindingImpl) ((BaseActivity) editor).getViewBinding();
        binding.tvDivision.performClick();
        // the point the user scrolled the frames to: the clip's middle
        ((VideoEditActivity) editor).viewModel.divisionPoint = 4000;
        AppStart.pass(1);
        binding.ivDivisionFinish.performClick();
        AppStart.settle(1);
        assertEquals("分割视频失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        // After the failed split the loading dialog is closed and the failure toast is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPhotoAddedFromTheGalleryBecomesAClipOfTheEdit() throws Exception {
        CommunityTestBase.galleryOfOnePhoto();
        Activity editor = editorOn(video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4"), new byte[16], 8000));
        RecyclerView clips = editor.findViewById(R.id.rv_chose);
        // Two items: the clip and, at position 1, the tile that holds iv_add.
        assertEquals(2, clips.getAdapter().getItemCount());
        // Scrolling and settling bind position 1, so its view holder exists.
        clips.scrollToPosition(1);
        AppStart.settle(0);
        clips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add).performClick();
        AppStart.settle(1);
        Activity selector = AppStart.follow(Shadows.shadowOf(editor).getNextStartedActivity());
        assertEquals("SelectorVideoEditActivity", selector.getClass().getSimpleName());
        ActivitySelectorVideoEditBindingImpl binding = (ActivitySelectorVideoEditBindingImpl) ((BaseActivity) selector).getViewBinding();
        // Confirming with nothing checked gives the choose-first toast.
        binding.mboundView3.performClick();
        assertEquals("请先选择视频或图片", ShadowToast.getTextOfLatestToast());

        // the photo becomes a clip under the mounted storage's movies
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Moves the main looper on by one second before the photo is checked.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppStart.run(selector, "click:ll_check");
        binding.mboundView3.performClick();
        AppStart.settle(2);
        // The photo becomes a third item of the edit.
        assertEquals(3, clips.getAdapter().getItemCount());
    }
}
