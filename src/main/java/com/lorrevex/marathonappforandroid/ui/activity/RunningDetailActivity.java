/*
 * Shows the detail of one run, and loads it from one of several sources depending on the record
 * type passed in the intent. Each source ends in showRunDetail, which fills the single shared
 * showModel, hands it to the pager adapter and posts a RunDetailEvent. Bus subscriptions react to
 * later sync results, which supply the server id and may bring medals, and to GPX export results.
 * The share and GPX menu actions require that the server id is already known. Share and export
 * items appear only after share content has been built and while the first pager page is selected.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.RequestBuilder;
import com.lorrevex.marathonappforandroid.api.service.AccountService;
import com.lorrevex.marathonappforandroid.event.GpxExportEvent;
import com.lorrevex.marathonappforandroid.event.RunDetailEvent;
import com.lorrevex.marathonappforandroid.event.RunDetailSyncEvent;
import com.lorrevex.marathonappforandroid.marathon.db.EquipDao;
import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.lorrevex.marathonappforandroid.model.RunDetailShowModel;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.RunDetailPagerAdapter;
import com.lorrevex.marathonappforandroid.ui.dialog.AchieveDialog;
import com.lorrevex.marathonappforandroid.ui.dialog.ShareDialog;
import com.lorrevex.marathonappforandroid.ui.fragment.RunningDetailFragment;
import com.lorrevex.marathonappforandroid.ui.widget.LockableViewPager;
import com.lorrevex.marathonappforandroid.ui.widget.customTab.CustomTabLayout;
import com.lorrevex.marathonappforandroid.util.DialogHelper;
import com.lorrevex.marathonappforandroid.util.Constants;
import com.lorrevex.marathonappforandroid.util.DurationFormatter;
import com.lorrevex.marathonappforandroid.util.EventBus;
import com.lorrevex.marathonappforandroid.util.GpxExporter;
import com.lorrevex.marathonappforandroid.util.MedalChecker;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.ShareImageUtil;
import com.lorrevex.marathonappforandroid.util.share.ShareContent;

import java.util.List;

public class RunningDetailActivity extends MarathonBaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.tab_running_detail)
    CustomTabLayout mTabLayout;
    @Bind(R.id.pager_running_detail)
    LockableViewPager mPager;
    @Bind(R.id.anim_running_detail)
    ViewAnimator mAnimRunningDetail;
    @Bind(R.id.text_run_detail_empty)
    TextView mTextRunDetailEmpty;

    private RunDetailPagerAdapter pagerAdapter;
    private AccountService repository;

    private int recordType;
    private String runDetailKey;
    private boolean pagingAllowed = true;
    /**
     * Index of the selected pager page. Together with pagingAllowed it decides whether swiping is
     * enabled.
     */
    private int currentPage = 0;//当前页
    private ShareDialog shareDialog ;
    private ShareContent shareContent;
    private String sharePath;
    private ShareContent shortShareContent;
    private String backMark;
    /**
     * Guards against adding a second GPX bus subscription each time the export action is chosen.
     */
    private boolean gpxExportSubscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running_detail);
        // The steps run in this order because setupTitleForType switches on recordType from the
        // extras, uses repository for remote loads, and reaches pagerAdapter through
        // showRunDetailModel. showModel is already non-null here because field initializers run
        // before onCreate.
        readIntentExtras();
        repository = ApiClient.getAccountService();
        setupPager();
        setupTitleForType();
        subscribeRunDetail();
    }

    private void subscribeRunDetail() {
        addSubscription(EventBus.getInstance().toObservable()
                .filter(RunningDetailActivity::isSyncEvent)
                .map(RunningDetailActivity::asSyncEvent)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::applySyncEvent));
    }

    static Boolean isSyncEvent(Object event) {
        return event instanceof RunDetailSyncEvent;
    }

    static RunDetailSyncEvent asSyncEvent(Object event) {
        return (RunDetailSyncEvent) event;
    }

    private void applySyncEvent(RunDetailSyncEvent event) {
        // Applies only to the run currently shown, matched by the local database id. Events for
        // other runs, or events that arrive before any run is loaded, are ignored.
        if (showModel == null || showModel.runDetail == null || showModel.runDetail.dbUniqueId != event.dbUniqueId)
            return;

        // Copies the server id into the shown run, so the share and GPX actions stop rejecting it
        // with the not-yet-synced toast.
        showModel.runDetail.id = event.runId;

        // Medals from the sync are shown only for record type 5, which is opened from the local
        // database.
        if (event.medals != null && !event.medals.isEmpty() && recordType == 5) {
            showAchievements(event.medals);
        }

        refreshShareContent();
    }

    private void subscribeGpxExport() {
        if (gpxExportSubscribed)
            return;
        gpxExportSubscribed = true;
        addSubscription(EventBus.getInstance().toObservable()
                .filter(RunningDetailActivity::isGpxEvent)
                .map(RunningDetailActivity::asGpxEvent)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(RunningDetailActivity::isGpxResultPresent)
                .subscribe(this::showGpxResult));
    }

    static Boolean isGpxEvent(Object event) {
        return event instanceof GpxExportEvent;
    }

    static GpxExportEvent asGpxEvent(Object event) {
        return (GpxExportEvent) event;
    }

    /**
     * The filter runs after the switch to the main thread, so a null event is dropped there and
     * never reaches showGpxResult.
     */
    private static Boolean isGpxResultPresent(GpxExportEvent gpxExportEvent) {
        return gpxExportEvent != null;
    }

    private void showGpxResult(GpxExportEvent event) {
        // The loading indicator always closes. The result dialog appears only on success with a
        // non-empty path, so a failed export just closes the spinner.
        hideLoading();
        if (event.success && !TextUtils.isEmpty(event.filePath))
            DialogHelper.showDialog(this, getString(R.string.outputedGpx) + event.filePath);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // A missing type defaults to -1, which matches no case in setupTitleForType, so nothing is
        // loaded.
        recordType = intent.getIntExtra("extra_run_detail_record_type", -1);
        runDetailKey = intent.getStringExtra("extra_run_detail_key");
        backMark = intent.getStringExtra("back_mark");
    }

    private void setupPager() {
        pagerAdapter = new RunDetailPagerAdapter(getSupportFragmentManager(), this);
        // The adapter starts with the shared, still-empty showModel, and loaded data later
        // replaces it through setShowModel.
        pagerAdapter.setShowModel(showModel);
        mPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mPager);
        mPager.addOnPageChangeListener(this);
    }

    private void refreshShareContent(){
        shareContent = new ShareContent();
        shortShareContent = new ShareContent();
        // Reads showModel.runDetail.id below, so this must run only after a run has been parsed
        // into showModel. Both callers ensure that.
        String distance = showModel.distance;//跑步总里程
        String speedPaceAvg = showModel.speedPaceAvg;

        shareContent.title=String.format("我用马拉马拉跑了%s公里",distance);
        shareContent.text=String.format("用时:%s"+"\n平均配速:%s分钟/公里",showModel.time,speedPaceAvg);
        shareContent.imageRes = R.drawable.ic_share_run_detail;
        shareContent.url = ShareImageUtil.getShareUrl(this,showModel.runDetail.id);

        shortShareContent.title=String.format("我用 #马拉马拉# 跑了%s公里",distance);
        shortShareContent.text=String.format("用时:%s",showModel.time);
        shortShareContent.url = ShareImageUtil.getShareUrl(this,showModel.runDetail.id);

        // Rebuilds the menu so onCreateOptionsMenu can reveal the items now that shareContent is
        // non-null.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_run, menu);
        // Items stay hidden until refreshShareContent has run and while page 0 is selected. For
        // example, on page 2 with content built, every item is hidden.
        boolean hasContent = shareContent != null && firstPageSelected;
        for (int i = 0; i < menu.size(); i++) {
            if(menu.getItem(i) != null) {
                menu.getItem(i).setVisible(hasContent);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            if(showModel.runDetail.id == null){
                MarathonApp.showToast("数据尚未同步完成,请连接网络重试...");
                return super.onOptionsItemSelected(item);
            }
            // Each RunningDetailFragment currently held by the fragment manager is asked for a
            // screenshot. With no such fragment, nothing happens.
            rx.Observable.from(getSupportFragmentManager().getFragments())
                    .filter(RunningDetailActivity::isDetailFragment)
                    .map(RunningDetailActivity::asDetailFragment)
                    .subscribe(this::bindFragment);
        }else if(item.getItemId() == R.id.action_gpx){
            if(showModel.runDetail.id == null){
                MarathonApp.showToast("数据尚未同步完成,请连接网络重试...");
                return super.onOptionsItemSelected(item);
            }
            // The subscription is set up before the export starts, so the result event posted on
            // the bus has a listener.
            subscribeGpxExport();
            showLoading(getString(R.string.outputingGpx));
            GpxExporter.getInstance(this).export(showModel);
        }
        return super.onOptionsItemSelected(item);
    }

    private static Boolean isDetailFragment(Fragment fragment) {
        return fragment instanceof RunningDetailFragment;
    }

    private static RunningDetailFragment asDetailFragment(Fragment fragment) {
        return (RunningDetailFragment) fragment;
    }

    private void bindFragment(RunningDetailFragment f) {
        GpxExporter.getInstance(this);
        // The screenshot is written to the new path first, then the path converted by toImagePath
        // is kept for showShareDialog.
        String path = GpxExporter.createImagePath();
        f.shareScreenshot(path);
        sharePath = GpxExporter.toImagePath(path);
    }
    @Override
    public void finish() {
        // When the caller passed back_mark, MainActivity is started with the "back" extra before
        // this activity closes.
        if("back_mark".equals(backMark)){
            Intent intent=new Intent(this,MainActivity.class);
            intent.putExtra("back","back");
            startActivity(intent);
        }
        super.finish();
    }

    public void showShareDialog(){
        // Depends on refreshShareContent having created shortShareContent. The dialog is created
        // once and reused, and show is skipped if it is already visible.
        shortShareContent.imagePath = sharePath;
        if(shareDialog == null){
            shareDialog = new ShareDialog(RunningDetailActivity.this);
        }
        shareDialog.setShareContent(shareContent).setSinaContent(shortShareContent);
        if(!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    //#region 跑步详情展示
    public void setupTitleForType() {
        switch (recordType) {
            case 1:
                setTitle(R.string.account_closest_distance);
                // Despite the variable name, this value comes from
                // NetworkUtils.isNetworkAvailable.
                boolean runnerLoggedIn = NetworkUtils.isNetworkAvailable(this);
                if (runnerLoggedIn) {
                    loadRunDetailRemote();
                } else {
                    // Offline, type 1 falls back to the newest run stored locally through
                    // EquipDao.
                    loadLatestRun();
                }
                break;
            case 2:
                // Type 2 uses the local record when it has track data, and otherwise goes to the
                // network.
                loadRunDetailLocal();
                break;
            case 3:
                loadRunDetailRemote();
                setTitle("PB");
                mTextRunDetailEmpty.setText(R.string.run_detail_empty_pb);
                break;
            case 4:
            case 5:
                // Types 4 and 5 read the local database by id, and type 5 also checks for medals
                // offline.
                loadRunDetailFromDb();
                break;
        }
    }

    private void loadLatestRun() {
        showRunDetail(EquipDao.getInstance(this).getLatestRunDetail());
    }

    void showRunDetail(RunDetail latestRun) {
        if (latestRun == null) {
            // Child 0 is the empty view and child 1 the detail content. A null run shows the
            // generic empty text, and for type 3 the PB title is reset.
            mAnimRunningDetail.setDisplayedChild(0);
            mTextRunDetailEmpty.setText(R.string.run_detail_empty);
            if (recordType == 3)
                setTitle("PB");
        } else {
            mAnimRunningDetail.setDisplayedChild(1);
            showRunDetailModel(parseRunDetail(latestRun));
        }
    }

    private void loadRunDetailLocal() {
        RunDetail runDetailLocal = EquipDao.getInstance(getApplicationContext()).findByKey(runDetailKey);
        // A local record without track text is treated as missing, and the code tries the remote
        // detail instead.
        if (runDetailLocal != null && !TextUtils.isEmpty(runDetailLocal.track))
            showRunDetail(runDetailLocal);
        else {
            boolean isRunnerLogined = NetworkUtils.isNetworkAvailable(this);
            if (isRunnerLogined) {
                loadRunDetailRemote();
            } else {
                showRunDetail(null);
                hideLoading();
                MarathonApp.showToast(Constants.NO_NETWORK_TIP);
                // Offline with no local detail, the empty view shows with blank text and the
                // no-network message appears as a toast.
                mTextRunDetailEmpty.setText("");
            }
        }
    }

    private void loadRunDetailFromDb() {
        // runDetailKey must be a numeric string here; a null or non-numeric key makes parseLong
        // throw.
        RunDetail runDetailLocal = EquipDao.getInstance(this).findById(Long.parseLong(runDetailKey));

        if(recordType == 5 && runDetailLocal != null){
            uploadGpxIfNeeded(runDetailLocal);
        }

        Navigator.onLocalRunDetailOpened(this);

        showRunDetail(runDetailLocal);
    }

    //无网络时在本地检查勋章
    private void uploadGpxIfNeeded(RunDetail runDetailLocal) {
        if (!isNetworkAvailable()) {
            MedalChecker medalChecker = new MedalChecker(this, runDetailLocal);
            // The medal check runs on the io scheduler, and the dialog opens on the main thread
            // only when the list is non-empty.
            addSubscription(rx.Observable.create(new MedalLoader(this, medalChecker))
                    .filter(RunningDetailActivity::hasItems)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::showAchievements));
        }
    }

    private static Boolean hasItems(List list) {
        return list != null && !list.isEmpty();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = mgr.getActiveNetworkInfo();
        // No active network at all, when getActiveNetworkInfo returns null, counts as unavailable.
        boolean isConnected = activeNetwork != null && activeNetwork.isAvailable();
        return isConnected;
    }

    private void showAchievements(List<MedalModle> medals) {
        new AchieveDialog(this).setMedals(medals).show();
    }

    private void loadRunDetailRemote() {
        // Clears the empty-view text before the request, so any earlier empty message does not
        // show while loading.
        mTextRunDetailEmpty.setText("");
        // doOnSubscribe shows the loading dialog when the request is subscribed. The first item of
        // the unwrapped list is parsed on the main thread and handed to RunDetailSubscriber.
        addSubscription(RequestBuilder.unwrap(buildRunDetailObservable())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(this::resetFragmentTitle)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(this::firstRunDetail)
                .subscribe(new RunDetailSubscriber(this)));
    }

    final void resetFragmentTitle() {
        showLoading("");
    }

    private RunDetailShowModel firstRunDetail(List<RunDetail> runDetailList) {
        // Needs a non-empty list. With an empty one, get(0) throws inside map, and RxJava sends
        // that to the subscriber's error path.
        return parseRunDetail(runDetailList.get(0));
    }

    private rx.Observable<com.ralmebex.http.Response<List<RunDetail>>> buildRunDetailObservable() {
        rx.Observable<com.ralmebex.http.Response<List<RunDetail>>> observable;
        // Type 1 asks for the latest run, and type 2 asks for the run with this key. Any other
        // type, which is type 3 among the shown callers, asks for the best run.
        switch (recordType) {
            case 1:
                observable = repository.latestRunDetail("place");
                break;
            case 2:
                observable = repository.runDetail(runDetailKey);
                break;
            default:
                observable = repository.bestRunDetail("place");
                break;
        }
        return observable;
    }

    /**
     * This single instance is reused for every load: parseRunDetail overwrites its runDetail, and
     * the adapter and the posted event all share the same object.
     */
    RunDetailShowModel showModel = new RunDetailShowModel();

    void showRunDetailModel(RunDetailShowModel runDetailShowModel) {
        // The title is the first 16 characters of the start time, and a shorter string makes
        // substring throw. For type 3 it is then replaced by the duration, where a takeTime of
        // "125.6" rounds to 126 before formatting.
        setTitle(runDetailShowModel.runDetail.ranStartTime.substring(0, 16));
        if (recordType == 3)
            setTitle(DurationFormatter.formatDuration(Math.round(Float.valueOf(runDetailShowModel.runDetail.takeTime))));
        refreshShareContent();
        pagerAdapter.setShowModel(runDetailShowModel);
        EventBus.getInstance().post(new RunDetailEvent(runDetailShowModel));
    }

    private RunDetailShowModel parseRunDetail(RunDetail runDetail) {
        showModel.runDetail = runDetail;
        // parseData fills the display fields, such as distance, time and average pace, that
        // refreshShareContent reads afterwards.
        showModel.parseData();
        return showModel;
    }
    //endregion

    //#region 分屏轮播
    public void setPagingAllowed(boolean pagingAllowed){
        // Paging is re-evaluated at once, so a change takes effect on the current page.
        this.pagingAllowed = pagingAllowed;
        updatePagingState();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Keeps the menu visibility flag in sync with the page, then rebuilds the menu and the
        // paging state.
        firstPageSelected = currentPage == 0;
        invalidateOptionsMenu();
        updatePagingState();
    }

    private boolean firstPageSelected = true;
    private void updatePagingState() {
        // Only page 0 can be locked. With pagingAllowed false, page 0 cannot be swiped, while any
        // other page, for example page 1, stays swipeable no matter what the flag says.
        mPager.setPagingEnabled(currentPage != 0 || pagingAllowed);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    //endregion
}
