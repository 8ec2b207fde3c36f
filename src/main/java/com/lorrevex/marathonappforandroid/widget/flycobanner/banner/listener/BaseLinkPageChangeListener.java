/*
 * Copies page selection from the pager this listener is added to onto a linked pager; scroll
 * events are ignored.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * 联动两个 ViewPager：本页切换时，另一个切到同一页
 */
public class BaseLinkPageChangeListener implements ViewPager.OnPageChangeListener {
    private final ViewPager linked;

    public BaseLinkPageChangeListener(ViewPager source, ViewPager linked) {
        this.linked = linked;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Comparing first ends the echo when two pagers are linked both ways: the second pager's
        // callback finds the first already on that page.
        if (linked.getCurrentItem() != position) {
            linked.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
