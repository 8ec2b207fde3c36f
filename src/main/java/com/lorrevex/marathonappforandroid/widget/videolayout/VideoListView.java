/*
 * Pages vertically through a RecyclerView, one page per item, and plays only the page a scroll
 * settles on. A single SurfaceView moves into that page's container. A player is picked
 * round-robin from a pool filled up to playerCount on first use, after the previous player is
 * stopped. A user pause carries over to later pages, onPause, onStop and onResume follow the
 * host's life cycle, and detaching releases every pooled player.
 */
package com.lorrevex.marathonappforandroid.widget.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.lorrevex.marathonappforandroid.maravideo.BaseVideoListAdapter;
import com.lorrevex.marathonappforandroid.maravideo.IVideoSourceModel;
import com.lorrevex.marathonappforandroid.maravideo.VideoSourceType;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen list of videos, one page each. The page that settles on screen plays in its
 * holder's container; the others show their cover. Players are taken in turn from a small pool.
 */
public class VideoListView extends FrameLayout {

    /**
     * Every callback is optional; with no listener set, they are skipped.
     */
    public interface OnRefreshDataListener {
        /**
         * The list has nothing to show.
         */
        void onFinish();

        /**
         * The last page is on screen.
         */
        void onLoadMore();

        /**
         * Called for every first finger down on the list, before its children see the event.
         */
        void onTouch();
    }

    private final RecyclerView recyclerView;
    /**
     * Filled lazily by playerFor and emptied when the view leaves its window.
     */
    private final List<AliPlayer> players = new ArrayList<>();
    private final SurfaceView surfaceView;
    private BaseVideoListAdapter adapter;
    /**
     * The player for currentPosition, or null before the first page plays and after detaching.
     */
    private AliPlayer player;
    private int playerCount = 1;
    /**
     * -1 until a page plays and again after a refresh, so any first page counts as new.
     */
    private int currentPosition = -1;
    /**
     * Changed only by tapping the play controls; onPause and onStop leave it alone.
     */
    private boolean pausedByUser;
    private boolean mute;
    private boolean canScrollVertically = true;
    /**
     * Records that onStop stopped the player, so onResume must prepare the page again instead of
     * just starting it.
     */
    private boolean stopped;
    private OnRefreshDataListener onRefreshDataListener;
    private IPlayer.OnLoadingStatusListener loadingListener;

    public VideoListView(@NonNull Context context) {
        this(context, null);
    }

    public VideoListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Lets the caller freeze paging without removing the adapter.
                return canScrollVertically && super.canScrollVertically();
            }
        });
        // Rebinding a page for its play state keeps the same holder, and so the video surface.
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Checked only when scrolling stops, so each settled scroll is handled once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageSettled();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                // The surface is created after it is added to a page, so the current player gets
                // its display here; when stopCurrent removes the surface, surfaceDestroyed clears
                // it.
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
    }

    public void setAdapter(BaseVideoListAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * How many players the list takes turns with.
     */
    public void setPlayerCount(int count) {
        // At least one, so the modulo in playerFor never divides by zero.
        playerCount = Math.max(1, count);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        onRefreshDataListener = listener;
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener listener) {
        loadingListener = listener;
    }

    public void setCanScrollVertically(boolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
    }

    /**
     * Shows a new list from its first page; an empty list ends the list.
     */
    @SuppressWarnings("unchecked")
    public <T> void refreshData(List<IVideoSourceModel<T>> list) {
        stopCurrent();
        currentPosition = -1;
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        adapter.setData(new ArrayList<>(list));
        if (list.isEmpty()) {
            if (onRefreshDataListener != null) {
                onRefreshDataListener.onFinish();
            }
            return;
        }
        recyclerView.scrollToPosition(0);
        // Posted so the first page can be laid out first; if its holder still does not exist,
        // startPlay returns without playing.
        recyclerView.post(() -> startPlay(0));
    }

    @SuppressWarnings("unchecked")
    public <T> void addMoreData(List<IVideoSourceModel<T>> list) {
        adapter.addMoreData(new ArrayList<>(list));
    }

    public void changeCommentCount(int position, int count) {
        // A page on screen gets its count set in place; otherwise the item is rebound when it next
        // shows.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof BaseVideoListAdapter.BaseHolder) {
            ((BaseVideoListAdapter.BaseHolder) holder).getCommentNumbView().setText(String.valueOf(count));
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    public boolean getPauseStaus() {
        return pausedByUser;
    }

    public void setMuteMode(boolean mute) {
        this.mute = mute;
        // Existing players change now; players made later take the flag in playerFor.
        for (AliPlayer each : players) {
            each.setMute(mute);
        }
    }

    public void onResume() {
        if (stopped) {
            stopped = false;
            if (currentPosition >= 0) {
                // After onStop the player must be prepared again, and startPlay does that for the
                // current page.
                startPlay(currentPosition);
            }
            return;
        }
        // Without an earlier onStop, a user-paused video stays paused.
        if (player != null && !pausedByUser) {
            player.start();
        }
    }

    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    public void onStop() {
        if (player != null) {
            player.stop();
            stopped = true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && onRefreshDataListener != null) {
            onRefreshDataListener.onTouch();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pool is cleared after release, so a later startPlay builds new players.
        for (AliPlayer each : players) {
            each.release();
        }
        players.clear();
        player = null;
    }

    private void onPageSettled() {
        // Takes the first fully visible page; while no page is fully visible, nothing changes.
        View page = recyclerView.getLayoutManager().findViewByPosition(
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        if (page == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(page);
        // Settling back on the playing page does not restart it.
        if (position != currentPosition) {
            startPlay(position);
        }
        // Fires on each settle at the last page, even if that page was already playing.
        if (position == adapter.getItemCount() - 1 && onRefreshDataListener != null) {
            onRefreshDataListener.onLoadMore();
        }
    }

    private AliPlayer playerFor(int position) {
        while (players.size() < playerCount) {
            AliPlayer created = AliPlayerFactory.createAliPlayer(getContext());
            created.setMute(mute);
            players.add(created);
        }
        // Example with playerCount 2: pages 0, 2 and 4 share players[0], and pages 1 and 3 use
        // players[1].
        return players.get(position % playerCount);
    }

    private void stopCurrent() {
        if (player != null) {
            player.stop();
        }
        // Taking the surface out of its page triggers surfaceDestroyed, which detaches the display
        // from the player.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
    }

    /**
     * Moves the video surface into the page's container and plays the page's video; its cover
     * stays until the player is prepared.
     */
    private void startPlay(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        // Does nothing when the page has no holder on screen or lies past the data.
        if (!(viewHolder instanceof BaseVideoListAdapter.BaseHolder) || position >= adapter.getItemCount()) {
            return;
        }
        BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder) viewHolder;
        IVideoSourceModel<?> item = (IVideoSourceModel<?>) adapter.getDataList().get(position);
        // The old player stops before the player field and currentPosition move to the new page.
        stopCurrent();
        currentPosition = position;
        player = playerFor(position);
        // Index 0 puts the video beneath the container's other children.
        holder.getContainerView().addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder.getCoverView().setVisibility(View.VISIBLE);
        // The listeners are set on each play so they capture this page's holder.
        holder.getStartVideoView().setOnClickListener(v -> togglePause(holder));
        holder.getPlayControlView().setOnClickListener(v -> togglePause(holder));
        player.setOnLoadingStatusListener(loadingListener);
        player.setOnPreparedListener(() -> {
            holder.getCoverView().setVisibility(View.GONE);
            // The seek bar spans the player's duration, cast to int.
            holder.getSeekBarView().setMax((int) player.getDuration());
        });
        player.setOnErrorListener(errorInfo -> holder.getCoverView().setVisibility(View.VISIBLE));
        if (item.getSourceType() == VideoSourceType.TYPE_AUTH) {
            player.setDataSource(item.getPlayAuthSource());
        }
        player.prepare();
        // A page played while the user has paused is prepared but not started.
        if (!pausedByUser) {
            player.start();
        }
    }

    private void togglePause(BaseVideoListAdapter.BaseHolder holder) {
        // The flag is shared across pages, so pausing here also keeps the next page from starting.
        pausedByUser = !pausedByUser;
        if (pausedByUser) {
            player.pause();
        } else {
            player.start();
        }
        holder.getStartVideoView().setVisibility(pausedByUser ? View.VISIBLE : View.GONE);
        // Asks the adapter to rebind the current page once the pause state has flipped.
        adapter.notifyItemChanged(currentPosition);
    }
}
