package com.lorrevex.marathonappforandroid.view.community;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The backend stand-in for the community tests; the account lives for the whole test JVM, so each test logs out after
 * itself. The pickers' tests get a device gallery of one photo.
 */
public abstract class CommunityTestBase {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /**
     * Each test starts with a fresh app-wide bus, as a new process would. The bus hands a background
     * thread's post (such as the album's pick, posted from its io thread) to the main thread by one
     * looper message at a time; Robolectric empties the main looper between tests, and a message so
     * dropped leaves the old bus waiting for it for good: every later such post is queued and never
     * delivered.
     */
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void logOut() {
        if (AccountUtils.getInstance().isLoggedIn()) {
            AccountUtils.getInstance().clearLoginState();
        }
    }

    /** Runs these steps and lets two seconds pass with the backend out of reach (a closed local port), as with the network down. */
    public static void offline(Runnable steps) {
        System.setProperty(ConstantsValueUrl.API_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            steps.run();
            AppStart.pass(2);
        } finally {
            System.clearProperty(ConstantsValueUrl.API_URL_PROPERTY);
        }
    }

    private static File photo;
    /** Whether the gallery's one item is a video (8 s, 720x1280) rather than a photo. */
    private static boolean video;

    /** The device's gallery: one photo, the PNG the test wrote (its file path in _data, as MediaStore keeps it). */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "mime_type", "width", "height", "duration", "bucket_display_name", "media_type", "_data"});
            if (video) rows.addRow(new Object[]{8L, "video/mp4", 720, 1280, 8000L, "Camera", 3, photo.getPath()});
            else rows.addRow(new Object[]{7L, "image/png", 40, 30, 0L, "Camera", 1, photo.getPath()});
            return rows;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Writes the PNG and serves it as the device's gallery; storage may be written; a device with OpenGL ES 2.0. */
    public static void galleryOfOnePhoto() throws Exception {
        video = false;
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "after-rain.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.openGlEs2();
    }

    /**
     * The gallery holds one video of 8 s, 720x1280, which the device's media framework (Robolectric's
     * retriever and player) knows by its path; storage may be written.
     */
    static File galleryOfOneVideo() throws Exception {
        galleryOfOnePhoto();
        video = true;
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trail-run.mp4");
        java.nio.file.Files.write(photo.toPath(), "eight seconds up the trail".getBytes());
        return knownVideo(photo);
    }

    /** A video file that the device's media framework reads as 8 s, 720x1280. */
    static File knownVideo(File file) {
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(8000, 0));
        return file;
    }

    /** Past the permission notice a tap on this screen may raise (shown until it was confirmed once), the screen the tap opens. */
    static Activity pastTheNotice(Activity shown) {
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.quedingTxt).performClick();
        }
        Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
        return next == null ? shown : AppStart.follow(next);
    }
}
