/*
 * Supplies the message center's ViewPager with BaseFragment pages and tab titles, and only the
 * page on screen is resumed. Pages come from the constructor or from addData, which appends to
 * both lists and notifies the pager. clear removes every fragment from the FragmentManager in one
 * transaction and then empties the fragment list. saveState returns null and destroyItem does
 * nothing, so the adapter neither saves page state nor detaches fragments when the pager drops a
 * page.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MessageCenterPagerAdapter extends FragmentStatePagerAdapter {

  public List<BaseFragment> fragments;
  public List<String> titles;
  public FragmentManager fragmentManager;

  public MessageCenterPagerAdapter(@NonNull FragmentManager fm,
      List<BaseFragment> fragments, List<String> titles) {
    super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    fragmentManager = fm;
    this.fragments = fragments;
    this.titles = titles;
  }

  /**
   * A null fragments or titles list is created here so appending works. The incoming lists must
   * not be null, since addAll on null throws.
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
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    for (int i = 0; i < fragments.size(); i++) {
      transaction.remove(fragments.get(i));
    }

    try {
      // The removal may commit after state is saved, and it runs at once instead of being queued.
      // An IllegalStateException is caught and passed to Timber.e, and clearing still goes on.
      transaction.commitAllowingStateLoss();
      fragmentManager.executePendingTransactions();
    } catch (IllegalStateException e) {
      Timber.e(e);
    }
    this.fragments.clear();
    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    if (position >= fragments.size()) {
      return null;
    }

    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // A null titles list, or a position past its end, gives an empty title instead of an
    // exception.
    return titles == null || position >= titles.size()
        ? "" : titles.get(position);
  }

  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

  }
}
