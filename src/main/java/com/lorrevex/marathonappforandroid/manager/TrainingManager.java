/*
 * Manages the user's training camp enrollment. It wraps ApiService calls in Rx streams and caches
 * the joined schedule detail as JSON in the "training_data" app file. It also keeps in preferences
 * a background image URL and the ids of training days already shown automatically. getInstance
 * returns one lazily created shared instance, and its constructor restores that preference state
 * and preloads the background. The cached detail is read through loadLocalDetail and
 * readSerializable and written through saveDetail and writeSerializable. Cancelling clears both
 * the file and the background URL once the server answers.
 */
package com.lorrevex.marathonappforandroid.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCampResponse;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCategory;
import com.lorrevex.marathonappforandroid.bean.training.TrainingDay;
import com.lorrevex.marathonappforandroid.bean.training.TrainingExistence;
import com.lorrevex.marathonappforandroid.bean.training.TrainingJoinResult;
import com.lorrevex.marathonappforandroid.bean.training.TrainingSchedule;
import com.lorrevex.marathonappforandroid.bean.training.TrainingScheduleDetail;
import com.lorrevex.marathonappforandroid.bean.training.TrainingSchedulesResponse;
import com.lorrevex.marathonappforandroid.network.ApiService;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.Logger;

import net.grandcentrix.tray.AppPreferences;

/**
 * 训练营管理
 */
public class TrainingManager {

    /**
     * Set lazily by getInstance and shared by all callers.
     */
    public static TrainingManager instance;
    public ApiService apiService;
    public AppPreferences prefs;
    public String trainingDayBgUrl;
    /**
     * In-memory copy of the shown day ids, stored in preferences as one comma-joined string.
     */
    public List<String> autoShownDays = new ArrayList<>();

    /**
     * Needs NortaRixApplication.getAppContext() to be available. Restores the background URL and
     * the shown day ids from preferences.
     */
    public TrainingManager() {
        this.apiService = HttpUtils.createService();
        this.prefs = new AppPreferences(NortaRixApplication.getAppContext());
        this.trainingDayBgUrl = this.prefs.getString("pref_training_bg", "");
        // The preload is a no-op when no URL was stored.
        this.preloadTrainingBg();
        this.loadAutoShownDays();
    }

    /**
     * Static entry point so the anonymous observer in emitTrainingPlan can save the detail through
     * the outer instance.
     */
    public static void cacheDetail(TrainingManager manager, TrainingScheduleDetail detail) {
        manager.saveDetail(detail);
    }

    /**
     * 获取实例
     */
    public static TrainingManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both passed the first check from each creating one.
        if (null == instance) {
            synchronized (TrainingManager.class) {
                if (null == instance) {
                    instance = new TrainingManager();
                }
            }
        }
        return instance;
    }

    /**
     * 退出营地，取消计划
     */
    public Observable<Boolean> cancelTraining(TrainingSchedule schedule) {
        // Nothing is sent until subscription. When the server answers, local data is cleared and
        // then true is emitted. A request error is passed to the subscriber.
        return Observable.create(emitter -> cancelTrainingRequest(schedule, emitter));
    }

    /**
     * 清除本地缓存数据
     */
    public void clear() {
        // Deletes the cached detail file and resets the background URL in memory and preferences.
        // The shown day ids are kept.
        this.deleteLocalData();
        this.setTrainingDayBgUrl("");
    }

    /**
     * Unlike the other network wrappers there is no observeOn, so the result arrives on an io
     * thread.
     */
    public Observable<TrainingCampResponse> getCampDetail(String courseId) {
        return Observable.create(emitter -> emitCampDetail(courseId, emitter));
    }

    /**
     * 获取到我加入的训练课程
     * <br/><br/>
     * 如果网络请求出现错误，调用方需处理
     *
     * @param courseId 课程ID
     */
    public Flowable<TrainingScheduleDetail> getMine(String courseId, String planId) {
        // May emit twice, first the cached detail and then the network one. BUFFER keeps both if
        // downstream is slow. planId is passed as the scheduleId of the plan request.
        return Flowable.create(emitter -> emitTrainingPlan(planId, courseId, emitter), BackpressureStrategy.BUFFER);
    }

    /**
     * 获取已报名的训练数据
     */
    public Observable<TrainingScheduleDetail> getMineLocally() {
        // Emits the cached detail only when it exists, and otherwise emits nothing.
        return Observable.create(emitter -> emitLocalDetail(emitter));
    }

    /**
     * 获取计划
     */
    public Observable<TrainingSchedulesResponse> getPlans(TrainingCategory category) {
        // Goes straight to the API with the category's value and camp id, and delivers the result
        // on the main thread.
        return this.apiService.trainingPlanSchedules(category.getValue(), category.getTrainCampID())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public String getTrainingDayBgUrl() {
        return trainingDayBgUrl;
    }

    /**
     * Appends without checking for duplicates and rewrites the whole stored list on every call.
     */
    public final void addAutoShownDay(String dayId) {
        this.autoShownDays.add(dayId);
        this.prefs.put("pref_auto_shown_days", TextUtils.join(",", this.autoShownDays));
    }

    /**
     * 检查是否已加入训练营
     */
    public Observable<TrainingExistence> hasJoined(String courseId) {
        // Answers from the cached detail when it belongs to this camp, and otherwise asks the
        // server.
        return Observable.create(emitter -> emitJoined(courseId, emitter));
    }

    /**
     * 加入训练营
     */
    public Observable<Boolean> joinTraining(String courseId, String scheduleId, long startTime) {
        return Observable.create(emitter -> emitJoinTraining(courseId, scheduleId, startTime, emitter));
    }

    /**
     * TextUtils.split returns an empty array for an empty string, so no empty id is added when
     * nothing is stored. Entries are appended to whatever the list already holds.
     */
    public final void loadAutoShownDays() {
        String str = this.prefs.getString("pref_auto_shown_days", "");
        String[] query = TextUtils.split(str, ",");
        if (null != query) {
            this.autoShownDays.addAll(Arrays.asList(query));
        }
    }

    @Nullable
    public final <T extends Serializable> T readSerializable(Context context, String filename, Class<T> classType) {
        String jsonString = "";
        try {
            FileInputStream inputStream = context.openFileInput(filename);
            int length = inputStream.available();
            byte[] bytes = new byte[length];
            inputStream.read(bytes);
            jsonString = new String(bytes, "UTF-8");
            inputStream.close();
        } catch (IOException e) {
            Logger.logError(e);
        }
        try {
            return JsonUtil.toEntity(jsonString, classType);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    @Nullable
    public final TrainingScheduleDetail loadLocalDetail() {
        Context context = NortaRixApplication.getAppContext();
        return readSerializable(context, "training_data", TrainingScheduleDetail.class);
    }

    /**
     * Loads the URL into an empty Glide target, which only warms Glide's cache so the background
     * shows faster later.
     */
    public final void preloadTrainingBg() {
        if (TextUtils.isEmpty(this.trainingDayBgUrl)) {
            return;
        }
        Glide.with(NortaRixApplication.getAppContext()).asBitmap().load(this.trainingDayBgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

            }
        });
    }

    /**
     * Skips empty names. The result of deleteFile is not checked.
     */
    public final void deleteFileSafely(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        context.deleteFile(fileName);
    }

    /**
     * A null URL is stored as "" in preferences but stays null in the field. The preload then
     * skips it, because TextUtils.isEmpty treats null as empty.
     */
    public void setTrainingDayBgUrl(String url) {
        this.trainingDayBgUrl = url;
        this.prefs.put("pref_training_bg", null == url ? "" : url);
        this.preloadTrainingBg();
    }

    public final void deleteLocalData() {
        this.deleteFileSafely(NortaRixApplication.getAppContext(), "training_data");
    }

    /**
     * Returns true only the first time a given day id is seen, and records it so later calls
     * return false, even after a restart. Example: the first call for day "d1" returns true, and a
     * second call returns false.
     */
    public boolean tryShowDayAutomatically(TrainingDay day) {
        if (day == null) {
            return false;
        }
        if (autoShownDays.contains(day.getId())) {
            return false;
        }
        this.addAutoShownDay(day.getId());
        return true;
    }

    /**
     * Try-with-resources closes the stream even when the write throws. Any exception is logged and
     * not rethrown.
     */
    public final <T extends Serializable> void writeSerializable(Context context, String filename, T entity) {
        try (FileOutputStream outputStream = context.openFileOutput(filename, 0)) {
            outputStream.write(JsonUtil.toJson(entity).getBytes());
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * The second and third request arguments are the fixed values "1" and "". clear runs before
     * true is emitted, so subscribers already see the local data removed.
     */
    private void cancelTrainingRequest(TrainingSchedule schedule, ObservableEmitter<Boolean> emitter) throws Exception {
        this.apiService
                .cancelTraining(schedule.getTrainCampID(), "1", "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrainingJoinResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TrainingJoinResult response) {
                        TrainingManager.this.clear();
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void emitCampDetail(String courseId, ObservableEmitter<TrainingCampResponse> emitter) throws Exception {
        this.apiService.trainingCampDetail(courseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<TrainingCampResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TrainingCampResponse response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A result without mySchedule is reported as a NullPointerException. The onComplete that
     * follows is ignored by the emitter because it has already terminated.
     */
    private void emitJoinTraining(String courseId, String planId, long startTime, ObservableEmitter<Boolean> emitter) throws Exception {
        apiService.joinTraining(courseId, planId, startTime)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrainingJoinResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TrainingJoinResult result) {
                        if (result.getMySchedule() != null) {
                            emitter.onNext(true);
                        } else {
                            emitter.onError(new NullPointerException());
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The local shortcut needs a cached schedule whose camp id equals courseId. It then builds the
     * existence answer from the cache without a network call. courseId must not be null.
     */
    private void emitJoined(String courseId, ObservableEmitter<TrainingExistence> emitter) throws Exception {
        TrainingScheduleDetail detail = this.loadLocalDetail();
        if (null != detail && null != detail.getSchedule() && courseId.equals(detail.getSchedule().getTrainCampID())) {
            TrainingExistence existence = new TrainingExistence();
            existence.setIsExist(true);
            existence.setScheduleID(detail.getSchedule().getScheduleID());
            existence.setMyScheduleID(detail.getSchedule().getId());
            emitter.onNext(existence);
            emitter.onComplete();
        } else {
            this.apiService.isTrainingExisted(courseId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<TrainingExistence>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(TrainingExistence existence) {
                            emitter.onNext(existence);
                        }

                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * <p>先发出本地缓存数据（如有），再拉取网络数据</p>
     * <p>仅当返回的营地与 campId 一致时才写入本地缓存</p>
     */
    private void emitTrainingPlan(String scheduleId, String campId, FlowableEmitter<TrainingScheduleDetail> emitter) throws Exception {
        TrainingScheduleDetail local = this.loadLocalDetail();
        if (null != local) {
            emitter.onNext(local);
        }
        // The network detail is emitted even when its camp id does not match, and is simply not
        // cached. Completion follows that single network item.
        this.apiService
                .trainingPlanDetail(scheduleId, campId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<TrainingScheduleDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TrainingScheduleDetail detail) {
                        if (null != detail.getTrainCamp()
                                && campId.equals(detail.getTrainCamp().getId())) {
                            cacheDetail(TrainingManager.this, detail);
                        }
                        emitter.onNext(detail);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Emits only when a cached detail exists.
     */
    private void emitLocalDetail(ObservableEmitter<TrainingScheduleDetail> emitter) throws Exception {
        TrainingScheduleDetail local = this.loadLocalDetail();
        if (null != local) {
            emitter.onNext(local);
        }
    }

    /**
     * Overwrites "training_data" with this detail as JSON, replacing any earlier one.
     */
    public final void saveDetail(TrainingScheduleDetail detail) {
        this.writeSerializable(NortaRixApplication.getAppContext(), "training_data", detail);
    }

}
