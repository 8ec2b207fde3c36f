/*
 * Supplies a ViewPager with fragments and titles kept in two parallel lists that addFragment fills
 * in step. A page's title sits at the same index as its fragment. destroy empties only the
 * fragment list.
 */
package com.lorrevex.marathonappforandroid.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：水印总页面编辑状态
 */
public class WaterMarkSelectVPAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public WaterMarkSelectVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check here. This relies on titles having at least as many entries as
        // fragments.
        return titles.get(position);
    }

    public void destroy() {
        // titles is left as is, so getCount drops to 0 while the old titles stay in the list.
        fragments.clear();
    }
}
