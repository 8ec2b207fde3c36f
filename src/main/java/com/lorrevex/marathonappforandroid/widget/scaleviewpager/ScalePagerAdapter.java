/*
 * Serves a fixed list of ready-made views as pages. A page's view is added to the pager when it
 * comes into range and removed when it leaves, and the view itself is the page key.
 */
package com.lorrevex.marathonappforandroid.widget.scaleviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以现成视图为页面的适配器
 */
public class ScalePagerAdapter extends PagerAdapter {
    private final List<View> views;

    public ScalePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same View instance is added each time, so it must have no parent; destroyItem
        // ensures that for views this adapter added.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
