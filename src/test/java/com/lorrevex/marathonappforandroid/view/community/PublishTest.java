package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** Publishing a moment: the community tab's "+", the album picker, the picture editor, the publication page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest extends CommunityTestBase {

    private static final String TEXT = "雨后的十公里，空气很好。";
    private static File photo;

    /** The device's gallery: one photo, the PNG the test wrote (its file path in _data, as MediaStore keeps it). */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "mime_type", "width", "height", "duration", "bucket_display_name", "media_type", "_data"});
            rows.addRow(new Object[]{7L, "image/png", 40, 30, 0L, "Camera", 1, photo.getPath()});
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

    /** Takes the published moment away again before the log-out: the feed is shared with the other tests. */
    @After
    public void removeThePublishedMoment() {
        if (com.lorrevex.marathonappforandroid.util.AccountUtils.getInstance().isLoggedIn()) {
            for (CommunityBean post : HttpUtils.createService().userPosts("[0,50]", "10001").blockingFirst().getDatas()) {
                if (TEXT.equals(post.getContent())) HttpUtils.createService().removePost(post.getId()).blockingFirst();
            }
        }
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsPublishedAndShowsInTheDiscoverFeed() throws Exception {
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "after-rain.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A device with OpenGL ES 2.0, which the picture editor's GPUImageView asks for.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles2);

        CommunityTabTest.logIn();
        Activity picker = AppStart.run(CommunityTabTest.communityTab(), "click:iv_community_add");
        // The storage notice shows until it was confirmed once.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.quedingTxt).performClick();
            picker = AppStart.follow(Shadows.shadowOf(picker).getNextStartedActivity());
        }
        assertTrue(CommunityTabTest.shown(picker), CommunityTabTest.shown(picker).contains("相机胶卷"));
        Activity publish = AppStart.run(picker, "click:ll_check;click:tv_next;wait:2;click:tv_next;wait:3");
        assertEquals("PublicationActivity", publish.getClass().getSimpleName());

        CommunityTabTest.tap(publish.getWindow().getDecorView(), "跑步");
        // The publish button ignores a tap within 500 ms of the last one (the editor's "next"); the
        // test's clock only moves when told.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppStart.run(publish, "type:et_publish_content=" + TEXT + ";click:tv_publish;wait:3");
        assertTrue(publish.isFinishing());
        String feed = CommunityTabTest.shown(CommunityTabTest.communityTab());
        assertTrue(feed, feed.contains(TEXT));
    }
}
