/*
 * Feeds a fixed list of views to a ViewPager, one page per view, returning each view itself as the
 * page key. instantiateItem detaches a view from any current parent before adding it, and records
 * the last position it built in pagerNum.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class LiveRoomClearScreenAdapter extends PagerAdapter {

    /**
     * Holds the caller's list itself, not a copy, so the caller's later changes to it change the
     * pages; getCount reads its size each time.
     */
    public ArrayList<View> views;

    public LiveRoomClearScreenAdapter(ArrayList<View> list) {
        views = list;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * Set in instantiateItem's finally block, so it records the most recently instantiated
     * position even when adding failed; ViewPager also instantiates off-screen neighbours, so this
     * need not be the visible page.
     */
    public int pagerNum = 0;

    public int getPagerNum() {
        return pagerNum;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        try {
            // A View can have only one parent, so one still attached elsewhere is removed first;
            // adding it while attached would throw IllegalStateException.
            if (views.get(position).getParent() == null) {
                ((ViewPager) container).addView(views.get(position), 0);
            }else {
                ((ViewGroup) views.get(position).getParent())
                        .removeView(views.get(position));
                ((ViewPager) container).addView(views.get(position), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pagerNum = position;
        }
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        if (views.get(position) != null) {
            ((ViewPager) container).removeView(views.get(position));
        }
    }
}
