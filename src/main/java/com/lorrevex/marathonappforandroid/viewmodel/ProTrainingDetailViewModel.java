/*
 * Drives the pro training detail screen through data-binding fields: it fetches the user's current
 * plan, fills summary counters and a calendar, and lists the plans of the chosen day. The
 * constructor hides the content, sets up the calendar and starts the request. On success,
 * showPlans groups plans by day into plansByDate and colours days through three decorators, and
 * onDateSelected reads that map to fill or clear the day list. The cycle id saved from the
 * response is what cancelTrainingPlan later sends, so cancelling needs a load that has succeeded
 * first. An empty plan list opens plan creation and closes this screen, and a failed load shows a
 * toast and closes it.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.ProTrainingDetailPlanAdapter;
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingDailyPlan;
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityProTrainingDetailBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.calendar.OneDayDecorator;
import com.lorrevex.marathonappforandroid.widget.calendar.SelectorDecorator;
import com.lorrevex.marathonappforandroid.widget.calendar.TrainingDayDecorator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.function.ThrowingConsumer;

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * Registered as the calendar's date listener in setupCalendar, so taps on a day arrive in
 * onDateSelected.
 */
public class ProTrainingDetailViewModel extends BaseViewModel
        implements OnDateSelectedListener {

    /**
     * count, kms and days start as "0" in the constructor, and showPlans later replaces count and
     * days.
     */
    public final ObservableField<String> count = new ObservableField<>();
    public final ObservableField<String> kms = new ObservableField<>();
    public final ObservableField<String> days = new ObservableField<>();
    /**
     * Set by showPlans to the earliest and latest plan time, both formatted as yyyy.MM.dd and
     * joined by " - ".
     */
    public final ObservableField<String> period = new ObservableField<>();

    /**
     * Year and month above the calendar, set for the current month in setupCalendar and again
     * whenever the visible month changes.
     */
    public final ObservableField<String> calendarTitle = new ObservableField<>();
    public final ObservableField<String> planName = new ObservableField<>();

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();

    /**
     * Plans grouped by the millisecond start of their day, as produced by toCalendarDay; showPlans
     * adds entries and onDateSelected looks them up.
     */
    public LongSparseArray<List<ProTrainingDailyPlan>> plansByDate;

    /**
     * isTrainingDay is true while the chosen day has plans; canStartTraining also requires that
     * day's first plan to fall on today.
     */
    public final ObservableBoolean isTrainingDay = new ObservableBoolean();
    public final ObservableBoolean canStartTraining = new ObservableBoolean();
    public BaseActivity activity;
    public ActivityProTrainingDetailBinding binding;
    /**
     * Created on the first showPlans call and reused afterwards with new day lists; upcoming
     * covers today and later days, past covers earlier ones.
     */
    public TrainingDayDecorator upcomingDecorator;
    public TrainingDayDecorator pastDecorator;
    public TrainingDayDecorator highlightDecorator;
    /**
     * Starts as WEEKS in setupCalendar; setCalendarMode compares against it to skip switches to
     * the mode already shown.
     */
    public CalendarMode calendarMode;
    /**
     * Pixel heights read from dimension resources in the constructor and used as targets when
     * switching between week and month views.
     */
    public int weekCalendarHeight;
    public int monthCalendarHeight;

    /**
     * Taken from the load response and sent by cancelTrainingPlan, which refuses to run while it
     * is empty.
     */
    public String cycleId;
    /**
     * Created lazily by showDayPlans, so clearDayPlans does nothing until a day with plans has
     * been shown once.
     */
    public ProTrainingDetailPlanAdapter planAdapter;

    public ProTrainingDetailViewModel(BaseActivity activity, ActivityProTrainingDetailBinding binding) {
        this.activity = activity;
        this.binding = binding;

        // Content stays hidden until showPlans receives at least one plan.
        this.binding.vContent.setVisibility(View.GONE);

        monthCalendarHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.training_detail_calendar_month);
        weekCalendarHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.training_detail_calendar_week);
        plansByDate = new LongSparseArray<>();

        //设置字体
        TypefaceUtils.getInstance().setBoldTypeface(
                binding.tvKms,
                binding.tvDays,
                binding.tvCount,
                binding.tvDaysSmall,
                binding.tvPeriod,
                binding.tvCountSmall);

        kms.set(String.valueOf(0));
        count.set(String.valueOf(0));
        days.set(String.valueOf(0));

        planName.set(this.activity.getString(R.string.training_detail_default_title));

        // Calendar listeners and decorators are installed before the request starts, so they are
        // in place when the response arrives.
        setupCalendar();
        loadTrainingPlan();
    }

    public void back(View v) {
        activity.finish();
    }

    public void deleteTrain(View v) {
        // Asks for confirmation with OK and cancel labels; onCancelConfirmed is the handler passed
        // in, and it is what sends the cancellation to the server.
        DialogUtil.show(activity, 0, R.string.training_detail_cancel_confirm,
                R.string.dialog_ok,
                R.string.dialog_cancel,
                this::onCancelConfirmed,
                null);
    }

    private void onCancelConfirmed(DialogInterface dialogInterface, int which) {
        cancelTrainingPlan();
    }

    private void updateCalendarTitle(MaterialCalendarView widget, CalendarDay date) {
        // The calendar library's month is zero-based here, so 1 is added to match the 1-based
        // month that setupCalendar shows from Calendar.MONTH.
        String title = String.format(Locale.getDefault(),
                activity.getString(R.string.training_calendar_title_format),
                date.getYear(), date.getMonth() + 1);
        calendarTitle.set(title);
    }

    /**
     * Animates a view's layout height from one pixel value to another, setting the height and
     * requesting layout on every frame. The callback runs once the animated value reaches the
     * target; any exception it throws is printed and does not stop the animation.
     */
    public final ValueAnimator createHeightAnimator(final View target, int from, final int to,
                                                    int duration, final ThrowingConsumer<Void> callback) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            // 更新高度
            int value = (int) animation.getAnimatedValue();
            target.getLayoutParams().height = value;
            target.requestLayout();
            // 通知观察者动画已经完成
            if (value == to && callback != null) {
                try {
                    callback.accept(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        animator.setDuration(duration);
        return animator;
    }

    /**
     * getRuntime holds seconds, so it is scaled to milliseconds; for example 1700000000 becomes
     * 1700000000000. CalendarDay keeps only year, month and day, so plans on the same date map to
     * the same day and key.
     */
    public final CalendarDay toCalendarDay(ProTrainingDailyPlan plan) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(plan.getRuntime() * 1000L);
        return CalendarDay.from(calendar);
    }

    public final void openCreateTraining() {
        // The current screen is finished after starting plan creation, so going back from there
        // does not return to an empty detail screen.
        Navigator.startTrainingCreateActivity(activity);
        back(null);
    }

    /**
     * Expects a non-empty list; the adapter and its layout manager are attached on first use and
     * only the data is swapped afterwards.
     */
    public final void showDayPlans(List<ProTrainingDailyPlan> plans) {
        if (planAdapter == null) {
            planAdapter = new ProTrainingDetailPlanAdapter(activity);
            binding.rvDayPlans.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvDayPlans.setAdapter(planAdapter);
        }
        planAdapter.setData(plans);
        planAdapter.notifyDataSetChanged();

        isTrainingDay.set(true);
        // Only the first plan is checked, because every plan in this list shares one day key.
        canStartTraining.set(DateUtils.isToday(plans.get(0).getRuntime() * 1000L));
    }

    public final void clearDayPlans() {
        // Without an adapter nothing was ever shown, so the flags are left as they are.
        if (planAdapter == null) return;
        planAdapter.setData(null);
        planAdapter.notifyDataSetChanged();

        isTrainingDay.set(false);
        canStartTraining.set(false);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // LongSparseArray matches keys by exact equality, so plans are keyed by the start of their
        // day as given by CalendarDay, the same key that the selected date gives here.
        int index = plansByDate.indexOfKey(date.getCalendar().getTimeInMillis()); //找不到时index为负数
        if (index < 0) { //无训练计划安排
            clearDayPlans();
        } else {
            // A non-negative index means the key exists, so the list fetched here is the one
            // showPlans stored.
            List<ProTrainingDailyPlan> plans = plansByDate.get(date.getCalendar().getTimeInMillis());
            if (plans.isEmpty()) {
                clearDayPlans();
            } else { //否则是有训练计划可选
                showDayPlans(plans);
            }

        }
    }

    //显示训练计划
    public final void showPlans(List<ProTrainingDailyPlan> plans) {
        // With no plans the content stays hidden and the counters keep their previous values.
        if (plans == null || plans.isEmpty()) return;
        planName.set(plans.get(0).getPlanname()); //取第1个作为计划名

        binding.vContent.setVisibility(View.VISIBLE);

        // Today's plans go into upcomingDays and are not otherwise marked, because todayDays is
        // passed to the highlight decorator but nothing is added to it here.
        List<CalendarDay> upcomingDays = new ArrayList<>();
        List<CalendarDay> pastDays = new ArrayList<>();
        ArrayList<CalendarDay> todayDays = new ArrayList<>();

        CalendarDay todayDay = null;
        Set<Long> dates = new HashSet<>();
        // min starts at Long.MAX_VALUE so the first plan time always replaces it; the final min
        // and max bound both the period text and the selectable calendar range.
        long min = Long.MAX_VALUE;
        long max = 0;
        long now = Calendar.getInstance().getTimeInMillis();
        for (ProTrainingDailyPlan plan : plans) {
            long runTime = plan.getRuntime() * 1000L;
            dates.add(runTime);
            CalendarDay calendarDay = toCalendarDay(plan);
            long dayKey = calendarDay.getCalendar().getTimeInMillis();
            // The default list passed to get() is not stored, so the put below is what records the
            // first plan of a new day.
            List<ProTrainingDailyPlan> plansForDate = plansByDate.get(dayKey, new ArrayList<>());
            plansForDate.add(plan);
            plansByDate.put(dayKey, plansForDate);
            // Today is tested first so a plan earlier today counts as upcoming rather than past; a
            // runtime exactly equal to now that is not today joins neither list.
            if (DateUtils.isToday(runTime)) {
                upcomingDays.add(calendarDay); //今日训练日放入list里
                todayDay = calendarDay; //记下今日训练日，稍后选中
            } else if (runTime < now) {
                pastDays.add(calendarDay);
            } else if (runTime > now) {
                upcomingDays.add(calendarDay);
            }
            min = Math.min(min, runTime);
            max = Math.max(max, runTime);
        }
        // days counts distinct runtime values and count counts plans, so two plans with the same
        // runtime give count 2 and days 1.
        days.set(String.valueOf(dates.size()));
        count.set(String.valueOf(plans.size()));

        if (min != Integer.MAX_VALUE) { //还有计划需要设置才继续
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            period.set(String.format(Locale.getDefault(),
                    "%1$s - %2$s", format.format(new Date(min)), format.format(new Date(max))));
        }

        // 训练计划可选日期范围更新
        binding.calendarView.state()
                .edit()
                .setMinimumDate(new Date(min))
                .setMaximumDate(new Date(max))
                .commit();

        // The decorators are added to the calendar only once; later calls only replace their day
        // lists.
        if (upcomingDecorator == null) { //第1次使用
            upcomingDecorator = new TrainingDayDecorator(ContextCompat.getColor(activity, R.color.theme_start), upcomingDays);
            pastDecorator = new TrainingDayDecorator(ContextCompat.getColor(activity, R.color.run_line), pastDays);
            highlightDecorator = new TrainingDayDecorator(ContextCompat.getColor(activity, R.color.forty_percent_dark_text_color), todayDays);
            binding.calendarView.addDecorators(upcomingDecorator, pastDecorator, highlightDecorator);
        }
        // Changing the lists alone does not redraw the calendar, which is why invalidateDecorators
        // follows.
        upcomingDecorator.setDays(upcomingDays);
        pastDecorator.setDays(pastDays);
        highlightDecorator.setDays(todayDays);

        // 更新日历
        binding.calendarView.invalidateDecorators();
        // Selecting today in code fills the day list without a tap; onDateSelected ignores the
        // selected flag, so false has no effect.
        if (todayDay != null) this.onDateSelected(binding.calendarView, todayDay, false);

    }

    public void startTraining(View v) {
        // Opens run selection and closes this screen, so the detail screen is not kept behind the
        // run.
        Navigator.startRunSelect(activity);
        activity.finish();
    }

    //    数据加载
    public final void loadTrainingPlan() {
        // The loading indicator is dismissed in both onNext and onError, so it is cleared on
        // either outcome.
        activity.showLoading();
        HttpUtils.createService().getMyProTrainingPlan()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) //网络请求线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProTrainingResponse>() {
                    @Override
                    public void onNext(ProTrainingResponse response) {
                        activity.dismissLoading();
                        if (response.getPlans() == null || response.getPlans().isEmpty()) { //无训练安排
                            // A response without plans means no active plan, so the user is sent
                            // to create one and this screen closes.
                            openCreateTraining();
                        } else {
                            // cycleId, title and subtitle are stored before showPlans so they are
                            // in place by the time the content becomes visible.
                            cycleId = response.getCycleID();
                            title.set(response.getTitle());
                            subtitle.set(response.getSubTitle());
                            showPlans(response.getPlans());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        // After reporting the error the screen closes rather than staying empty.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        back(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });

    }

    public void toggleCalendarMode(View v) {
        // Any mode other than MONTHS, including the starting WEEKS, switches to MONTHS.
        setCalendarMode(calendarMode == CalendarMode.MONTHS ? CalendarMode.WEEKS : CalendarMode.MONTHS);
    }

    public final void setCalendarMode(CalendarMode mode) { //month和week切换
        if (calendarMode == mode) { //切换前后模式相同不予操作
            return;
        }
        calendarMode = mode;

        // The current height is read before any change so the week animation starts from what is
        // on screen.
        int start = binding.calendarView.getMeasuredHeight();

        if (this.calendarMode == CalendarMode.MONTHS) {
            //动画修改箭头方向
            //modify arrow direction through animation
            binding.ivExpandHandle.animate()
                    .rotation(0)
                    .setDuration(500)
                    .start();
            // Expanding sets the month height at once and then switches the mode, with no height
            // animation.
            binding.calendarView.getLayoutParams().height = monthCalendarHeight;
            binding.calendarView.requestLayout();
            binding.calendarView.state()
                    .edit()
                    .setCalendarDisplayMode(calendarMode)
                    .commit();
        } else if (this.calendarMode == CalendarMode.WEEKS) {
            //动画修改箭头方向
            //modify arrow direction through animation
            binding.ivExpandHandle.animate()
                    .rotation(180)
                    .setDuration(500)
                    .start();
            // Collapsing switches the mode first and then animates the height down to the week
            // height over 500 ms, matching the arrow rotation.
            binding.calendarView.state()
                    .edit()
                    .setCalendarDisplayMode(calendarMode)
                    .commit();
            createHeightAnimator(binding.calendarView, start, weekCalendarHeight, 500, null).start();
        }
    }

    public final void setupCalendar() {
        // 把显示模式设置为周，默认
        calendarMode = CalendarMode.WEEKS;
        // The calendar starts in week mode with weeks beginning on Monday, which is also the mode
        // toggleCalendarMode switches away from first.
        binding.calendarView.state().edit()
                .setCalendarDisplayMode(calendarMode)
                .setFirstDayOfWeek(Calendar.MONDAY)
                .commit();

        // 修改日历上方title
        binding.calendarView.setOnMonthChangedListener(this::updateCalendarTitle);
        // Unified font settings
        binding.calendarView.setWeekDayTextAppearance(R.style.CalendarWeekdayText);
        binding.calendarView.setDateTextAppearance(R.style.CalendarDateText);

        // weekday使用自定义文字
        binding.calendarView.setWeekDayFormatter(new com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter(activity.getResources().getTextArray(R.array.custom_weekdays)));
        binding.calendarView.setShowOtherDates(1);
        // Add decorators
        OneDayDecorator oneDayDecorator = new OneDayDecorator(activity);
        // Marks the current date when the calendar is set up; it is not refreshed later.
        oneDayDecorator.setDate(Calendar.getInstance().getTime());
        binding.calendarView.addDecorators(oneDayDecorator, new SelectorDecorator(activity));

        // Day taps are routed to onDateSelected, which shows or clears that day's plans.
        binding.calendarView.setOnDateChangedListener(this);

        // The title starts at the current month until the calendar reports a month change.
        Calendar today = Calendar.getInstance();
        // Setup initial text
        calendarTitle.set(String.format(Locale.getDefault(),
                activity.getString(R.string.training_calendar_title_format),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1));

    }

    public final void cancelTrainingPlan() {
        // Without a cycle id from a successful load there is nothing to cancel, so a generic
        // server error is shown instead.
        if (TextUtils.isEmpty(cycleId)) {
            ToastUtil.showToast(R.string.error_server);
            return;
        }
        HttpUtils.createService().stopProTrainingPlan(cycleId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) //网络请求线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProTrainingResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open, so the user can try again.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onNext(ProTrainingResponse response) {
                        // Deleted successfully
                        ToastUtil.showToast(R.string.training_detail_cancel_ok);
                        // The screen closes once the server confirms, because its plan no longer
                        // exists.
                        back(null);
                    }
                });
    }

}
