package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.Navigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Publishing a moment with a photo the picker hands over (the picked file is one the test wrote). */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends CommunityTestBase {

    private static final String TEXT = "雨后的十公里，空气很好。";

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
    public void aMomentWithAPickedPhotoIsPublishedAndShowsInTheDiscoverFeed() throws Exception {
        CommunityTabTest.logIn();
        Activity home = CommunityTabTest.communityTab();
        File photo = new File(home.getCacheDir(), "after-rain.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setPictureType("image/png");
        media.setWidth(40);
        media.setHeight(30);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picture editor's "next" opens the publication page this way (EditPictureViewModel).
        Navigator.startPublication(home, picked, false, false, "");
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        Activity publish = AppStart.follow(next);
        assertEquals("PublicationActivity", publish.getClass().getSimpleName());
        CommunityTabTest.tap(publish.getWindow().getDecorView(), "跑步");
        AppStart.run(publish, "type:et_publish_content=" + TEXT + ";click:tv_publish;wait:3");
        assertTrue(publish.isFinishing());

        String feed = CommunityTabTest.shown(CommunityTabTest.communityTab());
        assertTrue(feed, feed.contains(TEXT));
    }
}
