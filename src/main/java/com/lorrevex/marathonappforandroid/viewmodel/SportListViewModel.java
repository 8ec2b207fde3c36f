/*
 * Backs the sports record list screen: it fills bindable fields with totals, personal bests and
 * sync status, and drives the record list, the statistics chart fragment and two bottom sheets.
 * The constructor shows cached totals, installs the chart fragment and wires the sheets, then
 * starts the first list load. Loaded lists come back through runOnUiThread and go to bindRunList,
 * which filters by sportType and recomputes totals unless a chart bar is selected. Sync broadcasts
 * and record deletions trigger a reload through notifyChartDataChange. onStart and onStop must be
 * called in pairs so the receiver is registered only while the screen is visible.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nortarix.runservice.bean.RunPb;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.sport.SportListAdapter;
import com.lorrevex.marathonappforandroid.adapter.sport.SportPbAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.SportShareDataBean;
import com.lorrevex.marathonappforandroid.bean.run.RunPbResponse;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.SportStatsItem;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportListBinding;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.CanControlLinearLayoutManager;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.NotchScreenUtil;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.SpannableStringUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.SportListActivity;
import com.lorrevex.marathonappforandroid.view.fragment.SportStatisticsFragment;
import com.lorrevex.marathonappforandroid.widget.SportListSwitchType;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * 运动列表ViewModel
 */

public class SportListViewModel extends BaseViewModel {

    /**
     * True only when there are unsynced records and no sync is running; syncData clears it at
     * once, and a broadcast with code 1025 sets it again.
     */
    public final ObservableBoolean canSync = new ObservableBoolean();

    public final ObservableField<String> duration = new ObservableField<>();    //运动统计：总时间
    public final ObservableField<String> times = new ObservableField<>();    //运动统计：总次数
    public final ObservableField<String> distance = new ObservableField<>();    //运动统计：总距离
    public final ObservableField<String> calorie = new ObservableField<>();    //运动统计：总能耗

    /**
     * Filled from the first three PB entries returned by the server, in that order, and set to
     * empty strings when there is no PB data.
     */
    public final ObservableField<String> pbDistance = new ObservableField<>();
    public final ObservableField<String> pbDistanceText = new ObservableField<>();
    public final ObservableField<String> pbDuration = new ObservableField<>();
    public final ObservableField<String> pbDurationText = new ObservableField<>();
    public final ObservableField<String> pbPace = new ObservableField<>();
    public final ObservableField<String> pbPaceText = new ObservableField<>();

    public SportListActivity activity;
    public ActivitySportListBinding binding;
    public SportStatisticsFragment statisticsFragment;
    public SportListAdapter listAdapter;
    public SportPbAdapter pbAdapter;
    public CanControlLinearLayoutManager layoutManager;

    public BottomSheetBehavior<View> pbBehavior;
    public BottomSheetBehavior<View> bottomBehavior;

    public int peekHeight = 0; // 根据屏幕高度计算出的peekHeight
    /**
     * Set by the PB sheet callback; while true, the bottom sheet is not allowed to be dragged.
     */
    public boolean pbExpanded;
    /**
     * Both sheet callbacks write this flag, and applyPeekHeight reads it so that an expanded sheet
     * is not forced back to collapsed.
     */
    public boolean bottomExpanded;
    /**
     * Decides whether a type switch shrinks the bottom sheet's peek height by 55dp to leave room
     * for the PB row.
     */
    public boolean hasPbData;

    /**
     * Horizontal distance from the PB icon's centre to the screen centre; onSlide scales it so the
     * icon ends up centred when the PB sheet is fully expanded.
     */
    public int pbIconOffset = 0;

    public int selectedType = -1;    //点击的bar类型
    public long selectedDate = 0;  //点击的date
    /**
     * Passed to the list adapter together with selectedDate; nothing in this class sets it, so it
     * keeps its initial value.
     */
    public long selectedEndDate = 0;
    /**
     * The chart bar last clicked; refreshSelectedStats reads its own record list instead of
     * reloading all records.
     */
    public SportStatsItem selectedBar;

    /**
     * Created in onStart and cleared in onStop, so a non-null value means it is currently
     * registered.
     */
    public SyncEventReceiver receiver;
    /**
     * Taken from the "type" intent extra and defaulting to "-1", which bindRunList treats as all
     * records; the switch control later replaces it.
     */
    public String sportType;

    /**
     * Expects the binding to be inflated already, because views are styled and read immediately.
     * Totals go through the same format as bindRunList: a total duration of 125 divided by 60.0
     * gives "2.1".
     */
    public SportListViewModel(SportListActivity activity, ActivitySportListBinding binding) {
        this.activity = activity;
        this.binding = binding;

        StatusBarUtil.setPaddingSmart(activity, this.binding.rlRoot);

        TypefaceUtils.getInstance().setExtraBoldItalic(
                this.binding.tvDuration, this.binding.tvTimes, this.binding.tvDistance, this.binding.tvCalorie,
                this.binding.tvPbDistance, this.binding.tvPbDuration, this.binding.tvPbPace);

        RunDataManager rdm = RunDataManager.getInstance();
        duration.set(new DecimalFormat("0.0").format(rdm.getTotalDuration() / 60.0));
        times.set(String.valueOf(rdm.getTotalCount()));
        distance.set(MarathonDataUtils.formatDistanceMeter(rdm.getTotalDistance(), 2));
        calorie.set(String.valueOf(rdm.getTotalCalorie()));

        // Deferred with post because getLeft and getWidth are zero until the icon has been laid
        // out.
        binding.ivPb.post(this::computePbIconOffset);

        sportType = activity.getIntent().getStringExtra("type");
        if (sportType == null)
            sportType = "-1";
        // Selects the matching tab before the sheets are set up.
        binding.switchType.preformClick(sportType);

        statisticsFragment = SportStatisticsFragment.newInstance(sportType);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_chart, statisticsFragment);
        transaction.commit();

        // Must run before loadData, because bindRunList and the sheet callbacks use pbBehavior,
        // bottomBehavior and sportType.
        setupBottomSheets();

        activity.showLoading();
        loadData(true);
    }

    private void computePbIconOffset() {
        // Example: an icon at left 40 with width 60 has its centre at 70, so on a 1080-wide screen
        // the offset is 540 - 70 = 470.
        int xIcon = binding.ivPb.getLeft() + binding.ivPb.getWidth() / 2;
        pbIconOffset = ScreenUtil.getScreenWidth() / 2 - xIcon;
    }

    /**
     * 根据顶部内容高度计算并设置bottomSheet的peekHeight
     */
    private void applyPeekHeights() {
        // Status bar height is added back only on notch screens, since
        // StatusBarUtil.setPaddingSmart may already pad the root on other screens.
        int statusBarHeight = 0;
        if (NotchScreenUtil.checkNotchScreen(activity))
            statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        // Example: a 2340 screen with a 900 high top area and no notch gives 1440, which is the
        // screen area left under the top content.
        peekHeight = ScreenUtil.getScreenHeight() - binding.rlTopContent.getHeight() + statusBarHeight;
        // Cached so that setupBottomSheets can apply the same peek height on the next launch
        // before layout has finished.
        SpUtil.getInstance().setInt("sport_pb_peek_height", peekHeight);
        // When logged in and the type is not "3", the bottom sheet's height waits for bindPbData,
        // which knows whether to subtract the PB row.
        if (!AccountUtils.getInstance().isLoggedIn() || "3".equals(sportType))
            applyPeekHeight(peekHeight, bottomBehavior);
        pbBehavior.setPeekHeight(peekHeight, true);
        pbBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // PB data is requested only here, after peekHeight is known, because bindPbData derives
        // the bottom sheet's height from it.
        getPbData();
    }

    /**
     * The count is colored through SpannableStringUtils between two appended phrases; setText("")
     * first keeps repeated calls from stacking text. With zero unsynced records the old text is
     * left unchanged and only the button is disabled.
     */
    public final void updateSyncStatus() {
        RunDataManager rdm = RunDataManager.getInstance();
        long unsyncCount = rdm.getUnsyncCountExactly();
        if (unsyncCount > 0) {
            if (rdm.isSyncing()) //正在同步,置灰同步按钮
                canSync.set(false);
            else
                canSync.set(true);
            binding.tvSyncCount.setText("");
            binding.tvSyncCount.append("您有");
            SpannableStringUtils.setTextViewClick(
                    binding.tvSyncCount,
                    String.valueOf(unsyncCount),
                    ContextCompat.getColor(activity, R.color.color_ff2d21),
                    null);
            binding.tvSyncCount.append("条记录未同步");
        } else {
            canSync.set(false);
        }
    }

    /**
     * Does nothing until a bar has been clicked; it then shows only that bar's records, while
     * stats stay as set by onBarClick because selectedType is no longer -1.
     */
    public final void refreshSelectedStats() {
        if (selectedBar != null) {
            selectedDate = selectedBar.getDate();
            bindRunList(selectedBar.getDatas());
        }
    }

    /**
     * Bound to a close control; it only acts on an expanded sheet, so a collapsed one is left
     * alone.
     */
    public void closeList(View view) {
        if (bottomBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Applies cached peek heights first, so the sheets have a sensible size before rlTopContent is
     * laid out and applyPeekHeights replaces them.
     */
    public final void setupBottomSheets() {
        pbBehavior = BottomSheetBehavior.from(binding.rlPb);
        bottomBehavior = BottomSheetBehavior.from(binding.rlBottom);

        int initPbHeight = SpUtil.getInstance().getInt("sport_pb_peek_height", 0);
        if (initPbHeight != 0) {
            pbBehavior.setPeekHeight(initPbHeight, true);
            pbBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        int initBottomHeight = SpUtil.getInstance().getInt("sport_bottom_peek_height", 0);
        // Follows the same rule as applyPeekHeights: when logged in and the type is not "3", the
        // cached value is the one bindPbData stored.
        if (initBottomHeight != 0 && AccountUtils.getInstance().isLoggedIn() && !"3".equals(sportType))
            applyPeekHeight(initBottomHeight, bottomBehavior);

        // Taken once and mutated on every slide, so the same LayoutParams object is reapplied.
        CoordinatorLayout.LayoutParams pbParams = (CoordinatorLayout.LayoutParams) binding.rlPb.getLayoutParams();
        pbBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    // Expanding the PB sheet also marks the bottom sheet as expanded, locks list
                    // scrolling and hides the type switch; collapsing undoes all three.
                    case BottomSheetBehavior.STATE_EXPANDED:
                        pbExpanded = true;
                        bottomExpanded = true;
                        if (layoutManager != null)
                            layoutManager.setScrollEnabled(false);
                        binding.switchType.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        pbExpanded = false;
                        bottomExpanded = false;
                        if (layoutManager != null)
                            layoutManager.setScrollEnabled(true);
                        binding.switchType.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // At slideOffset 0 nothing moves; at 1 the bottom sheet is pushed down by its peek
                // height minus 94dp, moving it out of the expanded PB sheet's way.
                binding.rlBottom.setTranslationY(slideOffset * (bottomBehavior.getPeekHeight() - DensityUtils.dip2px(94)));
                // Side margins shrink linearly from 30dp at offset 0 to zero at offset 1, so the
                // PB card widens to full width; at 0.5 each margin is 15dp.
                pbParams.setMargins((int) ((1 - slideOffset) * DensityUtils.dip2px(30)), 0, (int) ((1 - slideOffset) * DensityUtils.dip2px(30)), 0);
                binding.rlPb.setLayoutParams(pbParams);
                binding.ivPb.setTranslationX(slideOffset * pbIconOffset);
                // The brief row is visible only for offsets up to 0.1: at 0.05 its alpha is 0.95,
                // and at 0.2 it is 0.
                binding.llPbBrief.setAlpha((1 - slideOffset) < 0.9f ? 0 : 1 - slideOffset);
                binding.ivPbArrow.setRotation(slideOffset * 90);
            }
        });
        // Posted so the peek height is computed only after the top content has a measured height.
        binding.rlTopContent.post(this::applyPeekHeights);

        bottomBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Blocks dragging of the bottom sheet while the PB sheet is expanded by snapping
                // it straight back to collapsed.
                if (newState == BottomSheetBehavior.STATE_DRAGGING && pbExpanded) {
                    bottomBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return;
                }
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        bottomExpanded = true;
                        // Expanding the record list closes any open menus of the type switch.
                        binding.switchType.collapseAll();
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomExpanded = false;
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                binding.ivBottomArrow.setAlpha(slideOffset);
            }
        });

        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag counts; programmatic or settling scrolls leave the switch menus
                // open.
                if (bottomExpanded && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.switchType.collapseAll();
                }
            }
        });

        binding.switchType.setOnSwitchTypeClick(new SportListSwitchType.OnSwitchTypeClick() {
            @Override
            public void onClickType(String type) {
                // Type "3" always gets the full peek height; other types lose 55dp only when
                // logged in with PB data, and otherwise keep their current height.
                sportType = type;
                if (sportType.equals("3")) {
                    applyPeekHeight(peekHeight, bottomBehavior);
                } else if (AccountUtils.getInstance().isLoggedIn() && hasPbData) {
                    applyPeekHeight(peekHeight - DensityUtils.dip2px(55), bottomBehavior);
                }
                // With a bar selected, the list keeps showing that bar's records, but the chart
                // fragment still gets the new type.
                if (selectedType == -1)
                    loadData(false);
                statisticsFragment.setDataChange(sportType);
            }
        });
    }

    /**
     * 加载运动记录列表
     *
     * @param isFirst 是否首次加载
     */
    public void loadData(final boolean isFirst) {
        final boolean updateRemoteData = AccountUtils.getInstance().isLoggedIn() && isFirst;
        RunDataManager.getInstance().getRunList(updateRemoteData, new RunDataManager.DataCallback<List<RunRecordBriefBean>>() {
            @Override
            public void dataReceived(final List<RunRecordBriefBean> list) {
                activity.runOnUiThread(() -> onRunListLoaded(isFirst, list));
            }

            @Override
            public void errorOccurred(Throwable e) {
                activity.runOnUiThread(() -> onRunListFailed(isFirst));
            }
        });
    }

    /**
     * @param isFirstLoad true：是第一次加载数据，隐藏加载框，显示数据
     * @param runList     数据
     */
    private void onRunListLoaded(boolean isFirstLoad, List<RunRecordBriefBean> runList) {
        if (isFirstLoad) {
            activity.dismissLoading();
        }
        bindRunList(runList);
    }

    /**
     * A failed first load just hides the dialog and binds nothing; a failed later load binds an
     * empty list, which shows the placeholder record and zero stats.
     */
    private void onRunListFailed(boolean isFirstLoad) {
        if (isFirstLoad) {
            activity.dismissLoading();
        } else {
            bindRunList(new ArrayList<>());
        }
    }

    /**
     * Reacts to the integer "key_ev" extra of "run_data_sync" broadcasts; missing or unknown
     * values fall through and do nothing.
     */
    public class SyncEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int ev = intent.getIntExtra("key_ev", 0);
            switch (ev) {
                case 1024:
                    // Reloads the list if no bar is selected, and always reloads PB data and the
                    // chart.
                    notifyChartDataChange();
                    break;
                case 1026:
                    // A toast is shown only if records are still unsynced after the event.
                    if (RunDataManager.getInstance().getUnsyncCount() > 0) {
                        ToastUtil.showToast(R.string.run_list_sync_fail);
                    }
                    break;
                case 1025:
                    if (!RunDataManager.getInstance().isSyncing())
                        canSync.set(true);
                    break;
            }
        }
    }

    /**
     * Logged-out users and request errors both end in an empty response, so bindPbData clears the
     * PB fields and uses the full peek height.
     */
    public void getPbData() {
        if (AccountUtils.getInstance().isLoggedIn()) {
            HttpUtils.createService().getPbs()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RunPbResponse>() {
                        @Override
                        public void onNext(RunPbResponse runPbResponse) {
                            bindPbData(runPbResponse);
                        }

                        @Override
                        public void onError(Throwable e1) {
                            bindPbData(new RunPbResponse());
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        } else {
            bindPbData(new RunPbResponse());
        }
    }

    /**
     * Creates the three-column PB grid on first use. Either branch resets the bottom sheet's peek
     * height, so this is where a logged-in user's final bottom height is set.
     */
    public final void bindPbData(RunPbResponse runPbResponse) {
        if (pbAdapter == null) {
            pbAdapter = new SportPbAdapter(activity);
            binding.rvPb.setLayoutManager(new GridLayoutManager(activity, 3));
            binding.rvPb.setAdapter(pbAdapter);
        }
        // A null response, a null list and an empty list are all treated as having no PB.
        if (runPbResponse == null || runPbResponse.getPb() == null || runPbResponse.getPb().isEmpty()) { // 尚未有PB
            pbDistance.set("");
            pbDistanceText.set("");
            pbDuration.set("");
            pbDurationText.set("");
            pbPace.set("");
            pbPaceText.set("");
            pbAdapter.setData(new ArrayList<>());
            hasPbData = false;
            applyPeekHeight(peekHeight, bottomBehavior);
        } else {
            hasPbData = true;
            // Type "3" keeps the full height even with PB data, matching the type switch handler.
            applyPeekHeight(peekHeight - (sportType.equals("3") ? 0 : DensityUtils.dip2px(55)), bottomBehavior);
            // Only indexes 0, 1 and 2 fill the summary fields, and the loop stops after index 2;
            // the grid adapter still gets the whole list.
            for (int i = 0; i < runPbResponse.getPb().size(); i++) {
                RunPb pb = runPbResponse.getPb().get(i);
                if (i == 0) {
                    // Example: a detail of "10 公里" is shown as "10km".
                    pbDistance.set(pb.getDetail().replace(" 公里", "km"));
                    pbDistanceText.set(pb.getName());
                } else if (i == 1) {
                    pbDuration.set(pb.getDetail());
                    pbDurationText.set(pb.getName());
                } else if (i == 2) {
                    pbPace.set(pb.getDetail());
                    pbPaceText.set(pb.getName());
                    break;
                }
            }
            pbAdapter.setData(runPbResponse.getPb());
        }
    }

    //根据运动类型取数据
    public final void bindRunList(List<RunRecordBriefBean> list) {
        if (listAdapter == null) {
            listAdapter = new SportListAdapter(activity);
            FadeInLeftAnimator animator = new FadeInLeftAnimator(new OvershootInterpolator(1));
            animator.setRemoveDuration(500);
            binding.rvContent.setItemAnimator(animator);
            binding.rvContent.setAdapter(listAdapter);
            layoutManager = new CanControlLinearLayoutManager(activity);
            binding.rvContent.setLayoutManager(layoutManager);
            listAdapter.setEventListeners(this::deleteRecord);
        }
        if (list != null) {
            List<RunRecordBriefBean> filterList = new ArrayList<>();
            int calorie = 0;
            long sportCount = 0;
            long sumDuration = 0;
            float sumDistance = 0;
            // "-1" shows every record but takes its totals from RunDataManager instead of summing
            // the list, and hides the distance row.
            if (sportType.equals("-1")) {//全部数据
                filterList.addAll(list);
                RunDataManager rdm = RunDataManager.getInstance();
                sportCount = rdm.getTotalCount();
                sumDuration = rdm.getTotalDuration();
                sumDistance = rdm.getTotalDistance();
                calorie = rdm.getTotalCalorie();
                binding.rlDistance.setVisibility(View.GONE);
            } else {
                binding.rlDistance.setVisibility(View.VISIBLE);
                for (RunRecordBriefBean item : list) {
                    // Example with type "0": a type 0 record of duration 600, a suspected type 2
                    // record and a type 1 record give a list of two, a count of 1 and a duration
                    // of "10.0"; suspected records are listed but left out of all totals.
                    if (sportType.equals("0") && (item.sportType.equals(sportType) || item.sportType.equals("2"))) {//类型0同时包含类型2的记录
                        filterList.add(item);
                        if (item.isSuspected()) continue;
                        sumDuration += (long) item.duration;
                        sportCount += 1;
                        sumDistance += item.distance;
                        calorie += item.calorie;
                    } else if (item.sportType.equals(sportType)) {
                        filterList.add(item);
                        if (item.isSuspected()) continue;
                        sumDuration += (long) item.duration;
                        sportCount += 1;
                        sumDistance += item.distance;
                        calorie += item.calorie;
                    }
                }
            }
            // While a bar is selected, the stats from onBarClick are kept and not overwritten by
            // the list totals.
            if (selectedType == -1) {
                duration.set(new DecimalFormat("0.0").format(sumDuration / 60.0));
                times.set(String.valueOf(sportCount));
                distance.set(MarathonDataUtils.formatDistanceMeter(sumDistance, 2));
                this.calorie.set(String.valueOf(calorie));
            }
            // Keeps the list from being empty: one default record is added so the adapter has
            // something to show.
            if (filterList.isEmpty()) { // 无数据时放入一个空记录
                filterList.add(new RunRecordBriefBean());
            }
            listAdapter.setData(filterList, selectedType, selectedDate, selectedEndDate);
        }

        updateSyncStatus();
    }

    /**
     * On success the row is removed at once, and the reload waits 500 ms, the same time as the
     * remove animation set in bindRunList, so the animation can run before the data is rebound. A
     * false result shows a failure toast.
     */
    public final void deleteRecord(final RunRecordBriefBean record) {
        RunDataManager.getInstance().deleteRunRecord(activity, record, new RunDataManager.DataCallback<Boolean>() {
            @Override
            public void dataReceived(Boolean isSuccess) {
                if (isSuccess && listAdapter != null) {
                    listAdapter.removeItem(record);
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    notifyChartDataChange();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e("run list timer");
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    ToastUtil.showToast(R.string.run_list_delete_fail);
                }
            }
        });
    }

    /**
     * Shared by the sync receiver and deleteRecord; like the type switch handler, it leaves the
     * list alone while a bar is selected.
     */
    public void notifyChartDataChange() {
        if (selectedType == -1) {//没有点击之前去刷新数据
            loadData(false);
        }
        getPbData();

        statisticsFragment.setDataChange(sportType);
    }


    public void onBack(View view) {
        activity.finish();
    }

    /**
     * Registers only for the "run_data_sync" action, and only between onStart and onStop.
     */
    public void onStart() {
        if (receiver == null)
            receiver = new SyncEventReceiver();
        activity.registerReceiver(receiver, new IntentFilter("run_data_sync"));
    }

    public void onStop() {
        // Setting the field to null keeps a second onStop from unregistering twice.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    //同步数据
    public void syncData(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            ToastUtil.showToast(R.string.run_list_sync_start);
            canSync.set(false);
            RunDataManager.getInstance().trySync(NortaRixApplication.getAppContext());
        } else {
            Navigator.startLoginActivity(activity);
        }
    }

    /**
     * The bar's own totals replace the header stats, and the list then shows the bar's records;
     * both use the same formats as the full totals.
     */
    public void onBarClick(SportStatsItem item) {
        selectedType = item.getType();
        selectedBar = item;

        duration.set(new DecimalFormat("0.0").format(item.getDuration() / 60.0));
        times.set(String.valueOf(item.getCount()));
        distance.set(MarathonDataUtils.formatDistanceMeter(item.getDistance(), 2));
        calorie.set(String.valueOf(item.getCalorie()));

        refreshSelectedStats();
    }

    /**
     * Clears the bar selection so the next bindRunList writes the totals again, then reloads
     * without a remote refresh.
     */
    public void onAllClick() {
        selectedType = -1;
        selectedDate = 0;
        loadData(false);
    }

    /**
     * Toggles between expanded and collapsed only; any other state, such as settling, counts as
     * not expanded and expands the sheet.
     */
    public void pbStateChange(View view) {
        if (pbBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            pbBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else
            pbBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Always stored under the bottom sheet's cache key, whichever behavior is passed; in this
     * class it is always bottomBehavior. An expanded sheet keeps its state and only gets the new
     * peek height.
     */
    public final void applyPeekHeight(int peekHeight, BottomSheetBehavior<View> behavior) {
        behavior.setPeekHeight(peekHeight, true);
        SpUtil.getInstance().setInt("sport_bottom_peek_height", peekHeight);
        if (!bottomExpanded) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void onShareClicked(View view) {
        // The cast relies on the adapter returning an ArrayList.
        ArrayList<RunRecordBriefBean> list = listAdapter == null ? null : (ArrayList<RunRecordBriefBean>) listAdapter.getDatas();
        // Sharing is refused when there is no adapter yet, the list is empty, or its first record
        // has zero duration or distance.
        if (list == null || list.isEmpty() || list.get(0).getDuration() == 0 || list.get(0).getDistance() == 0) {
            ToastUtil.showToast(R.string.sport_list_data_not_enough);
        } else {
            SportShareDataBean sportShareDataBean = new SportShareDataBean(selectedType, sportType, distance.get(), duration.get(), times.get(), calorie.get(), selectedDate, list);
            // Posted as a sticky event so the share screen can still read it after it starts.
            EventBus.getDefault().postSticky(sportShareDataBean);
            Navigator.startSportDataShare(activity);
        }
    }
}
