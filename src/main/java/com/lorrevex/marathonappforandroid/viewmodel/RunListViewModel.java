/*
 * Drives the run-history list screen: it loads brief run records from RunRecordRepository into a
 * RecyclerView, keeps a month header pinned above the list while scrolling, and exposes observable
 * fields for the sync button and the unsynced-records tip. Every load goes through loadRunList,
 * whose callback moves to the UI thread and calls showRunList. showRunList builds the adapter on
 * first use and then refreshes the tip and the empty/error indicator. Sync events arrive as
 * broadcasts through a receiver registered in onStart and removed in onStop. Deletion asks for
 * confirmation, then either reloads at once or animates the removal and reloads afterwards.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.RunListAdapter;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.databinding.RunListBinding;
import com.lorrevex.marathonappforandroid.network.ErrorHandler;
import com.lorrevex.marathonappforandroid.repository.RunRecordRepository;
import com.lorrevex.marathonappforandroid.util.DialogHelper;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.NetworkUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UserManager;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

public class RunListViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * True only while unsynced records exist and the repository is not syncing; onSyncClick also
     * clears it immediately.
     */
    public final ObservableBoolean syncEnabled = new ObservableBoolean();
    /**
     * Set by updateUnsyncTip, and true only when the repository reports more than zero unsynced
     * records.
     */
    public final ObservableBoolean unsyncTipVisible = new ObservableBoolean();
    public final ObservableField<String> syncButtonText = new ObservableField<>();
    public final ObservableField<String> unsyncTip = new ObservableField<>();

    private BaseActivity activity;

    private RunListBinding binding;
    /**
     * Null until the first showRunList call; the scroll listener and the delete callback both read
     * it.
     */
    RunListAdapter adapter;

    /**
     * A separate copy of the group header layout, laid over the list container and moved on every
     * scroll.
     */
    private View stickyHeader;

    /**
     * Pixel height used both as the header's layout height and as the distance at which the next
     * group header starts pushing it up.
     */
    private int stickyHeaderHeight;

    /**
     * Null whenever the screen is stopped, so onStop unregisters only a receiver that onStart
     * registered.
     */
    private SyncReceiver syncReceiver;

    public RunListViewModel(BaseActivity activity, RunListBinding binding) {
        super();
        this.activity = activity;
        this.binding = binding;

        // Inflated without a parent, so layout params are set explicitly before the view is added,
        // and it stays hidden until the list scrolls.
        this.stickyHeader = View.inflate(this.activity, R.layout.item_run_list_group_header, null);
        this.stickyHeaderHeight = activity.getResources().getDimensionPixelSize(R.dimen.run_list_sticky_header_height);
        this.stickyHeader.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, this.stickyHeaderHeight));
        this.stickyHeader.setVisibility(View.GONE);
        this.binding.listContainer.addView(this.stickyHeader);

        this.binding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_run, R.string.run_list_empty);
        this.binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void exceptionOccurred(int errorType) {
            }

            @Override
            public void retry() {
                // Retry asks for a forced load, though loadRunList forces it only for a logged-in
                // user.
                loadRunList(true);
            }
        });

        this.binding.swipeRefreshLayout.setOnRefreshListener(this);

        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int topPosition = layoutManager.findFirstVisibleItemPosition();
                // Looks at the row just below the first visible one; if that row is not laid out
                // yet, the sticky header is left as it is.
                View firstVisible = layoutManager.findViewByPosition(topPosition + 1);
                if (firstVisible != null) {
                    // At position 0 the list's own first header is still on screen, so the pinned
                    // copy is hidden.
                    if (topPosition == 0) {
                        RunListViewModel.this.stickyHeader.setVisibility(View.GONE);
                    } else {
                        int top = firstVisible.getTop();
                        // stay is true once the next row's top has come within one header height
                        // of the list top.
                        boolean stay = top <= RunListViewModel.this.stickyHeaderHeight;
                        if (RunListViewModel.this.adapter.isMonthHeadAt(topPosition + 1)) {
                            RunListViewModel.this.adapter.bindMonthLabels(RunListViewModel.this.stickyHeader, topPosition, true);
                            RunListViewModel.this.stickyHeader.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                    RunListViewModel.this.stickyHeader.getLayoutParams();
                            // the next group header pushes the sticky header up
                            if (stay) {
                                // Example: with a height of 40 and the next month header's top at
                                // 25, topMargin is -15, so the pinned header slides up 15 px; at
                                // top 40 or more the margin stays 0.
                                layoutParams.topMargin = top - RunListViewModel.this.stickyHeaderHeight;
                            } else {
                                layoutParams.topMargin = 0;
                            }
                            RunListViewModel.this.stickyHeader.setLayoutParams(layoutParams);
                        } else {
                            // When the next row is not a month header, the pinned header sits at
                            // the top, showing the labels for topPosition.
                            RunListViewModel.this.adapter.bindMonthLabels(RunListViewModel.this.stickyHeader, topPosition, false);
                            RunListViewModel.this.stickyHeader.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                    RunListViewModel.this.stickyHeader.getLayoutParams();
                            layoutParams.topMargin = 0;
                            RunListViewModel.this.stickyHeader.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
        });

        // Repository state is refreshed before the counts are read, so the first load decision
        // uses current numbers.
        RunRecordRepository.getInstance().refreshState();
        long recordCount = RunRecordRepository.getInstance().getRecordCount();
        long unsyncedCount = RunRecordRepository.getInstance().getUnsyncedCount();
        // Example: 5 records with 5 unsynced, or 0 records, gives a forced load; 5 records with 2
        // unsynced does not.
        loadRunList(recordCount == 0 || recordCount == unsyncedCount);
    }

    public void onSyncClick(View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            ToastUtil.showToastRes(R.string.run_list_sync_start);
            // The control is disabled at once and is enabled again only when updateUnsyncTip finds
            // no sync in progress.
            syncEnabled.set(false);
            RunRecordRepository.getInstance().startSync(activity);
        } else {
            Navigator.toLogin(activity);
        }
    }

    public void onStart() {
        if (syncReceiver == null) {
            syncReceiver = new SyncReceiver();
        }
        // The receiver only gets intents sent with the action string "run_data_sync".
        activity.registerReceiver(syncReceiver, new IntentFilter("run_data_sync"));
    }

    public void onStop() {
        if (syncReceiver != null) {
            activity.unregisterReceiver(syncReceiver);
            // Clearing the field makes the next onStart create a new receiver and stops a second
            // onStop from unregistering again.
            syncReceiver = null;
        }
    }

    public void loadRunList(boolean isForce) {
        // A logged-out user always gets a non-forced load, whatever the caller asked.
        boolean reallyForce = UserManager.getInstance().isLoggedIn() && isForce;
        // Both the success and the error path turn the spinner off again.
        binding.swipeRefreshLayout.setRefreshing(true);
        RunRecordRepository.getInstance().loadRunRecords(reallyForce, new RunRecordRepository.SyncCallback() {
            @Override
            protected void onSuccess(Object o) {
                // The untyped result from the repository is cast to a raw List of brief records.
                onRecordsLoaded((List) o);
            }

            protected void onRecordsLoaded(List<RunRecordBriefBean> data) {
                // The callback may run off the main thread, so every view update is posted to the
                // UI thread.
                activity.runOnUiThread(() -> applyRecords(data));
            }

            void applyRecords(List<RunRecordBriefBean> data) {
                binding.swipeRefreshLayout.setRefreshing(false);
                showRunList(data);
            }

            @Override
            protected void onError(Throwable e) {
                activity.runOnUiThread(() -> applyError(e));
            }

            void applyError(Throwable e) {
                binding.swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast(ErrorHandler.getErrorMessage(e));
                // Items already in the adapter stay on error; the indicator appears only if the
                // list is empty.
                updateIndicator();
            }
        });
    }

    private void updateUnsyncTip() {
        RunRecordRepository repository = RunRecordRepository.getInstance();
        long unsynced = repository.getUnsyncedCount();
        // Example: 3 unsynced and no sync running gives the enabled sync label and a tip formatted
        // with 3; at 0 the tip is hidden and the button text and state are left unchanged.
        if (unsynced > 0) {
            if (repository.isSyncing()) {
                syncButtonText.set(activity.getString(R.string.sync_in_progress));
                syncEnabled.set(false);
            } else {
                syncButtonText.set(activity.getString(R.string.sync));
                syncEnabled.set(true);
            }
            unsyncTip.set(String.format(activity.getString(R.string.run_list_unsync_tip_format), unsynced));
            unsyncTipVisible.set(true);
        } else {
            unsyncTipVisible.set(false);
        }
    }

    private void showRunList(List<RunRecordBriefBean> data) {
        // The adapter and animator are created only once; the 500 ms remove duration matches the
        // timer delay in deleteRecord.
        if (adapter == null) {
            adapter = new RunListAdapter(activity);
            FadeInLeftAnimator animator = new FadeInLeftAnimator(new OvershootInterpolator(1f));
            animator.setRemoveDuration(500);
            binding.recyclerView.setItemAnimator(animator);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

            adapter.setItemListeners(this::onItemClick, this::onItemLongClick);
        }

        // Null data keeps the previous items but still refreshes the tip and the indicator.
        if (data != null) {
            adapter.setData(data);
        }

        updateUnsyncTip();
        updateIndicator();
    }

    void onItemClick(View view) {
        if (view.getTag() == null || !(view.getTag() instanceof RunRecordBriefBean)) {
            return;
        }
        RunRecordBriefBean bean = (RunRecordBriefBean) view.getTag();
        // Only records whose channel is exactly "1" open the detail screen, by database id; any
        // other channel shows a toast.
        if (!TextUtils.isEmpty(bean.getChannel()) && bean.getChannel().equals("1")) {
            Navigator.toRunDetail(activity, bean.getDbId(), false);
        } else {
            ToastUtil.showToastRes(R.string.run_list_can_not_see_detail);
        }
    }

    boolean onItemLongClick(View view) {
        if (view.getTag() == null || !(view.getTag() instanceof RunRecordBriefBean)) {
            return false;
        }
        final RunRecordBriefBean bean = (RunRecordBriefBean) view.getTag();
        DialogHelper.showDialog(activity, 0, R.string.run_list_delete_tip, R.string.dialog_delete,
                R.string.dialog_cancel, (dialog, which) -> onDeleteConfirmed(bean, dialog, which), null);
        // Returning true consumes the long click once the tag holds a record.
        return true;
    }

    void onDeleteConfirmed(RunRecordBriefBean bean, DialogInterface dialog, int which) {
        deleteRecord(bean);
    }

    private void updateIndicator() {
        if (adapter == null || adapter.isEmpty()) {
            // With an empty list, having no network shows the exception state, and being online
            // shows the no-data state.
            if (!NetworkUtil.isNetworkAvailable()) {
                binding.exceptionIndicator.showException(null);
            } else {
                binding.exceptionIndicator.showNoData();
            }
        } else {
            binding.exceptionIndicator.hide();
        }
    }

    private void deleteRecord(final RunRecordBriefBean bean) {
        RunRecordRepository.getInstance().deleteRunRecord(activity, bean, new RunRecordRepository.SyncCallback() {

            @Override
            protected void onSuccess(Object o) {
                onDeleteResult((Boolean) o);
            }

            protected void onDeleteResult(Boolean success) {
                if (success) {
                    // The last record in its group triggers a full reload at once; otherwise the
                    // row is removed with its animation and the list is reloaded after 500 ms.
                    if (adapter.isSingleInGroup(bean.getDbId())) {
                        loadRunList(false);
                    } else {
                        adapter.removeItem(bean);

                        // reload once the remove animation has finished
                        rx.Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(this::onRemoveAnimationDone, throwable -> com.nortarix.runservice.util.MaraLogger.e("run list timer"));
                    }

                } else {
                    ToastUtil.showToastRes(R.string.run_list_delete_fail);
                }
            }

            // Runs on the main thread because of observeOn; the timer's tick value is ignored.
            void onRemoveAnimationDone(Long tick) {
                loadRunList(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadRunList(true);
    }

    private class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Events are read from the int extra "key_ev"; a missing extra gives 0, which falls to
            // default and is ignored.
            switch (intent.getIntExtra("key_ev", 0)) {
                case 1024:
                    loadRunList(false);
                    break;
                case 1026:
                    // After event 1026 the unsynced count picks the message: the failure toast if
                    // any records remain unsynced, otherwise the done toast.
                    long unsyncedCount = RunRecordRepository.getInstance().getUnsyncedCount();
                    ToastUtil.showToastRes(unsyncedCount > 0 ? R.string.run_list_sync_fail :
                            R.string.run_list_sync_done);
                    loadRunList(false);
                    break;
                default:break;
            }
        }
    }
}
