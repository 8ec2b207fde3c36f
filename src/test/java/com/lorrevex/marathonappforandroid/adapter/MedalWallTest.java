/*
 * Checks that MedalGroupPagerAdapter splits a group's medals by their obtain value into two lists
 * on the page it instantiates. The adapter gets one group title and one group of three medals: two
 * with obtain 1 and one with obtain 0. The page at index 0 must then show 2 rows in the obtained
 * list and 1 in the locked list.
 */
package com.lorrevex.marathonappforandroid.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MedalWallTest {

    /**
     * Sets only name and obtain; the test uses 1 for an obtained medal and 0 for a locked one.
     */
    private static MedalBean medal(String name, int obtain) {
        MedalBean medal = new MedalBean();
        medal.setName(name);
        medal.setObtain(obtain);
        return medal;
    }

    @Test
    public void aGroupPageListsObtainedMedalsApartFromLockedOnes() {
        List<MedalBean> group = Arrays.asList(medal("5公里", 1), medal("半程马拉松", 0), medal("全程马拉松", 1));
        MedalGroupPagerAdapter adapter = new MedalGroupPagerAdapter(Collections.singletonList("跑步"),
                Collections.singletonList(group), RuntimeEnvironment.getApplication(), null);

        View page = (View) adapter.instantiateItem(new FrameLayout(RuntimeEnvironment.getApplication()), 0);

        RecyclerView obtained = page.findViewById(R.id.lst_medals_obtained);
        RecyclerView locked = page.findViewById(R.id.lst_medals_locked);
        assertEquals(2, obtained.getAdapter().getItemCount());
        assertEquals(1, locked.getAdapter().getItemCount());
    }
}
