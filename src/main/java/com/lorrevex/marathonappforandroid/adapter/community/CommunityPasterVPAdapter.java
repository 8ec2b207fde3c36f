/*
 * A ViewPager adapter over RecyclerView pages that are built ahead of time, with their titles held
 * in a parallel list. addView appends to both lists, and getCount follows the page list.
 * instantiateItem attaches the stored view and returns that same view as the page key,
 * isViewFromObject matches the key by identity, and destroyItem detaches it.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityPasterVPAdapter extends PagerAdapter {
    public final List<RecyclerView> pageViews;
    public List<String> pageTitles;

    public CommunityPasterVPAdapter() {
        pageViews = new ArrayList<>();
        pageTitles = new ArrayList<>();
    }

    /**
     * Only the lists change here; nothing tells the pager, so after attaching the adapter the
     * caller must call notifyDataSetChanged.
     */
    public void addView(RecyclerView view, String title) {
        pageViews.add(view);
        pageTitles.add(title);
    }

    /**
     * Only pageViews is cleared; pageTitles keeps its entries, and getCount drops to 0.
     */
    public void destroy() {
        pageViews.clear();
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view instance is reused whenever the pager brings this position back.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
