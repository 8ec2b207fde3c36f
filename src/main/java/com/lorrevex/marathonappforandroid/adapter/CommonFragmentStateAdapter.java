/*
 * Feeds a ViewPager2 from a fixed list of ready-made fragments: position n returns the n-th
 * fragment of the list given at construction, and the page count is that list's size.
 */
package com.lorrevex.marathonappforandroid.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * viewPager2 通用适配器
 **/
public final class CommonFragmentStateAdapter extends FragmentStateAdapter {

    /**
     * Held by reference, so outside edits to this list change what the pager reads.
     */
    public final ArrayList<Fragment> fragments;

    public CommonFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity,
                                      @NonNull ArrayList<Fragment> mFragments) {
        super(fragmentActivity);
        this.fragments = mFragments;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than a new fragment for each call.
        Fragment fragment = fragments.get(position);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
