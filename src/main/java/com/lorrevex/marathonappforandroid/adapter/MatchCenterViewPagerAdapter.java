/*
 * Feeds a ViewPager fragments and tab titles from two public lists kept in step, index for index.
 * Pages are appended or inserted through addFragment, and clear empties both lists and notifies
 * the pager. Because getItemPosition always returns POSITION_NONE and saveState returns null,
 * pages are rebuilt from the lists rather than restored.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchCenterViewPagerAdapter extends FragmentStatePagerAdapter {

  public final List<Fragment> fragments = new ArrayList<>();

  public final List<String> titles = new ArrayList<>();

  public MatchCenterViewPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    // A position outside the fragments list returns null instead of throwing.
    if (position < 0 || position >= fragments.size()) {
      return null;
    }

    return fragments.get(position);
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

  @Override
  public Parcelable saveState() {
    return null;
  }

  public void clear() {
    fragments.clear();
    titles.clear();
    notifyDataSetChanged();
  }

  /**
   * Neither overload calls notifyDataSetChanged, unlike clear, so the pager is not told about the
   * new page here.
   */
  public void addFragment(Fragment fragment, String title) {
    addFragment(fragment, title, -1);
  }

  public void addFragment(Fragment fragment, String title, int position) {
    // Out-of-range positions append at the end
    if (position < 0 || position >= fragments.size() || position >= titles.size()) {
      fragments.add(fragment);
      titles.add(title);
      return;
    }
    // Inserting at the same index in both lists keeps each title paired with its fragment. For
    // example, with three pages, inserting at position 1 moves the old pages 1 and 2 to 2 and 3.
    fragments.add(position, fragment);
    titles.add(position, title);
  }
}
