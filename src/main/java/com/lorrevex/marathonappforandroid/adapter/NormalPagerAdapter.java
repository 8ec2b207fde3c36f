/*
 * Pages a ViewPager over a fragment list held by the caller, with optional titles. Membership in
 * that list decides everything: getItemPosition keeps listed fragments where they are and marks
 * the rest for removal. clear removes every fragment through the manager, empties the list and
 * notifies, so the pager drops all pages.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import logging.Logger;

/**
 * Serves fragments from the caller's list. saveState returns null and destroyItem only releases
 * pages that are no longer in the list, so pages are neither removed when scrolled away nor
 * restored from saved state.
 */
public class NormalPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;
    public FragmentManager fragmentManager;

    public NormalPagerAdapter(FragmentManager fm,
                              List<Fragment> fragmentList,
                              List<String> titles) {
        super(fm);
        fragmentManager = fm;
        fragments = fragmentList;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or shorter title list gives an empty title instead of throwing.
        if (titles == null || position >= titles.size()) {
            return "";
        }

        return titles.get(position);
    }

    @Override
    public Fragment getItem(int i) {
        // A position past the end returns null instead of throwing.
        if (i >= fragments.size()) {
            return null;
        }
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so callers who change it must call notifyDataSetChanged
        // afterwards.
        return fragments.size();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!fragments.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // After the list changes and notifyDataSetChanged is called, fragments no longer in the
        // list get POSITION_NONE and go through destroyItem.
        return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }


    /**
     * 重置数据
     */
    public void clear() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        //清空所有Fragment
        for (int i = 0; i < fragments.size(); i++) {
            transaction.remove(fragments.get(i));
        }

        try {
            // commitAllowingStateLoss lets clear run even after state was saved.
            // executePendingTransactions applies the removals at once, before the list is emptied
            // and the pager notified. An IllegalStateException is logged, and the steps after it
            // still run.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            Logger.logException(e);
        }

        // Emptying the list afterwards makes getCount return 0 and getItemPosition return
        // POSITION_NONE for every old page.
        fragments.clear();

        notifyDataSetChanged();
    }
}
