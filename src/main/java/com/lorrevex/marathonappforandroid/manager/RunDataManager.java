/*
 * Keeps run summaries in a GreenDao table, with each run's full JSON in a private file. It
 * recomputes totals from those rows and uploads unsynced runs to the remote service. One
 * process-wide instance holds both the totals and the sync counters, and every call to
 * loadLocalRunsAndStatistics refreshes the totals. A sync round starts in trySync, which registers
 * a SyncReceiver and asks MaraDataService for auth. The receiver then uploads each brief whose
 * runId is empty through createRunRemote. Each upload ends in advanceSyncProgress, then
 * onRunCreatedRemote or onCreateRunError, and finishSync closes the round once syncProgress
 * reaches syncTotal.
 */
package com.lorrevex.marathonappforandroid.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.nortarix.runservice.bean.AuthenticationBean;
import com.nortarix.runservice.bean.MaraCloudRunRecordResultBean;
import com.nortarix.runservice.bean.RunPb;
import com.nortarix.runservice.engine.MaraTrackerManager;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.GreenDaoManager;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.RunRecordBriefBeanDao;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.bean.hero.RewardResponse;
import com.lorrevex.marathonappforandroid.bean.run.RunConfigBean;
import com.lorrevex.marathonappforandroid.bean.run.RunListBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordAdapterBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordUpdateResultBean;
import com.lorrevex.marathonappforandroid.network.ApiService;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.run.config.NativeRunConfigManager;
import com.lorrevex.marathonappforandroid.service.MaraDataService;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DataCleanManager;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.SportListActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Response;

/**
 * 跑步数据的管理类
 */
public class RunDataManager {

    /**
     * Action of every broadcast this class sends. KEY_EVENT carries one of the EVENT_ codes below,
     * KEY_RUN_BRIEF carries the brief when there is one, and KEY_PB carries the personal-best
     * list.
     */
    public static final String ACTION_RUN_SYNC = "run_data_sync";
    public static final String KEY_EVENT = "key_ev";
    public static final String KEY_RUN_BRIEF = "key_rb";
    public static final String KEY_PB = "key_pb";
    /**
     * AUTH_BEAN is the action SyncReceiver is registered for in trySync. AUTH_BEAN_KEY is the
     * extra that onReceive reads the serialized AuthenticationBean from.
     */
    public static final String AUTH_BEAN = "nortarix.dataservice.auth.bean";
    public static final String AUTH_BEAN_KEY = "nortarix.dataservice.auth.bean.key";

    /**
     * Values under KEY_EVENT. OK and FAIL are sent per brief by onRunCreatedRemote and
     * onCreateRunError. ALL_FINISHED is sent by finishSync with no brief. PB is sent by
     * sendRunPbBroadcast.
     */
    public static final int EVENT_RUN_SYNC_OK = 1024;
    public static final int EVENT_RUN_SYNC_FAIL = 1025;
    public static final int EVENT_RUN_SYNC_ALL_FINISHED = 1026;
    public static final int EVENT_RUN_PB = 1027;

    /**
     * 统计最近距离所用的天数
     */
    public static final int LAST_DAYS_COUNT = 30;
    /**
     * 全局唯一对象
     */
    public static RunDataManager instance;

    /**
     * 总耗时
     */
    public long totalDuration;

    /**
     * 总距离
     */
    public float totalDistance;

    /**
     * 每日的距离
     */
    public float todayDistance;

    /**
     * 总卡路里
     */
    public int totalCalorie;

    /**
     * 总跑步次数
     */
    public long totalCount;

    /**
     * 最近几天的数据距离
     */
    public float lastDaysDistance;

    /**
     * 是否正在同步，不允许重复同步
     */
    public boolean syncing = false;

    /**
     * Number of briefs finished, uploaded or failed, in the current sync round. It never exceeds syncTotal, because
     * advanceSyncProgress stops incrementing at the total.
     */
    public int syncProgress = 0;

    /**
     * Number of briefs queued in the current round. SyncReceiver sets it to the size of the
     * unsynced query, createRun and onTrackerInit set it to 1 for a single upload, and finishSync
     * zeroes it.
     */
    public int syncTotal = 0;

    /**
     * Uploads that succeeded in this round. Only onRunCreatedRemote increments it, and finishSync
     * compares it with syncTotal to decide whether the completion toast and ALL_FINISHED broadcast
     * are sent.
     */
    public int finishedCount = 0;

    /**
     * Service built once with the instance and shared by delete, list and detail-URL calls.
     * getRunBriefByRunId and getRunMedals build their own through HttpUtils.createService().
     */
    public ApiService apiService = HttpUtils.createService();

    /**
     * Loads every brief when the instance is built, so the totals are filled before any getter is
     * read. The database is touched on whichever thread first calls getInstance.
     */
    public RunDataManager() {
        loadLocalRunsAndStatistics();
    }

    /**
     * Handles the auth reply that trySync asks for, then runs one sync round. It is an inner
     * class, so it reads and writes the enclosing manager's syncTotal, syncProgress and
     * syncReceiver directly.
     */
    public class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Unregisters itself first, so a round reacts to one auth reply only. An exception
            // from unregistering is just logged, and the field is cleared either way.
            if (syncReceiver != null) {
                try {
                    context.unregisterReceiver(syncReceiver);
                } catch (Exception error) {
                    Timber.e(error);
                }
                syncReceiver = null;
            }
            // A missing intent or a missing upload URL ends the attempt through
            // reportCreateFailure. That runs finishSync and broadcasts EVENT_RUN_SYNC_FAIL without
            // a brief or toast.
            if (intent == null) {
                reportCreateFailure(null);
                return;
            }
            Timber.e("rdm, try sync, start");
            AuthenticationBean authenticationBean = (AuthenticationBean) intent.getSerializableExtra(AUTH_BEAN_KEY);
            // An auth bean with an empty record upload URL is treated the same as no auth bean at
            // all.
            if (null == authenticationBean || TextUtils.isEmpty(authenticationBean.getRecord_upload_url())) {
                Timber.e("rdm, try sync, failed due to gateway issue");
                reportCreateFailure(null);
                return;
            }
            // Get Authentication Is OK, then, will start send interface
            MaraTrackerManager.getInstance(NortaRixApplication.getAppContext()).setAuthenticationBean(authenticationBean);
            // load those unsync brief list
            List<RunRecordBriefBean> briefs = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao()
                    .queryBuilder().where(RunRecordBriefBeanDao.Properties.RunId.eq("")).list();
            // The queue is every row whose runId equals the empty string. syncTotal and
            // syncProgress are fixed before any upload starts, so callbacks measure against the
            // full count. Example: three such rows give syncTotal 3, and the round closes once
            // three uploads or skips have been counted.
            syncTotal = briefs.size();
            syncProgress = 0;
            // An empty queue goes straight to finishSync. There 0 >= 0 holds, so syncing is reset
            // and the notification cancelled, with no toast because finishedCount is 0.
            if (syncTotal <= 0) {
                Timber.e("rdm, try sync, no run to be uploaded");
                finishSync(context);
            } else {
                syncBriefs(briefs);
            }
        }

        /**
         * Fires one upload per brief without waiting for the previous one. Uploads therefore run
         * concurrently, and their callbacks reach the shared counters in any order.
         */
        public final void syncBriefs(List<RunRecordBriefBean> briefs) {

            Timber.e("rdm, try sync, start with briefs of " + briefs.size());
            int size = briefs.size();
            NortaRixApplication context = NortaRixApplication.getAppContext();
            // 数据同步回传接口调用
            for (int i = 0; i < size; ++i) {
                RunRecordBriefBean brief = briefs.get(i);
                Timber.e("rdm, try sync, syncing brief " + brief.getDbId());
                // loadRunDetailFile returns null when the file can't be opened. Such a brief is
                // counted as progress but never as a success, so that round's successes fall short
                // of syncTotal and no completion toast is shown.
                String jsonStr = loadRunDetailFile(context, brief.getFileName());
                if (jsonStr == null || TextUtils.isEmpty(jsonStr)) {
                    Timber.e("rdm, try sync, syncing brief failed load json " + brief.getDbId());
                    advanceSyncProgress(context);
                    continue;
                }
                // The hero id is read from AccountUtils for each brief, as it is at the moment the
                // loop reaches it.
                createRunRemote(brief, jsonStr, AccountUtils.getInstance().getHeroId());
            }
        }
    }

    /**
     * Receiver registered by trySync, or null when none is registered. Both SyncReceiver.onReceive
     * and unRegisterReceiver set it back to null after unregistering.
     */
    public SyncReceiver syncReceiver;

    /**
     * 获取唯一实例对象
     *
     * @return RunDataManager
     */
    public static RunDataManager getInstance() {

        // Creates the instance once, checking again inside the class lock. That is the same lock
        // used around the sync counters and mergeLocalAndRemote.
        if (instance == null) {
            synchronized (RunDataManager.class) {
                if (instance == null) {
                    instance = new RunDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清除本地所有已同步的跑步数据
     */
    public void clearAllData(Context context) {

        // The totals are zeroed directly rather than recomputed. They stay zero until the next
        // loadLocalRunsAndStatistics, even though unsynced runs remain in the table.
        totalDuration = 0;
        totalDistance = 0;
        todayDistance = 0;
        totalCalorie = 0;
        totalCount = 0;
        lastDaysDistance = 0;
        // 清除数据库数据和文件数据
        RunRecordBriefBeanDao briefDao = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao();
        List<RunRecordBriefBean> briefBeans = briefDao.loadAll();
        if (briefBeans != null && !briefBeans.isEmpty()) {
            for (int i = 0; i < briefBeans.size(); i++) {
                RunRecordBriefBean brief = briefBeans.get(i);
                // Unsynced briefs keep both their row and their detail file, so runs that exist
                // only on this device survive the clear.
                if (brief.isUnsync()) {
                    // 如果未同步的数据不删除
                    continue;
                }
                // Each synced row is deleted by its dbId primary key, then its JSON file is
                // removed. An empty file name makes deleteLocalFile a no-op.
                briefDao.deleteByKey(brief.getDbId());
                deleteLocalFile(context, brief.getFileName());
            }
        }
    }

    /**
     * 建立一次新纪录
     *
     * @param context 上下文
     * @param raw     记录的实际数据
     * @param isGo    是否直接一票创建
     * @return 本地的跑步摘要信息
     */
    public RunRecordBriefBean createRun(Context context, String raw, boolean isGo) {
        // 去掉空白字符
        String rawJson = raw.replaceAll("\r|\n|\\s", "");
        // 转换为数据实体
        RunRecordBean runRecord = parseRunRecord(rawJson);
        // 保存摘要信息和跑步轨迹数据
        // 先本地直接保存，再发远程服务器创建
        RunRecordBriefBean brief = buildBriefFromRun(context, runRecord, rawJson);
        // 是否发远程
        AccountUtils accountUtils = AccountUtils.getInstance();
        accountUtils.loadAuthInfo();
        // The brief is stored locally before this check, whatever its outcome. If the JSON failed
        // to parse, runRecord is null, buildBriefFromRun has stored nothing and returned null, and
        // createRun returns null without any remote call.
        if (isGo && accountUtils.isLoggedIn() && runRecord != null) {
            // 先获取服务授权
            MaraTrackerManager tracker = MaraTrackerManager.getInstance(NortaRixApplication.getAppContext());
            String heroId = accountUtils.getHeroId();
            // With a cached auth bean, the upload starts now as a one-brief round with syncTotal
            // 1. Otherwise tracker.init runs first and onTrackerInit carries the same arguments
            // on. Neither path sets the syncing flag.
            if (tracker.getAuthenticationBean() != null) {
                // 本地已有授权，直接调用接口创建
                syncTotal = 1;
                syncProgress = 0;
                createRunRemote(brief, rawJson, heroId);
            } else {
                // 先获取授权
                tracker.init((success, error, throwable) -> onTrackerInit(tracker, brief, rawJson, heroId, success, error, throwable), false);
            }
        }
        // 返回本地的摘要数据
        return brief;
    }

    /**
     * Callback for tracker.init. It decides by whether the tracker now holds an auth bean, not by
     * the result flag. With no bean and a throwable it only shows the error toast, and the brief
     * keeps its empty runId for a later trySync round.
     */
    private void onTrackerInit(MaraTrackerManager tracker, RunRecordBriefBean brief, String rawJson, String heroId, boolean result, String error,
                               Throwable throwable) {

        if (tracker.getAuthenticationBean() != null) {
            syncTotal = 1;
            syncProgress = 0;
            createRunRemote(brief, rawJson, heroId);
        } else if (null != throwable) {
            // With neither an auth bean nor a throwable nothing happens, and the brief simply
            // stays unsynced.
            ToastUtil.showToast(ErrorUtils.parseErrorMessage(throwable));
        }
    }

    /**
     * 删除跑步记录，已同步的先在远程服务器上删除
     *
     * @param context           上下文
     * @param brief             跑步摘要
     * @param successCallback   删除结果的回调
     */
    public void deleteRunRecord(Context context, RunRecordBriefBean brief, DataCallback<Boolean> successCallback) {
        // An unsynced brief never reached the server, so it is removed locally and true is
        // delivered at once on the caller's thread.
        if (brief.isUnsync()) {
            // 未上传过服务器，直接删除
            deleteRunRecordLocal(context, brief);
            successCallback.deliver(true);
        } else {
            // 远程删除
            apiService.updateRun(brief.runId, String.valueOf(99), brief.sportType).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<RunRecordUpdateResultBean>() {

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(RunRecordUpdateResultBean runRecordUpdateResultBean) {
                    // Deletion counts as done only when the server echoes status 99, the value
                    // sent in the request. Anything else, including a null record, leaves the
                    // local row and file untouched and delivers false on the main thread.
                    if (runRecordUpdateResultBean != null && runRecordUpdateResultBean.getRecord() != null &&
                            runRecordUpdateResultBean.getRecord().status == 99) {
                        // 删除成功
                        deleteRunRecordLocal(context, brief);
                        // After success is delivered, hero info is refreshed in the background.
                        // Its value is ignored and a failure is only logged, so the deletion
                        // result never depends on it.
                        successCallback.deliver(true);
                        // 更新英雄数据
                        AccountUtils.getInstance().refreshHeroInfo().observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                                new Observer<HeroResponseBean>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(HeroResponseBean heroResponseBean) {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.e("rdm, delete run error:" + e.getMessage(), e);
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    } else {
                        // 删除失败
                        successCallback.deliver(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // 删除失败
                    successCallback.deliver(false);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * 删除本地的数据
     * @param context   上下文
     * @param brief     记录的摘要
     */
    public final void deleteRunRecordLocal(Context context, RunRecordBriefBean brief) {
        // Removes the row by entity, then the detail file. mergeLocalAndRemote uses it as well,
        // for rows the server marks as deleted or no longer lists.
        GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().delete(brief);
        deleteLocalFile(context, brief.getFileName());
    }

    /**
     * 模式化跑步摘要数据
     *
     * @param context 上下文
     * @param runData 跑步数据
     * @param rawJson 整个数据内容
     * @return 摘要数据
     */
    public final RunRecordBriefBean buildBriefFromRun(Context context, RunRecordBean runData, String rawJson) {

        // A record that failed to parse produces no row and no file. The null return is what
        // createRun hands back to its caller.
        if (runData == null) {
            return null;
        }
        // strategyID is the id of the current run config, or "" when there is none. runnerId is
        // always stored as an empty string here.
        RunConfigBean.RunConfig runConfig = NativeRunConfigManager.getInstance().getCurrentRunConfig(context);
        String runnerId = "";
        String strategyId = runConfig == null ? "" : runConfig.getId();
        RunRecordBriefBean brief = new RunRecordBriefBean();
        brief.runnerId = runnerId;
        brief.distance = (float) runData.getDistance();
        // Pace is truncated to an int before speed is derived as 3600 / pace. Example: avrPace
        // 330.7 becomes 330 and speed about 10.91. A pace of 0 gives speed 0 instead of a float
        // division by zero.
        int pace = (int) runData.getAvrPace();
        brief.pace = (pace);
        brief.speed = pace == 0 ? 0 : 3600f / pace;
        brief.duration = (int) runData.getDuration();
        brief.startTime = runData.getStartTime();
        brief.endTime = runData.getEndTime();
        // 设备
        List<?> devices = runData.getEquipments();
        // Only the first equipment entry is kept, cast to String. A null or empty list stores "".
        brief.equipID = (devices == null || devices.isEmpty()) ? "" : (String) devices.get(0);
        brief.stepLength = (float) runData.getAvrStepLength();
        // Step frequency is multiplied by 60 and truncated. Example: 2.5 becomes 150.
        brief.stepRate = (int) (runData.getAvrStepFreq() * 60);
        brief.stepNum = (int) runData.getTotalStepNum();
        brief.strategyID = strategyId;
        // A cheat flag of 1 maps to status 2, and any other value to 1. computeStatistics adds
        // today's distance only for status 1.
        brief.status = runData.getCheatFlag() == 1 ? 2 : 1;
        // 跑步的平台
        brief.channel = "1";
        brief.runId = "";
        brief.faintDuration = "" + runData.getFaintDuration();
        brief.environment = "" + runData.getEnvironment();
        // The city name comes from Tray preferences under CITY_NAME, defaulting to "".
        net.grandcentrix.tray.AppPreferences dataStore = new net.grandcentrix.tray.AppPreferences(context);
        brief.cityName = dataStore.getString("CITY_NAME", "");
        brief.calorie = (float) runData.getCalorie();
        brief.sportType = SportType.getSelectedType(context);
        brief.altitudeDown = runData.getAltitudeDown();
        brief.altitudeUp = runData.getAltitudeUp();
        // 插入记录到数据库
        RunRecordBriefBeanDao briefDao = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao();
        // The row is inserted with offset 0, so its dbId is the current time in milliseconds. The
        // detail file is written after the insert, using the brief's file name.
        insertRunBrief(briefDao, brief, 0);
        // 直接保存跑步数据结果
        saveRunDetailFile(context, rawJson, brief);
        return brief;
    }

    /**
     * 获取最近几天的总距离
     *
     * @return 距离数据
     */
    public float getLastDaysDistance() {
        // These getters return the fields as last set by computeStatistics or clearAllData. They
        // do not reload the table.
        return lastDaysDistance;
    }

    /**
     * 获取总耗时
     *
     * @return 时长
     */
    public long getTotalDuration() {
        return totalDuration;
    }

    /**
     * 获取总计里程
     *
     * @return 距离
     */
    public float getTotalDistance() {
        return totalDistance;
    }

    /**
     * 获取今天的里程
     *
     * @return 距离
     */
    public float getTodayDistance() {
        return todayDistance;
    }

    /**
     * 获取总热量
     *
     * @return 热量
     */
    public int getTotalCalorie() {
        return totalCalorie;
    }

    /**
     * 获取总跑步次数
     *
     * @return 次数
     */
    public long getTotalCount() {
        return totalCount;
    }

    /**
     * 根据摘要的更新，重新刷新数据
     *
     * @param briefList 摘要数据
     */
    public final void computeStatistics(List<RunRecordBriefBean> briefList) {

        // 计算总的跑步次数
        totalCount = 0;
        // Every total restarts at zero, so repeated calls never double count. A null list leaves
        // them all at zero and skips the step-length update.
        totalDistance = 0;
        todayDistance = 0;
        totalDuration = 0;
        totalCalorie = 0;
        lastDaysDistance = 0;
        // 当前日期
        Calendar calendar = Calendar.getInstance();
        // The window starts exactly 30 days before now, at the current time of day. Example:
        // called at 18:00, a run that started 30 days earlier at 17:00 is outside it, and one at
        // 19:00 is inside.
        calendar.add(Calendar.DAY_OF_YEAR, -LAST_DAYS_COUNT);
        long timeBeforeCount = calendar.getTimeInMillis();
        if (briefList != null) {
            float sum1 = 0;
            float sum2 = 0;
            for (RunRecordBriefBean brief : briefList) {
                // Suspected runs are left out of every total and out of the step-length average.
                if (brief.isSuspected()) {
                    continue;
                }
                totalDuration += brief.duration;
                totalDistance += brief.distance;
                // The float calorie is added to an int field, and the compound assignment
                // truncates after each run. Example: 0 + 120.7 gives 120, then + 80.6 gives 200.
                totalCalorie += brief.calorie;
                ++totalCount;
                // startTime is stored in seconds, so it is converted to milliseconds for
                // DateUtils.isToday and the window comparison.
                long startTime = brief.startTime * 1000;
                // Today's distance counts only status 1 runs, while the totals and
                // lastDaysDistance also include status 2 runs.
                if (DateUtils.isToday(startTime) && brief.status == 1) {
                    // 截至当前日期
                    todayDistance += brief.distance;
                }
                if (startTime >= timeBeforeCount) {
                    lastDaysDistance += brief.distance;
                }
                // 用于计算步长
                if ((Float.compare(brief.stepLength, 0.75f) >= 0 && Float.compare(brief.stepLength, 1.5f) <= 0) &&
                        isWithinDays(brief.getStartTime(), 90)) {
                    sum1 += 1;
                    sum2 += brief.stepLength;
                }
            }
            // When no run qualifies, the stored average step length is left as it was.
            if (sum1 > 0) {
                RunSettingUtil.getInstance().setAvgStepLength(sum2 / sum1);
            }
        }
    }

    /**
     * 判断某个时间是否在指定的天数内
     *
     * @param timestamp 时间戳，单位是秒
     * @param days      天数
     * @return 如果是，则返回 true，否则返回 false
     */
    public final boolean isWithinDays(long timestamp, int days) {
        // The age is whole days by integer division, so a partial day is dropped. Example: 90 days
        // and 23 hours old still counts as 90 and is within 90. A future timestamp gives a
        // negative difference and is always within.
        long current = System.currentTimeMillis();
        // 计算时间差
        long diff = current / 1000 - timestamp;
        // 计算有多少天
        return diff / (24 * 3600) <= days;
    }

    /**
     * 插入摘要信息到数据库
     *
     * @param briefDao   摘要的DAO对象
     * @param brief      摘要实体
     * @param insertTime 插入的计数
     */
    public final long insertRunBrief(RunRecordBriefBeanDao briefDao, RunRecordBriefBean brief, int insertTime) {
        // dbId is the current time in milliseconds plus the caller's offset. Loops pass their
        // index, so rows inserted in the same millisecond get distinct keys. Example: time 1000
        // with offsets 0 and 1 gives 1000 and 1001.
        brief.dbId = System.currentTimeMillis() + insertTime;
        briefDao.insert(brief);
        return brief.dbId;
    }

    /**
     * 更新摘要到数据库
     *
     * @param briefDao 摘要的DAO对象
     * @param brief    摘要对象
     */
    public final void updateBriefInDb(RunRecordBriefBeanDao briefDao, RunRecordBriefBean brief) {
        // An update failure is logged and swallowed, so callers carry on as if it succeeded.
        try {
            briefDao.update(brief);
        } catch (Exception e) {
            Timber.e("rdm, update run brief, error:" + e.getMessage(), e);
        }
    }

    /**
     * 根据远程的数据，合并本地的数据
     *
     * @param remoteBriefs 远程数据
     * @return 合并后的本地数据
     */
    public final List<RunRecordBriefBean> mergeLocalAndRemote(List<RunRecordBriefBean> localBriefs, List<RunRecordBriefBean> remoteBriefs) {

        // Runs under the class lock, so two merges can't interleave their inserts and deletes.
        // When the remote list is null or empty nothing changes, and the current local rows are
        // simply reloaded.
        synchronized (RunDataManager.class) {
            // 远程的数据为空，直接返回本地的数据
            RunRecordBriefBeanDao briefDao = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao();
            // 保存远程数据到本地，和本地的数据合并
            if (remoteBriefs != null && !remoteBriefs.isEmpty()) {
                // hasChanged is reused further down as a flag meaning "this local run was found in
                // the remote list".
                boolean hasChanged;
                if (localBriefs != null && !localBriefs.isEmpty()) {
                    // 将本地的记录转换为 HashMap
                    Map<String, RunRecordBriefBean> localMap = new HashMap<>();
                    for (int i = 0; i < localBriefs.size(); i++) {
                        RunRecordBriefBean localBrief = localBriefs.get(i);
                        if (localBrief == null) {
                            continue;
                        }
                        String runIdInLocal = localBrief.getRunId();
                        // Local briefs without a runId stay out of the map, so no remote record
                        // can match an unsynced run.
                        if (!TextUtils.isEmpty(runIdInLocal)) {
                            localMap.put(runIdInLocal, localBrief);
                        }
                    }
                    // 合并每条远程的记录到本地，已有的，则更新，未有的，则插入
                    for (int i = 0; i < remoteBriefs.size(); ++i) {
                        // Each remote record is handled in its own try, so an exception on one
                        // record is logged and the rest are still merged.
                        try {
                            RunRecordBriefBean remoteBrief = remoteBriefs.get(i);
                            if (localMap.containsKey(remoteBrief.getRunId())) {
                                // 更新本地跑步记录
                                RunRecordBriefBean localBrief = localMap.get(remoteBrief.getRunId());
                                // A remote status of 99 with a local copy removes the local row
                                // and its file. A status-99 record with no local copy is skipped
                                // entirely.
                                if (99 == remoteBrief.getStatus()) {
                                    deleteRunRecordLocal(NortaRixApplication.getAppContext(), localBrief);
                                } else {
                                    // The remote brief takes the local dbId, so the update
                                    // overwrites that row. hasChange becomes true when the ossUrl
                                    // differs, which makes emitRunDetail ignore the cached file
                                    // and refetch.
                                    remoteBrief.setDbId(localBrief.dbId);
                                    remoteBrief.hasChange = !remoteBrief.ossUrl.equals(localBrief.ossUrl);
                                    updateBriefInDb(briefDao, remoteBrief);
                                }
                            } else if (99 != remoteBrief.getStatus()) {
                                // 标记为已检查奖章
                                remoteBrief.setMedalChecked(1);
                                // A record new to this device is inserted with medalChecked set to
                                // 1. The loop index is the dbId offset, keeping keys distinct
                                // within the batch.
                                insertRunBrief(briefDao, remoteBrief, i);
                            }
                        } catch (Exception e) {
                            Timber.e("rdm, update brief failed", e);
                        }
                    }
                    // 再删除服务器上没有的本地跑步记录
                    List<RunRecordBriefBean> localBriefs2 = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().loadAll();
                    for (RunRecordBriefBean localBrief2 : localBriefs2) {
                        if (localBrief2.isUnsync()) {
                            continue;
                        }
                        hasChanged = false;
                        for (RunRecordBriefBean remoteBrief : remoteBriefs) {
                            if (remoteBrief.runId.equals(localBrief2.runId)) {
                                hasChanged = true;
                                break;
                            }
                        }
                        if (!hasChanged) {
                            deleteRunRecordLocal(NortaRixApplication.getAppContext(), localBrief2);
                        }
                    }
                } else {
                    // With no local rows, every remote record whose status is not 99 is inserted
                    // as is.
                    for (int i = 0; i < remoteBriefs.size(); ++i) {
                        try {
                            RunRecordBriefBean remoteBrief = remoteBriefs.get(i);
                            if (99 != remoteBrief.getStatus()) {
                                // 从未在本地有这条记录，则直接插入
                                remoteBrief.setMedalChecked(1);
                                insertRunBrief(briefDao, remoteBriefs.get(i), i);
                            }
                        } catch (Exception e) {
                            Timber.e("rdm, inert brief failed", e);
                        }
                    }
                }
            }
            // 再次取出本地的跑步信息
            return loadLocalRunsAndStatistics();
        }
    }

    /**
     * 从本地加载完整的跑步摘要数据，并重新计算统计数据
     *
     * @return 本地跑步的摘要数据
     */
    public List<RunRecordBriefBean> loadLocalRunsAndStatistics() {

        // If loading throws, the list stays null. computeStatistics then zeroes the totals and
        // null is returned.
        List<RunRecordBriefBean> localBriefs = null;
        try {
            localBriefs = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().loadAll();
        } catch (Exception e) {
            Timber.e("rdm, load all runs, error:" + e.getMessage(), e);
        }
        if (localBriefs != null) {
            // 倒序排序
            Collections.sort(localBriefs, (RunRecordBriefBean lhs, RunRecordBriefBean rhs) -> compareStartTime(lhs, rhs));
        }
        computeStatistics(localBriefs);
        return localBriefs;
    }

    /**
     * Orders newest first by negating an ascending compare on startTime. Example: startTimes 200
     * and 100 give compare 1, negated to -1, so 200 sorts first. A null element sorts before any
     * non-null one.
     */
    public static int compareStartTime(RunRecordBriefBean lhs, RunRecordBriefBean rhs) {
        if (lhs == null && rhs == null) {
            return 0;
        }
        if (lhs == null) {
            return -1;
        }
        if (rhs == null) {
            return 1;
        }
        return -Double.compare(lhs.startTime, rhs.startTime);
    }

    /**
     * 根据本地编号从本地查询跑步摘要
     *
     * @param briefId 本地摘要的唯一编号
     * @return 跑步摘要
     */
    public RunRecordBriefBean getLatestRunBrief(long briefId) {
        // Looks up by the dbId primary key. The result is null when the row is missing or the load
        // throws.
        try {
            return GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().load(briefId);
        } catch (Exception e) {
            Timber.e("rdm", e);
            return null;
        }
    }

    /**
     * 根据远程服务器的编号查询跑步信息
     *
     * @param runId    远程的唯一编号
     * @param callback 回调，本地没有时从网络获取
     */
    public void getRunBriefByRunId(String runId, DataCallback<RunRecordBriefBean> callback) {
        // A local hit is delivered synchronously on the caller's thread. A miss fetches from the
        // network, and that result is delivered on the main thread.
        RunRecordBriefBeanDao briefDao = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao();
        RunRecordBriefBean brief = getLocalRunBriefByRunId(briefDao, runId);
        if (brief != null) {
            callback.deliver(brief);
        } else {
            HttpUtils.createService().getRunDetail(runId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    new Observer<RunRecordAdapterBean>() {

                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onNext(RunRecordAdapterBean runRecordAdapterBean) {
                            try {
                                // The fetched record is stored by runId, updating the local row if
                                // one matches or inserting otherwise. Any failure, such as a null
                                // record, is logged and the record is still delivered, possibly as
                                // null.
                                RunRecordBriefBean brief = runRecordAdapterBean.getRecord();
                                // 有则更新，无则插入
                                RunRecordBriefBean localBrief = getLocalRunBriefByRunId(briefDao, brief.getRunId());
                                if (localBrief != null) {
                                    // 更新
                                    brief.setDbId(localBrief.dbId);
                                    // 更新到数据库
                                    updateBriefInDb(briefDao, brief);
                                } else {
                                    // 插入
                                    insertRunBrief(briefDao, brief, 0);
                                }
                            } catch (Exception e) {
                                Timber.e("rdm, get run brief by id failed " + runId + " error: " + e.getMessage(), e);
                            }

                            callback.deliver(runRecordAdapterBean.getRecord());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure delivers null, so callers must treat null as "not
                            // found".
                            if (null != callback) {
                                callback.deliver(null);
                            }
                        }

                        @Override
                        public void onComplete() { }
                    });
        }
    }

    /**
     * 从数据库获取本地的摘要数据
     *
     * @param briefDao 摘要的DAO对象
     * @param runId    远程的服务器ID
     * @return 如果没有，则不存在返回空
     */
    public RunRecordBriefBean getLocalRunBriefByRunId(RunRecordBriefBeanDao briefDao, String runId) {
        // An empty runId returns null without querying, because unsynced rows all carry the empty
        // runId. greenDAO's unique() throws when more than one row matches.
        if (TextUtils.isEmpty(runId)) {
            return null;
        }
        return briefDao.queryBuilder().where(RunRecordBriefBeanDao.Properties.RunId.eq(runId)).unique();
    }

    /**
     * 获取跑步详情，本地没有时从远程获取
     *
     * @param context  上下文
     * @param brief    跑步摘要
     * @param callback 跑步记录
     */
    public void getRunDetail(Context context, RunRecordBriefBean brief, DataCallback<RunRecordBean> callback) {

        // The file is read and parsed on an io thread. The result, local or downloaded, is also
        // delivered on an io thread rather than the main thread.
        Observable.<RunRecordBean>create(emitter -> emitRunDetail(brief, context, emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<RunRecordBean>() {


            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RunRecordBean runRecordBean) {
                // A record whose startTime and distance are both not positive is taken as missing.
                // That covers the empty placeholder emitted by emitRunDetail.
                if (runRecordBean == null || (runRecordBean.getStartTime() <= 0 && runRecordBean.getDistance() <= 0)) {
                    // 从远程获取
                    fetchRecordFromOss(context, brief, callback);
                } else {
                    // 本地数据不为空，直接返回
                    callback.deliver(runRecordBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.deliver(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void emitRunDetail(RunRecordBriefBean brief, Context context, ObservableEmitter<RunRecordBean> e) throws Exception {

        RunRecordBean runRecordBean = null;
        // The local file is skipped when the brief has no file name, or when hasChange was set
        // because the server's ossUrl differs.
        if (!TextUtils.isEmpty(brief.getFileName()) && !brief.hasChange) {
            // 先判断本地是否有
            String json = loadRunDetailFile(context, brief.getFileName());
            runRecordBean = parseRunRecord(json);
        }
        // An empty RunRecordBean stands in for a missing record because RxJava 2 rejects null
        // values in onNext.
        e.onNext(null == runRecordBean ? new RunRecordBean() : runRecordBean);
        e.onComplete();
    }

    public final void fetchRecordFromOss(Context context, RunRecordBriefBean brief, DataCallback<RunRecordBean> callback) {

        // All work runs synchronously inside onNext on an io thread, including the blocking detail
        // call and the HTTP download.
        Observable.just(brief).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<RunRecordBriefBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RunRecordBriefBean runRecordBriefBean) {
                // Without an ossUrl, the run detail is fetched by runId with a blocking call to
                // obtain one. When it is non-empty it is stored on the brief and persisted.
                if (TextUtils.isEmpty(brief.getOssUrl())) {
                    try {
                        // 获取最新的数据
                        RunRecordAdapterBean record = apiService.getRunDetail(brief.getRunId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
                        String ossUrl = record.getRecord().getOssUrl();
                        if (!TextUtils.isEmpty(ossUrl)) {
                            brief.setOssUrl(ossUrl);
                            RunRecordBriefBeanDao briefDao = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao();
                            briefDao.update(brief);
                            updateBriefInDb(briefDao, brief);
                        } else {
                            Timber.e("rdm, get record remotely failed local " + brief.getDbId() + " get url empty");
                        }
                    } catch (Exception e) {
                        Timber.e("rdm, get record remotely failed local " + brief.getDbId() + " get url error: " + e.getMessage(), e);
                    }
                }
                File file = context.getDir(brief.getFileName(), Context.MODE_PRIVATE);
                if (FileUtils.isFileExists(file)) {
                    file.delete();
                }
                // A new client with 15-second read, connect and write timeouts is built for each
                // download.
                OkHttpClient client = new OkHttpClient().newBuilder().readTimeout(15, TimeUnit.SECONDS).connectTimeout(15,
                        TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).build();
                // With still no URL, null is delivered and nothing is downloaded.
                if (TextUtils.isEmpty(runRecordBriefBean.getOssUrl())) {
                    callback.deliver(null);
                    return;
                }
                Request request = new Request.Builder().url(runRecordBriefBean.getOssUrl()).build();
                String json = "";
                try {
                    // A failed request or a null body is logged, and json stays "". parseRunRecord
                    // then returns null and the callback receives null.
                    json = client.newCall(request).execute().body().string();
                } catch (IOException | NullPointerException e) {
                    // 获取不到最新的数据
                    Timber.e("rdm, get record remotely failed local " + brief.getDbId() + " get run record error: " + e.getMessage(), e);
                }
                // 存储到本地
                RunRecordBean runRecord = parseRunRecord(json);
                // Only a download that parses overwrites the local detail file. An unparsable
                // download leaves any existing file untouched.
                if (runRecord != null) {
                    saveRunDetailFile(context, json, brief);
                }
                callback.deliver(runRecord);
            }

            @Override
            public void onError(Throwable e) {
                callback.deliver(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 转换跑步数据
     *
     * @param json 要记录的新数据
     * @return 跑步的实体数据
     */
    public final RunRecordBean parseRunRecord(String json) {
        // A null or empty string, or any exception from JsonUtil, yields null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonUtil.toEntity(json, RunRecordBean.class);
        } catch (Exception e) {
            Timber.e("rdm, convert run record, error:" + e.getMessage(), e);
            return null;
        }
    }

    /**
     * 保存跑步详情到本地
     *
     * @param context         上下文
     * @param localRecordJson 跑步记录的文件数据
     * @param brief           跑步记录的摘要
     */
    public final void saveRunDetailFile(Context context, String localRecordJson, RunRecordBriefBean brief) {
        // 保存文件到本地
        // Overwrites the private file named by the brief. On Android getBytes() uses UTF-8 by
        // default, which matches the decoding in loadRunDetailFile.
        try (FileOutputStream fos = context.openFileOutput(brief.getFileName(), Context.MODE_PRIVATE)) {
            fos.write(localRecordJson.getBytes());
        } catch (IOException e) {
            // A failed write is only logged. The row stays in the table with no readable file, so
            // later local reads of it return null.
            Timber.e("rdm, save run detail, error:" + e.getMessage(), e);
        }
    }

    /**
     * 同步读取本地的跑步详情
     *
     * @param context 上下文
     * @return 跑步详情的实体对象
     */
    public RunRecordBean getRunDetailSync(Context context, RunRecordBriefBean brief) {

        // Reads on the caller's thread with no remote fallback. Null is returned when the brief
        // has no file name or the file is unreadable or unparsable.
        RunRecordBean runRecordBean = null;
        try {
            if (!TextUtils.isEmpty(brief.getFileName())) {
                // 先判断本地是否有
                String json = loadRunDetailFile(context, brief.getFileName());
                runRecordBean = parseRunRecord(json);
            }
        } catch (Exception e) {
            Timber.e("rdm, get run record locally", e);
        }
        return runRecordBean;
    }

    /**
     * 加载跑步数据
     *
     * @param context  上下文
     * @param fileName 文件名称
     * @return 跑步数据文件
     */
    public final String loadRunDetailFile(Context context, String fileName) {
        String s = null;
        // 从本地读取文件
        try (FileInputStream fis = context.openFileInput(fileName)) {
            // The buffer is sized from available(), the bytes left in the file, and filled by a
            // single read. The bytes are then decoded as UTF-8.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            s = new String(buffer, "utf-8");
        } catch (Exception e) {
            // A missing file or any other failure is logged and null is returned. An existing
            // empty file yields "".
            Timber.e("rdm, load run detail, error:" + e.getMessage(), e);
        }
        return s;
    }

    /**
     * 删除指定文件
     *
     * @param context  上下文
     * @param fileName 文件名称
     */
    public final void deleteLocalFile(Context context, String fileName) {
        // An empty or null name is ignored. The boolean result of deleteFile is not checked.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        context.deleteFile(fileName);
    }

    /**
     * 在本地删除指定时长之外的文件
     *
     * @param context 上下文
     * @param minus   时间时长，单位为天
     */
    public void deleteBeforeTwoMonth(Context context, int minus) {
        // The cutoff is the minus argument in days, checked with isWithinDays. Only detail files
        // are removed, through DataCleanManager. Rows are kept, so getRunDetail falls back to
        // fetchRecordFromOss for runs whose file is gone.
        try {
            List<RunRecordBriefBean> briefs = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().loadAll();
            for (RunRecordBriefBean brief : briefs) {
                if (!isWithinDays(brief.getStartTime(), minus)) {
                    DataCleanManager.deleteFilesByDirectory(context.getFilesDir(), brief.getFileName());
                }
            }
        } catch (Exception e) {
            Timber.e("rdm, load all runs, error:" + e.getMessage(), e);
        }
    }

    /**
     * 调用服务器，建立一次跑步记录
     *
     * @param brief 摘要
     * @param json  原始的数据
     */
    public final void createRunRemote(RunRecordBriefBean brief, String json, String heroId) {

        // Uploads the raw JSON through the tracker with the User-Agent header built by HttpUtils,
        // and handles results on the main thread. A usable response ends in onRunCreatedRemote. A
        // non-200 code or a response without either adapter is routed to onError.
        Context context = NortaRixApplication.getAppContext();
        MaraTrackerManager.getInstance(NortaRixApplication.getAppContext()).createRun(json, "User-Agent", HttpUtils.userAgentJson(),
                heroId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                new Observer<Response<MaraCloudRunRecordResultBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.e("rdm, create run sdk " + brief.getRunId() + ", start ");
                        // Progress is advanced when an upload finishes, not when it starts.
                        // syncProgress therefore counts finished uploads, and finishedCount counts
                        // the ones that succeeded.
                    }

                    @Override
                    public void onNext(Response<MaraCloudRunRecordResultBean> response) {

                        // Retrofit leaves body() null for non-successful responses, so the null
                        // check guards the adapter lookup.
                        MaraCloudRunRecordResultBean resultBean = response.body();
                        if (response.code() == 200) {
                            if (resultBean != null && resultBean.getResult() != null && (resultBean.getResult().getRecord_adapter() != null ||
                                    resultBean.getResult().getBike_record_adapter_android() != null)) {
                                // Progress is counted before the brief is updated and saved in
                                // onRunCreatedRemote.
                                advanceSyncProgress(context);
                                // 处理返回数据
                                if (!brief.getEnvironment().equals("" + 4)) {
                                    applyRecordAdapterData(brief, resultBean.getResult().getRecord_adapter());
                                    onRunCreatedRemote(brief, resultBean.getResult().getRecord_adapter().getPbs());
                                } else {
                                    // 骑车
                                    MaraCloudRunRecordResultBean.MaraCloudRunRecordResult.RecordAdapterBean.MaraCloudRunRecord record =
                                            resultBean.getResult().getBike_record_adapter_android();
                                    brief.runId = record.getId();
                                    brief.ossUrl = record.getOssUrl();
                                    onRunCreatedRemote(brief, null);
                                }
                                // The return skips the error fallback. onComplete then follows and
                                // calls finishSync.
                                return;
                            }
                        }
                        // 网关错误，回调错误
                        Timber.e("rdm, create run sdk " + brief.getRunId() + ", gateway error B and start fallback");
                        // An unusable response is handled as an error. onError counts the progress
                        // once, shows no toast because the message parser gets a plain Throwable,
                        // and broadcasts FAIL.
                        onError(new Throwable("unknown"));
                    }

                    @Override
                    public void onError(Throwable e) {

                        Timber.e("rdm, create run sdk " + brief.getRunId() + ", failed: " + e.getMessage());
                        // A failure still counts toward syncProgress. The brief keeps its empty
                        // runId, so the next trySync round queues it again.
                        advanceSyncProgress(context);
                        onCreateRunError(brief, ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        // finishSync closes the round only if every queued brief has been counted.
                        // Otherwise it does nothing and later callbacks try again.
                        Timber.e("rdm, create run sdk " + brief.getRunId() + ", completed");
                        finishSync(context);
                    }
                });
    }

    /**
     * 重置远程的编号和 OSS 的地址
     *
     * @param brief             摘要
     * @param recordAdapterBean 编号与地址
     */
    public final void applyRecordAdapterData(RunRecordBriefBean brief, MaraCloudRunRecordResultBean.MaraCloudRunRecordResult.RecordAdapterBean recordAdapterBean) {

        // If the adapter or its record is null, the brief is left as it was. Its runId then stays
        // "", so it remains unsynced after being saved.
        if (null != recordAdapterBean && null != recordAdapterBean.getRecord()) {
            MaraCloudRunRecordResultBean.MaraCloudRunRecordResult.RecordAdapterBean.MaraCloudRunRecord record = recordAdapterBean.getRecord();
            brief.runId = record.getId();
            brief.ossUrl = record.getOssUrl();
        }
    }

    /**
     * 上传记录失败
     *
     * @param brief 上传错误的摘要信息
     */
    public final void reportCreateFailure(RunRecordBriefBean brief) {
        // Reports a failure with no message, so onCreateRunError shows no toast and only ends the
        // round and broadcasts.
        onCreateRunError(brief, null);
    }

    /**
     * 表示当前摘要上传失败，可能是服务器错误，也可能是本地网络错误
     *
     * @param brief        摘要信息
     * @param errorMessage 错误信息
     */
    public final void onCreateRunError(RunRecordBriefBean brief, String errorMessage) {

        if (brief == null) {
            Timber.e("rdm, create run failed for empty brief");
        } else {
            Timber.e("rdm, create run failed for local:" + brief.getDbId() + (TextUtils.isEmpty(errorMessage) ? "" : (" error:" + errorMessage)));
        }
        // 错误提示
        if (!TextUtils.isEmpty(errorMessage)) {
            // The toast is posted to the main thread, because this method is reached from receiver
            // and Rx callbacks on various threads. The emitted "" value is ignored.
            Observable.just("").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ss -> showToast(errorMessage, ss), Timber::e);
        }
        NortaRixApplication context = NortaRixApplication.getAppContext();
        // finishSync runs before the FAIL broadcast. It closes the round only if progress has
        // reached the total.
        finishSync(context);
        sendSyncBroadcast(context, EVENT_RUN_SYNC_FAIL, brief);
    }

    /**
     * Has the two-argument shape the lambda in onCreateRunError needs. The second argument is the
     * unused emitted string.
     */
    public static void showToast(String errorMessage, String non) throws Exception {
        ToastUtil.showToast(errorMessage);
    }

    /**
     * 表示远程创建记录成功
     *
     * @param brief       摘要
     * @param newRunPbArr 新的个人最好成绩
     */
    public final void onRunCreatedRemote(RunRecordBriefBean brief, ArrayList<RunPb> newRunPbArr) {

        Timber.e("rdm, create run finished for local:" + brief.getDbId() + " remote:" + brief.getRunId());
        // Counts a success, then saves the brief with its new runId so it leaves the unsynced
        // query. It broadcasts OK, then any personal bests, and lastly checks whether the round is
        // done.
        ++finishedCount;
        NortaRixApplication context = NortaRixApplication.getAppContext();
        // 已经与远程建立连接
        RunRecordBriefBeanDao briefDao = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao();
        updateBriefInDb(briefDao, brief);
        sendSyncBroadcast(context, EVENT_RUN_SYNC_OK, brief);
        // 看下可以刷新 PB 数据
        sendRunPbBroadcast(context, newRunPbArr);
        // 检查同步是否结束
        finishSync(context);
    }

    /**
     * 处理跑步个人记录信息
     *
     * @param context   上下文
     * @param newRunPbs 最新的记录
     */
    public final void sendRunPbBroadcast(Context context, ArrayList<RunPb> newRunPbs) {

        // A null or empty list sends nothing. Otherwise the list goes out under KEY_PB with event
        // EVENT_RUN_PB on the ACTION_RUN_SYNC action.
        if (newRunPbs != null && !newRunPbs.isEmpty()) {
            // 刷新到个人中心页面
            Intent intent = new Intent().setAction(ACTION_RUN_SYNC).putExtra(KEY_EVENT, EVENT_RUN_PB);
            intent.putExtra(KEY_PB, newRunPbs);
            context.getApplicationContext().sendBroadcast(intent);
            Timber.e("rdm, run pb broadcast");
        }
    }

    /**
     * 发送通知给摘要页面
     *
     * @param context 上下文
     * @param event   事件类型
     * @param brief   相关的摘要
     */
    public final void sendSyncBroadcast(Context context, int event, RunRecordBriefBean brief) {

        // Sent through the application context with the ACTION_RUN_SYNC action. The brief is
        // attached only when non-null, so ALL_FINISHED and auth failures carry none.
        final Intent intent = new Intent().setAction(ACTION_RUN_SYNC).putExtra(KEY_EVENT, event);
        if (brief != null) {
            intent.putExtra(KEY_RUN_BRIEF, brief);
        }
        context.getApplicationContext().sendBroadcast(intent);
        Timber.e("rdm, run upload broadcast:" + event);
    }

    /**
     * 将某个摘要在本地标记为已检查奖章
     *
     * @param localBriefId 跑步摘要
     */
    public void setRunMedalChecked(RunRecordBriefBean localBriefId) {

        // The parameter is a brief entity, not an id. It is marked checked in memory and saved,
        // and a save failure is only logged.
        try {
            RunRecordBriefBeanDao briefDao = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao();
            localBriefId.setMedalChecked(1);
            briefDao.update(localBriefId);
        } catch (Exception e) {
            Timber.e("rdm, medal checked update error: " + e.getMessage(), e);
        }
    }

    /**
     * 检查同步是否全部结束
     *
     * @param context 上下文
     */
    public final void finishSync(Context context) {
        // Ends a sync round once every queued brief has finished or been skipped. The completion toast, the
        // ALL_FINISHED broadcast and the hero refresh happen only when at least one upload
        // succeeded and successes reach syncTotal. In every case the notification is cancelled,
        // and syncing and the counters are reset under the class lock used by trySync and
        // advanceSyncProgress. A round with syncTotal 0, such as an empty queue or a failed auth
        // lookup, passes straight through this branch with no toast.
        if (syncProgress >= syncTotal) {
            if (finishedCount > 0 && finishedCount >= syncTotal) {
                // 一次同步完成
                ToastUtil.showToast(R.string.run_list_auto_sync_done);
                sendSyncBroadcast(context, EVENT_RUN_SYNC_ALL_FINISHED, null);
                AccountUtils.getInstance().refreshHeroInfo().observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<HeroResponseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HeroResponseBean heroResponseBean) {
                        // In a round started by trySync, onReceive has already unregistered the
                        // receiver and cleared syncReceiver. This call then finds null and does
                        // nothing.
                        unRegisterReceiver();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
            // 取消通知
            cancelNotification(context);
            synchronized (RunDataManager.class) {
                syncing = false;
                syncProgress = 0;
                syncTotal = 0;
                finishedCount = 0;
            }
        }
    }

    public final void cancelNotification(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context
                    .NOTIFICATION_SERVICE);
            // Uses the same notification id as showSyncNotification, so it removes the progress
            // notification posted there. Failures are logged.
            notificationManager.cancel(42195);
        } catch (Exception e) {
            Timber.e("rdm, remove notify error: " + e.getMessage(), e);
        }
    }

    // ================================================================================================
    // 后台同步逻辑 BEGIN
    // ================================================================================================

    /**
     * 是否正在同步，避免多次触发同步
     *
     * @return 如果是则返回 true，否则返回 false
     */
    public boolean isSyncing() {
        return syncing;
    }

    public long getUnsyncCountExactly() {
        // Counts through isUnsync on every loaded row in memory. getUnsyncCount instead counts, in
        // SQL, rows whose runId equals the empty string.
        List<RunRecordBriefBean> briefs = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().loadAll();
        int size = 0;
        try {
            for (int i = 0; i < briefs.size(); ++i) {
                if (briefs.get(i) == null) {
                    continue;
                }
                if (briefs.get(i).isUnsync()) {
                    ++size;
                }
            }
        } catch (Exception e) {
            Timber.e("rdm, get unsync count exactly, error: " + e.getMessage(), e);
        }
        return size;
    }

    public long getUnsyncCount() {
        try {
            // The SQL comparison with "" does not match rows whose runId is NULL. Any failure
            // returns 0.
            return GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().queryBuilder().where(
                    RunRecordBriefBeanDao.Properties.RunId.eq("")).count();
        } catch (Exception e) {
            Timber.e("rdm, get unsync count, error: " + e.getMessage(), e);
            return 0;
        }
    }

    /**
     * 获取全部跑步总汇
     *
     * @param callback 回调函数
     */
    public void getRunList(boolean sync, DataCallback<List<RunRecordBriefBean>> callback) {

        // The local load runs first in every case and refreshes the totals. With sync false the
        // local list is delivered at once. With sync true, a remote fetch runs when logged in or
        // when nothing is stored locally; otherwise the local list is delivered.
        List<RunRecordBriefBean> localBriefs = loadLocalRunsAndStatistics();
        if (!sync) {
            if (callback != null) {
                callback.deliver(localBriefs);
            }
        } else if (AccountUtils.getInstance().isLoggedIn() || localBriefs == null || localBriefs.isEmpty()) {
            // 需要获取最新的摘要
            apiService.getRunList("{1,2,3,99}").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                    new Observer<RunListBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(RunListBean runListBean) {
                            // The merge and the callback both run on an io thread, not the main
                            // thread.
                            mergeRunList(runListBean, callback);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                callback.deliverError(e);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else if (callback != null) {
            callback.deliver(localBriefs);
        }
    }

    public final void mergeRunList(RunListBean runListBean, DataCallback<List<RunRecordBriefBean>> callback) {
        // 获取当前的摘要
        List<RunRecordBriefBean> localBriefs = loadLocalRunsAndStatistics();
        // 再同步到本地
        List<RunRecordBriefBean> remoteBriefs = new ArrayList<>();
        // Null items and items without a record are skipped. If nothing remains,
        // mergeLocalAndRemote leaves the table as it is.
        if (runListBean.getRecords() != null) {
            for (RunListBean.RunListItemBean item : runListBean.getRecords()) {
                if (item != null && item.getRecord() != null) {
                    remoteBriefs.add(item.getRecord());
                }
            }
        }
        // The merge returns a freshly loaded, newest-first list and recomputes the totals before
        // it is delivered.
        localBriefs = mergeLocalAndRemote(localBriefs, remoteBriefs);
        if (callback != null) {
            callback.deliver(localBriefs);
        }
    }

    /**
     * 获取某个时间之后的摘要
     *
     * @param startTime 开始时间
     * @param callback  回调函数
     */
    public void getRunListAfter(long startTime, DataCallback<List<RunRecordBriefBean>> callback) {
        // Selects rows whose startTime is strictly greater than the argument, in the seconds
        // stored on each brief. The list is unsorted and delivered synchronously.
        List<RunRecordBriefBean> briefAfterList = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().queryBuilder().where(
                RunRecordBriefBeanDao.Properties.StartTime.gt(startTime)).list();
        if (callback != null) {
            callback.deliver(briefAfterList);
        }
    }

    /**
     * 某个跑步成功之后的奖章
     *
     * @param brief    跑步的奖章信息
     * @param callback 回调函数
     */
    public void getRunMedals(RunRecordBriefBean brief, DataCallback<List<MedalBean>> callback) {

        // The "runing" category string and the brief's runId are passed to the reward endpoint as
        // they stand.
        HttpUtils.createService().getMedalReward("runing", brief.getRunId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<RewardResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RewardResponse rewardResponse) {
                        // Any non-null response marks the brief as medal-checked, even with no
                        // reward. The callback runs only when a reward is present, and on error it
                        // is never called.
                        if (rewardResponse != null) {
                            // 标记摘要已查询
                            setRunMedalChecked(brief);
                            // 回调上获取奖励
                            if (rewardResponse.getReward() != null) {
                                if (callback != null) {
                                    callback.deliver(rewardResponse.getReward().getMedal());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("rdm, medal check error: " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取某个运动类型的总记录
     *
     * @param full 是否包括未上传的
     * @return 运动类型的总距离
     */
    public Map<String, Float> getDistancesByTypes(boolean full) {
        // Sums distance per sportType string over the freshly loaded list. Suspected runs are
        // always excluded, and unsynced runs only when full is false.
        List<RunRecordBriefBean> beans = loadLocalRunsAndStatistics();
        Map<String, Float> distances = new HashMap<>();
        float distance;
        for (RunRecordBriefBean brief : beans) {
            if ((!full && brief.isUnsync()) || brief.isSuspected()) {
                continue;
            }
            String index = brief.getSportType();
            if (distances.containsKey(index)) {
                distance = distances.get(index) + brief.getDistance();
                distances.put(index, distance);
            } else {
                distances.put(index, brief.getDistance());
            }
        }
        // Type "2" is folded into type "0". Example: {"0": 5, "2": 3} becomes {"0": 8}, and {"2":
        // 3} alone becomes {"0": 3}.
        if (distances.containsKey("2")) {
            float dis = distances.get("2");
            if (distances.containsKey("0")) {
                distance = distances.get("0");
                distances.put("0", distance + dis);
            } else {
                distances.put("0", dis);
            }
            distances.remove("2");
        }
        return distances;
    }

    /**
     * 触发程序伴随接口同步开始
     *
     * @param context 上下文
     */
    public void trySync(final Context context) {


        if (context == null) {
            return;
        }

        if (AccountUtils.getInstance().isLoggedIn()) {
            Timber.e("rdm, try sync");
            // The syncing check and the later set under the lock are separate steps. The flag is
            // cleared only in finishSync.
            if (syncing) {
                Timber.e("rdm, try sync, already syncing, stopped");
                // 不允许重复触发
                return;
            }
            synchronized (RunDataManager.class) {
                syncing = true;
            }
            Timber.e("rdm, try sync, ready to start");
            // 获取接口授权信息
            IntentFilter filter = new IntentFilter();
            filter.addAction(AUTH_BEAN);
            // The receiver is registered as not exported, so it only gets AUTH_BEAN broadcasts
            // from this app. The service is then started with the auth-request extra, and
            // SyncReceiver handles the AUTH_BEAN broadcast that follows.
            context.registerReceiver(syncReceiver = new SyncReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
            Intent intentService = new Intent(context, MaraDataService.class);
            intentService.putExtra("nortarix.dataservice.get.auth.bean", true);
            context.startService(intentService);
        } else {
            Timber.e("rdm, try sync, not logged in, stopped");
        }
    }

    /**
     * 取消广播事件
     */
    public void unRegisterReceiver() {
        // Unregisters through the application context and clears the field. Nothing happens when
        // no receiver is held.
        if (syncReceiver != null) {
            NortaRixApplication.getAppContext().unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
    }

    /**
     * 前进进度
     *
     * @param context 上下文，用于更新通知进度
     */
    public final void advanceSyncProgress(Context context) {

        // Once progress has reached the total, finishSync is called instead of incrementing, so
        // syncProgress never passes syncTotal. Example: syncTotal 2 gives notifications reading 1
        // of 2, then 2 of 2, and a third call goes to finishSync.
        if (syncProgress >= syncTotal) {
            finishSync(context);
        } else {
            synchronized (RunDataManager.class) {
                ++syncProgress;
            }
            showSyncNotification(context);
        }
    }

    public final void showSyncNotification(Context context) {

        // 状态栏通知进度
        context = context.getApplicationContext();
        // 关联跑步历史界面
        Intent intent = new Intent(context, SportListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification opens the run list activity in a new task.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 300, intent, 0);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is the package name plus "data", with minimum importance. It is recreated
        // on every call on Android O and later, which leaves an existing channel's importance
        // unchanged.
        String channel = context.getPackageName() + "data";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel, "默认", NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The text fills the run_list_sync_in_progress format with the current syncProgress and
        // syncTotal, read when the notification is built.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel).setSmallIcon(R.mipmap.ic_launcher).setColor(
                ContextCompat.getColor(context, R.color.colorAccent)).setDefaults(32).setContentText(String.format
                (Locale.getDefault(), context.getString(R.string.run_list_sync_in_progress), syncProgress, syncTotal)).setContentIntent(
                pendingIntent).setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // Posting under the same id replaces the previous notification, so it updates in place
        // until cancelNotification removes it.
        notificationManager.notify(42195, builder.build());
    }

    // ================================================================================================
    // 后台同步逻辑 END
    // ================================================================================================

    public static abstract class DataCallback<T> {

        /**
         * deliver forwards to the abstract dataReceived on whatever thread the caller is on.
         * deliverError forwards to errorOccurred, which ignores errors unless overridden.
         */
        public void deliver(T dat) {
            dataReceived(dat);
        }

        public void deliverError(Throwable error) {
            errorOccurred(error);
        }

        public abstract void dataReceived(T dat);

        public void errorOccurred(Throwable error) {
        }
    }
}
