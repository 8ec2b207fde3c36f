package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Race photos: my albums, find photos by race and bib, claim them. */
@RunWith(RobolectricTestRunner.class)
public class RacePhotosTest extends CommunityTestBase {

    @Test
    public void photosFoundByRaceAndBibAreClaimedIntoMyAlbums() {
        CommunityTabTest.logIn();
        Activity albums = CommunityMoreTest.open(CommunityTabTest.communityTab(), "我的照片");
        assertTrue(CommunityTabTest.shown(albums), CommunityTabTest.shown(albums).contains("暂无相册"));
        Activity search = AppStart.run(albums, "click:btn_search");
        assertEquals("MyPhotosSearchActivity", search.getClass().getSimpleName());

        // A bib without a race is refused.
        ((View) search.findViewById(R.id.anchor_bib).getParent()).performClick();
        AppStart.run(search, "type:et_input=A1024;click:tv_ok");
        assertEquals("请选择赛事", ShadowToast.getTextOfLatestToast());

        // The race list comes back as the picker's result; with the bib set the search runs.
        ((View) search.findViewById(R.id.anchor_match).getParent()).performClick();
        Intent picker = Shadows.shadowOf(search).getNextStartedActivity();
        assertNotNull(picker);
        Shadows.shadowOf(search).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("trip_match_name", "新年迎春跑"));
        Intent found = Shadows.shadowOf(search).getNextStartedActivity();
        assertNotNull(found);
        Activity photos = AppStart.follow(found);
        RecyclerView list = photos.findViewById(R.id.rv_photos);
        assertEquals(2, list.getAdapter().getItemCount());

        AppStart.run(photos, "click:v_select_all;click:btn_claim;wait:1");
        assertEquals("认领成功", ShadowToast.getTextOfLatestToast());
        albums = CommunityMoreTest.open(CommunityTabTest.communityTab(), "我的照片");
        assertTrue(CommunityTabTest.shown(albums), CommunityTabTest.shown(albums).contains("新年迎春跑"));
    }
}
