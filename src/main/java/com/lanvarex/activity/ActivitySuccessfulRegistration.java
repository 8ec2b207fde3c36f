/*
 * Confirmation screen that shows a registration's details from the PayModle passed in the
 * "payModle" extra. initViews puts a placeholder title, shows the back container and calls
 * setView. setView copies each PayModle field into its TextView, using "--" for empty values. The
 * confirm button finishes any live ActivityMyRace or ActivityMyRaceDetail held in their static
 * fields, then opens ActivityMyRace_ and closes this screen.
 */
package com.lanvarex.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvarex.bean.PayModle;
import com.lanvarex.utils.StringUtils;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_successful_registration)
public class ActivitySuccessfulRegistration extends BaseActivity {

    /**
     * The trailing space separates the tag from the message it is joined to in the log line.
     */
    private static final String TAG = "ActivitySuccessfulRegistration ";

    @ViewById
    TextView tv_success;//报名信息
    @ViewById
    TextView tv_name;//姓名
    @ViewById
    TextView tv_credentials;//证件号码
    @ViewById
    TextView tv_event_date;//赛事日期
    @ViewById
    TextView tv_event_time;//赛事时间
    @ViewById
    TextView tv_event_type;//赛事类型
    @ViewById
    TextView tv_price;//本次比赛报名费用
    @ViewById
    TextView tv_event_details;//赛事详情

    /**
     * Stays null when the launching intent has no "payModle" extra; setView then only logs.
     */
    @Extra("payModle")
    PayModle payModle;

    @AfterInject
    void init() {
    }

    @ViewById
    TextView title_recent;
    @ViewById
    FrameLayout top_head_container;

    @AfterViews
    void initViews() {
        // Placeholder title, replaced by the event name or the success text once setView finds a
        // PayModle.
        title_recent.setText("---");
        top_head_container.setVisibility(View.VISIBLE);
        setView();
    }

    private void setView() {
        if (payModle != null) {
            try {
                title_recent.setText(StringUtils.isEmpty(payModle.getEvent_name()) ? "报名成功" :
                        payModle.getEvent_name());
                tv_name.setText(StringUtils.isEmpty(payModle.getName()) ? "--" : payModle.getName());
                tv_credentials.setText(StringUtils.isEmpty(payModle.getUserIdNumber()) ? "--" :
                        payModle.getUserIdNumber());
                tv_event_date.setText(StringUtils.isEmpty(payModle.getDate()) ? "--" : payModle.getDate());
                tv_event_time.setText(StringUtils.isEmpty(payModle.getTime()) ? "--" : payModle.getTime());
                tv_event_type.setText(StringUtils.isEmpty(payModle.getMatch_type()) ? "--" : payModle.getMatch_type());
                // Example: price "100" shows "本次比赛报名费用100元"; an empty price shows "本次比赛报名费用--元".
                tv_price.setText("本次比赛报名费用" + (StringUtils.isEmpty(payModle.getPrice()) ? "--" : payModle
                        .getPrice()) + "元");
                tv_event_details.setText(StringUtils.isEmpty(payModle.getEventDetails()) ? "--" :
                        payModle
                                .getEventDetails());
                try {
                    // Only a value that parses to 1 (e.g. "1" or "01") gives the final-success
                    // text; any other number, or a null or non-numeric value that makes parseInt
                    // throw, gives the pre-registration text.
                    if (Integer.parseInt(payModle.getSignupSuccess()) == 1)
                        tv_success.setText("报名成功");
                    else
                        tv_success.setText("预报名成功");
                } catch (Exception e) {
                    tv_success.setText("预报名成功");
                }
            } catch (Exception e) {
                // An exception thrown by any setter above leaves the remaining fields unfilled; it
                // is only printed.
                e.printStackTrace();
            }
        } else {
            Log.e("dawn", TAG + "paymodle == null");
        }
    }

    @Click
    void top_head_container(View view) {
        doBack(view);
    }

    @Click
    void btn_certain(View view) {
        // Each static instance is finished only if it is set and not already finishing, before a
        // new ActivityMyRace_ is opened.
        if (ActivityMyRace.activity != null && !ActivityMyRace.activity.isFinishing()) {
            ActivityMyRace.activity.finish();
        }
        if (ActivityMyRaceDetail.activity != null && !ActivityMyRaceDetail.activity.isFinishing()) {
            ActivityMyRaceDetail.activity.finish();
        }
        openActivity(ActivityMyRace_.class);
        finish();
    }
}
