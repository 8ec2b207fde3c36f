package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoCropBindingImpl;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.view.activity.EditPictureActivity;
import com.lorrevex.marathonappforandroid.view.activity.VideoCropActivity;

import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Publishing a moment: the community tab's "+", the album picker, the picture editor, the publication page. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends CommunityTestBase {

    private static final String TEXT = "雨后的十公里，空气很好。";
    private static final String VIDEO_TEXT = "山路四秒，剪好了。";
    private static final String CLIP_TEXT = "起跑前录的一段。";

    /** Takes the published moment away again before the log-out: the feed is shared with the other tests. */
    @After
    public void removeThePublishedMoment() {
        if (com.lorrevex.marathonappforandroid.util.AccountUtils.getInstance().isLoggedIn()) {
            for (CommunityBean post : HttpUtils.createService().userPosts("[0,50]", "10001").blockingFirst().getDatas()) {
                if (TEXT.equals(post.getContent()) || VIDEO_TEXT.equals(post.getContent()) || CLIP_TEXT.equals(post.getContent())) HttpUtils.createService().removePost(post.getId()).blockingFirst();
            }
        }
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsPublishedAndShowsInTheDiscoverFeed() throws Exception {
        galleryOfOnePhoto();
        CommunityTabTest.logIn();
        Activity picker = pastTheNotice(AppStart.run(CommunityTabTest.communityTab(), "click:iv_community_add"));
        assertTrue(CommunityTabTest.shown(picker), CommunityTabTest.shown(picker).contains("相机胶卷"));
        Activity publish = AppStart.run(picker, "click:ll_check;click:tv_next;wait:2;click:tv_next;wait:3");
        assertEquals("PublicationActivity", publish.getClass().getSimpleName());

        CommunityTabTest.tap(publish.getWindow().getDecorView(), "跑步");
        // The publish button ignores a tap within 500 ms of the last one (the editor's "next"); the
        // test's clock only moves when told.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppStart.run(publish, "type:et_publish_content=" + TEXT + ";click:tv_publish;wait:3");
        assertTrue(publish.isFinishing());
        Activity home = CommunityTabTest.communityTab();
        String feed = CommunityTabTest.shown(home);
        assertTrue(feed, feed.contains(TEXT));
        // its detail shows the photo
        Activity detail = AppStart.tap(home, TEXT);
        assertEquals("MomentsDetailActivity", detail.getClass().getSimpleName());
        assertNotNull(detail.findViewById(R.id.srl_content).findViewById(R.id.photo));
    }

    /** The editor's "next", tapped before its pictures are laid out, leaves no loading on the screen. */
    @Test
    public void theEditorsNextBeforeItsPicturesAreReadyLeavesNoLoading() throws Exception {
        galleryOfOnePhoto();
        LocalMedia picked = new LocalMedia();
        picked.setPath(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "after-rain.png").getPath());
        picked.setCropPath(picked.getPath());
        Intent edit = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditPictureActivity.class)
                .putExtra(Navigator.EXTRA_DATA, new java.util.ArrayList<>(java.util.Collections.singletonList(picked)));
        // the background work (the editor's thumbnails) waits until the test lets it run
        io.reactivex.schedulers.TestScheduler background = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> background);
        try {
            EditPictureActivity editor = org.robolectric.Robolectric.buildActivity(EditPictureActivity.class, edit).setup().get();
            editor.getViewBinding().executePendingBindings();
            editor.findViewById(R.id.tv_next).performClick();
            background.triggerActions();
            AppStart.settle(1);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the loading stays", loading == null || !loading.isShowing());
    }

    @Test
    public void aVideoPickedFromTheGalleryIsTrimmedPreviewedAndPublished() throws Exception {
        galleryOfOneVideo();
        CommunityTabTest.logIn();
        Activity home = CommunityTabTest.communityTab();
        Activity picker = pastTheNotice(AppStart.run(home, "click:iv_community_add"));
        Activity crop = AppStart.run(picker, "click:ll_check");
        assertEquals("VideoCropActivity", crop.getClass().getSimpleName());

        // What the device's display and decoder do (Robolectric has neither): the decoder reports the
        // video's size (which sets the slice's end), the preview gets its surface and the player prepares.
        ((VideoCropActivity) crop).viewModel.onVideoSizeChanged(null, 720, 1280);
        ((android.view.TextureView) crop.findViewById(R.id.video_textureview)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 720, 1280);
        AppStart.settle(1);
        // The right end of the slice is dragged to the middle: the first half is kept.
        View bar = crop.findViewById(R.id.seek_bar);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
        assertEquals("4.0", ((TextView) crop.findViewById(R.id.tv_duration)).getText().toString());
        ((ActivityVideoCropBindingImpl) ((VideoCropActivity) crop).getViewBinding()).mboundView2.performClick();
        AppStart.settle(2);
        Intent cropped = Shadows.shadowOf(crop).getNextStartedActivity();
        Activity publish = AppStart.follow(cropped);
        assertEquals("PublicationActivity", publish.getClass().getSimpleName());
        // the cropped video's first frame, which the device's decoder would give for its cover (Robolectric's
        // retriever looks the first frame up at 1 µs)
        String path = ((java.util.List<LocalMedia>) cropped.getSerializableExtra(Navigator.EXTRA_PHOTO_LIST)).get(0).getPath();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(72, 128, android.graphics.Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(path), 1, frame);

        RecyclerView photos = publish.findViewById(R.id.rv_photos);
        photos.getChildAt(0).performClick();
        Intent preview = Shadows.shadowOf(publish).getNextStartedActivity();
        assertEquals("VideoPreviewActivity", AppStart.follow(preview).getClass().getSimpleName());

        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppStart.run(publish, "type:et_publish_content=" + VIDEO_TEXT + ";click:tv_publish;wait:3");
        assertTrue(publish.isFinishing());
        // the moment holds the uploaded video
        boolean published = false;
        for (CommunityBean post : HttpUtils.createService().userPosts("[0,50]", "10001").blockingFirst().getDatas()) {
            published |= VIDEO_TEXT.equals(post.getContent()) && !post.getVideoID().isEmpty();
        }
        assertTrue(published);
        // the home offers to share it
        assertNotNull(home.findViewById(R.id.btn_wx_friends));
    }

    @Test
    public void aRecordedClipIsPreviewedAndPublished() throws Exception {
        galleryOfOnePhoto();
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        CommunityTabTest.logIn();
        Activity picker = pastTheNotice(AppStart.run(CommunityTabTest.communityTab(), "click:iv_community_add"));
        AppStart.run(picker, "click:rl_tab_video");
        // a device with 1 GB free (the recorder wants 100 MB)
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
        // a tap on the shutter starts a clip, a part beside the video the recorder is to make
        View shutter = picker.findViewById(R.id.fl_record);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        File clips = new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(
                android.os.Environment.DIRECTORY_PICTURES), com.lorrevex.marathonappforandroid.app.NortaRixCommon.EXTERNAL_DATA_FOLDER);
        File part = clips.listFiles((dir, name) -> name.contains(".part"))[0];
        File video = new File(part.getPath().substring(0, part.getPath().lastIndexOf(".part")));
        // the next tap, past 3 s, stops it; the video is made of its parts (which go) and opens in the preview
        // with the length and size that the device's media framework reads in it
        AppStart.pass(4);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AppStart.pass(1);
        assertTrue(video.length() > 0 && !part.exists());
        Intent shown = Shadows.shadowOf(picker).getNextStartedActivity();
        LocalMedia clip = shown.getParcelableExtra("data");
        assertTrue(clip.getDuration() + " " + clip.getWidth() + "x" + clip.getHeight(), clip.getDuration() >= 4000 && clip.getWidth() > 0 && clip.getHeight() > 0);
        Activity preview = AppStart.follow(shown);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Activity publish = AppStart.run(preview, "click:tv_next");
        assertEquals("PublicationActivity", publish.getClass().getSimpleName());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppStart.run(publish, "type:et_publish_content=" + CLIP_TEXT + ";click:tv_publish;wait:3");
        assertTrue(publish.isFinishing());
        // the moment holds the clip, which the backend took
        String uploaded = null;
        for (CommunityBean post : HttpUtils.createService().userPosts("[0,50]", "10001").blockingFirst().getDatas()) {
            if (CLIP_TEXT.equals(post.getContent())) uploaded = post.getId();
        }
        assertNotNull(uploaded);
        assertEquals(2, HttpUtils.createService().postVideoStatus(uploaded).blockingFirst().getVideoStatus());
    }
}
