/*
 * Pages a caller-supplied list of views in a ViewPager, where each page's key object is the view
 * itself: instantiateItem adds it to the container and returns it, and destroyItem removes the
 * same view by position.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class StartRunVPAdapter extends PagerAdapter {

    public List<View> views;

    public StartRunVPAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity test is enough because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        v.setTag(position);
        // Index 0 only sets the child order inside the container; the pager places pages itself.
        container.addView(v, 0);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
