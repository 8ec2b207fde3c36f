/*
 * Runs CityDBManager.searchCity against the city data, reached through the plain Application
 * context. A pinyin query must match from the start of a city's pinyin: "shang" finds only 上海,
 * while "hai", which sits inside that same pinyin, finds nothing. A Chinese query matches anywhere
 * in the name. An empty query returns every city, the same count as getAllCities.
 */
package com.lorrevex.marathonappforandroid.citypicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorrevex.marathonappforandroid.bean.CityPickerBean;
import com.lorrevex.marathonappforandroid.citypicker.db.CityDBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityDBManagerTest {

    @Test
    public void searchMatchesANamePartOrAPinyinStartAndNothingElse() {
        CityDBManager manager = new CityDBManager(RuntimeEnvironment.getApplication());

        List<CityPickerBean> byPinyin = manager.searchCity("shang");
        assertEquals(1, byPinyin.size());
        assertEquals("上海", byPinyin.get(0).getName());

        List<CityPickerBean> byName = manager.searchCity("州");
        assertTrue(byName.size() > 1);
        for (CityPickerBean city : byName) {
            assertTrue(city.getName().contains("州"));
        }

        assertTrue(manager.searchCity("hai").isEmpty());
        assertEquals(manager.getAllCities().size(), manager.searchCity("").size());
    }
}
