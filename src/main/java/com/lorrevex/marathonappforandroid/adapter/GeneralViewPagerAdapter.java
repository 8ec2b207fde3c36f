/*
 * Pages through a fixed list of prebuilt views, with a title for each. A page is added to the
 * container the first time it is needed and is never removed, because destroyItem does nothing.
 * The view itself serves as the page key that isViewFromObject checks.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GeneralViewPagerAdapter extends PagerAdapter {

    public Context mContext;
    public List<String> titles;
    public List<View> pages;

    public GeneralViewPagerAdapter(Context context, List<String> titles, List<View> pages) {
        mContext = context;
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view != null && view.equals(object);
    }

    @Override public CharSequence getPageTitle(int position) {
        // Expects titles to have an entry for every page index.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < 0 || position >= pages.size()) {
            return null;
        }
        View page = pages.get(position);
        // A page already attached from an earlier visit is not added again.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages stay attached to the container
    }
}
