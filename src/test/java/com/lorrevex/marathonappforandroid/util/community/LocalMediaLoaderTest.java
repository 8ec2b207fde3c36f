/*
 * Checks how LocalMediaLoader groups the device's media rows into folders. It serves a hand-built
 * cursor from a content provider registered under MediaStore's authority. load installs the
 * cursor, starts the load, attaches a listener and polls the main looper for up to about a second,
 * requiring exactly one result. Three rows in two buckets give an all-media folder followed by one
 * folder per bucket, and an empty cursor gives no folders.
 */
package com.lorrevex.marathonappforandroid.util.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.os.Looper;
import android.provider.MediaStore;

import com.lorrevex.marathonappforandroid.bean.community.LocalMediaFolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalMediaLoaderTest {

    /**
     * The columns the loader reads, in the order each row supplies them; media_type 1 is an image
     * and 3 a video, as in MediaStore's files table.
     */
    private static final String[] COLUMNS = {"_id", "mime_type", "width", "height", "duration", "bucket_display_name", "media_type"};

    /** The device's media table, as the test fills it. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric builds returns whatever load stored;
         * every query gets this cursor whatever its uri or projection.
         */
        static Cursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private List<LocalMediaFolder> load(MatrixCursor cursor) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MediaRows.rows = cursor;
        // Registering under MediaStore.AUTHORITY routes the loader's media queries to MediaRows.
        Robolectric.buildContentProvider(MediaRows.class).create(MediaStore.AUTHORITY);
        List<List<LocalMediaFolder>> result = new ArrayList<>();
        LocalMediaLoader loader = new LocalMediaLoader(app, 0, false, Long.MAX_VALUE, 3000L);
        loader.loadAllMedia();
        // The result reaches the listener set after loadAllMedia because delivery goes through the
        // main looper, which runs only in the loop below.
        loader.setCompleteListener(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                result.add(folders);
            }

            @Override
            public void loadMediaDataError() {
            }
        });
        // 50 rounds of 20 ms cap the wait at about one second; each idle lets posted callbacks
        // run.
        for (int i = 0; i < 50 && result.isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, result.size());
        return result.get(0);
    }

    @Test
    public void picturesComeInOneFolderOfAllThenOneFolderABucket() throws InterruptedException {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // The rows come in id order 3, 2, 1. The all-media folder holds all three with id 3 first,
        // Camera holds the image and then the video, and Screenshots holds one.
        cursor.addRow(new Object[]{3L, "image/jpeg", 1080, 1440, 0L, "Camera", 1});
        cursor.addRow(new Object[]{2L, "video/mp4", 1920, 1080, 15000L, "Camera", 3});
        cursor.addRow(new Object[]{1L, "image/png", 800, 800, 0L, "Screenshots", 1});

        List<LocalMediaFolder> folders = load(cursor);

        assertEquals(3, folders.size());
        assertEquals("相机胶卷", folders.get(0).getName());
        assertEquals(3, folders.get(0).getImageNum());
        assertEquals("Camera", folders.get(1).getName());
        assertEquals(2, folders.get(1).getImageNum());
        assertEquals("video/mp4", folders.get(1).getImages().get(1).getPictureType());
        assertEquals("Screenshots", folders.get(2).getName());
        assertTrue(folders.get(0).getFirstImagePath().endsWith("/3"));
    }

    @Test
    public void noPicturesGiveNoFolders() throws InterruptedException {
        assertTrue(load(new MatrixCursor(COLUMNS)).isEmpty());
    }
}
