/*
 * Runs the plan-selection screen for one category of a training camp. The constructor hides the
 * confirm bar, wires refresh and retry, and creates the adapter; it starts no request itself, so
 * loading goes through refresh. While the list is empty, refresh loads the schedules. Once the
 * list has items, a refresh instead asks whether the user has already joined this camp and, if so,
 * jumps to that schedule. Loading or tapping a schedule selects it and resets the start date to
 * today's midnight, which changeStartDate can move within the camp's apply window. After the login
 * check, confirmJoin sends the camp, the schedule and the start in seconds, and success opens the
 * schedule detail and closes with RESULT_OK.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.TrainingPlansAdapter;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCamp;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCategory;
import com.lorrevex.marathonappforandroid.bean.training.TrainingExistence;
import com.lorrevex.marathonappforandroid.bean.training.TrainingSchedule;
import com.lorrevex.marathonappforandroid.bean.training.TrainingSchedulesResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingPlansBinding;
import com.lorrevex.marathonappforandroid.manager.TrainingManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TrainingPlansViewModel extends BaseViewModel {

    /**
     * Label bound to the view; its matching value is startDateMillis, the local midnight of the
     * chosen day, which stays 0 until a date is set.
     */
    public final ObservableField<String> startDate = new ObservableField<>();

    public BaseActivity activity;
    public ActivityTrainingPlansBinding binding;
    public TrainingPlansAdapter adapter;

    public TrainingCategory category;

    public long startDateMillis;
    public TrainingCamp camp;

    public TrainingPlansViewModel(BaseActivity activity, ActivityTrainingPlansBinding binding, TrainingCamp camp, TrainingCategory category) {
        this.activity = activity;
        this.binding = binding;
        this.camp = camp;
        this.category = category;
        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                binding.swipeRefresh.autoRefresh();
            }

            @Override
            public void exceptionOccurred(int e) {

            }
        });
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_run, R.string.match_empty);
        // The confirm bar stays hidden until updateEmptyState sees at least one schedule.
        binding.vConfirm.setVisibility(View.GONE);
        init();
    }

    public View.OnClickListener itemClickListener = v -> onItemClick(v);

    private void onItemClick(View view) {

        if (view == null || view.getTag() == null || !(view.getTag() instanceof TrainingSchedule)) {
            return;
        }

        // Selecting a schedule resets the start date to today, which discards any date picked
        // earlier in the calendar.
        adapter.setSelected((TrainingSchedule) view.getTag());
        updateStartDate(Calendar.getInstance().getTime());
    }

    private void onSwipeRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    public void back(View view) {
        if (view == null) return;
        activity.finish();
    }

    public void changeStartDate(View view) {

        if (view == null) return;

        if (camp == null) return;

        // The calendar opens on the current start date and is bounded by the camp's apply start
        // and end, which are converted from seconds. The chosen date goes through updateStartDate.
        DialogUtil.showCalendarDialog(activity,
                activity.getString(R.string.training_plan_select_date),
                activity.getString(R.string.dialog_save),
                activity.getString(R.string.dialog_cancel),
                new Date(startDateMillis),
                new Date(camp.getApplyStartTime() * 1000L),
                new Date(camp.getApplyEndTime() * 1000L),
                this::updateStartDate);
    }

    public void confirm(View v) {
        // Joining proceeds only when hasLoggedInOrShow returns true.
        if (DialogUtil.hasLoggedInOrShow(activity, 0)) {
            confirmJoin();
        }
    }

    public final void init() {
        adapter = new TrainingPlansAdapter(activity, itemClickListener);
        binding.lstPlans.setLayoutManager(new LinearLayoutManager(activity));
        binding.lstPlans.setAdapter(adapter);
    }

    public final void updateEmptyState() {
        // With no schedules, both the list and the join action are replaced by the no-data view.
        if (adapter.getItemCount() == 0) {
            binding.exceptionIndicator.showNoData();
            binding.vConfirm.setVisibility(View.GONE);
        } else {
            binding.exceptionIndicator.hide();
            binding.vConfirm.setVisibility(View.VISIBLE);
        }
    }

    public final void setSchedules(List<TrainingSchedule> schedules) {

        // The list is passed on even when null. Only a non-empty list gets its first schedule
        // preselected and today as the default start.
        adapter.setData(schedules);

        updateEmptyState();

        if (schedules != null && !schedules.isEmpty()) {
            adapter.setSelected(schedules.get(0));
            // 设置日期
            updateStartDate(Calendar.getInstance().getTime());
        }

    }

    public final void checkExistingJoin() {
        // Asks about the camp ID carried by the category. The request runs on the io scheduler and
        // is observed on the main thread, because the callbacks touch views.
        TrainingManager.getInstance()
                .hasJoined(category.getTrainCampID())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrainingExistence>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TrainingExistence trainingExistence) {
                        // Navigates only when the exists flag is true and a schedule ID is
                        // present; otherwise the screen stays as it is.
                        if (trainingExistence != null && trainingExistence.isIsExist()
                                && !TextUtils.isEmpty(trainingExistence.getScheduleID())) {
                            // 已经加入了训练赛，需要跳转到详情
                            navigateToScheduleDetail(trainingExistence.getScheduleID());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped on error and on completion, not in onNext.
                        binding.swipeRefresh.finishRefresh();
                        Timber.e("training", e);
                    }

                    @Override
                    public void onComplete() {
                        binding.swipeRefresh.finishRefresh();
                    }
                });
    }

    public final void loadPlans() {

        TrainingManager.getInstance()
                .getPlans(category)
                .subscribe(new Observer<TrainingSchedulesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TrainingSchedulesResponse response) {
                        binding.swipeRefresh.finishRefresh();
                        setSchedules(response.getDatas());
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void refresh() {
        // The choice depends on the adapter's row count: an empty or missing list loads plans, and
        // a filled list only checks for an existing join.
        if (adapter != null && adapter.getItemCount() > 0) {
            checkExistingJoin();
        } else {
            loadPlans();
        }
    }

    public final void updateStartDate(Date date) {
        // Cuts the chosen date to local midnight, so 15:30 on a given day and 08:00 on that same
        // day both give the same startDateMillis.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        // Fixed year-month-day pattern without zero padding, used as the start of the label.
        String dateString = new SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(c.getTime());

        startDateMillis = c.getTimeInMillis();

        Calendar cNow = Calendar.getInstance();
        cNow.set(Calendar.HOUR_OF_DAY, 0);
        cNow.set(Calendar.MINUTE, 0);
        cNow.set(Calendar.SECOND, 0);
        cNow.set(Calendar.MILLISECOND, 0);
        String html = dateString + " ";

        if (DateUtils.isToday(startDateMillis)) {
            html += activity.getString(R.string.today);
        } else {
            // The label uses the difference in days between today's and the chosen midnight, e.g.
            // a day three days ahead gives the days-after text with 3. A difference below 1 adds
            // no label.
            int diff = (int) Math.round((startDateMillis - cNow.getTimeInMillis()) / (double) DateUtils.DAY_IN_MILLIS);
            if (diff == 1) {
                html += activity.getString(R.string.tomorrow);
            } else if (diff > 1) {
                html += String.format(Locale.getDefault(), activity.getString(R.string.days_after_format), diff);
            }
        }

        startDate.set(html);
    }

    public final void confirmJoin() {

        TrainingSchedule selected = adapter.getSelected();

        // Either guard shows a toast and sends no request.
        if (selected == null) {
            ToastUtil.showToast(R.string.training_plan_please_select);
            return;
        }

        if (startDateMillis == 0) {
            ToastUtil.showToast(R.string.training_plan_select_date);
            return;
        }

        TrainingManager.getInstance()
                .joinTraining(camp.getId(), selected.getId(), startDateMillis / 1000)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // onNext navigates whatever Boolean value arrives.
                        navigateToScheduleDetail(selected.getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public final void navigateToScheduleDetail(String scheduleId) {
        // Both join paths end here. The result is set before finish so that the caller sees
        // RESULT_OK.
        Navigator.startMyTrainingScheduleDetail(activity, camp.getId(), scheduleId);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
