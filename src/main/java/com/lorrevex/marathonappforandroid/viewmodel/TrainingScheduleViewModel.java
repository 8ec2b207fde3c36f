/*
 * Drives a training-schedule screen. It sets up a month calendar, asks TrainingManager for the
 * user's schedule detail, and turns the returned days into dayMap, keyed by local midnight in
 * millis; the decorators, date taps, the start button and the action text all read from that map.
 * refresh() starts the request and each result reaches applyDetail through handleDetail, which
 * fills the bound fields, rebuilds the calendar decorators and then works out the training state.
 * updateDecorators must fill dayMap before updateDayState looks days up in it. onStart registers a
 * receiver whose sync events call refresh, and onStop disposes the pending request and unregisters
 * that receiver.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.ErrorData;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCamp;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCampMenu;
import com.lorrevex.marathonappforandroid.bean.training.TrainingDay;
import com.lorrevex.marathonappforandroid.bean.training.TrainingSchedule;
import com.lorrevex.marathonappforandroid.bean.training.TrainingScheduleDetail;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingScheduleBinding;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.manager.TrainingManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.activity.TrainingScheduleActivity;
import com.lorrevex.marathonappforandroid.view.dialog.TrainingDayDialogFragment;
import com.lorrevex.marathonappforandroid.widget.calendar.OneDayDecorator;
import com.lorrevex.marathonappforandroid.widget.calendar.SelectorDecorator;
import com.lorrevex.marathonappforandroid.widget.calendar.TrainingDayDecorator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * Serves as both the calendar's date listener and the popup menu's item listener, so taps on a day
 * and menu picks both come back to this instance.
 */
public class TrainingScheduleViewModel extends BaseViewModel implements OnDateSelectedListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Supplies resources, the fragment manager, navigation and finish(); every text field below is
     * formatted from its strings.
     */
    public TrainingScheduleActivity activity;

    /**
     * dateRange through kms, and progress, are set only in applyDetail and stay null until the
     * first complete detail arrives.
     */
    public final ObservableField<String> dateRange = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> count = new ObservableField<>();
    public final ObservableField<String> kms = new ObservableField<>();
    public final ObservableField<String> days = new ObservableField<>();
    public final ObservableField<String> progress = new ObservableField<>();
    /**
     * Filled by updateCalendarTitle on each month change, because the calendar's own title is
     * blanked.
     */
    public final ObservableField<String> calendarTitle = new ObservableField<>();
    public final ObservableField<String> startTrainingText = new ObservableField<>();

    /**
     * True only when the selected training day is today and its type is not 1; every other branch
     * sets it false.
     */
    public final ObservableBoolean hasTrainingToday = new ObservableBoolean();
    /**
     * Set false when schedule, detail or camp is missing, and true once an end state or a day from
     * dayMap decides the action text.
     */
    public final ObservableBoolean showAction = new ObservableBoolean();
    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableBoolean isSyncing = new ObservableBoolean();
    /**
     * Marks that unsynced runs exist; it is cleared only after the hide animation in
     * updateSyncState ends.
     */
    public final ObservableBoolean shouldSync = new ObservableBoolean();
    public final ObservableField<String> syncStatus = new ObservableField<>();

    public ActivityTrainingScheduleBinding binding;

    public String userId;

    public String authKey;

    /**
     * The last non-null detail received, which is also passed whole to the day dialog.
     */
    public TrainingScheduleDetail detail;

    public TrainingManager trainingManager;

    public TrainingSchedule schedule;

    public MaterialCalendarView calendarView;

    /**
     * Key: millis; Val: TrainingDay
     */
    public LongSparseArray<TrainingDay> dayMap = new LongSparseArray<>();

    /**
     * The three decorators are created on the first updateDecorators call and then reused, getting
     * new day lists.
     */
    public TrainingDayDecorator trainingDecorator;
    public TrainingDayDecorator finishedDecorator;
    public TrainingDayDecorator missedDecorator;

    public SyncReceiver syncReceiver;

    /** menus other than cancel training */
    public List<TrainingCampMenu> campMenus;

    /**
     * Stops a second day dialog from opening over the first; clearDialogFlag resets it when the
     * dialog calls back on dismiss.
     */
    public boolean dialogShowing = false;

    /**
     * The schedule subscription in flight, or null when none is pending; refresh and onStop
     * dispose it.
     */
    private Disposable scheduleRequest;

    /**
     * calendarView must be taken from the binding before setupCalendar runs, since the setup works
     * entirely on that field.
     */
    public TrainingScheduleViewModel(ActivityTrainingScheduleBinding binding,
                                     TrainingScheduleActivity activity,
                                     String userId, String authKey) {
        this.binding = binding;
        this.activity = activity;
        this.userId = userId;
        this.authKey = authKey;
        calendarView = binding.calendarView;

        setupCalendar();

        trainingManager = TrainingManager.getInstance();
    }

    /**
     * Lets the anonymous observers in cancelTrainingConfirmed reach the activity through this view
     * model.
     */
    public static TrainingScheduleActivity activityOf(TrainingScheduleViewModel tv) {
        return tv.activity;
    }

    public final void setupCalendar() {

        // The arrows are made invisible rather than removed, so months change by swiping.
        calendarView.setArrowColor(Color.TRANSPARENT);
        calendarView.setWeekDayTextAppearance(R.style.CalendarWeekdayText);
        calendarView.setDateTextAppearance(R.style.CalendarDateText);
        // The built-in title is blanked; the header text comes from calendarTitle, set by the
        // month-change listener.
        calendarView.setTitleFormatter(day -> emptyTitle(day));
        calendarView.setWeekDayFormatter(new com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter(activity
                .getResources().getTextArray(R.array.custom_weekdays)));
        calendarView.setTitleAnimationOrientation(0);
        calendarView.setOnMonthChangedListener((widget, date) -> updateCalendarTitle(widget, date));
        calendarView.setShowOtherDates(4);

        Calendar calendar = Calendar.getInstance();

        // Starts with today selected so the first month shown is the current one.
        calendarView.setSelectedDate(calendar.getTime());
        calendarView.setOnDateChangedListener(this);

        Calendar minDate = Calendar.getInstance();
        // Calendar months count from zero, so 4 means May: the earliest date is 1 May of the
        // current year at the current time of day.
        minDate.set(minDate.get(Calendar.YEAR), 4, 1);

        Calendar maxDate = Calendar.getInstance();
        // Month 11 is December, so the latest date is 31 December of the same year.
        maxDate.set(maxDate.get(Calendar.YEAR), 11, 31);
        calendarView.state().edit()
                .setMinimumDate(minDate.getTime())
                .setMaximumDate(maxDate.getTime())
                .setFirstDayOfWeek(2) // Mon
                .commit();

        calendarView.setOnDateChangedListener(this);
        calendarView.setSelectionColor(ContextCompat.getColor(activity,
                R.color.five_percent_dark_text_color));

        // Marks today's cell apart from the selection decorator added with it.
        final OneDayDecorator oneDayDecorator = new OneDayDecorator(activity);
        oneDayDecorator.setDate(Calendar.getInstance().getTime());
        calendarView.addDecorators(
                oneDayDecorator,
                new SelectorDecorator(activity));

        TypefaceUtils.getInstance().setBoldTypeface(binding.tvCalendarHeader,
                binding.tvDate);

    }

    /**
     * Cuts a timestamp down to midnight in the default time zone, e.g. 14:30:15.250 on some day
     * becomes 00:00:00.000 that same day. dayMap keys use it so that a lookup made at any time of
     * day hits the same entry.
     */
    public final long toDayStartMillis(long millis) {
        final Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * Disposes any earlier request first, so a slow old response cannot overwrite a newer one.
     * updateSyncState runs right away and does not wait for the schedule result.
     */
    public void refresh() {
        if (scheduleRequest != null) {
            scheduleRequest.dispose();
        }
        // The subscriber type and onBackpressureBuffer show getMine gives a Flowable; each emitted
        // detail is applied in turn on the main thread.
        scheduleRequest = trainingManager.getMine(userId, authKey)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<TrainingScheduleDetail>() {
                    @Override
                    public void onNext(TrainingScheduleDetail detail) {
                        handleDetail(TrainingScheduleViewModel.this, detail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the handle so a later refresh or onStop does not dispose a stream
                        // that has already ended.
                        scheduleRequest = null;
                        handleError(TrainingScheduleViewModel.this, e);
                    }

                    @Override
                    public void onComplete() {
                        scheduleRequest = null;
                    }
                });
        updateSyncState();
    }

    /**
     * A null detail is ignored and the previous screen state kept. A detail without schedule or
     * camp is still stored, but the fields, decorators and menus are left as they were.
     */
    public final void applyDetail(TrainingScheduleDetail detail) {
        if (detail == null) {
            return;
        }
        this.detail = detail;
        final TrainingCamp camp = detail.getTrainCamp();
        this.schedule = this.detail.getSchedule();

        if (schedule == null || camp == null) {
            return;
        }

        trainingManager.setTrainingDayBgUrl(camp.getWatchImg());

        TypefaceUtils.getInstance().setBoldTypeface(binding.tvProgress);

        title.set(schedule.getName());

        // Camp times arrive in seconds and are scaled to millis before formatting, e.g.
        // 1,700,000,000 becomes 1,700,000,000,000.
        dateRange.set(String.format(Locale.getDefault(),
                activity.getString(R.string.training_date_format),
                DateFormatUtil.formatTrainingDate(camp.getStartTime() * 1000L),
                DateFormatUtil.formatTrainingDate(camp.getEndTime() * 1000L)));
        desc.set(schedule.getDescription());
        count.set(String.valueOf(schedule.getRunTimes()));
        days.set(String.valueOf(schedule.getDays()));
        kms.set(String.valueOf(schedule.getRunDistance()));
        float p;
        // Progress comes as text: "37.5" shows as "37.50" with the bar at 37, while null or
        // unparsable text is logged and shown as 0.00.
        try {
            p = Float.parseFloat(schedule.getProgress());
        } catch (Exception e) {
            timber.log.Timber.e("schedule parse progress", e);
            p = 0;
        }
        progress.set(String.format(Locale.getDefault(), "%.2f", p));
        binding.pbProgress.setProgress((int) p);
        // Decorators go first because they fill dayMap, which updateTrainingState then reads
        // through updateDayState.
        updateDecorators(this.detail.getScheduleDetails());
        updateTrainingState();

        campMenus = this.detail.getTrainCamp().getMenu();
    }

    public void back(View view) {
        activity.finish();
    }

    /**
     * Builds a fresh popup each time: the fixed items from the menu resource, then one item per
     * camp menu with a non-empty name, skipping null entries.
     */
    public void showMenu(View view) {
        PopupMenu menu = new PopupMenu(activity, binding.btnMenu);
        MenuInflater inflater = menu.getMenuInflater();
        android.view.Menu m = menu.getMenu();
        inflater.inflate(R.menu.training_schedule, m);
        if (campMenus != null && !campMenus.isEmpty()) {
            for (int i = 0; i < campMenus.size(); i++) {
                if (campMenus.get(i) != null &&
                        !TextUtils.isEmpty(campMenus.get(i).getName())) {
                    m.add(campMenus.get(i).getName());
                }
            }
        }
        menu.setOnMenuItemClickListener(this);
        menu.show();
    }

    /**
     * If today's training day is finished, tapping shows its dialog; otherwise, including when
     * today has no day in dayMap, it opens run selection and closes this screen.
     */
    public void startTraining(View view) {
        final long today = toDayStartMillis(Calendar.getInstance().getTimeInMillis());
        final TrainingDay trainingDay = dayMap.get(today);
        final boolean hasFinished = trainingDay != null && trainingDay.hasFinished();
        if (hasFinished) {
            showDayDialog(trainingDay);
        } else {
            Navigator.startRunSelect(activity);
            activity.finish();
        }
    }

    /**
     * Switches the label to in-progress at once; the final state comes back through the sync
     * broadcast, which calls refresh and so updateSyncState.
     */
    public void syncRun(View view) {
        isSyncing.set(true);
        syncStatus.set(activity.getString(R.string.sync_in_progress));
        RunDataManager.getInstance().trySync(NortaRixApplication.getAppContext());
    }

    /**
     * The index handed to the dialog is the day's position in the detail's list, set in
     * updateDecorators.
     */
    public final void showDayDialog(TrainingDay trainingDay) {
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        TrainingDayDialogFragment
                .newInstance(detail, trainingDay.getIndex(), this::clearDialogFlag)
                .show(activity.getSupportFragmentManager(),
                        TrainingDayDialogFragment.class.getSimpleName());
    }

    public final CalendarDay toCalendarDay(TrainingDay trainingDay) {
        final Calendar day = Calendar.getInstance();
        // getYmd holds seconds, scaled here to millis before the calendar day is built.
        day.setTimeInMillis(trainingDay.getYmd() * 1000);
        return CalendarDay.from(day);
    }

    public static void handleError(TrainingScheduleViewModel tv, Throwable e) {
        tv.showErrorOrBack(e);
    }

    /**
     * A null error just closes the screen. Otherwise a toast shows the parsed message; error code
     * 404 also clears the training manager and closes the screen, and any other code, or an error
     * that cannot be parsed, leaves the screen open.
     */
    public final void showErrorOrBack(Throwable e) {

        if (e == null) {
            back(null);
            return;
        }

        final ErrorData.ErrorBean error = ErrorUtils.parseErrorInfo(e);

        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e, error));

        if (error != null) {
            if (error.getCode() == 404) {
                trainingManager.clear();
                back(null);
            } else {
                return;
            }
        }
    }

    public static void handleDetail(TrainingScheduleViewModel tv, TrainingScheduleDetail detail) {
        tv.applyDetail(detail);
    }

    /**
     * Adds one to the month before formatting, so a month value of 4 prints as 5 next to the year.
     */
    private void updateCalendarTitle(MaterialCalendarView widget, CalendarDay date) {
        String title = String.format(Locale.getDefault(),
                activity.getString(R.string.training_calendar_title_format),
                date.getYear(), date.getMonth() + 1);
        calendarTitle.set(title);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The tapped date is cut to midnight to match dayMap keys; dates with no training day do
        // nothing.
        final TrainingDay trainingDay = dayMap.get(toDayStartMillis(date.getDate().getTime()), null);
        if (trainingDay != null) {
            showDayDialog(trainingDay);
        }
    }

    /**
     * The cancel item is found by comparing its title with the string resource. Camp items are
     * matched by name, the first match wins when names repeat, and false is returned when nothing
     * matches.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getTitle().toString().equals(
                activity.getString(R.string.menu_cancel_training))) {
            showCancelConfirm();
            return true;
        }

        if (campMenus == null || campMenus.isEmpty()) {
            return false;
        }

        for (int i = 0; i < campMenus.size(); i++) {
            final TrainingCampMenu campMenu = campMenus.get(i);
            if (campMenu == null) {
                continue;
            }
            if (!item.getTitle().equals(campMenu.getName())) {
                continue;
            }
            openCampMenu(campMenu);
            return true;
        }
        return false;
    }

    /**
     * A camp entry with an empty value only shows a toast; otherwise its value is opened as a web
     * page titled with its name.
     */
    public final void openCampMenu(TrainingCampMenu campMenu) {
        if (TextUtils.isEmpty(campMenu.getValue())) {
            ToastUtil.showToast(R.string.training_menu_invalid);
        } else {
            Navigator.startWebpageActivity(activity,
                    campMenu.getValue(),
                    campMenu.getName());
        }
    }

    /**
     * Does nothing until a schedule is loaded. The loading overlay shown here is dismissed by both
     * dialog buttons: by the think-more path directly, and by the confirm path once cancelTraining
     * answers.
     */
    public final void showCancelConfirm() {
        if (this.schedule == null) {
            return;
        }

        activity.showNonCancellableLoading("");

        DialogUtil.show(activity, 0, R.string.training_cancel_confirm,
                R.string.dialog_ok, R.string.dialog_think_more,
                (dialog, which) -> cancelTrainingConfirmed(dialog, which),
                (dialog, which) -> dismissCancelDialog(dialog, which),
                false);
    }

    private void dismissCancelDialog(DialogInterface dialog, int which) {
        activity.dismissLoading();
    }

    /**
     * On a value the overlay is hidden and the screen closed; on error the overlay is hidden and
     * showErrorOrBack decides whether to stay. The subscription is not stored, so onStop does not
     * dispose it.
     */
    private void cancelTrainingConfirmed(DialogInterface dialog, int which) {
        trainingManager.cancelTraining(schedule)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Boolean value) {
                        activityOf(TrainingScheduleViewModel.this).dismissLoading();
                        activityOf(TrainingScheduleViewModel.this).finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activityOf(TrainingScheduleViewModel.this).dismissLoading();
                        handleError(TrainingScheduleViewModel.this, e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    private void clearDialogFlag(DialogInterface d) {
        dialogShowing = false;
    }

    /**
     * Schedule and camp times are seconds scaled to millis. Checks run in order: camp ended, then
     * schedule ended, then both starts reached, which shows the state for now. Any other case,
     * including a schedule already started in a camp that has not, selects the schedule start date
     * and shows that day's state.
     */
    public final void updateTrainingState() {
        if (this.schedule == null || this.detail == null || detail.getTrainCamp() == null) {
            showAction.set(false);
            return;
        }
        final long start = this.schedule.getStartTime() * 1000L;
        final long end = this.schedule.getEndTime() * 1000L;
        final long campStart = this.detail.getTrainCamp().getStartTime() * 1000L;
        final long campEnd = this.detail.getTrainCamp().getEndTime() * 1000L;

        final long now = Calendar.getInstance().getTimeInMillis();

        // already expired.
        if (now >= campEnd) {
            hasTrainingToday.set(false);
            startTrainingText.set(activity.getString(R.string.training_schedule_camp_end));
            showAction.set(true);
        } else if (now >= end) {
            hasTrainingToday.set(false);
            startTrainingText.set(activity.getString(R.string.training_schedule_training_end));
            showAction.set(true);
        } else if (now >= campStart && now >= start) {
            updateDayState(now);
        } else {
            final Calendar s = Calendar.getInstance();
            s.setTimeInMillis(start);
            calendarView.setSelectedDate(s);
            updateDayState(start);
        }
    }

    /**
     * When the date has no training day, nothing changes, so showAction keeps its earlier value.
     * Type 1 days show just their name.
     */
    public final void updateDayState(long time) {
        final long today = toDayStartMillis(time);
        final TrainingDay trainingDay = dayMap.get(today);
        if (trainingDay == null) {
            return;
        }
        showAction.set(true);
        final boolean isPrivate = trainingDay.getType() == 1;
        // For today the text depends on whether the day is finished, and TrainingManager decides
        // whether the dialog pops up by itself.
        if (DateUtils.isToday(time)) {
            final int format = trainingDay.hasFinished() ?
                    R.string.training_day_finished_format :
                    R.string.training_day_start_format;
            hasTrainingToday.set(!isPrivate);
            if (isPrivate) {
                startTrainingText.set(trainingDay.getName());
            } else {
                startTrainingText.set(String.format(Locale.getDefault(),
                        activity.getString(format), trainingDay.getName()));
            }
            if (trainingManager.tryShowDayAutomatically(trainingDay)) {
                showDayDialog(trainingDay);
            }
        } else {
            hasTrainingToday.set(false);
            if (isPrivate) {
                startTrainingText.set(trainingDay.getName());
            } else {
                // For a date other than today, the resource string is used as a date pattern
                // applied to that date.
                SimpleDateFormat format = new SimpleDateFormat(
                        activity.getString(R.string.training_schedule_not_start),
                        Locale.getDefault());
                startTrainingText.set(format.format(new Date(time)));
            }
        }
    }

    /**
     * Each day gets its list position as index and is put into dayMap. Only type 2 days are
     * coloured: finished days, unfinished days before today (missed), and the rest as upcoming.
     * With today as 10 June, an unfinished type 2 day on 9 June counts as missed and one on 10
     * June as upcoming.
     */
    public final void updateDecorators(List<TrainingDay> scheduleDetails) {
        if (scheduleDetails == null) {
            return;
        }
        final List<CalendarDay> training = new ArrayList<>();
        final List<CalendarDay> finished = new ArrayList<>();
        final List<CalendarDay> missed = new ArrayList<>();

        final long today = toDayStartMillis(Calendar.getInstance().getTimeInMillis());

        for (int i = 0; i < scheduleDetails.size(); i++) {
            TrainingDay trainingDay = scheduleDetails.get(i);
            final long day = toDayStartMillis(1000L * trainingDay.getYmd());
            dayMap.put(day, trainingDay);
            final CalendarDay calendarDay = toCalendarDay(trainingDay);
            trainingDay.setIndex(i);
            final boolean isTraining = trainingDay.getType() == 2;
            if (isTraining) {
                if (trainingDay.hasFinished()) {
                    finished.add(calendarDay);
                } else if (day < today) {
                    missed.add(calendarDay);
                } else {
                    training.add(calendarDay);
                }
            }
        }


        // The first call creates and adds the decorators; later calls only swap their day lists
        // and invalidate, so repeated refreshes do not stack duplicate decorators.
        if (trainingDecorator == null) {
            trainingDecorator = new TrainingDayDecorator(
                    ContextCompat.getColor(activity, R.color.theme_start),
                    training);

            finishedDecorator = new TrainingDayDecorator(
                    ContextCompat.getColor(activity, R.color.run_line), finished);

            missedDecorator = new TrainingDayDecorator(
                    ContextCompat.getColor(activity, R.color.forty_percent_dark_text_color),
                    missed);

            calendarView.addDecorators(trainingDecorator, finishedDecorator,
                    missedDecorator);
        } else {
            trainingDecorator.setDays(training);
            finishedDecorator.setDays(finished);
            missedDecorator.setDays(missed);
            calendarView.invalidateDecorators();
        }
    }

    /**
     * Used as the title formatter so the calendar draws no month title of its own.
     */
    public static CharSequence emptyTitle(CalendarDay day) {
        return "";
    }

    /**
     * The label follows RunDataManager's syncing flag. Any unsynced run shows the badge at full
     * size and cancels a running hide. With none left, a badge that was shown shrinks and fades
     * over 200 ms, and only then is shouldSync cleared.
     */
    public final void updateSyncState() {
        final RunDataManager runDataManager = RunDataManager.getInstance();
        if (runDataManager.isSyncing()) {
            syncStatus.set(activity.getString(R.string.sync_in_progress));
            isSyncing.set(true);
        } else {
            syncStatus.set(activity.getString(R.string.sync));
            isSyncing.set(false);
        }

        if (runDataManager.getUnsyncCountExactly() > 0) {
            binding.vSync.animate().cancel();
            binding.vSync.setScaleY(1);
            binding.vSync.setAlpha(1);
            shouldSync.set(true);
        } else if (shouldSync.get()) {
            binding.vSync.animate().scaleY(0)
                    .alpha(0)
                    .setDuration(200)
                    .withEndAction(this::resetShouldSync)
                    .start();
        }
    }

    private void resetShouldSync() {
        shouldSync.set(false);
    }

    /**
     * Reuses the receiver if one is kept, and registers it for the "run_data_sync" action each
     * time the screen starts.
     */
    public void onStart() {
        if (syncReceiver == null) {
            syncReceiver = new SyncReceiver();
        }
        activity.registerReceiver(syncReceiver, new IntentFilter("run_data_sync"));
    }

    public void onStop() {
        // The activity's onResume refreshes again.
        if (scheduleRequest != null) {
            // Disposing here keeps a late response from updating a stopped screen.
            scheduleRequest.dispose();
            scheduleRequest = null;
        }
        if (syncReceiver != null) {
            activity.unregisterReceiver(syncReceiver);
            // Dropped after unregistering, so the next onStart makes and registers a new receiver.
            syncReceiver = null;
        }
    }

    /**
     * An inner class, so it calls refresh on the view model that created it.
     */
    public class SyncReceiver extends BroadcastReceiver {

        public SyncReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0 and falls to the default branch; only events 1024 and
            // 1026 trigger a refresh.
            int ev = intent.getIntExtra("key_ev", 0);
            // refresh on the two sync events
            switch (ev) {
                case 1024:
                case 1026:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

}
