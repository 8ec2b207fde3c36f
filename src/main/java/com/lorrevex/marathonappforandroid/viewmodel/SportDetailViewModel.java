/*
 * Drives a sport-record detail screen. It loads a brief record, by database id or else by run id,
 * then loads the full record. From these it builds a non-swipeable tab pager of fragments and a
 * bottom banner of summary cards, one card per page, with the two pagers linked. A broadcast
 * receiver handles sync results and personal-best events. Reward popups are queued through
 * checkRewards one at a time, personal bests before medals. Sharing collects screenshots from each
 * page in order, then shows either a card share popup or a stitched long picture. The call chain
 * is constructor, bindRunBrief, setupIndoorMode, linkPagers, loadRunDetail, bindRunDetail,
 * setupTabs, setupBottomBanner.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.nortarix.runservice.bean.RunPb;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.RunDetailPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.ShareLongPicBean;
import com.lorrevex.marathonappforandroid.bean.field.RunField;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.bean.run.HbInfoBean;
import com.lorrevex.marathonappforandroid.bean.run.HrBasicInfo;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportDetailBinding;
import com.lorrevex.marathonappforandroid.eventbus.RunTrackDrawFinishedEvent;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.RunFieldHelper;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.StatHelper;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.kefu.QiYuCsHelper;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.activity.SportShareLongPicActivity;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;
import com.lorrevex.marathonappforandroid.view.fragment.MedalFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RunPbFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SportDetailAltitudeFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SportDetailBaseFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SportDetailHrFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SportDetailIndoorFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SportDetailLapFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SportDetailOverviewFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SportDetailStepFragment;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.listener.BaseLinkPageChangeListener;
import com.lorrevex.marathonappforandroid.widget.popview.CardSharePopView;
import com.lorrevex.marathonappforandroid.widget.popview.SportDetailShartPopView;
import com.lorrevex.marathonappforandroid.widget.scaleviewpager.ScalePageTransformer;
import com.lorrevex.marathonappforandroid.widget.scaleviewpager.ScalePagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Holds data-binding observables for the layout plus plain public state shared with fragments and
 * async callbacks. The state fills in stages: runBrief is set in bindRunBrief and runRecord in
 * bindRunDetail. Methods that read them need those steps to have run first.
 */
public class SportDetailViewModel extends BaseViewModel implements ViewPager.OnPageChangeListener {
    public final ObservableField<String> pageTitle = new ObservableField<>();
    public final ObservableField<String> runTime = new ObservableField<>();
    public final ObservableBoolean showWatch = new ObservableBoolean();
    public final ObservableField<String> watchName = new ObservableField<>();
    /**
     * Only ever moves from false to true here, because updateShareVisibility returns early once it
     * is true.
     */
    public final ObservableBoolean canShare = new ObservableBoolean();
    /**
     * Set to true in showPopupFragment. While it is true, checkRewards refuses to open another
     * reward popup.
     */
    public final ObservableBoolean showingPopup = new ObservableBoolean();
    public BaseActivity activity;
    /**
     * Disposed in onDestroy if it is set and not already disposed.
     */
    public Disposable disposable;
    public ActivitySportDetailBinding binding;
    public RunDetailPagerAdapter pagerAdapter;
    public RunRecordBriefBean runBrief;
    public SafeViewPager pager;
    public RunRecordBean runRecord;
    public List<String> tabTitles;
    /**
     * Set by setupIndoorMode. It decides whether the first page is the indoor or overview
     * fragment, whether the altitude tab is added, and the map flag passed to the watermark
     * screen.
     */
    public boolean indoor;
    /**
     * Gates the personal-best popups, the faint-duration dialog and the step-count plausibility
     * check, so these run only for a freshly finished run.
     */
    public final ObservableBoolean isNewRun = new ObservableBoolean();
    public SyncReceiver syncReceiver;

    /**
     * True once the field lookup returns a null or empty list; false until that lookup completes.
     * showSharePopup passes it to the popup to enable field submission.
     */
    public boolean noFieldsFound;

    /**
     * Queue filled by the personal-best broadcast; nextPbFragment consumes it from the front.
     */
    public List<RunPb> pbList;
    /**
     * Queue replaced by each medal lookup result; nextMedalFragment consumes it from the front.
     */
    public List<MedalBean> medals;
    /**
     * Set when a screenshot share starts and cleared when the share popup is dismissed.
     */
    public boolean screenshotPending = false;
    /**
     * One entry per pager page, in page order. Each code from 0 to 4 picks the card content in
     * setupBottomBanner. setupIndoorMode clears it and adds 0, and setupTabs appends 1 to 4 as
     * pages are added.
     */
    public List<Integer> bottomTypes = new ArrayList<>();
    /**
     * Social-share image delivered by the first page's screenshot callback; used by the card share
     * popup.
     */
    public Bitmap shareBitmap;
    /**
     * Created lazily on the first card share and reused afterwards; it is shown again if it is
     * hidden.
     */
    public CardSharePopView sharePopView;
    /**
     * Copied from the first page before stitching the long picture, and passed on so the share
     * screen knows whether the map was hidden.
     */
    public boolean mapHidden = false;


    /**
     * Order matters here. The receiver is registered before any lookup, so a sync broadcast for
     * this record is not missed. isNewRun is set before bindRunBrief, because the checks started
     * from there read it.
     */
    public SportDetailViewModel(BaseActivity activity, long dbId, String runId, boolean isNewRun, ActivitySportDetailBinding activitySportDetailBinding) {
        this.binding = activitySportDetailBinding;
        this.pager = activitySportDetailBinding.pager;
        this.activity = activity;
        TypefaceUtils.getInstance().setThinTypeface(binding.tvTitle, binding.tvRunTime);
        if (syncReceiver == null) {
            syncReceiver = new SyncReceiver();
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. onDestroy unregisters
        // this same instance.
        this.activity.registerReceiver(syncReceiver, new IntentFilter("run_data_sync"),
                Context.RECEIVER_NOT_EXPORTED);
        Logger.e("run upload: receiver registered");
        ShareKit.prepareUserAvatar(NortaRixApplication.getAppContext());
        this.isNewRun.set(isNewRun);

        // A non-zero dbId wins and is looked up synchronously. Otherwise a non-empty runId
        // triggers an async lookup. With neither, a failure dialog whose OK button finishes the
        // activity is shown.
        if (dbId != 0) {
            bindRunBrief(RunDataManager.getInstance().getLatestRunBrief(dbId));
        } else if (!TextUtils.isEmpty(runId)) {
            RunDataManager.getInstance().getRunBriefByRunId(runId, new RunDataManager.DataCallback<RunRecordBriefBean>() {
                @Override
                public void dataReceived(RunRecordBriefBean data) {
                    bindRunBrief(data);
                }
            });
        } else {
            DialogUtil.show(activity, 0, R.string.run_detail_fail, R.string.dialog_ok, 0, this::finishOnOk, null, false);
        }

        QiYuCsHelper.getInstance().login(activity);
    }

    /**
     * Inner class, so its handlers can read and replace the outer runBrief and pbList directly.
     * The event codes map to handlers as follows: 1025 is failure, 1024 is success and 1027 is a
     * personal-best list. Any other code, including a missing extra that defaults to 0, is
     * ignored.
     */
    public class SyncReceiver extends BroadcastReceiver {
        public SyncReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int ev = intent.getIntExtra("key_ev", 0);
            Logger.e("run upload: received sync event:" + ev);
            if (ev == 1025) {
                handleSyncFailure(intent);
            } else if (ev == 1024) {
                handleSyncSuccess(intent);
            } else if (ev == 1027) {
                handlePbEvent(intent);
            }
        }

        /**
         * Replaces pbList with the broadcast list. A payload that is not an ArrayList throws
         * ClassCastException, which is caught and logged. Null or empty lists stop before
         * checkRewards. A non-empty list leads to checkRewards, which shows the first queued best
         * if the run is new.
         */
        public final void handlePbEvent(Intent intent) {
            Logger.e("run pb, run detail pb event received");
            if (!intent.hasExtra("key_pb")) {
                return;
            }
            try {
                pbList = (ArrayList<RunPb>) intent.getSerializableExtra("key_pb");
            } catch (Exception e) {
                Logger.b("run pb, run detail pb type check failed", e);
                return;
            }
            if (pbList == null || pbList.isEmpty()) {
                Logger.e("run pb, run detail pb check list is null");
                return;
            }
            Logger.b("run pb, run detail pb got size=" + pbList.size());
            checkRewards();
        }

        /**
         * Acts only when a brief is bound and the broadcast carries a brief with the same dbId. It
         * swaps in the synced copy and re-evaluates the share button. After 500 ms on the main
         * thread it reruns the medal and field checks. Both of those return early for an unsynced
         * brief, so they can only proceed now.
         */
        public final void handleSyncSuccess(Intent data) {
            if (runBrief == null) {
                return;
            }
            if (!data.hasExtra("key_rb")) {
                return;
            }
            Parcelable extra = data.getParcelableExtra("key_rb");
            RunRecordBriefBean runBrief = (extra instanceof RunRecordBriefBean) ? (RunRecordBriefBean) extra : null;
            // The dbId comparison keeps broadcasts about other records from overwriting this
            // screen's brief.
            if (runBrief == null || runBrief.getDbId() != SportDetailViewModel.this.runBrief.getDbId()) {
                return;
            }
            SportDetailViewModel.this.runBrief = runBrief;
            ToastUtil.showToast(R.string.run_list_sync_single_done);
            refreshShareButton();
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            checkMedalRewards();
                            checkFieldsAsync();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.b("sync done", e);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        }


        /**
         * Uses the same record-matching rules as handleSyncSuccess, but keeps the current brief
         * and only shows a failure toast.
         */
        public final void handleSyncFailure(Intent data) {
            if (runBrief == null) {
                return;
            }
            if (!data.hasExtra("key_rb")) {
                return;
            }
            Parcelable extra = data.getParcelableExtra("key_rb");
            RunRecordBriefBean runBrief = extra == null ? null : (extra instanceof RunRecordBriefBean) ? (RunRecordBriefBean) extra : null;
            if (runBrief == null || runBrief.getDbId() != SportDetailViewModel.this.runBrief.getDbId()) {
                return;
            }
            ToastUtil.showToast(R.string.run_list_sync_single_fail);
        }
    }

    /**
     * Signature matches DialogInterface.OnClickListener so it can be passed as a method reference;
     * finishes when the initial lookup has nothing to show.
     */
    private void finishOnOk(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    /**
     * Finishes the activity when bindRunBrief receives a null brief.
     */
    private void finishOnFailure(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    /**
     * Retry button of the detail failure dialog; it reloads the full record for the current brief.
     */
    private void retryLoad(DialogInterface dialogInterface, int i) {
        loadRunDetail();
    }

    /**
     * Cancel button of the detail failure dialog; leaves the screen.
     */
    private void finishOnCancel(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    /**
     * Needs runBrief to be non-null. Sharing is blocked only for a suspected run that is not
     * cycling. A suspected run hides the share button; a suspected ride still shows it. The
     * support entry appears only when sharing is blocked, the user is logged in and the full
     * record has loaded.
     */
    private void updateShareVisibility() {
        if (canShare.get()) {
            return;
        }
        boolean canShare = !(runBrief.isSuspected() && !runBrief.isCycling());
        this.canShare.set(canShare);
        binding.btnShareFixed.setVisibility(canShare ? View.VISIBLE : View.GONE);
        binding.vKf.setVisibility(canShare || !AccountUtils.getInstance().isLoggedIn() || runRecord == null ? View.GONE : View.VISIBLE);
    }

    /**
     * A suspected run gets the issue dialog and skips the faint-duration check. Sport type "1"
     * also skips it. The step plausibility check runs in every case.
     */
    public final void checkRunValidity() {
        if (runBrief.isSuspected()) { //疑似作弊，弹issue窗口
            StatHelper.onRunDetailEvent("\u95ee\u9898\u6570\u636e", "-");
            DialogUtil.show(activity, 0, R.string.run_detail_suspected, R.string.i_know, 0, null, null);
        } else if (!"1".equals(runBrief.getSportType())) {
            checkFaintDuration();
        }
        checkStepAccelerator();
    }

    /**
     * Applies only to new runs. The ratio of faintDuration, parsed from a string, to duration must
     * be at least 0.5. For example "900" over 1600 gives 0.5625, which shows the dialog that opens
     * keep-alive settings. A null or unparsable string throws inside the try, is logged, and
     * leaves hit false.
     */
    public final void checkFaintDuration() {
        if (!isNewRun.get()) {
            return;
        }
        boolean hit = false;
        try {
            double faintDuration = Double.parseDouble(runBrief.faintDuration);
            hit = Double.compare(faintDuration / (double) runBrief.duration, 0.5) >= 0;
        } catch (NullPointerException | NumberFormatException | ArithmeticException e) {
            Logger.b("run detail", e);
        }
        if (hit) {
            DialogUtil.show(activity, 0, R.string.god_gps_issue, R.string.dialog_ok, 0, this::openKeepLiveSetting, null);
        }
    }

    /**
     * Positive button of the faint-duration dialog; opens the keep-alive settings screen.
     */
    private void openKeepLiveSetting(DialogInterface dialogInterface, int i) {
        Navigator.startKeepLiveSetting(activity);
    }

    /**
     * Skipped for unsynced, suspected, indoor and cycling records. Otherwise, after 1.5 s, it asks
     * RunFieldHelper for fields matching this run on an io thread. The result is delivered on the
     * main thread, where it sets noFieldsFound for the share popup.
     */
    public final void checkFieldsAsync() {
        if (runBrief.isUnsync() || runBrief.isSuspected() || runBrief.isIndoor() || runBrief.isCycling()) {
            return;
        }
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        RunFieldHelper.getInstance().checkFieldsForRun(runBrief.getRunId()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<RunField>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(List<RunField> runFields) {
                                // A null list counts the same as an empty one, which allows field
                                // submission.
                                noFieldsFound = runFields == null || runFields.isEmpty();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.c(e);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.b("run detail check field", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Pops the head of the medal queue and marks it obtained before wrapping it in a
     * MedalFragment. A null entry is still consumed but yields null, so checkRewards shows nothing
     * for that call.
     */
    public final Fragment nextMedalFragment() {
        if (medals == null || medals.isEmpty()) {
            return null;
        }
        MedalBean medal = medals.get(0);
        medals.remove(0);
        if (medal == null) {
            return null;
        }
        medal.setObtain(1);
        MedalFragment medalFragment = new MedalFragment();
        medalFragment.setMedal(medal);
        return medalFragment;
    }

    /**
     * Pops the head of the personal-best queue. As with medals, a null entry is consumed and
     * yields null.
     */
    public final Fragment nextPbFragment() {
        if (pbList == null || pbList.isEmpty()) {
            return null;
        }
        RunPb pb = pbList.get(0);
        pbList.remove(0);
        if (pb == null) {
            return null;
        }
        RunPbFragment pbFragment = new RunPbFragment();
        pbFragment.setPb(pb);
        return pbFragment;
    }


    /**
     * Only for new runs. It treats steps outside distance/2 to duration*5 as implausible and
     * switches to the accelerometer pedometer. For example, distance 5000 and duration 1800 give
     * the range 2500 to 9000, so 2000 steps turns it on. Distance is truncated to long before
     * halving.
     */
    public final void checkStepAccelerator() {
        if (!isNewRun.get()) {
            return;
        }
        long minStep = (long) runBrief.getDistance() / 2;
        long maxStep = runBrief.getDuration() * 5L;
        long stepNum = runBrief.getStepNum();
        if (stepNum < minStep || stepNum > maxStep) {
            RunSettingUtil.getInstance().setUseAcceleratorPedometer(true);
        }
    }

    /**
     * Needs runRecord, runBrief and a filled bottomTypes. It inflates one card per entry, so card
     * i matches pager page i. Touches anywhere on the container are forwarded to the banner.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupBottomBanner() {
        binding.rlBottomVp.setOnTouchListener(this::onBottomTouch);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < bottomTypes.size(); i++) {
            View view = activity.getLayoutInflater().inflate(R.layout.item_sport_detail_bottom, null);
            ImageView ivTop = view.findViewById(R.id.iv_top);
            TextView tvTop = view.findViewById(R.id.tv_top);
            TextView tvTopText = view.findViewById(R.id.tv_top_text);

            TextView tvMiddle = view.findViewById(R.id.tv_middle);
            ImageView ivMiddle = view.findViewById(R.id.iv_middle);
            TextView tvMiddleText = view.findViewById(R.id.tv_middle_text);

            TextView tvBottom = view.findViewById(R.id.tv_bottom);
            RelativeLayout rlBottomText = view.findViewById(R.id.rl_bottom_text);
            ImageView ivBottom = view.findViewById(R.id.iv_bottom);
            TextView tvBottomText = view.findViewById(R.id.tv_bottom_text);


            LinearLayout llBottom = view.findViewById(R.id.ll_bottom);
            TextView tvFast = view.findViewById(R.id.tv_fast);
            TextView tvSlow = view.findViewById(R.id.tv_slow);
            TypefaceUtils.getInstance().setExtraBoldItalic(tvTop, tvMiddle, tvBottom, tvFast, tvSlow);

            // Each case fills only the views it needs and makes its own optional rows visible. Any
            // other code leaves the inflated defaults.
            switch (bottomTypes.get(i)) {
                case 0: {
                    ivTop.setImageResource(R.drawable.ic_sport_detail_location);
                    tvTop.setText(MarathonDataUtils.formatDistanceMeterForSingleRun(runRecord.getDistance()));
                    tvTopText.setText(R.string.run_list_total_distance);
                    tvMiddle.setText(MarathonDataUtils.formatCalories(runBrief.calorie));
                    tvMiddleText.setText(R.string.run_detail_indoor_calorie);
                    break;
                }
                case 1: {
                    ivTop.setImageResource(R.drawable.ic_sport_detail_time);
                    tvTop.setText(MarathonDataUtils.formatDurationForSingleRun((long) runRecord.getDuration()));
                    tvTopText.setText(R.string.sport_detail_total_duration);
                    llBottom.setVisibility(View.VISIBLE);
                    // Records under 2000 show max pace in the middle slot; longer ones show
                    // average pace. For example, 1500 uses getMaxPace. Cycling formats the same
                    // values as speeds instead of mm:ss paces.
                    double pace = runRecord.getDistance() < 2000d ? runRecord.getMaxPace() : runRecord.getAvrPace();
                    if (runBrief.isCycling()) {
                        tvMiddle.setText(MarathonDataUtils.formatSpeed(Math.round(pace)));
                        tvMiddleText.setText(R.string.sport_detail_avg_speed);
                        tvFast.setText(MarathonDataUtils.formatSpeed(Math.round(runRecord.getMaxPace())));
                        tvSlow.setText(MarathonDataUtils.formatSpeed(Math.round(runRecord.getMinPace())));
                    } else {
                        tvMiddle.setText(MarathonDataUtils.formatMMSSPace(Math.round(pace)));
                        tvMiddleText.setText(R.string.run_detail_pace_avg);
                        tvFast.setText(MarathonDataUtils.formatMMSSPace(Math.round(runRecord.getMaxPace())));
                        tvSlow.setText(MarathonDataUtils.formatMMSSPace(Math.round(runRecord.getMinPace())));
                    }
                    break;
                }
                case 2: {
                    ivTop.setImageResource(R.drawable.ic_sport_detail_step);
                    tvTop.setText(String.valueOf((int) runRecord.getTotalStepNum()));
                    tvTopText.setText(R.string.sport_detail_step_total);

                    tvMiddle.setText(MarathonDataUtils.formatCadence(runRecord.getAvrStepFreq()));
                    tvMiddleText.setText(R.string.sport_detail_avg_cadence);
                    ivMiddle.setVisibility(View.VISIBLE);

                    tvBottom.setText(MarathonDataUtils.formatStepLength(runRecord.getAvrStepLength()));
                    tvBottomText.setText(R.string.sport_detail_setp_length);
                    tvBottom.setVisibility(View.VISIBLE);
                    rlBottomText.setVisibility(View.VISIBLE);
                    break;
                }
                case 3: {
                    ivTop.setImageResource(R.drawable.ic_sport_detail_hr);
                    // Avg, max and min are derived from the heart-rate samples; the bottom icon is
                    // hidden because this row shows plain numbers.
                    HrBasicInfo hrBasicInfo = MarathonDataUtils.calculateHrBasicInfo(runRecord.getHbInfo());
                    tvTop.setText(String.valueOf(hrBasicInfo.getAvg()));
                    tvTopText.setText(R.string.run_detail_title_hr_avg);
                    tvMiddle.setText(String.valueOf(hrBasicInfo.getMax()));
                    tvMiddleText.setText(R.string.sport_detail_hr_max);
                    tvBottom.setText(String.valueOf(hrBasicInfo.getMin()));
                    tvBottomText.setText(R.string.sport_detail_hr_min);
                    ivBottom.setVisibility(View.GONE);
                    tvBottom.setVisibility(View.VISIBLE);
                    rlBottomText.setVisibility(View.VISIBLE);
                    break;
                }
                case 4: {
                    ivTop.setImageResource(R.drawable.ic_sport_detail_altitude);
                    tvTop.setText(MarathonDataUtils.formatAltitude((float) runRecord.getAltitudeUp()));
                    tvTopText.setText(R.string.sport_detail_altitude_up);
                    tvMiddle.setText(MarathonDataUtils.formatAltitude((float) runRecord.getAltitudeDown()));
                    tvMiddleText.setText(R.string.sport_detail_altitude_down);
                    break;
                }
            }

            views.add(view);
        }

        binding.sportBanner.setAdapter(new ScalePagerAdapter(views));
        binding.sportBanner.setPageTransformer(true, new ScalePageTransformer());
        // The limit equals the card count, so every card stays attached while the banner pages.
        binding.sportBanner.setOffscreenPageLimit(views.size());
    }

    /**
     * Returns the banner's own result, so the container consumes a touch only when the banner
     * does.
     */
    private boolean onBottomTouch(View view, MotionEvent motionEvent) {
        return binding.sportBanner.dispatchTouchEvent(motionEvent);
    }

    /**
     * Appends pages after the single first page created by setupIndoorMode. Each page adds its
     * bottomTypes code in step. An outdoor run with heart rate gets overview, lap, chart, heart
     * rate and altitude, which is [0,1,2,3,4]. An indoor ride without heart rate gets overview and
     * lap, which is [0,1].
     */
    public final void setupTabs() {
        tabTitles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        tabTitles.add(activity.getString(R.string.run_detail_tab_lap));
        bottomTypes.add(1);
        fragments.add(new SportDetailLapFragment());
        if (!runBrief.isCycling()) {
            tabTitles.add(activity.getString(R.string.run_detail_tab_chart));
            bottomTypes.add(2);
            fragments.add(new SportDetailStepFragment());
        }
        // Relies on clearEmptyHeartRate having already nulled lists with no positive bpm, so such
        // records get no heart-rate tab.
        if (runRecord.getHbInfo() != null && !runRecord.getHbInfo().isEmpty()) {
            tabTitles.add(activity.getString(R.string.run_detail_tab_hr));
            bottomTypes.add(3);
            fragments.add(new SportDetailHrFragment());
        }
        if (!indoor) {
            tabTitles.add("");
            bottomTypes.add(4);
            fragments.add(new SportDetailAltitudeFragment());
        }
        // tabTitles now holds only the new titles. An existing adapter receives just the added
        // fragments and titles, while a missing one is created with them alone.
        if (pagerAdapter != null) {
            pagerAdapter.addData(fragments, tabTitles);
        } else {
            pagerAdapter = new RunDetailPagerAdapter(activity.getSupportFragmentManager(),
                    fragments, tabTitles);
            pager.setAdapter(pagerAdapter);
        }
        pager.setOffscreenPageLimit(fragments.size());
        // Swiping on the main pager is disabled; page changes come through the banner, which
        // linkPagers ties to this pager.
        pager.setCanSwipe(false);
    }

    /**
     * Type 101 is the card share: it opens the card popup with shareBitmap and does no stitching.
     * Any other type stitches the collected screenshots into one tall image and hands it to the
     * long-picture share screen.
     */
    public final void handleScreenshots(List<Bitmap> bitmaps, int type) {
        if (type == 101) {
            activity.dismissLoading();
            ShareKit shareKit = ShareKit.init(activity)
                    .title("")
                    .content("")
                    .url("")
                    .image(shareBitmap)
                    .thumb("");
            if (null == sharePopView) {
                sharePopView = (CardSharePopView) new com.lxj.xpopup.XPopup.Builder(activity)
                        .asCustom(new CardSharePopView(activity)).show();
            }
            if (!sharePopView.isShow()) {
                sharePopView.show();
            }
            sharePopView.setOnItemClickListener(new CardSharePopView.OnItemClickListener() {
                @Override
                public void btnSocial() {
                    ShareKit.init(activity)
                            .forSocialImage(shareBitmap)
                            .socialContent(activity.getString(runBrief.isCycling() ? R.string.sport_detail_cycling_share : R.string.run_detail_share))
                            .socialImageSign(runBrief.getRunId())
                            .shareWith(ShareDialog.ShareType.Social);
                }

                @Override
                public void weixinMoments() {
                    shareKit.shareWith(ShareDialog.ShareType.WeixinMoments);
                }

                @Override
                public void weixinFriends() {
                    shareKit.shareWith(ShareDialog.ShareType.WeixinFriends);
                }

                @Override
                public void weibo() {
                    shareKit.shareWith(ShareDialog.ShareType.Weibo);
                }
            });
            return;
        }
        SportDetailBaseFragment fragment = getFragment(0);
        if (fragment != null) {
            this.mapHidden = fragment.isMapHidden();
        }

        if (bitmaps.isEmpty()) {
            activity.dismissLoading();
            return;
        }

        // The width is the smaller of 375 dp in pixels and the first shot's width. Each shot is
        // scaled to that width with its aspect kept. For example, 1080x1920 at width 1000 gives
        // 1920*1000/1080 = 1777 in integer math.
        int width = Math.min(DensityUtils.dip2px(375), bitmaps.get(0).getWidth());
        int height = 0;
        Bitmap pic = null;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bm = bitmaps.get(i);
            if (bm != null) {
                int h = bm.getHeight() * width / bm.getWidth();
                height += h;
                Bitmap compressed = Bitmap.createScaledBitmap(bm, width, h, false);
                bitmaps.set(i, compressed);
                // The scaled first shot becomes the thumbnail. If the first entry is null, the
                // thumbnail stays null.
                if (i == 0) {
                    pic = compressed;
                }
            }
        }
        // The canvas height is the sum of the scaled heights; shots are drawn top to bottom in
        // page order.
        Bitmap longPic = ShareKit.createShareCanvasBitmap(activity, width, height);
        Canvas canvas = new Canvas(longPic);
        int top = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i), 0, top, null);
            top += bitmaps.get(i).getHeight();
        }
        final ShareLongPicBean picBean = new ShareLongPicBean();
        picBean.setRunId(runBrief.runId);
        picBean.setPicPath(longPic);
        picBean.setThumbPath(pic);
        picBean.setRecordBean(runRecord);
        picBean.setHideMap(this.mapHidden);
        // Compression runs on an io thread. Back on the main thread, an empty or null result, or
        // an error, shows a failure toast instead of opening the share screen.
        Observable.just(longPic)
                .subscribeOn(Schedulers.io())
                .flatMap(bm -> compressBitmap(longPic, bm))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<byte[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(byte[] bs) {
                        activity.dismissLoading();
                        if (bs != null && bs.length > 0) {
                            picBean.setImageData(bs);
                            // The bean is handed over through a static holder on the share
                            // activity before navigation, not through intent extras.
                            SportShareLongPicActivity.Companion.setMData(picBean);
                            Navigator.startLongPicShare(activity);
                            activity.dismissLoading();
                        } else {
                            ToastUtil.showToast(R.string.sport_detail_share_faiure);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        ToastUtil.showToast(R.string.sport_detail_share_faiure);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Compresses longPic through BitmapUtil.compressByQuality and emits the bytes. The bm argument
     * from flatMap is the same bitmap and is not used.
     */
    public static ObservableSource<? extends byte[]> compressBitmap(Bitmap longPic, Bitmap bm) throws Exception {
        return Observable.just(BitmapUtil.compressByQuality(longPic, 400000, false));
    }

    /**
     * If every sample is null or has bpm of 0 or less, it drops the list so setupTabs adds no
     * heart-rate page. It must run before setupTabs.
     */
    public final void clearEmptyHeartRate() {
        if (runRecord == null) {
            return;
        }
        List<HbInfoBean> hbInfo = runRecord.getHbInfo();
        if (hbInfo == null || hbInfo.isEmpty()) {
            return;
        }
        boolean hasData = false;
        for (HbInfoBean info : hbInfo) {
            if (info != null && info.getBpm() > 0) {
                hasData = true;
                break;
            }
        }
        if (!hasData) {
            runRecord.setHbInfo(null);
        }
    }

    /**
     * Requires pagerAdapter to be non-null. It returns null past the last page or for a page that
     * is not a SportDetailBaseFragment.
     */
    public final SportDetailBaseFragment getFragment(int position) {
        if (position >= pagerAdapter.getCount()) {
            return null;
        }
        Fragment fragment = pagerAdapter.getItem(position);
        if (!(fragment instanceof SportDetailBaseFragment)) {
            return null;
        }
        return (SportDetailBaseFragment) fragment;
    }

    /**
     * Skipped when the brief is unsynced or already medal-checked. After 1.5 s it fetches medals
     * for the brief, replaces the medal queue with the result, and runs checkRewards.
     */
    public final void checkMedalRewards() {
        if (runBrief.isUnsync() || runBrief.isMedalChecked()) {
            return;
        }
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        RunDataManager.getInstance().getRunMedals(runBrief, new RunDataManager.DataCallback<List<MedalBean>>() {
                            @Override
                            public void dataReceived(List<MedalBean> data) {
                                medals = data;
                                checkRewards();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.b("run detail get medal", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unregisters the receiver registered in the constructor and nulls it, so a second call does
     * nothing. It also disposes the stored subscription, logging any exception.
     */
    public void onDestroy() {
        if (syncReceiver != null) {
            activity.unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            try {
                disposable.dispose();
            } catch (Exception e) {
                Logger.b("cancel subscription issue", e);
            }
        }
    }

    /**
     * A null runId is replaced by an empty string before being formatted into the complaint text.
     */
    public void onKfClicked(View view) {
        String complaint = activity.getString(R.string.run_detail_complain, runBrief.runId == null ? "" : runBrief.runId);
        QiYuCsHelper.getInstance().startClientService(activity, complaint);
    }

    public void onBack(View view) {
        activity.finish();
    }

    public void onShareClicked(View view) {
        showSharePopup();
    }

    /**
     * Paired with onStop, so onRunTrackDrawFinished only receives events while the screen is
     * started.
     */
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pushes the loaded record into the newly selected page and logs a stats event. Positions 0 to
     * 2 have fixed labels; the rest log "-".
     */
    @Override
    public void onPageSelected(int position) {
        if (runRecord != null) {
            SportDetailBaseFragment fragment = getFragment(position);
            if (fragment != null) {
                fragment.setRunRecord(runRecord);
            }
        }


        String tab = "-";
        switch (position) {
            case 0:
                tab = "\u8dd1\u6b65\u8be6\u60c5";
                break;
            case 1:
                tab = "\u8def\u6bb5\u6570\u636e";
                break;
            case 2:
                tab = "\u8be6\u7ec6\u56fe\u8868";
                break;
            default:
                break;
        }
        StatHelper.onRunDetailEvent("\u9875\u9762\u5207\u6362", tab);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Runs on whichever thread posts the event, which is why refreshShareButton hops to the UI
     * thread.
     */
    @Subscribe
    public void onRunTrackDrawFinished(RunTrackDrawFinishedEvent event) {
        refreshShareButton();
    }

    /**
     * Posts to the UI thread because it is called from the broadcast handler and EventBus
     * callbacks, and it touches views.
     */
    public final void refreshShareButton() {
        activity.runOnUiThread(this::updateShareVisibility);
    }

    /**
     * Gives the page the brief only if it asks for an updated one. It then passes the current
     * title bar and bottom container heights, and the full record.
     */
    public final void updateFragment(int position) {
        if (position >= pagerAdapter.getCount()) {
            return;
        }
        SportDetailBaseFragment fragment = getFragment(position);
        if (fragment != null) {
            if (fragment.needUpdatedRunBrief()) {
                fragment.setRunBrief(runBrief);
            }
            fragment.setTopBottomHeight(binding.titleBar.getHeight(), binding.rlBottomVp.getHeight());
            fragment.setRunRecord(runRecord);
        }
    }

    /**
     * Shows loading and fetches the full record for runBrief. The callback may arrive off the main
     * thread, so dismissing the loader and binding both go through runOnUiThread.
     */
    public final void loadRunDetail() {
        activity.showLoading();
        RunDataManager.getInstance().getRunDetail(activity, runBrief, new RunDataManager.DataCallback<RunRecordBean>() {
            @Override
            public void dataReceived(final RunRecordBean data) {
                activity.runOnUiThread(() -> {
                    activity.dismissLoading();
                    bindRunDetail(data);
                });
            }
        });
    }

    /**
     * A null brief shows a failure dialog whose OK finishes the screen. Otherwise it fills the
     * header fields and resets the pager to its single first page, then links the pagers. It
     * passes the brief to the page or pages that exist now, which after setupIndoorMode is only
     * the first. Sport type "3" skips the validity and medal checks. The full-record load always
     * starts last.
     */
    public final void bindRunBrief(RunRecordBriefBean runBrief) {
        if (runBrief == null) {
            DialogUtil.show(activity, 0, R.string.run_detail_fail, R.string.dialog_ok, 0, this::finishOnFailure, null, false);
            return;
        }
        this.runBrief = runBrief;

        String deviceName = runBrief.getDeviceName();
        if (!TextUtils.isEmpty(deviceName)) {
            showWatch.set(true);
            watchName.set(deviceName);
        }

        pageTitle.set(activity.getString(SportType.getTypeNameRes(this.runBrief.getSportType())));
        runTime.set(MarathonDataUtils.formatDateHHMMSS(this.runBrief.startTime));
        setupIndoorMode(this.runBrief.isIndoor());
        linkPagers();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            SportDetailBaseFragment fragment = getFragment(i);
            if (fragment != null) {
                fragment.setRunBrief(this.runBrief);
            }
        }
        if (!this.runBrief.getSportType().equals("3")) {
            checkRunValidity();
            checkMedalRewards();
        }

        loadRunDetail();
    }

    /**
     * Null or incomplete data shows a dialog with retry, which reloads, or cancel, which finishes.
     * The order matters: empty heart rate is cleared before setupTabs decides the heart-rate tab,
     * and setupTabs fills bottomTypes before setupBottomBanner reads it.
     */
    public final void bindRunDetail(RunRecordBean data) {
        if (data == null || !data.isDataCompleted()) {
            DialogUtil.show(activity, 0, R.string.run_detail_fail, R.string.retry, R.string.dialog_cancel, this::retryLoad, this::finishOnCancel, false);
            return;
        }
        runRecord = data;
        clearEmptyHeartRate();
        setupTabs();
        setupBottomBanner();

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            updateFragment(i);
        }
        checkFieldsAsync();
    }

    /**
     * Listeners go both ways, so selecting a page in either pager moves the other. Scrolling the
     * banner off page 0 fades the top background and bottom overlay: offset 0.3 gives alpha 0.7,
     * and any later position sets alpha 0.
     */
    public final void linkPagers() {

        pager.addOnPageChangeListener(new BaseLinkPageChangeListener(pager, binding.sportBanner));
        binding.sportBanner.addOnPageChangeListener(new BaseLinkPageChangeListener(binding.sportBanner, pager) {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (null != runRecord) {
                    SportDetailBaseFragment fragment = getFragment(position);
                    if (fragment != null) {
                        fragment.setRunRecord(runRecord);
                    }
                }

                String tab = "-";
                switch (position) {
                    case 0:
                        tab = "\u8dd1\u6b65\u8be6\u60c5";
                        break;
                    case 1:
                        tab = "\u8def\u6bb5\u6570\u636e";
                        break;
                    case 2:
                        tab = "\u8be6\u7ec6\u56fe\u8868";
                        break;
                }
                StatHelper.onRunDetailEvent("\u9875\u9762\u5207\u6362", tab);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == 0) {
                    binding.vTopBg.setAlpha(1 - positionOffset);
                    binding.vBottom.setAlpha(1 - positionOffset);
                }
                if (position != 0) {
                    binding.vTopBg.setAlpha(0);
                    binding.vBottom.setAlpha(0);
                }
            }
        });
    }

    /**
     * Called after a personal-best broadcast and after the medal lookup. It shows at most one
     * popup per call. For new runs the next personal best comes first with fade animations;
     * otherwise, or if none is queued, the next medal slides in. It does nothing while finishing
     * or while a popup is already shown.
     */
    public void checkRewards() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (showingPopup.get()) {
            Logger.e("run pb, check reward already showing popup");
            return;
        }
        Fragment fragment = null;
        int enterAnim = 0;
        int exitAnim = 0;
        if (isNewRun.get()) {
            fragment = nextPbFragment();
            Logger.e("run pb, run detail reward check pb =" + (fragment != null));
            enterAnim = R.anim.fade_in;
            exitAnim = R.anim.fade_out;
        }
        if (fragment == null) {
            fragment = nextMedalFragment();
            enterAnim = R.anim.slide_in_bottom;
            exitAnim = R.anim.slide_out_bottom;
        }
        if (fragment != null) {
            Logger.e("run pb, check reward show popup");
            // The current time in milliseconds is used as both the fragment tag and the back-stack
            // name.
            showPopupFragment(fragment, String.valueOf(Calendar.getInstance().getTimeInMillis()), enterAnim, exitAnim);
        }
    }

    /**
     * Marks a popup as showing, then adds the fragment over the popup container with custom
     * animations. It is pushed on the back stack so back removes it. commitAllowingStateLoss lets
     * the commit go through even after the activity state is saved.
     */
    public final void showPopupFragment(Fragment fragment, String tag, int enterAnim, int exitAnim) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showingPopup.set(true);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim);
        ft.add(R.id.v_popup_container, fragment, tag);
        ft.addToBackStack(tag);

        ft.commitAllowingStateLoss();
    }

    /**
     * The card and long-picture choices start a screenshot share with types 101 and 100. The field
     * choice opens field submission, enabled only when noFieldsFound is true. The watermark choice
     * opens the watermark screen with the record's dbId and whether it is outdoor.
     */
    public final void showSharePopup() {
        SportDetailShartPopView popView = new SportDetailShartPopView(activity, new SportDetailShartPopView.OnSportShartPopClick() {

            @Override
            public void cardClick() {
                startScreenshotShare(101);
            }

            @Override
            public void longPicClick() {
                startScreenshotShare(100);
            }

            @Override
            public void fieldClick() {
                Navigator.startFieldSubmit(activity, runBrief.getCityName(), runBrief.getOssUrl());
            }

            @Override
            public void waterClick() {
                Navigator.startWaterMark(activity, runBrief.dbId, !indoor);
            }
        });
        popView.setCanShareField(noFieldsFound);
        new com.lxj.xpopup.XPopup.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        screenshotPending = false;
                    }
                })
                .asCustom(popView)
                .show();
    }

    /**
     * Shows a loader that cannot be cancelled, then starts collecting screenshots from page 0 into
     * a fresh list.
     */
    public final void startScreenshotShare(int type) {
        screenshotPending = true;
        activity.showNonCancellableLoading("");
        collectScreenshots(0, new ArrayList<>(), type);
    }

    /**
     * Works as a recursive chain. Each page is asked for its screenshot in page order, and the
     * next request starts only from the previous callback. When the position reaches the page
     * count, the collected list goes to handleScreenshots. Null screenshots are skipped. A page
     * that is not a SportDetailBaseFragment ends the chain here without calling handleScreenshots.
     */
    public final void collectScreenshots(int position, List<Bitmap> bitmaps, int type) {
        if (position >= pagerAdapter.getCount()) {
            handleScreenshots(bitmaps, type);
            return;
        }

        SportDetailBaseFragment fragment = getFragment(position);
        if (fragment == null) {
            return;
        }
        fragment.getScreenshot(new SportDetailBaseFragment.ScreenshotCallback() {
            @Override
            public void onReceived(Bitmap bitmap) {
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
                collectScreenshots(position + 1, bitmaps, type);
            }

            // Only page 0 sets shareBitmap. For the card type, the card popup is opened or reshown
            // with the current shareBitmap as soon as each page reports its social bitmap.
            @Override
            public void onSocialBitmap(Bitmap bitmap) {
                if (position == 0 && bitmap != null) {
                    shareBitmap = bitmap;
                }
                if (type == 101) {
                    ShareKit shareKit = ShareKit.init(activity)
                            .title("")
                            .content("")
                            .url("")
                            .image(shareBitmap)
                            .thumb("");
                    if (null == sharePopView) {
                        sharePopView = (CardSharePopView) new com.lxj.xpopup.XPopup.Builder(activity)
                                .asCustom(new CardSharePopView(activity)).show();
                    }
                    if (!sharePopView.isShow()) {
                        sharePopView.show();
                    }
                    sharePopView.setOnItemClickListener(new CardSharePopView.OnItemClickListener() {
                        @Override
                        public void btnSocial() {
                            ShareKit.init(activity)
                                    .forSocialImage(shareBitmap)
                                    .socialContent(activity.getString(runBrief.isCycling() ? R.string.sport_detail_cycling_share : R.string.run_detail_share))
                                    .socialImageSign(runBrief.getRunId())
                                    .shareWith(ShareDialog.ShareType.Social);
                        }

                        @Override
                        public void weixinMoments() {
                            shareKit.shareWith(ShareDialog.ShareType.WeixinMoments);
                        }

                        @Override
                        public void weixinFriends() {
                            shareKit.shareWith(ShareDialog.ShareType.WeixinFriends);
                        }

                        @Override
                        public void weibo() {
                            shareKit.shareWith(ShareDialog.ShareType.Weibo);
                        }
                    });
                }
            }
        });
    }


    /**
     * Resets the pager to one first page, indoor or overview, with bottomTypes set to [0]. Any old
     * adapter is cleared and replaced. It must run before setupTabs, which appends the remaining
     * pages. Indoor mode also hides the top background and bottom overlay that linkPagers would
     * otherwise fade.
     */
    public final void setupIndoorMode(boolean indoor) {
        this.indoor = indoor;
        bottomTypes.clear();
        tabTitles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        tabTitles.add(activity.getString(R.string.run_detail_tab_overview));
        bottomTypes.add(0);
        fragments.add(this.indoor ? new SportDetailIndoorFragment() : new SportDetailOverviewFragment());
        if (this.indoor) {
            binding.vTopBg.setVisibility(View.GONE);
            binding.vBottom.setVisibility(View.GONE);
        }
        if (pagerAdapter != null) {
            pagerAdapter.clear();
        }
        pagerAdapter = new RunDetailPagerAdapter(
                activity.getSupportFragmentManager(),
                fragments, tabTitles);
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(fragments.size());
    }
}
