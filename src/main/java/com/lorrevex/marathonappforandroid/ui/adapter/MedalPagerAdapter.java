/*
 * Feeds a ViewPager one SimpleDraweeView per medal, made in instantiateItem and removed in
 * destroyItem; the view itself is the page key.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.model.MedalModle;

import java.util.ArrayList;
import java.util.List;

/**
 * One page a medal, showing its picture.
 */
public class MedalPagerAdapter extends PagerAdapter {

    private final List<MedalModle> medals = new ArrayList<>();

    public void setMedals(List<MedalModle> medals) {
        this.medals.clear();
        // Copies the given medals, so only a later setMedals call changes the pages.
        this.medals.addAll(medals);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return medals.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView picture = new SimpleDraweeView(container.getContext());
        // The medal model builds its image URI from the container's context.
        picture.setImageURI(medals.get(position).getImageUri(container.getContext()));
        // The pager expects instantiateItem to add the page view itself; the returned object is
        // that same view.
        container.addView(picture);
        return picture;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        // Works because instantiateItem returns the view as the page's key.
        return view == page;
    }
}
