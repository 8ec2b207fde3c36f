/*
 * Lets the runner pick a half or full race type, or a custom target time in minutes, then starts
 * the run screen once GPS is acceptable. While the screen is open, specifiedPaceHandler broadcasts
 * a command-40001 request every two seconds, and SpecifiedPaceReceiver stores the value that comes
 * back in numGps for the start button to check. The receiver is registered in init; onDestroy
 * unregisters it and removes the pending poll. Result code 2 is set with "finsh" false at start-up
 * and replaced with true only when the run screen launches, so the caller can tell whether a run
 * began.
 */
package com.lanvarex.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.bean.LocationModle;
import com.lanvarex.utils.GpsUtil;
import com.lanvarex.view.FancyCoverFlowAdapter;
import com.lanvarex.view.wheel.WheelView;
import com.lanvarex.view.wheel.adapter.NumberWheelAdapter;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_specified_pace)
public class ActivitySpecifiedPace extends BaseActivity {
    static final String TAG = "ActivitySpecifiedPace";
    @ViewById
    FrameLayout top_head_container;
    @ViewById
    TextView title_recent;
    @ViewById
    RelativeLayout btn_specified_pace_mala_full, btn_specified_pace_mala_half,
            btn_specified_pace_time;
    @ViewById
    TextView btn_specified_pace_start;
    @ViewById
    TextView tv_specified_pace_mala_full, tv_specified_pace_mala_half,
            tv_specified_pace_time1, tv_specified_pace_time2,
            tv_specified_pace_time3, tv_specified_pace_time4,
            tv_specified_pace_shoe, tv_specified_pace_shoe_detail;
    @ViewById
    ImageView iv_specified_pace_mala_full,
            iv_specified_pace_mala_half,
            bg_specified_pace_mala_full,
            bg_specified_pace_mala_half;

    /**
     * Race-type codes; the same values are passed as "malaType" to the run screen.
     */
    static final int FULLMALA = 42;

    static final int HALFMALA = 21;

    /**
     * Default target times in minutes. The time wheels read them as malaTime / 60 hours and
     * malaTime % 60 minutes, so 240 shows 4 h 0 min.
     */
    static final int FULLTIME = 240;

    static final int HALFTIME = 120;

    /**
     * Current selection, starting at the half values; setMalaType and the time dialog keep
     * malaTime in minutes.
     */
    int malaType = HALFMALA;

    int malaTime = HALFTIME;

    @Extra("shouse")
    String shouse;// 鞋子

    @Extra("lastLoc")
    LocationModle lastLoc;

    FancyCoverFlowAdapter adapter;

    List<String> shouseList = new ArrayList<String>();

    Dialog gpsDialog;
    Dialog noGpsDialog;
    /**
     * Last value reported by the receiver: 0 until the first reply arrives, and -1 if a reply
     * lacks "numGps".
     */
    int numGps = 0;
    int screenWidth;
    Dialog timeSelect;
    private NumberWheelAdapter mAdapterHour;
    private NumberWheelAdapter mAdapterMin;
    SpecifiedPaceReceiver specifiedPace;

    /**
     * Message code for the self-repeating GPS poll in specifiedPaceHandler.
     */
    private static final int UPDATEGPS = 0x08;

    @AfterInject
    void init() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Replies to the poll arrive on this action. Registering here, before the views exist,
        // means the first poll from initViews already has a listener.
        IntentFilter filter = new IntentFilter("com.specifiedPace.LocationReceiver");
        specifiedPace = new SpecifiedPaceReceiver();
        registerReceiver(specifiedPace, filter);
    }

    @AfterViews
    void initViews() {
        title_recent.setText("按指定配速跑马拉松");
        top_head_container.setVisibility(View.VISIBLE);
        setMalaType(HALFMALA);
        setTimeSelectAdapter();
        setTimeDialog();
        // Presets the result so that leaving by back or by the header reports "finsh" false;
        // gotoNextActivity replaces it with true.
        Intent intent = new Intent();
        intent.putExtra("finsh", false);
        setResult(2, intent);
        // Starts the poll loop, which reschedules itself every 2000 ms until onDestroy removes it.
        specifiedPaceHandler.sendEmptyMessage(UPDATEGPS);
    }

    /**
     * Builds noGpsDialog once, for reuse by showNoGPSDialog. Its OK button opens location
     * settings, falls back to the general settings screen if no activity handles that, ignores any
     * failure of the fallback, and dismisses the dialog in every case.
     */
    private void setTimeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_run_nogps, null);
        View tv_dialog_run_gps_ok = view.findViewById(R.id.tv_dialog_run_gps_ok);
        noGpsDialog = new Dialog(this, R.style.run_gpd_dialog);
        tv_dialog_run_gps_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setAction(android.provider.Settings.ACTION_SETTINGS);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                noGpsDialog.dismiss();
            }
        });
        noGpsDialog.setContentView(view);
    }

    /**
     * Created once, so every time dialog shares the same hour and minute wheel adapters.
     */
    private void setTimeSelectAdapter() {
        mAdapterHour = new NumberWheelAdapter(0, 24, 1, null);
        mAdapterMin = new NumberWheelAdapter(0, 60, 1, null);
    }

    /**
     * The header area acts as the back control and returns the preset "finsh" false result.
     */
    @Click
    void top_head_container() {
        this.finish();
    }

    @Click
    void btn_specified_pace_mala_full() {
        setMalaType(FULLMALA);
    }

    @Click
    void btn_specified_pace_mala_half() {
        setMalaType(HALFMALA);
    }

    /**
     * Builds a new dialog on each click, with the wheels preset from malaTime. On OK the hour and
     * minute are split into tens and units digits for the display; for example, 3 h 45 min gives
     * 0,3,4,5 and a malaTime of 225. A total of 0 minutes is refused with a toast, and the dialog
     * stays open.
     */
    @Click
    void btn_specified_pace_time() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_set_time, null);
        final WheelView wvHour = (WheelView) view.findViewById(R.id.wheel_view_hour);
        final WheelView wvMin = (WheelView) view.findViewById(R.id.wheel_view_min);
        TextView tv_set_time_ok = (TextView) view.findViewById(R.id.tv_set_time_ok);
        wvHour.setAdapter(mAdapterHour);
        wvMin.setAdapter(mAdapterMin);
        wvHour.setCurrentValue(malaTime / 60);
        wvMin.setCurrentValue(malaTime % 60);
        tv_set_time_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int a = 0, b = 0, c = 0, d = 0;
                if (wvHour.getCurrentValue() >= 10) {
                    a = wvHour.getCurrentValue() / 10;
                    b = wvHour.getCurrentValue() % 10;
                } else {
                    b = wvHour.getCurrentValue();
                }
                if (wvMin.getCurrentValue() >= 10) {
                    c = wvMin.getCurrentValue() / 10;
                    d = wvMin.getCurrentValue() % 10;
                } else {
                    d = wvMin.getCurrentValue();
                }
                if (wvHour.getCurrentValue() * 60 + wvMin.getCurrentValue() == 0) {
                    showShortToast("跑步时间不能为0");
                } else {
                    setMalaTime(a, b, c, d);
                    malaTime = wvHour.getCurrentValue() * 60 + wvMin.getCurrentValue();
                    timeSelect.dismiss();
                }
            }
        });
        timeSelect = new Dialog(this, R.style.run_gpd_dialog);
        timeSelect.setContentView(view);
        timeSelect.show();
    }

    /**
     * If GPS is switched off, the settings dialog shows. If GPS is on and GpsUtil judges numGps
     * ready, the run starts. Otherwise a warning dialog appears, and its OK button still starts
     * the run.
     */
    @Click
    void btn_specified_pace_start() {
        if (!GpsUtil.isGPSOpen(this)) {
            showNoGPSDialog();
        } else if (GpsUtil.isGPSReady(numGps)) {
            gotoNextActivity();
        } else {
            showGPSDialog();
        }
    }

    private void showNoGPSDialog() {
        noGpsDialog.show();
    }

    /**
     * Unlike noGpsDialog, this dialog is rebuilt on each call.
     */
    private void showGPSDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_run_gps, null);
        View tv_dialog_run_gps_ok = view.findViewById(R.id.tv_dialog_run_gps_ok);
        gpsDialog = new Dialog(this, R.style.run_gpd_dialog);
        tv_dialog_run_gps_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
                gotoNextActivity();
            }
        });
        gpsDialog.setContentView(view);
        gpsDialog.show();
    }

    /**
     * 跳转到跑马界面
     */
    protected void gotoNextActivity() {
        // Passes the race type, target minutes, shoe and last location to the run screen. It then
        // sets result 2 with "finsh" true and closes this screen, so the caller knows a run has
        // begun.
        Bundle pBundle = new Bundle();
        pBundle.putBoolean("isMala", true);
        pBundle.putString("shouse", shouse);
        pBundle.putInt("malaType", malaType);
        pBundle.putInt("malaTime", malaTime);
        pBundle.putSerializable("lastLoc", lastLoc);
        openActivity(ActivityHavingRun3_.class, pBundle, 0);
        Intent intent = new Intent();
        intent.putExtra("finsh", true);
        setResult(2, intent);
        finish();
    }

    /**
     * SetMalaType
     *
     * @param malaType HALFMALA or FULLMALA
     */
    void setMalaType(int malaType) {
        // Swaps the text colours, icons and backgrounds between the two options and resets the
        // target to the type's default, overwriting any custom time; 0,2,0,0 shows 02:00, matching
        // HALFTIME 120. Codes other than the two constants change nothing.
        switch (malaType) {
            case HALFMALA:
                tv_specified_pace_mala_half.setTextColor(getResources().getColor(
                        R.color.specified_pace_mala_white));
                tv_specified_pace_mala_full.setTextColor(getResources().getColor(
                        R.color.specified_pace_mala_red));
                iv_specified_pace_mala_half.setImageResource(R.drawable.img_specified_half_select);
                iv_specified_pace_mala_full
                        .setImageResource(R.drawable.img_specified_full_unselect);
                bg_specified_pace_mala_half.setImageResource(R.drawable.bg_specified_half_select);
                bg_specified_pace_mala_full
                        .setImageResource(R.drawable.bg_specified_full_unselect);
                setMalaTime(0, 2, 0, 0);
                this.malaType = HALFMALA;
                malaTime = HALFTIME;
                break;
            case FULLMALA:
                tv_specified_pace_mala_half.setTextColor(getResources().getColor(
                        R.color.specified_pace_mala_red));
                tv_specified_pace_mala_full.setTextColor(getResources().getColor(
                        R.color.specified_pace_mala_white));
                iv_specified_pace_mala_half
                        .setImageResource(R.drawable.img_specified_half_unselect);
                iv_specified_pace_mala_full.setImageResource(R.drawable.img_specified_full_select);
                bg_specified_pace_mala_half
                        .setImageResource(R.drawable.bg_specified_half_unselect);
                bg_specified_pace_mala_full.setImageResource(R.drawable.bg_specified_full_select);
                setMalaTime(0, 4, 0, 0);
                this.malaType = FULLMALA;
                malaTime = FULLTIME;
                break;
            default:
                break;
        }
    }

    /**
     * setMalaTime: shows the time as four digits (hh:mm)
     */
    void setMalaTime(int i, int j, int k, int l) {
        // Writes the digits as given, in the order hour tens, hour units, minute tens, minute
        // units, with no range checks.
        tv_specified_pace_time1.setText(i + "");
        tv_specified_pace_time2.setText(j + "");
        tv_specified_pace_time3.setText(k + "");
        tv_specified_pace_time4.setText(l + "");
    }

    /**
     * Handles only command 40001, copying the reported numGps so the start button sees the latest
     * value.
     */
    class SpecifiedPaceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int command = intent.getIntExtra("command", -1);
            switch (command) {
                case 40001:
                    Log.e(TAG, "get specifiedPaceGps");
                    numGps = intent.getIntExtra("numGps", -1);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Each UPDATEGPS message sends a command-40001 broadcast to the
     * "com.LocationService.LocationReceiver" action and schedules the next one after 2000 ms, so
     * polling runs every two seconds for the life of the screen.
     */
    Handler specifiedPaceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATEGPS:
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.LocationService.LocationReceiver");
                    mIntent.putExtra("command", 40001);
                    sendBroadcast(mIntent);
                    specifiedPaceHandler.sendEmptyMessageDelayed(UPDATEGPS, 2000);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending UPDATEGPS message stops the loop from broadcasting after
        // destruction; the receiver registered in init is released next.
        specifiedPaceHandler.removeMessages(UPDATEGPS);
        unregisterReceiver(specifiedPace);
    }

}
