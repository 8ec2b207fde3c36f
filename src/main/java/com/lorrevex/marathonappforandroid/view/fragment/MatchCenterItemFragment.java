/*
 * Shows one page of the match center list and tracks how far its RecyclerView has scrolled, so
 * listeners hear whenever the return-to-top state flips. initView creates and binds the view model
 * and attaches a ScrollTracker. Each scroll adds dy to scrollOffset, and when the offset crosses
 * 60% of the list's measured height in either direction, EventManager gets the new state. The
 * fragment is on the default EventBus only between onResume and onPause, and a reset event there
 * smooth-scrolls to the first item.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchCenterItemBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.eventbus.MatchListScrollPosResetEvent;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;

public class MatchCenterItemFragment extends BaseFragment<FragmentMatchCenterItemBinding> {

    public MatchCenterItemViewModel itemViewModel;
    // 用于记录RecyclerView当前的位置
    public int scrollOffset;
    public ScrollTracker scrollTracker;
    public RecyclerView recyclerView;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_match_center_item;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            itemViewModel = new MatchCenterItemViewModel(this, getViewBinding());
            getViewBinding().setMatchViewModel(itemViewModel);
            recyclerView = getViewBinding().rvMatchCenter;
            scrollTracker = new ScrollTracker(this);
            recyclerView.addOnScrollListener(scrollTracker);
        }
    }

    @Override
    public void onDestroy() {
        if (null != recyclerView) {
            // Detaches the tracker so the list stops calling back into this fragment.
            recyclerView.removeOnScrollListener(scrollTracker);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onResetScrollingPos(MatchListScrollPosResetEvent event) {
        if (recyclerView != null && event != null) {
            // The smooth scroll produces scroll callbacks, so scrollOffset falls with it, and the
            // tracker reports once it drops back under the threshold.
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on each visible report after the view model exists; earlier reports are
        // ignored.
        if (itemViewModel != null && isVisibleToUser) {
            itemViewModel.refresh();
        }
    }

    /**
     * 监听RecyclerView滚动事件
     */
    public class ScrollTracker extends RecyclerView.OnScrollListener {

        /**
         * When this reference has been cleared, scroll callbacks do nothing.
         */
        public WeakReference<MatchCenterItemFragment> fragmentRef;

        public ScrollTracker(MatchCenterItemFragment fragment) {
            this.fragmentRef = new WeakReference<MatchCenterItemFragment>(fragment);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (null != fragmentRef && null != fragmentRef.get()) {
                // The state is taken before and after adding dy, and only a change sends an event.
                // For example, with a measured height of 1000 the threshold is 600: an offset of
                // 590 plus a dy of 20 gives 610, so before is false, after is true, and one event
                // goes out.
                boolean before = checkPastThreshold(MatchCenterItemFragment.this, getScrollOffset(fragmentRef.get()));
                addScrollOffset(fragmentRef.get(), dy);
                boolean after = checkPastThreshold(MatchCenterItemFragment.this, getScrollOffset(fragmentRef.get()));
                if (before != after) {
                    notifyReturnTopFrom(fragmentRef.get());
                }
            }
        }
    }

    public static int getScrollOffset(MatchCenterItemFragment fragment) {
        return fragment.scrollOffset;
    }

    public static int addScrollOffset(MatchCenterItemFragment fragment, int dy) {
        fragment.scrollOffset += dy;
        return fragment.scrollOffset;
    }

    public static boolean checkPastThreshold(MatchCenterItemFragment fragment, int offset) {
        return fragment.isPastThreshold(offset);
    }

    public static void notifyReturnTopFrom(MatchCenterItemFragment fragment) {
        fragment.notifyReturnTop();
    }

    /**
     * Both branches send the same event with the current state; nothing is sent while the list is
     * null.
     */
    public final void notifyReturnTop() {
        if (recyclerView != null && isPastThreshold(scrollOffset)) {
            EventManager.notifyReturnTopEvent(this, isPastThreshold(scrollOffset));
        } else if (recyclerView != null) {
            EventManager.notifyReturnTopEvent(this, isPastThreshold(scrollOffset));
        }
    }

    public final boolean isPastThreshold(int offset) {
        // The comparison is strict, so an offset of exactly 60% of the height counts as not past.
        // The height is read on each call; before measuring it is 0, so any positive offset counts
        // as past.
        return offset > getViewBinding().rvMatchCenter.getMeasuredHeight() * 0.6f;
    }

    public void onSelected() {
        // Sends the current state straight away, without waiting for a scroll to cross the
        // threshold.
        notifyReturnTop();
    }

    public void changeCityRefresh() {
        if (itemViewModel != null) {
            itemViewModel.changeCityRefresh();
        }
    }
}
