/*
 * Drives the run detail screen: it resolves a run summary, loads the full record, and feeds both
 * to three pager fragments whose first page also builds the share images. The constructor takes
 * the summary from local storage by database id or loads it by run id, then runs the
 * suspicious-data checks, the record load and a delayed medal check in that order. Sharing is
 * allowed only on the first page once the track has been drawn and the run is neither suspected
 * nor unsynced. onStart and onStop must be paired so the sync broadcast receiver and the EventBus
 * subscription stay registered only while the screen is visible.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Parcelable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.RunDetailPagerAdapter;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.data.RunRecordRepository;
import com.lorrevex.marathonappforandroid.databinding.RunDetailActivityBinder;
import com.lorrevex.marathonappforandroid.event.RunTrackDrawFinishedEvent;
import com.lorrevex.marathonappforandroid.util.Analytics;
import com.lorrevex.marathonappforandroid.util.ConfigPrefs;
import com.lorrevex.marathonappforandroid.util.DialogHelper;
import com.lorrevex.marathonappforandroid.util.GuideHelper;
import com.lorrevex.marathonappforandroid.util.RunFormatter;
import com.lorrevex.marathonappforandroid.util.RunShareHelper;
import com.lorrevex.marathonappforandroid.util.ShareTrigger;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.fragment.MedalFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RunDetailBaseFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RunDetailChartFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RunDetailLapFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RunDetailOverviewFragment;
import com.lorrevex.marathonappforandroid.widget.customTab.CustomTabLayout;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class RunDetailViewModel extends BaseViewModel implements ViewPager.OnPageChangeListener {

    public final ObservableField<String> runStartTime = new ObservableField<>();
    public final ObservableBoolean canShowShare = new ObservableBoolean();

    public final ObservableBoolean medalVisible = new ObservableBoolean();
    public final ObservableBoolean checkSuspicious = new ObservableBoolean();
    /**
     * Medals still waiting to be shown; each showNextMedal call removes the head of this list.
     */
    private List<MedalBean> medals;
    private SyncReceiver syncReceiver; // 触发同步结果回调的接收器

    private RunDetailActivityBinder binding;
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;
    private BaseActivity activity;
    private RunRecordBriefBean runBrief;
    private RunRecordBean runRecord;
    private List<RunDetailBaseFragment> mFragments;
    private RunDetailPagerAdapter pagerAdapter;

    /**
     * Last value passed to updateShareState, kept so page changes can recompute canShowShare
     * without re-checking the run.
     */
    private boolean trackDrawn = false;
    private boolean shareInProgress = false;
    /**
     * Set once the track-drawn event arrives and never cleared; a later sync uses it to decide
     * whether sharing can be enabled.
     */
    private boolean trackDrawFinished = false;

    public RunDetailViewModel(BaseActivity activity, long dbId, String runId,
                              boolean isSuspicious, RunDetailActivityBinder binder) {
        binding = binder;
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        this.activity = activity;
        checkSuspicious.set(isSuspicious);

        // Fragments must exist before the pager adapter is built and before setRunBrief pushes
        // data into the first fragment.
        createFragments();
        setupPager();

        // A non-zero database id wins and is read synchronously; otherwise a non-empty run id
        // loads the summary through a callback; with neither, a dialog offers only an OK button
        // that finishes the activity.
        if (dbId != 0) {
            setRunBrief(
                    RunRecordRepository.getInstance().getRunBrief(dbId));
        } else if (!TextUtils.isEmpty(runId)) {
            RunRecordRepository.getInstance().loadRunBrief(this.activity, runId,
                    new RunRecordRepository.SyncCallback<RunRecordBriefBean>() {
                        @Override
                        protected void onLoaded(RunRecordBriefBean brief) {
                            setRunBrief(brief);
                        }
                    });
        } else {
            DialogHelper.showDialog(this.activity, 0, R.string.run_detail_fail,
                    R.string.dialog_ok, 0, this::onFailFinish, null, false);
        }

        observeTrackImage();
    }

    /**
     * Subscribes to share triggers for this activity; a null observable means there is nothing to
     * listen to. Errors and completion are ignored, so a failed stream just stops triggering
     * shares.
     */
    private void observeTrackImage() {
        Observable<String> tip = ShareTrigger.observe(activity);
        if (tip == null) return;
        tip
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        handleShareText(s);
                    }

                    // The emitted string is not used; each emission behaves like a share tap, but
                    // only while the activity is in the foreground and sharing is currently
                    // allowed.
                    private void handleShareText(String scenario) {
                        if (activity == null || !activity.isForeground()) return;
                        if (!canShowShare.get()) return;

                        onShareClick(null);
                    }
                });
    }

    /**
     * The receiver is recreated after each onStop because onStop nulls it. EventBus rejects
     * registering the same subscriber twice, so every onStart must be matched by an onStop.
     */
    public void onStart() {
        if (syncReceiver == null) {
            syncReceiver = new SyncReceiver();
        }

        activity.registerReceiver(syncReceiver, new IntentFilter("run_data_sync"));
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        if (syncReceiver != null) {
            activity.unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private void createFragments() {
        // 添加到fragment容器
        mFragments = new ArrayList<>();
        mFragments.add(new RunDetailOverviewFragment());
        mFragments.add(new RunDetailLapFragment());
        mFragments.add(new RunDetailChartFragment());
    }

    private void setupPager() {
        pagerAdapter = new RunDetailPagerAdapter(activity.getFragmentManager(),
                mFragments, activity);
        // 设置适配器
        viewPager.setAdapter(pagerAdapter);
        // Linking the tab layout after setAdapter lets the tabs be built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // 设置滑动监听器
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Shows the loading indicator and switches to the UI thread before hiding it and applying the
     * record, since both touch views.
     */
    private void loadRunRecord() {
        activity.showLoading();
        RunRecordRepository.getInstance().loadRunRecord(activity, runBrief, new RunRecordRepository.SyncCallback<RunRecordBean>() {
            @Override
            protected void onLoaded(final RunRecordBean record) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onRecordReady(record);
                    }
                });
            }

            void onRecordReady(final RunRecordBean record) {
                activity.hideLoading();
                setRunRecord(record);
            }
        });
    }

    /**
     * Skipped for runs that are not yet synced or whose medals were already checked;
     * handleSyncDone calls it again after a sync so an unsynced run gets its check later. The 1500
     * ms timer delivers loadMedals on the main thread, and timer errors are only logged.
     */
    private void scheduleMedalCheck() {
        if (runBrief.isUnsync() || runBrief.isMedalChecked()) return;

        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadMedals, RunDetailViewModel::onMedalCheckError);
    }

    /**
     * The Long argument is the timer tick and is ignored; the loaded list replaces any medals
     * still pending, and the first one is shown at once.
     */
    void loadMedals(Long aLong) {
        RunRecordRepository.getInstance().loadMedals(runBrief, new RunRecordRepository.SyncCallback<List<MedalBean>>() {
            @Override
            protected void onLoaded(final List<MedalBean> medals) {
                RunDetailViewModel.this.medals = medals;
                showNextMedal();
            }
        });
    }

    static void onMedalCheckError(Throwable throwable) {
        Timber.e(throwable, "run detail get medal");
    }

    /**
     * Each call shows one medal: it removes the head of the list, marks it obtained and adds a
     * MedalFragment into the medal container with slide animations, using the medal id as both
     * fragment tag and back-stack name. Once the list is null or empty, a call hides the
     * container; a null entry is removed and skipped, leaving the container visible.
     */
    public void showNextMedal() {
        if (activity == null || activity.isFinishing()) return;
        if (medals == null || medals.isEmpty()) {
            medalVisible.set(false);
            return;
        }

        medalVisible.set(true);
        MedalBean medal = medals.get(0);
        medals.remove(0);
        if (medal == null) return;
        medal.setObtain(1);
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.fragment_slide_in_bottom,
                R.animator.fragment_slide_out_bottom,
                R.animator.fragment_slide_in_bottom,
                R.animator.fragment_slide_out_bottom);

        MedalFragment medalFragment = new MedalFragment();
        medalFragment.setMedal(medal);
        transaction.add(R.id.v_medal, medalFragment, medal.getId());
        transaction.addToBackStack(medal.getId());
        transaction.commit();
    }

    /**
     * A null summary ends the screen through a dialog. Otherwise the start time and the first page
     * show the summary at once, and setRunRecord later overwrites both with the full record.
     */
    private void setRunBrief(RunRecordBriefBean brief) {
        if (brief == null) {
            DialogHelper.showDialog(activity, 0, R.string.run_detail_fail,
                    R.string.dialog_ok, 0, this::onDetailFinish, null, false);
            return;
        }

        this.runBrief = brief;
        runStartTime.set(RunFormatter.formatDateTime(this.runBrief.startTime));
        mFragments.get(0).updateData(this.runBrief);

        checkSuspected();
        loadRunRecord();
        scheduleMedalCheck();
    }

    /**
     * Delivered by EventBus only between onStart and onStop. Sharing is enabled only if the
     * current summary is neither suspected nor unsynced.
     */
    @Subscribe
    public void onRunTrackDrawFinished(RunTrackDrawFinishedEvent event) {
        trackDrawFinished = true;
        updateShareState(!runBrief.isSuspected() && !runBrief.isUnsync());
    }

    /**
     * Runs only when the screen was opened with the suspicious flag. Example: faintDuration "1800"
     * with duration 3600 gives 0.5, which meets the threshold and shows the GPS dialog whose OK
     * button opens the GPS guide. A zero or negative duration fails the duration > 0 test, and a
     * missing or unparsable faintDuration is reported to the crash reporter and treated as no
     * issue.
     */
    private void checkGpsIssue() {
        if (!checkSuspicious.get()) return;

        boolean hasGpsIssue = true;

        // faintDuration 占总时长不低于一半时提示 GPS 问题
        try {
            double devicePercentage = Double.parseDouble(runBrief.faintDuration)
                    / runBrief.duration;
            hasGpsIssue = runBrief.duration > 0
                    && Double.compare(devicePercentage, 0.5) >= 0;
        } catch (NullPointerException e) {
            CrashReport.postCatchedException(e);
            Timber.e(e, "run detail");
            hasGpsIssue = false;
        } catch (NumberFormatException e) {
            CrashReport.postCatchedException(e);
            Timber.e(e, "run detail");
            hasGpsIssue = false;
        } catch (ArithmeticException e) {
            CrashReport.postCatchedException(e);
            Timber.e(e, "run detail");
            hasGpsIssue = false;
        }

        if (hasGpsIssue == false) return;

        DialogHelper.showDialog(activity, 0, R.string.god_gps_issue,
                R.string.dialog_ok, 0, this::onGpsIssueConfirm, null);
    }


    /**
     * The allowed range is half the distance up to five times the duration, with the distance
     * truncated to a long before halving. Example: distance 10000 and duration 3600 accept step
     * counts from 5000 to 18000; 4000 steps sets the abnormal flag in preferences. The flag is
     * only ever set to true here, never cleared.
     */
    private void checkStepCount() {
        if (!checkSuspicious.get()) return;

        final long MIN_STEP_NUMBER = (long) runBrief.getDistance() / 2L;
        final long MAX_STEP_NUMBER = runBrief.getDuration() * 5L;

        long currentCount = runBrief.getStepNum();
        if (currentCount < MIN_STEP_NUMBER || currentCount > MAX_STEP_NUMBER) {
            ConfigPrefs.getInstance().setStepCountAbnormal(true);
        }
    }

    /**
     * A suspected run gets the suspected dialog and skips the GPS check; the step check runs in
     * both cases.
     */
    private void checkSuspected() {
        if (runBrief.isSuspected()) {
            Analytics.onEvent("问题数据", "-");
            DialogHelper.showDialog(activity, 0, R.string.run_detail_suspected,
                    R.string.i_know, 0, null, null);
        } else {
            checkGpsIssue();
        }

        checkStepCount();
    }

    /**
     * A null or incomplete record offers Retry, which repeats loadRunRecord, or Cancel, which
     * finishes the activity. Only the first page receives the record here; other pages get it when
     * selected.
     */
    private void setRunRecord(RunRecordBean record) {
        if (record == null || !record.isDataCompleted()) {
            DialogHelper.showDialog(activity, 0, R.string.run_detail_fail,
                    R.string.retry, R.string.dialog_cancel,
                    this::onRetryClick, this::onCancelFinish, false);
            return;
        }

        runRecord = record;
        runStartTime.set(RunFormatter.formatDateTime(runRecord.getStartTime()));

        mFragments.get(0).updateData(runRecord);
    }

    public void onCloseClick(View view) {
        activity.finish();
    }

    public void onBackClick(View view) {
        activity.finish();
    }

    /**
     * Shares can also come from observeTrackImage with a null view. shareInProgress blocks
     * repeated taps until the share dialog is dismissed; suspected or unsynced runs get an
     * explanatory dialog instead.
     */
    public void onShareClick(View view) {
        // 分享之前再执行一次本地读取数据
        runBrief = RunRecordRepository.getInstance().getRunBrief(runBrief.getDbId());

        if (runBrief.isSuspected()) {
            DialogHelper.showDialog(activity, 0, R.string.run_detail_suspected,
                    R.string.dialog_ok, 0, null, null);
        } else if (runBrief.isUnsync()) {
            DialogHelper.showDialog(activity, 0, R.string.data_sync_not_done,
                    R.string.dialog_ok, 0, null, null);
        } else if (!shareInProgress) {
            shareInProgress = true;
            activity.showLoading();
            mFragments.get(0).createShareImages(this::shareRunImage);
        }
    }

    /**
     * Called by the first fragment once its share images are ready; hides the loading shown in
     * onShareClick and passes the run id, full record and images to the share helper.
     */
    void shareRunImage(Bitmap backImage, Bitmap lineImage, boolean hasPhotoBg) {
        activity.hideLoading();
        RunShareHelper.with(activity)
                .setContent(runBrief.getRunId(), runRecord, hasPhotoBg, backImage, lineImage)
                .setOnDismissListener(this::onShareDismissed)
                .start();
    }

    void onShareDismissed(DialogInterface dialogInterface) {
        shareInProgress = false;
    }

    void onRetryClick(DialogInterface dialogInterface, int i) {
        loadRunRecord();
    }

    void onFailFinish(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    void onDetailFinish(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    void onCancelFinish(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    void onGpsIssueConfirm(DialogInterface dialogInterface, int i) {
        GuideHelper.openGpsGuide(activity);
    }

    // 以下为ViewPager滑动处理逻辑
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Each newly selected page receives the full record once it has loaded, so pages other than
     * the first get their data on first view.
     */
    @Override
    public void onPageSelected(int position) {
        if (runRecord != null) {
            mFragments.get(position).updateData(runRecord);
        }

        // 切换页面时检查是否显示分享按钮
        updateShareState(trackDrawn);

        // Pages outside 0 to 2 are logged with the "-" placeholder.
        String tabName = "-";
        switch (position) {
            case 0:
                tabName = "跑步详情";
                break;

            case 1:
                tabName = "路段数据";
                break;

            case 2:
                tabName = "详细图表";
                break;
        }

        Analytics.onEvent("页面切换", tabName);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The flag is stored even when the current page is not the first, so returning to page 0 can
     * show the button again.
     */
    private void updateShareState(boolean show) {
        trackDrawn = show;
        canShowShare.set(binding.viewPager.getCurrentItem() == 0 && trackDrawn);
    }

    /**
     * Reacts to the run data sync broadcast; the int extra selects the handler, and any other
     * value is ignored.
     */
    class SyncReceiver extends BroadcastReceiver {
        private SyncReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getIntExtra("key_ev", 0)) {
                case 1024:
                    handleSyncDone(intent);
                    break;

                case 1025:
                    handleSyncFailed(intent);
                    break;
            }
        }

        /**
         * Shows the failure toast only when the broadcast carries a summary with the same database
         * id as the one on screen; broadcasts arriving before the summary is loaded are ignored.
         */
        private void handleSyncFailed(Intent intent) {
            if (runBrief == null || !intent.hasExtra("key_rb")) {
                return;
            }

            Parcelable po = intent.getParcelableExtra("key_rb");
            RunRecordBriefBean brief = po instanceof RunRecordBriefBean ? (RunRecordBriefBean) po : null;
            if (brief == null || brief.getDbId() != runBrief.getDbId()) {
                return;
            }

            ToastUtil.show(R.string.run_list_sync_single_fail);
        }

        /**
         * Matching works as in handleSyncFailed. The synced summary replaces the current one, and
         * the share state is recomputed without the unsynced test because a sync has just
         * finished.
         */
        private void handleSyncDone(Intent intent) {
            if (runBrief == null || !intent.hasExtra("key_rb")) {
                return;
            }

            Parcelable po = intent.getParcelableExtra("key_rb");
            RunRecordBriefBean brief = po instanceof RunRecordBriefBean ? (RunRecordBriefBean) po : null;
            if (brief == null || brief.getDbId() != runBrief.getDbId()) {
                return;
            }

            runBrief = brief;
            ToastUtil.show(R.string.run_list_sync_single_done);
            updateShareState(trackDrawFinished && !runBrief.isSuspected());
            // After 500 ms the medal check is retried, since scheduleMedalCheck skipped it while
            // the run was unsynced; errors from this timer are ignored.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSyncDelayed, throwable -> {
                    });
        }

        void onSyncDelayed(Long aLong) {
            scheduleMedalCheck();
        }
    }
}
