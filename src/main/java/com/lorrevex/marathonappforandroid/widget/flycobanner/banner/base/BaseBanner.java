/*
 * Shows a subclass's pages in a ViewPager that fills the layout, with an optional indicator pinned
 * bottom-centre. Setters only store settings; startScroll applies them, builds a fresh adapter
 * over the list, and starts a main-thread timer that moves on one page every SCROLL_PERIOD_MILLIS,
 * wrapping from last to first. Every page selection, by swipe or by the timer, goes to
 * setCurrentIndicator. Detaching from the window cancels the timer, and only another startScroll
 * restarts it.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a ViewPager of one page per source item, which the subclass builds, turning to the
 * next page on its own every few seconds when auto scroll is on. T is the subclass, so the
 * setters chain.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    /**
     * Receives the list position of a tapped page.
     */
    public interface OnItemClickL {
        void onItemClick(int position);
    }

    public static final long SCROLL_PERIOD_MILLIS = 5000;

    protected Context context;
    /**
     * The adapter and the timer read this field live; setSource stores the caller's list itself
     * and replaces null with an empty list.
     */
    protected List<E> list = new ArrayList<>();
    protected ViewPager viewPager;

    private boolean autoScrollEnable = true;
    private Class<? extends ViewPager.PageTransformer> transformerClass;
    private OnItemClickL onItemClickL;
    /**
     * Bound to the main looper, so the scroll task runs on the UI thread whichever thread built
     * the banner.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = list.size();
            if (count > 1) {
                // Wraps with modulo: with 3 items, page 2 goes to (2 + 1) % 3 = 0. The task
                // reposts itself only while there are two or more items, so a list that shrinks to
                // one stops the timer.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, SCROLL_PERIOD_MILLIS);
            }
        }
    };

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentIndicator(position);
            }
        });
    }

    /**
     * The page of the item at this position.
     */
    public abstract View onCreateItemView(int position);

    /**
     * The indicator drawn over the pages, or null for none.
     */
    public abstract View onCreateIndicator();

    /**
     * Called with the selected page, and also once from startScroll for the starting page when the
     * list is not empty.
     */
    public abstract void setCurrentIndicator(int position);

    /**
     * Shows the title of the item at this position; the banners here have no title bar.
     */
    public void onTitleSlect(TextView tv, int position) {
    }

    /**
     * The cast holds only when the subclass passes itself as T, as in class X extends
     * BaseBanner<E, X>.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setSource(List<E> list) {
        this.list = null == list ? new ArrayList<>() : list;
        return self();
    }

    public T setAutoScrollEnable(boolean autoScrollEnable) {
        this.autoScrollEnable = autoScrollEnable;
        return self();
    }

    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        this.transformerClass = transformerClass;
        return self();
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    /**
     * Shows the source: pages, transformer and indicator; then turns the pages when auto scroll
     * is on and there is more than one.
     */
    public void startScroll() {
        // Clears any pending tick first, so a second startScroll does not run two timers at once.
        handler.removeCallbacks(scrollTask);
        if (null != transformerClass) {
            try {
                // The transformer class needs a reachable no-argument constructor; any reflective
                // failure is rethrown as an IllegalArgumentException naming the class. Passing
                // true asks the pager to draw pages from last to first.
                viewPager.setPageTransformer(true, transformerClass.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + transformerClass, e);
            }
        }
        // Each call makes a new adapter, so the pages are rebuilt from the current list.
        viewPager.setAdapter(new BannerAdapter());
        View indicator = onCreateIndicator();
        if (null != indicator) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            addView(indicator, params);
        }
        // With an empty list the subclass is not asked to show position 0 here.
        if (!list.isEmpty()) {
            setCurrentIndicator(viewPager.getCurrentItem());
        }
        // A single page never scrolls by itself, and with auto scroll off nothing is posted.
        if (autoScrollEnable && list.size() > 1) {
            handler.postDelayed(scrollTask, SCROLL_PERIOD_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = onCreateItemView(position);
            // The position is captured per page, but the listener is looked up at tap time, so a
            // listener set after startScroll still gets clicks; with none set, a tap does nothing.
            itemView.setOnClickListener(v -> {
                if (null != onItemClickL) {
                    onItemClickL.onItemClick(position);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
