/*
 * Feeds a ViewPager from two parallel lists, fragments and titles, that addFragment grows together
 * and clear empties together, so one index names the same page in both. Because getItemPosition
 * returns POSITION_NONE for every page, each notifyDataSetChanged makes the pager drop its pages
 * and fetch them again through getItem. saveState returns null, so no page state is written out.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public CommunityPagerAdapter(FragmentManager fm) {
        // Only the page on screen is moved to the resumed state; its neighbours stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages can be inserted at any index, so cached pages are rebuilt from the fragments list.
        return POSITION_NONE;
    }

    public void addFragment(Fragment fragment, String title) {
        addFragment(fragment, title, -1);
    }

    public void addFragment(Fragment fragment, String title, int pos) {
        // An index of -1, or one at or past the end, appends: pos 5 with three pages adds at index
        // 3. No notifyDataSetChanged is sent here.
        if (pos >= 0 && pos < fragments.size() && pos < titles.size()) {
            fragments.add(pos, fragment);
            titles.add(pos, title);
        } else {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    public void clear() {
        fragments.clear();
        titles.clear();
        notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
