package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Publishing a moment: the community tab's "+", the album picker, the picture editor, the publication page. */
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
        String feed = CommunityTabTest.shown(CommunityTabTest.communityTab());
        assertTrue(feed, feed.contains(TEXT));
    }
}
