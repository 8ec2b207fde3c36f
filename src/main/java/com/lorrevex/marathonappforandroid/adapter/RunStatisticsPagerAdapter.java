/*
 * Creates one statistics page per RunStatsItem and passes the category to it. Each getItem call
 * builds a new fragment, and saveState returns null, so the adapter saves no state.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorrevex.marathonappforandroid.bean.run.RunStatsItem;
import com.lorrevex.marathonappforandroid.view.fragment.RunStatisticsPagerFragment;

import java.util.List;

/**
 * description: 跑步统计页 Adapter
 */
public class RunStatisticsPagerAdapter extends FragmentStatePagerAdapter {

    public List<RunStatsItem> items;
    public int count;
    public String category;

    public RunStatisticsPagerAdapter(FragmentManager fm, List<RunStatsItem> items, String category) {
        super(fm);
        // A null or empty list leaves count at 0 and both items and category null, so the pager is
        // given no pages.
        if(items != null && !items.isEmpty()) {
            this.items = items;
            count = items.size();
            this.category = category;
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return RunStatisticsPagerFragment.newInstance(items.get(position), category);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
