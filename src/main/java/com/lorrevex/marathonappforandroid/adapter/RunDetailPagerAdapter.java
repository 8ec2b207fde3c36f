/*
 * Pages through run-detail fragments that the caller supplies in its own lists; the adapter does
 * not create them. getItem returns the stored instance, destroyItem does nothing and saveState
 * returns null, so the pages stay alive and the adapter saves no state. clear removes every stored
 * fragment from the fragment manager before it empties both lists.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * description: 跑步详情 Adapter
 */
public class RunDetailPagerAdapter extends FragmentStatePagerAdapter {

    public FragmentManager fragmentManager;
    /**
     * Both lists are kept by reference, so changes the caller makes show through. The fragments
     * list must not be null before getCount or clear is called.
     */
    public List<BaseFragment> fragments;
    public List<String> titles;

    public RunDetailPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Missing lists are created here. Both arguments must not be null. Fragments and titles are
     * matched to each other by index.
     */
    public void addData(List<BaseFragment> fragments, List<String> titles) {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        if (this.titles == null) {
            this.titles = new ArrayList<>();
        }
        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    public void clear() {
        // All fragments are removed in a single transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int index = 0; index < fragments.size(); index++) {
            transaction.remove(fragments.get(index));
        }
        try {
            // The commit is allowed to lose state, and pending transactions run at once, so the
            // fragments are gone before the lists are cleared. If either call throws
            // IllegalStateException, it is logged and the lists are still cleared.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();        //立即更新Fragment状态
        } catch(IllegalStateException e) {
            Logger.logException(e);
        }
        fragments.clear();
        if (titles != null) {
            titles.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        // 不销毁页面，保留Fragment
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end returns null.
        if(position >= fragments.size()) {
            return null;
        } else {
            return fragments.get(position);
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no title returns "".
        if(titles != null && position < titles.size()) {
            return titles.get(position);
        } else {
            return "";
        }
    }
}
