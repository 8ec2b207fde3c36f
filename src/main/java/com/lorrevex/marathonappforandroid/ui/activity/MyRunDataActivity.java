/*
 * Shows the user's run history grouped by month, with overall distance totals. onCreate reads run
 * records from the local store. When there are some, loadLocalRuns sorts them newest first, groups
 * them by the year-month prefix of their start time, sums distances per month and overall, and
 * passes the result to showRunData. With no local records it fetches from the server and starts a
 * sync for a logged-in user; otherwise it shows the empty state. Tapping a day in the list asks
 * for confirmation before that run is deleted on the server.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.RequestBuilder;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.api.service.AccountService;
import com.lorrevex.marathonappforandroid.marathon.db.EquipDao;
import com.lorrevex.marathonappforandroid.model.DayTimeList;
import com.lorrevex.marathonappforandroid.model.MonthList;
import com.lorrevex.marathonappforandroid.model.RunDataListModle;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.lorrevex.marathonappforandroid.model.TotalMileage;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.RunDataAdapter;
import com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.DurationFormatter;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 跑步记录
 */
public class MyRunDataActivity extends MarathonBaseActivity implements RunDataAdapter.DayTimeSelectListener {

    /**
     * Created in initServices, which must run before setupRecycler attaches it. The activity is
     * its day-selection listener.
     */
    private RunDataAdapter adapter;

    @Bind(R.id.tv_total_kilometers)
    TextView mTvTotalKilometers;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll1)
    LinearLayout mLl1;
    @Bind(R.id.view_data)
    LinearLayout mViewData;
    @Bind(R.id.tv_nodata)
    TextView mTvNodata;
    @Bind(R.id.anim_run_data)
    ViewAnimator mAnimRunData;
    @Bind(R.id.tv_month)
    TextView mTvMonth;
    @Bind(R.id.tv_month_total_distance)
    TextView mTvMonthTotalDistance;
    @Bind(R.id.layout_title)
    RelativeLayout mTitleLayout;

    /**
     * Serves run-record deletion and place-run queries; accountApi serves the run-data fetch.
     */
    private AccountService eventService;
    private AccountApi accountApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_run);
        ButterKnife.bind(this);

        eventService = ApiClient.getAccountService();

        initPlaceholder();
        enableBackButton();
        initServices();

        hideTitle();
        // setupRecycler needs the adapter that initServices creates; in the other order the list
        // would get a null adapter.
        setupRecycler();
        loadLocalRuns();
    }

    private void hideTitle() {
        mTitleLayout.setVisibility(View.GONE);
    }

    public void showNoData() {
        if (mAnimRunData != null) {
            // Child 0 of the animator is the empty state and child 1 is the data list, which
            // showRunData selects.
            mAnimRunData.setDisplayedChild(0);
        }
        mTvTotalKilometers.setText(StringUtils.formatWithUnit("",""));
        mTvNodata.setText(getString(R.string.run_detail_empty));

    }

    private void loadLocalRuns() {
         List<RunDetail> details =  EquipDao.getInstance(this).getRunDetails();
        if (details != null && !details.isEmpty()) {
            List<MonthList> month_list;  //按月排序分类
            month_list = new ArrayList<>();
            List<DayTimeList> day_time_list ;  //每月跑步内容数组
            float total_dis = 0;   // 总里程
            float total_month_dis = 0;  //每月里程

            // The grouping below starts a new month only when the prefix changes, so it relies on
            // this sort keeping each month's runs together. The sort also puts the newest month at
            // index 0.
            Collections.sort(details, MyRunDataActivity::compareByStartTime);

            RunDataListModle modle = new RunDataListModle();
            RunDetail firstDetail = details.get(0);
            // The first run seeds both totals and the first month, so the loop starts at index 1.
            // A distance that is not a number throws NumberFormatException.
            total_dis += Float.valueOf(firstDetail.distance);
            total_month_dis  += Float.valueOf(firstDetail.distance);
            // ranStartTime is expected to begin with yyyy-MM; its first 7 characters name the
            // month group.
            String pre_month = firstDetail.ranStartTime.substring(0,7);
            MonthList month = new MonthList();
            day_time_list = new ArrayList<>();
            month.setMonth(pre_month);
            month.setMonth_total_distance(String.valueOf(total_month_dis));

            day_time_list.add(toDayTimeList(firstDetail));
            for (int i=1; i<details.size(); ++i) {
                RunDetail d = details.get(i);
                String month_time = d.ranStartTime.substring(0,7);
                // On a month change, the previous month is closed with its total and list, the
                // month total restarts at 0, and the new run opens a new list; its distance is
                // added just after this branch. Example: distances 5 and 3 in the newest month,
                // then 10 in the month before, give month totals 8 and 10 and an overall total of
                // 18.
                if (!month_time.equals(pre_month)) {
                    month.setMonth_total_distance(String.valueOf(total_month_dis));
                    month.setDay_time_list(day_time_list);
                    month_list.add(month);
                    month = new MonthList();
                    total_month_dis = 0;
                    day_time_list = new ArrayList<>();
                    day_time_list.add(toDayTimeList(d));
                    month.setMonth(month_time);
                    pre_month = month_time;
                } else {
                    day_time_list.add(toDayTimeList(d));
                }
                total_dis += Float.valueOf(d.distance);
                total_month_dis  += Float.valueOf(d.distance);
            }

            // The last month is never closed inside the loop, so it is finished and appended here.
            month.setMonth_total_distance(String.valueOf(total_month_dis));
            month.setDay_time_list(day_time_list);
            month_list.add(month);
            modle.setMonth_list(month_list);
            modle.setTotal_distance(String.valueOf(total_dis));
            showRunData(modle);
            // The header shows the newest month, which is first in the sorted list.
            showMonthHeader(modle.month_list.get(0));
        } else if (UserManager.isLoggedIn()) {
            refreshRunData();
            Navigator.startRunDataSync(this);
        } else {
            showNoData();
        }
    }

    // newest run first
    static int compareByStartTime(final RunDetail left, final RunDetail right) {
        // If left started later, left sorts first. Equal start times compare as equal.
        return DurationFormatter.parseTime(left.ranStartTime) > DurationFormatter.parseTime(right.ranStartTime) ? -1
                : DurationFormatter.parseTime(left.ranStartTime) < DurationFormatter.parseTime(right.ranStartTime) ? 1 : 0;
    }

    private DayTimeList toDayTimeList(RunDetail detail) {
        DayTimeList dayTimeList = new DayTimeList();
        dayTimeList.setId(detail.id);
        dayTimeList.dbUniqueId = detail.dbUniqueId;
        dayTimeList.setDistance(detail.distance);
        dayTimeList.setTake_time(detail.takeTime);
        dayTimeList.setRan_start_time(detail.ranStartTime);
        // Characters 8-9 are the day of the month and characters 11-12 the hour, so ranStartTime
        // needs at least 13 characters or substring throws.
        dayTimeList.setDay(detail.ranStartTime.substring(8, 10) + getString(R.string.old_day_of_month));
        dayTimeList.setTime(detail.ranStartTime.substring(11, 13) + getString(R.string.old_hour_of_day));
        return dayTimeList;
    }

    private void setupRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new ScrollListener(this));
    }

    /**
     * The title bar starts hidden by hideTitle and is shown only for a month that has a name or a
     * total. Any exception while filling it is printed and ignored.
     */
    void showMonthHeader(MonthList month_list) {
        try {
            if (month_list != null
                    && (!TextUtils.isEmpty(month_list.getMonth()) || !TextUtils.isEmpty(month_list.getMonth_total_distance()))) {
                mTvMonth.setText(month_list.getMonth());
                mTvMonthTotalDistance.setText(StringUtils.formatWithUnit(month_list.getMonth_total_distance(), "km"));
                mTitleLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPlaceholder() {
    }

    private void enableBackButton() {
        showBackButton(true);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    private void initServices() {
        accountApi = ApiClient.getAccountApi();
        adapter = new RunDataAdapter(this);
        adapter.setListener(this);
    }

    final void refreshRunData() {
        // Fetches without a location, passing empty strings for longitude and latitude.
        fetchRunData("","");
    }

    public void fetchRunData(String longitude, String latitude) {
        accountApi.getRunData(longitude, latitude, new RunDataCallback(this, this, false));
    }

    void showRunData(RunDataListModle modle) {
        mAnimRunData.setDisplayedChild(1);
        adapter.setMonthList(modle.getMonth_list());
        TotalMileage totals = DeviceUtil.getTotalMileage(this);
        // The total distance comes from the model's string. The longest distance is recomputed
        // from zero as the largest single-run distance across all months; for example, runs of 5,
        // 3 and 10 give 10.
        totals.totalDistance = Float.parseFloat(modle.getTotal_distance());
        totals.longestDistance = 0;
        for (MonthList month : modle.getMonth_list()) {
            for (DayTimeList day : month.getDay_time_list()) {
                totals.longestDistance = Math.max(totals.longestDistance, Float.parseFloat(day.getDistance()));
            }
        }
        DeviceUtil.saveTotalMileage(this, totals);
        updateTotalDistance();
    }

    final void updateTotalDistance() {
        float totalDistance = DeviceUtil.getUserInfo(this).totalDistance;

        // When offline, the total shown comes from the local store instead of the saved user info.
        if (!NetworkUtils.isConnected(this)) {
            totalDistance = EquipDao.getInstance(this).getTotalDistance();
        }

        mTvTotalKilometers.setText(StringUtils.formatWithUnit(String.valueOf(totalDistance),""));
    }

    @Override
    public void onDayTimeSelected(DayTimeList dayTime) {
        // Opens a confirmation dialog for deleting the selected run. The cancel handler is empty;
        // only OK leads to deleteRun.
        new ActionDialog.Builder(this)
                .setLayout(R.layout.dialog_red_left)
                .setNegativeButton(getString(R.string.cancel), view -> {
                })
                .setPositiveButton(getString(R.string.ok), view -> onDeleteConfirmed(dayTime, view))
                .setTitle(R.string.run_delete_dialog_title)
                .show();
    }

    private void onDeleteConfirmed(DayTimeList model, View view) {
        deleteRun(model);
    }

    private void deleteRun(DayTimeList model) {
        // A loading state is shown first. The deletion result is observed on the main thread and
        // handled by DeleteCallback together with the deleted model.
        showLoading("");
        addSubscription(eventService.deleteRunRecord(model.getId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeleteCallback(this, model)));
    }

    final void loadPlaceRuns() {
        // Requests place runs on the io scheduler and delivers the result to PlaceRunCallback on
        // the main thread. The subscription is registered with addSubscription, like the deletion.
        addSubscription(RequestBuilder.wrap(eventService.getRunRecords("place"))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PlaceRunCallback(this)));
    }
}
