/*
 * Records a run on a live map: after a 3-2-1 countdown dialog it saves a new RunTypeBean through
 * MyApp.liteOrm, then feeds each location broadcast from HavingRunReceiver into onLocationChanged,
 * which adds distance, moving time, speed samples and the altitude range, stores a RunPointBean
 * per fix and redraws the route. Voice prompts are requested by posting message codes to
 * audioPlayHandler, whose looper runs on AudioPlayThread. The timer field holds a PauseTask that
 * pauses the run 5 s after it is armed unless a fix moving more than 1 m re-arms it first. The
 * isInRun and thisRunId keys in the App_mala preferences let a later launch reload the stored run
 * in init, and finish resets them. The finish dialog's save button turns the totals into a
 * RunDateModle, stores it and, by the result of RunDateUtil.runDateCheck, shows a warning or opens
 * the results screen.
 */
package com.lanvarex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.reflect.TypeToken;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.lanvarex.MyApp;
import com.lanvarex.bean.LocationModle;
import com.lanvarex.bean.Position;
import com.lanvarex.bean.RunDateModle;
import com.lanvarex.bean.RunPointBean;
import com.lanvarex.bean.RunTypeBean;
import com.lanvarex.utils.AudioPlayUtil;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.DoubleDialog.OnDialogClickListener;
import com.lanvarex.utils.GpsUtil;
import com.lanvarex.utils.GsonUtil;
import com.lanvarex.utils.RunDateUtil;
import com.lanvarex.wedget.slideingactivity.IntentNoBgUtils;
import com.lorrevex.marathonappforandroid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 跑步中的界面
 *
 */
@EActivity(R.layout.activity_having_run)
public class ActivityHavingRun3 extends Activity implements OnClickListener {

	/**
	 * Assigned in initViews; every lifecycle override below forwards its call to it, because the
	 * map view keeps its own state across those callbacks.
	 */
	MapView mapView;
	SharedPreferences mSharedPreferences;
	static final String TAG = "ActivityHavingRun";
	static final String TAGS = "forLost";
	/**
	 * The codes from here down to smartPauseRun go in Message.what for audioPlayHandler; the
	 * switch in AudioPlayThread maps them to AudioPlayUtil calls.
	 */
	static final int startRun = 10001; // 音频:开始跑步
	static final int pauseRun = 10002; // 音频:暂停跑步
	static final int reStartRun = 10003; // 音频:继续跑步
	static final int inRun = 10004; // 音频:每公里提示，来自onLocationChanged
	static final int finshRun = 10005;
	static final int countdown = 10006; // 音频:倒计时3.2.1
	static final int stopThread = 10007;
	static final int paceFast = 10008; // 音频:配速太快
	static final int smartPauseRun = 10009; // 音频:智能暂停
	/**
	 * Delay in milliseconds before a scheduled PauseTask fires; every reschedule cancels the old
	 * Timer first, so the pause comes only after this long with no reschedule.
	 */
	static final int smartPauseTime = 5000;
	private AMap aMap;
	/**
	 * Created inside AudioPlayThread.run after Looper.prepare, so it stays null until that thread
	 * has started, and its handleMessage runs on that thread, not the UI thread.
	 */
	private Handler audioPlayHandler;
	/**
	 * Null until startRunning or setReStartType builds it; onLocationChanged draws the route only
	 * once it exists.
	 */
	private PolylineOptions currentPolyline;// 当前跑步的路线

	private float zoomLevel = 15f;
	MarkerOptions markerOptions;
	/**
	 * Metres, summed from AMapUtils.calculateLineDistance between consecutive fixes counted while
	 * not paused.
	 */
	private float runningDistance = 0;// 当前的跑步距离
	/**
	 * Null until the first unpaused fix (or restored from the saved run); saveRunType copies each
	 * one only when it is non-null.
	 */
	private Double everyPointAltitudeFirst, everyPointAltitudeMax,
			everyPointAltitudeMin;
	/**
	 * Speeds in km/h, kept sorted; onLocationChanged trims it back to the 10 lowest and 10 highest
	 * values once it passes 20 entries.
	 */
	private ArrayList<Float> everyPointSpeedsArr;// 储存每个点的速度
	/**
	 * Distance and time are added only while this is true; userPauseRun clears it and
	 * userReStartRun sets it again.
	 */
	private boolean isRunning;// 是否是正在跑步，
	Marker locationMarker;
	private LocationModle lastLocation, currentLocation;// 上个位置，当前位置
	LatLng currentPosition;// 当前位置LatLng
	DoubleDialog dialog;
	RunTypeBean runTypeBean;// 当前跑步的数据
	AudioPlayThread audioPlayThread;
	/**
	 * Kept from onCreate because mapView.onCreate needs it later, in initViews, after the views
	 * are bound.
	 */
	Bundle savedInstanceState;
	@Extra("shouse")
	String shouse;
	AudioPlayUtil audio;
	@Extra("isMala")
	boolean isMala;
	@Extra("malaType")
	int malaType;

	@Extra("malaTime")
	int malaTime;

	/**
	 * Compared with "isInRun" to choose between resuming a stored run and starting a new one; init
	 * may overwrite it from preferences.
	 */
	@Extra("isInRun")
	String isReStartRun;

	@Extra("lastLoc")
	LocationModle lastLoc;

	@Extra("thisRunId")
	int thisRunId;
	/**
	 * Parsed from the "data_bmi" preference as a float and truncated, e.g. "27.8" becomes 27;
	 * stays 0 when parsing fails, which disables both pace warnings.
	 */
	int bmi = 0;
	/**
	 * runTime is moving time in milliseconds and excludes pauses; startTime is the wall-clock
	 * start used for the first kilometre split.
	 */
	long runTime = 0, startTime;
	private static final int autoLock = 65541;

	/**
	 * pauseTime holds only finished pauses in milliseconds; a pause still running is added from
	 * pauseThisTime wherever a total is written out.
	 */
	int pauseNum = 0;// 暂停次数
	long pauseTime = 0;// 暂停时间
	/**
	 * Wall-clock time of the last whole-kilometre crossing; 0 means no kilometre has been crossed
	 * yet, so the split is measured from startTime instead.
	 */
	long lastDisTime = 0;// 上一公里结束的时间
	/**
	 * Time of the last runTime increment; resetting it on resume keeps the paused span out of
	 * runTime.
	 */
	long lastTimeValue;

	@ViewById
	LinearLayout having_run;
	@ViewById
	LinearLayout ll_having_run_buttun;
	@ViewById
	RelativeLayout rl_having_run_unlock;

	@ViewById
	TextView tv_having_run_time;
	@ViewById
	TextView tv_having_run_mileage;
	@ViewById
	TextView tv_having_run_pace;
	@ViewById
	TextView tv_having_run_speed;
	@ViewById
	TextView tv_having_run_ok;
	@ViewById
	TextView tv_having_run_autolock;
	@ViewById
	TextView tv_having_run_continue;
	@ViewById
	TextView tv_is_pause;

	/**
	 * Set false while the finish dialog, one of its follow-up dialogs or the lock screen covers
	 * this view, and true again when they are dismissed or the lock screen returns.
	 */
	boolean open = false;
	String time;
	String mileage;
	String pace;
	/**
	 * A cancelled java.util.Timer cannot schedule again, so every restart below cancels the field
	 * and assigns a fresh Timer before scheduling.
	 */
	Timer timer, lockTimer;

	/**
	 * PauseTask does nothing while this is false; a new run sets it 30 s after the countdown ends,
	 * a resumed run sets it at once.
	 */
	boolean canPause = false;
	/**
	 * Scratch buffer reused by the speed trimming in onLocationChanged.
	 */
	List<Float> list = new ArrayList<Float>();

	/**
	 * Runs after the extras are injected and before the views exist. A stored run id, from the
	 * intent or from preferences, restores that run through setReStartType and skips the countdown
	 * setup; otherwise it seeds the location from lastLoc, reads the BMI, starts the audio thread
	 * and timers and loads the countdown animations.
	 */
	@AfterInject
	void init() {
		Log.e(TAG, "init start");
		// 判断是否是上次的跑步,取上次跑步的数据
		SharedPreferences s = getSharedPreferences("App_mala", MODE_PRIVATE);
		int isRun = s.getInt("isInRun", 0);
		int thisRunId = s.getInt("thisRunId", -1);
		Log.w(TAG, "isRun:" + isRun + " thisRunId" + thisRunId);

		// 重启跑步
		if (isRun == 99999 && thisRunId != -1) {
			isReStartRun = "isInRun";
			this.thisRunId = thisRunId;
		}

		if ("isInRun".equals(isReStartRun)) {
			RunTypeBean modle = MyApp.liteOrm.queryById(thisRunId,
					RunTypeBean.class);

			// With no stored record the resume flag is cleared, so the window-focus check later
			// treats this as a new run and shows the countdown.
			if (modle != null) {
				audioPlayThread = new AudioPlayThread();
				audioPlayThread.start();// 开启音频处理线程

				setReStartType(modle);

				runTypeBean = modle;
				lockTimer = new Timer();
			} else {
				isReStartRun = "";
				// A valid lastLoc lets the startRunning message proceed at once instead of polling
				// for a first fix.
				if (lastLoc != null && lastLoc.getErrorCode() == 0) {
					currentLocation = lastLoc;
					lastLocation = lastLoc;
				}

				runTypeBean = new RunTypeBean();
				mSharedPreferences = this.getSharedPreferences("App_mala", MODE_PRIVATE);
				String data_bmi = mSharedPreferences
						.getString("data_bmi", "0");
				// Float parsing first, then the int cast, accepts decimal strings; a malformed
				// value only prints a trace.
				try {
					bmi = (int) Float.parseFloat(data_bmi);
				} catch (Exception e) {
					e.printStackTrace();
				}

				audioPlayThread = new AudioPlayThread();
				audioPlayThread.start();// 开启音频处理线程
				timer = new Timer();
				lockTimer = new Timer();
				setAnimation();
			}
		} else {
			// Same new-run setup as the fallback branch above.
			if (lastLoc != null && lastLoc.getErrorCode() == 0) {
				currentLocation = lastLoc;
				lastLocation = lastLoc;
			}

			runTypeBean = new RunTypeBean();
			mSharedPreferences = this.getSharedPreferences("App_mala", MODE_PRIVATE);
			String data_bmi = mSharedPreferences.getString("data_bmi", "0");
			try {
				bmi = (int) Float.parseFloat(data_bmi);
			} catch (Exception e) {
				e.printStackTrace();
			}
			audioPlayThread = new AudioPlayThread();
			audioPlayThread.start();// 开启音频处理线程
			timer = new Timer();
			lockTimer = new Timer();
			setAnimation();
		}

		Log.e(TAG, "init end");
	}

	/**
	 * Reloads the saved counters so distance, time, pauses and the altitude range continue from
	 * the stored run. lastTimeValue is set to now so the time the app was gone is not added to
	 * runTime, and the route is rebuilt from every stored RunPointBean with this run's id.
	 */
	private void setReStartType(RunTypeBean modle) {
		lastTimeValue = System.currentTimeMillis();
		currentPolyline = new PolylineOptions();
		currentPolyline.color(Color.argb(255, 228, 51, 51));
		currentPolyline.width(18);// 线的宽度
		runningDistance = modle.getDistance();
		runTime = modle.getTake_time();
		startTime = modle.getStartRunTime();

		everyPointAltitudeFirst = modle.getAltitude_start();
		everyPointAltitudeMin = modle.getAltitude_down();
		everyPointAltitudeMax = modle.getAltitude_up();

		pauseNum = modle.getRest_count();// 暂停次数
		pauseTime = modle.getRest_total_time();// 暂停时间

		lastDisTime = modle.getLastDisTime();

		everyPointSpeedsArr = GsonUtil.getGson().fromJson(modle.getSpeed(),
				new TypeToken<ArrayList<Float>>() {
				}.getType());
		// Guards against a missing or empty speed JSON in the stored run.
		if (everyPointSpeedsArr == null) {
			everyPointSpeedsArr = new ArrayList<Float>();
		}
		isRunning = true;
		isPause = false;

		// A resumed run opens the lock screen after 500 ms, where a new run waits for the
		// countdown and the 5 s hint.
		mHandler.sendEmptyMessageDelayed(autoLock, 500);

		List<RunPointBean> listPoint = MyApp.liteOrm
				.query(new QueryBuilder<RunPointBean>(RunPointBean.class)
						.whereEquals("runId", modle.getId()));

		everyPointSpeedsArr = new ArrayList<Float>();
		for (int i = 0; i < listPoint.size(); i++) {
			Position position = new Position();
			position.setLat(listPoint.get(i).getLat());
			position.setLon(listPoint.get(i).getLon());

			LatLng ll = new LatLng(listPoint.get(i).getLat(), listPoint.get(i)
					.getLon());

			currentPolyline.add(ll);
		}

		// The 30 s start grace does not apply to a resumed run, so auto pause is armed at once.
		canPause = true;
		// timer can be null here because the resume path in init does not create one.
		if (timer != null) {
			timer.cancel();
		}

		timer = new Timer();

		timer.schedule(new PauseTask(), smartPauseTime);
	}

	/**
	 * 更新跑步数据
	 * 
	 * @param ll
	 */
	private void saveRunType(LatLng ll, float speed) {
		if (runTypeBean != null) {
			long time = System.currentTimeMillis();
			runTypeBean.setDistance(runningDistance);

			runTypeBean.setLastUpTime(time);
			runTypeBean.setTake_time(runTime);
			if (everyPointAltitudeFirst != null) {
				runTypeBean.setAltitude_start(everyPointAltitudeFirst);
			}
			if (everyPointAltitudeMin != null) {
				runTypeBean.setAltitude_down(everyPointAltitudeMin);
			}
			if (everyPointAltitudeMax != null) {
				runTypeBean.setAltitude_up(everyPointAltitudeMax);
			}
			runTypeBean.setSpeed(GsonUtil.getGson().toJson(everyPointSpeedsArr));
			runTypeBean.setRest_count(pauseNum);
			runTypeBean.setLastDisTime(lastDisTime);
			// A pause still in progress counts up to now; e.g. pauseTime 60000 plus a pause begun
			// 20 s ago stores 80000.
			if (isPause) {
				runTypeBean.setRest_total_time(pauseTime
						+ (System.currentTimeMillis() - pauseThisTime));
			} else {
				runTypeBean.setRest_total_time(pauseTime);
			}

			RunPointBean pointBean = new RunPointBean();
			pointBean.setRunId(runTypeBean.getId());
			pointBean.setPointTime(time);
			pointBean.setLat(ll.latitude);
			pointBean.setLon(ll.longitude);
			MyApp.liteOrm.save(pointBean);
			MyApp.liteOrm.update(runTypeBean);
			Log.e(TAGS, "saveRunType:" + runTypeBean.toString());
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedInstanceState = savedInstanceState;
	}

	@AfterViews
	void initViews() {
		Log.e(TAG, "initView Start");

		tv_having_run_autolock.setText(Html.fromHtml("<font color='#FF0000'><big>5</big><smail>s</smail></font>"
				+ "后自动锁定"));
		mapView = (MapView) findViewById(R.id.map_having_run);
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		markerOptions = new MarkerOptions();
		ArrayList<BitmapDescriptor> bits = new ArrayList<BitmapDescriptor>();
		bits.add(BitmapDescriptorFactory
				.fromResource(R.drawable.icon_blue_point));
		markerOptions.icons(bits);
		markerOptions.anchor(0.5f, 0.5f);

		setUpMap();

		// Shows lockTime, the seconds left before the first auto lock; the firstLock steps in
		// mHandler redraw it each second.
		tv_having_run_autolock.setText(Html
				.fromHtml("<font color='#FF0000'><big>"
						+ lockTime
						+ "</big><smail>s</smail></font>"
						+ "后自动锁定"));
		setTimeDialog();

		// 注册接收器,接收位置变化
		IntentFilter filter = new IntentFilter("com.havingRun.LocationReceiver");
		havingRun = new HavingRunReceiver();
		// From Android 13 a receiver registered at runtime must declare whether it is exported;
		// RECEIVER_NOT_EXPORTED keeps other apps from sending it broadcasts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(havingRun, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(havingRun, filter);
		}

		// Every touch restarts the lock delay; returning false lets the touch reach the views
		// underneath.
		having_run.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				lockTimer.cancel();
				lockTimer = new Timer();
				lockTimer.schedule(new LockTask(), LockTime);
				return false;
			}
		});

		// A resumed run shows its restored totals at once, with speed 0 until the next fix.
		if ("isInRun".equals(isReStartRun)) {
			setDate(0f);
		}

		Log.e(TAG, "initView End");
	}

	/**
	 * Message.what codes for mHandler, distinct from the audio codes above so both handlers can
	 * share the constants without clashing.
	 */
	private static final int countdownfinsh = 65536;
	private static final int countdown1 = 65537;
	private static final int countdown2 = 65538;
	private static final int countdown3 = 65539;
	private static final int startRunning = 65540;
	private static final int runCanPause = 65543;
	private static final int setVis = 65557;
	private static final int firstLock = 65558;

	TextView timeText3, timeText2, timeText1;
	Dialog timeDialog;
	Animation animation1, animation2, animation3;

	/**
	 * Runs on the main looper and chains the start sequence: countdown3, then countdown2 1 s
	 * later, countdown1 1 s after that, and 1.1 s later both countdownfinsh and startRunning;
	 * countdownfinsh then starts the one-second firstLock ticks that end in autoLock.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case countdown3:// 倒计时3
				mHandler.sendEmptyMessageDelayed(countdown2, 1000);
				timeText3.setVisibility(View.VISIBLE);
				animation3.reset();
				timeText3.startAnimation(animation3);

				Message message = new Message();
				message.what = countdown;
				message.obj = 3;
				audioPlayHandler.sendMessage(message);
				break;
			case countdown2:// 倒计时2
				timeText2.setVisibility(View.VISIBLE);
				animation2.reset();
				timeText2.startAnimation(animation2);
				mHandler.sendEmptyMessageDelayed(countdown1, 1000);

				message = new Message();
				message.what = countdown;
				message.obj = 2;
				audioPlayHandler.sendMessage(message);
				break;
			case countdown1:// 倒计时1
				mHandler.sendEmptyMessageDelayed(countdownfinsh, 1100);

				mHandler.sendEmptyMessageDelayed(startRunning, 1100);
				timeText1.setVisibility(View.VISIBLE);
				animation1.reset();
				timeText1.startAnimation(animation1);

				message = new Message();
				message.what = countdown;
				message.obj = 1;
				audioPlayHandler.sendMessage(message);
				break;
			case countdownfinsh:// 倒计时结束，关闭倒计时dialog
				if (timeDialog.isShowing()) {
					timeDialog.dismiss();
				}

				mHandler.sendEmptyMessageDelayed(firstLock, 1000);
				break;

			case startRunning:
				// Polls every 500 ms until a fix arrives; the first fix becomes lastLocation so
				// distance is measured from it.
				if (currentLocation == null) {
					mHandler.sendEmptyMessageDelayed(startRunning, 500);
				} else {
					lastLocation = currentLocation;
					startRunning();
				}

				// Runs once, on the first startRunning message, even if the run is still waiting
				// for a fix: it plays the start prompt, arms PauseTask and schedules runCanPause
				// 30 s later.
				if (noStartRun) {
					noStartRun = false;

					Message m = new Message();
					m.what = startRun;
					audioPlayHandler.sendMessage(m);

					timer.cancel();
					timer = new Timer();

					timer.schedule(new PauseTask(), smartPauseTime);
					mHandler.sendEmptyMessageDelayed(runCanPause, 30000);
				}
				break;
			// Opens the lock screen and hides the countdown hint 500 ms later.
			case autoLock:
				lockScreen();
				mHandler.sendEmptyMessageDelayed(setVis, 500);
				break;
			case setVis:
				tv_having_run_autolock.setVisibility(View.GONE);
				break;
			// From here on PauseTask may pause the run, so the 5 s pause timer is re-armed.
			case runCanPause:
				canPause = true;

				if (timer != null) {
					timer.cancel();
				}

				timer = new Timer();

				timer.schedule(new PauseTask(), smartPauseTime);

				break;

			case firstLock:
				// Trace from lockTime 5: ticks show 4, 3, 2 and then 1, at which point autoLock is
				// queued for 500 ms later; one more tick shows 0 and, with lockTime 0, no tick is
				// scheduled after it.
				if (lockTime > 0) {
					mHandler.sendEmptyMessageDelayed(firstLock, 1000);
					lockTime--;
					tv_having_run_autolock.setText(Html
							.fromHtml("<font color='#FF0000'><big>"
									+ lockTime
									+ "</big><smail>s</smail></font>"
									+ "后自动锁定"));

				}
				if (lockTime == 1) {
					mHandler.sendEmptyMessageDelayed(autoLock, 500);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * isFirst stops the countdown from being shown a second time on later focus changes.
	 */
	boolean isFirst = true;
	int numGps = 0;
	boolean noGps = false;
	/**
	 * Two-decimal formatting, e.g. 1234.5 m / 1000 gives "1.23".
	 */
	DecimalFormat fnum = new DecimalFormat("##0.00");
	boolean isPause = false;
	/**
	 * Wall-clock start of the current pause, set by pauseRun and userPauseRun.
	 */
	long pauseThisTime = 0;
	/**
	 * True at first and again after userReStartRun, so the next fix only resets the baseline;
	 * distance covered while stopped is not counted.
	 */
	boolean reStartFirstPoint = true;

	boolean runSuccess = false;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && isFirst && !"isInRun".equals(isReStartRun)) {
			isFirst = false;
			timeDialog.show();

			mHandler.sendEmptyMessage(countdown3);
		}
	}

	@Click
	void tv_having_run_ok() {

		View finshRunView = LayoutInflater.from(this).inflate(
				R.layout.dialog_finish_running, null);
		finshRunDialog = new Dialog(this, R.style.finsh_running_dialog);

		TextView tv_finsh_running_save = (TextView) finshRunView
				.findViewById(R.id.tv_finsh_running_save);
		TextView tv_finsh_running_delect = (TextView) finshRunView
				.findViewById(R.id.tv_finsh_running_delect);
		TextView tv_finsh_running_cancel = (TextView) finshRunView
				.findViewById(R.id.tv_finsh_running_cancel);

		tv_finsh_running_save.setOnClickListener(this);
		tv_finsh_running_delect.setOnClickListener(this);
		tv_finsh_running_cancel.setOnClickListener(this);

		finshRunDialog.setContentView(finshRunView);
		finshRunDialog.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		});

		finshRunDialog.show();

		open = false;

	}

	Dialog finshRunDialog;

	@Click
	void tv_having_run_autolock() {
	}

	@Click
	void tv_having_run_continue() {
		lockScreen();
	}

	/**
	 * Starts ActivityUnlock_ with request code 1, which onActivityResult matches, and on the way
	 * out ends any user pause and re-arms the 5 s auto-pause timer.
	 */
	private void lockScreen() {
		Intent mIntentLock = new Intent(ActivityHavingRun3.this,
				ActivityUnlock_.class);
		IntentNoBgUtils.startPreviewActivity(ActivityHavingRun3.this,
				mIntentLock, 1);

		userReStartRun();

		open = false;

		// Creates a Timer when there is none so the cancel below has an object to call.
		if (timer == null) {
			timer = new Timer();
		}
		timer.cancel();
		timer = new Timer();
		timer.schedule(new PauseTask(), smartPauseTime);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		switch (requestCode) {

		// Coming back from the screen opened by lockScreen() puts the run into user pause and restarts
		// the 3 s lock timer.
		case 1:
			if (lockTimer == null) {
				lockTimer = new Timer();
			}
			lockTimer.cancel();
			lockTimer = new Timer();
			lockTimer.schedule(new LockTask(), LockTime);
			open = true;

			userPauseRun();
			break;

		default:
			break;
		}
	}

	@UiThread
	void noGpsToast() {
		Log.w(TAG, "noGps:" + numGps);
		noGps = false;
	}

	@UiThread
	public void haveGps() {
		noGps = false;
	}

	/**
	 * 初始化地图设置
	 */
	private void setUpMap() {
		aMap = mapView.getMap();

		// 隐藏定位按钮
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		// 隐藏缩放控件
		aMap.getUiSettings().setZoomControlsEnabled(false);

		aMap.setMyLocationEnabled(true);// 启用地图自己的定位功能
		aMap.setMyLocationType(2);// 设置定位类型

		// 地图和手势监听，监听到手势后重置时间。
		aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {

			@Override
			public void onTouch(MotionEvent event) {
				lockTimer.cancel();
				lockTimer = new Timer();
				lockTimer.schedule(new LockTask(), LockTime);
			}
		});

		if (lastLoc != null && lastLoc.getErrorCode() == 0) {
			LatLng latLng = new LatLng(lastLoc.getLatitude(),
					lastLoc.getLongitude());

			// 重新设置一下中心改变地图位置
			try {
				aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
				aMap.moveCamera(CameraUpdateFactory.zoomBy(zoomLevel));// 设置放大级别
			} catch (Exception e) {
				e.printStackTrace();
			}
			markerOptions.position(new LatLng(lastLoc.getLatitude(), lastLoc
					.getLongitude()));
			// The marker is removed before being re-added so only one position marker stays on the
			// map.
			if (locationMarker != null) {
				locationMarker.remove();// 删除旧标记，以便重新添加
			}
			locationMarker = aMap.addMarker(markerOptions);
		}
	}

	boolean noStartRun = true;

	/**
	 * 设置开始跑步数据(第一个位置时执行）
	 * 
	 */
	private void startRunning() {
		Log.e(TAG, "startRunning Start");
		SharedPreferences sp = getSharedPreferences("App_mala", MODE_PRIVATE);
		String user_id = sp.getString("data_userId", "");
		runTypeBean.setStartRunTime(System.currentTimeMillis());
		runTypeBean.setUserId(user_id);
		runTypeBean.setUser_equip_id(shouse);
		long l = MyApp.liteOrm.save(runTypeBean);
		Log.e(TAG, "save:" + l + " id:" + runTypeBean.getId());

		SharedPreferences.Editor editor = sp.edit();

		editor.putInt("isInRun", 99999);
		editor.putInt("thisRunId", runTypeBean.getId());
		// commit writes synchronously, so the resume marker is stored before tracking begins.
		editor.commit();

		isRunning = true;
		// 初始化数据
		runningDistance = 0;
		lastTimeValue = System.currentTimeMillis();
		startTime = lastTimeValue;
		aMap.setMyLocationType(2);
		currentPolyline = new PolylineOptions();
		currentPolyline.color(Color.argb(255, 228, 51, 51));
		currentPolyline.width(18);// 线的宽度
		if (currentPolyline != null && currentPosition != null) {
			currentPolyline.add(currentPosition);
		}
		everyPointSpeedsArr = new ArrayList<Float>();
		Log.e(TAG, "startRunning End");
	}

	/**
	 * 收到位置变化广播时执行
	 */

	@Background
	public void onLocationChanged(LocationModle aLocation) {
		Log.w(TAG, "onLocationChanged start" + " runTime:" + runTime
				+ " pauseTime:" + pauseTime);
		// 经纬度都接近0时视为无效位置
		if (aLocation.getLongitude() < 0.0001 && aLocation.getLatitude() < 0.0001) {
			return;
		}
		markerOptions.position(new LatLng(aLocation.getLatitude(), aLocation
				.getLongitude()));

		if (aLocation != null && aLocation.getErrorCode() == 0) {
			Double geoLat = aLocation.getLatitude();
			Double geoLng = aLocation.getLongitude();
			LatLng ll = new LatLng(geoLat, geoLng);
			currentPosition = new LatLng(geoLat, geoLng);

			if (isRunning && lastLocation != null) {
				// 如果正在记录跑步信息，将新的位置和前一次的位置比较，距离差加到我们的跑步距离上
				float distance = AMapUtils.calculateLineDistance(new LatLng(
						lastLocation.getLatitude(), lastLocation.getLongitude()),
						ll);
				Log.w(TAG, "distance:" + distance);

				// The first fix after a start or a user restart only becomes the new baseline,
				// with no distance or time added, then the method returns.
				if (reStartFirstPoint) {
					lastLocation = aLocation;
					reStartFirstPoint = false;
					currentLocation = aLocation;
					return;
				}

				if (!isPause) {
					try {
						// Compares whole kilometres before and after this step; e.g. 980 m plus a
						// 30 m step gives 1010 / 1000 = 1 against 0, so the kilometre prompt is
						// sent.
						if (((int) (runningDistance + distance) / 1000 - (int) (runningDistance / 1000f)) == 1) {
							// The split is the time since the last crossing, or since startTime
							// for the first kilometre.
							long thisDisTime = System.currentTimeMillis()
									- lastDisTime;
							if (lastDisTime == 0) {
								thisDisTime = System.currentTimeMillis()
										- startTime;
							}

							lastDisTime = System.currentTimeMillis();

							Message message = new Message();
							message.what = inRun;
							// arg1 is the rounded kilometre count; arg2 is the average pace in
							// seconds per km before this step, e.g. 300000 ms over 980 m gives 300
							// / 0.98 = 306.
							message.arg1 = Math
									.round((runningDistance + distance) / 1000f);
							message.arg2 = Math.round((runTime * 1f / 1000f)
									/ (runningDistance * 1f / 1000f));
							Log.e(TAG, "thisDisTime:" + thisDisTime);
							if (thisDisTime / 1000 > Integer.MAX_VALUE) {
								message.obj = Integer.MAX_VALUE;
							} else {
								message.obj = safeLongToInt(thisDisTime / 1000);
							}
							audioPlayHandler.sendMessage(message);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					lastLocation = aLocation;
					if (!reStartFirstPoint) {
						runningDistance += distance;
					}

					// Adds the wall time since the previous counted fix, e.g. fixes at t = 1000 ms
					// and t = 3000 ms add 2000 ms to runTime.
					long currentSecondValue = System.currentTimeMillis();
					long costTime = currentSecondValue - lastTimeValue;
					lastTimeValue = currentSecondValue;
					runTime = runTime + costTime;

					// Converts m/s to km/h rounded to two decimals; e.g. 2.777 m/s gives 9.9972,
					// which becomes 1000 / 100 = 10.0.
					float speed = Math
							.round(aLocation.getSpeed() * 3600 / 1000 * 100) / 100f;

					everyPointSpeedsArr.add(speed);
					Collections.sort(everyPointSpeedsArr);

					// 只保留最小和最大的各10个速度
					if (everyPointSpeedsArr.size() > 20) {

						list.clear();
						list.add(everyPointSpeedsArr.get(0));
						list.add(everyPointSpeedsArr.get(1));
						list.add(everyPointSpeedsArr.get(2));
						list.add(everyPointSpeedsArr.get(3));
						list.add(everyPointSpeedsArr.get(4));
						list.add(everyPointSpeedsArr.get(5));
						list.add(everyPointSpeedsArr.get(6));
						list.add(everyPointSpeedsArr.get(7));
						list.add(everyPointSpeedsArr.get(8));
						list.add(everyPointSpeedsArr.get(9));

						list.add(everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 1));
						list.add(everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 2));
						list.add(everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 3));
						list.add(everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 4));
						list.add(everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 5));
						list.add(everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 6));
						list.add(everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 7));
						list.add(everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 8));
						list.add(everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 9));
						list.add(everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 10));

						everyPointSpeedsArr.clear();
						for (int i = 0; i < list.size(); i++) {
							everyPointSpeedsArr.add(list.get(i));
						}
					}

					// 记录最小和最大的海拔
					if (everyPointAltitudeFirst == null) {
						everyPointAltitudeFirst = aLocation.getAltitude();
						everyPointAltitudeMax = aLocation.getAltitude();
						everyPointAltitudeMin = aLocation.getAltitude();
					}

					if (aLocation.getAltitude() > everyPointAltitudeMax) {
						everyPointAltitudeMax = aLocation.getAltitude();
					}
					if (aLocation.getAltitude() < everyPointAltitudeMin) {
						everyPointAltitudeMin = aLocation.getAltitude();
					}

					// 计算配速并更新显示
					int pace = (int) (runTime * 1f / 1000f / (runningDistance * 1f / 1000f));
					setDate(speed);

					// With BMI 28 or more the warning sounds below 600 s/km, with BMI 24 to 27
					// below 300 s/km; it is sent on every qualifying fix.
					if (bmi >= 28 && pace < 600) {
						Message message = new Message();
						message.what = paceFast;
						audioPlayHandler.sendMessage(message);
					} else if (bmi >= 24 && pace < 300) {
						Message message = new Message();
						message.what = paceFast;
						audioPlayHandler.sendMessage(message);
					}
				}
				// lastLocation is not advanced while paused, so during a pause this step is
				// measured from the last point counted before it. Either branch ends a smart pause
				// and re-arms the 5 s PauseTask.
				if (distance > 1 || noGps) {
					if (isPause && distance > 2) {
						reStartRun();
						timer.cancel();
						timer = new Timer();
						timer.schedule(new PauseTask(), smartPauseTime);
					} else {
						reStartRun();
						timer.cancel();
						timer = new Timer();
						timer.schedule(new PauseTask(), smartPauseTime);
					}

				}

				// Stores the point and the totals on every fix while running, paused or not.
				saveRunType(ll, aLocation.getSpeed());
			}

			// 画出位置线路
			if (currentPolyline != null) {
				currentPolyline.add(ll);
				aMap.clear(); // 清除地图上所有覆盖物，之后重新添加
				aMap.addPolyline(currentPolyline);
				Position p = new Position();
				p.setLat(ll.latitude);
				p.setLon(ll.longitude);
				aMap.moveCamera(CameraUpdateFactory.newLatLng(ll));
				aMap.moveCamera(CameraUpdateFactory.zoomBy(zoomLevel));// 设置放大级别
			}
			// 标记当前位置
			if (locationMarker != null) {
				locationMarker.remove();// 删除旧标记，以便重新添加
			}
			locationMarker = aMap.addMarker(markerOptions);
		}
		// Seeds the baseline from the first fix seen when no earlier location exists.
		if (lastLocation == null) {
			lastLocation = aLocation;
		}
		currentLocation = aLocation;
		Log.w(TAG, "onLocationChanged end");
	}

	/**
	 * Clamps values outside the int range in either direction to Integer.MAX_VALUE; e.g.
	 * 3000000000 returns 2147483647.
	 */
	public static int safeLongToInt(long l) {
		if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE;
		}
		return (int) l;
	}

	@UiThread
	void setDate(float speed) {
		// 转换显示跑步的详细信息
		mileage = fnum.format(runningDistance / 1000);
		tv_having_run_mileage.setText(mileage);

		time = fnum.format(runTime / 3600000f);

		// 设置显示时间
		int time = (int) runTime / 1000;
		int h = time / 3600;
		int i = time % 3600 / 60;
		int s = time % 3600 % 60;
		String sh = h + "";
		if (h < 10) {
			sh = 0 + "" + h;
		}
		String si = i + "";
		if (i < 10) {
			si = 0 + "" + i;
		}
		String ss = s + "";
		if (s < 10) {
			ss = 0 + "" + s;
		}
		tv_having_run_time.setText(sh + ":" + si + ":" + ss);

		// Pace in seconds per km, capped at one hour; e.g. 1500000 ms over 5000 m gives 300 and
		// shows 05:00, while zero distance shows 60:00.
		int costEveryKM = (int) (runTime * 1f / 1000f / (runningDistance * 1f / 1000f));
		if (costEveryKM >= 3600) {
			costEveryKM = 3600;
		}
		String mPace = costEveryKM / 60 + "";
		if (costEveryKM / 60 < 10) {
			mPace = 0 + mPace;
		}
		String sPace = costEveryKM % 60 + "";
		if (costEveryKM % 60 < 10) {
			sPace = 0 + sPace;
		}
		tv_having_run_pace.setText(mPace + ":" + sPace);
		tv_having_run_speed.setText(speed + "");
	}

	@UiThread
	void pauseRun() {
		pauseNum++;
		if (!isPause) {// 第一次暂停进行语音提示
			Message message = new Message();
			message.what = smartPauseRun;
			audioPlayHandler.sendMessage(message);
		}

		isPause = true;
		pauseThisTime = System.currentTimeMillis();
		tv_is_pause.setVisibility(View.VISIBLE);
	}

	@UiThread
	void reStartRun() {
		if (isPause) {
			isPause = false;
			pauseTime += System.currentTimeMillis() - pauseThisTime;
			lastTimeValue = System.currentTimeMillis();

			Message message = new Message();
			message.what = reStartRun;
			audioPlayHandler.sendMessage(message);

		}

		tv_is_pause.setVisibility(View.GONE);
	}

	@UiThread
	void userPauseRun() {
		if (isPause) {
			isRunning = false;

			Message message = new Message();
			message.what = pauseRun;
			audioPlayHandler.sendMessage(message);
		} else {
			pauseNum++;

			isPause = true;
			isRunning = false;
			pauseThisTime = System.currentTimeMillis();

			Message message = new Message();
			message.what = pauseRun;
			audioPlayHandler.sendMessage(message);
		}
		tv_is_pause.setVisibility(View.VISIBLE);
	}

	@UiThread
	void userReStartRun() {
		if (isPause && !isRunning) {
			reStartFirstPoint = true;
			pauseTime += System.currentTimeMillis() - pauseThisTime;
			lastTimeValue = System.currentTimeMillis();

			isPause = false;
			isRunning = true;

			Message message = new Message();
			message.what = reStartRun;
			audioPlayHandler.sendMessage(message);
		}
		tv_is_pause.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		acquireWakeLock();
		Intent mIntent = new Intent();
		mIntent.setAction("com.LocationService.LocationReceiver");
		// 传递开始定位的command
		mIntent.putExtra("command", 10012);
		this.sendBroadcast(mIntent);

		Log.i("dawn", "onStart");
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {

		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);// 此方法必须重写
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		mHandler.removeCallbacksAndMessages(null);
		releaseWakeLock();
		Intent mIntent = new Intent();
		mIntent.setAction("com.LocationService.LocationReceiver");
		// 传递停止定位的command
		mIntent.putExtra("command", 10013);
		this.sendBroadcast(mIntent);
		Log.i("dawn", "onDestroy");

		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		if (lockTimer != null) {
			lockTimer.cancel();
			lockTimer = null;
		}

		unregisterReceiver(havingRun);

		if (audioPlayHandler != null) {
			audioPlayHandler.getLooper().quit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	HavingRunReceiver havingRun;

	class HavingRunReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			int command = intent.getIntExtra("command", -1);

			LocationModle aLocation;
			switch (command) {
			case 50001:// 位置变化
				numGps = intent.getIntExtra("numGps", -1);
				if (!GpsUtil.isGPSReady(numGps)) {
					noGpsToast();
				} else {
					haveGps();
				}
				aLocation = (LocationModle) intent
						.getSerializableExtra("aMapLocation");
				onLocationChanged(aLocation);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * method to set RunDateModle
	 * 
	 * @param trackId
	 * @param runTypeBean
	 */
	RunDateModle saveRunDate(int trackId, RunTypeBean runTypeBean) {
		SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		String user_id = runTypeBean.getUserId();

		float maxSpeed = 0, minSpeed = 0;
		if (everyPointSpeedsArr != null) {
			Collections.sort(everyPointSpeedsArr);
			Log.e(TAG, "everyPointSpeedsArr:" + everyPointSpeedsArr.size());
			if (everyPointSpeedsArr.size() >= 20) {
				maxSpeed = (everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 1)
						+ everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 2)
						+ everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 3)
						+ everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 4)
						+ everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 5)
						+ everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 6)
						+ everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 7)
						+ everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 8)
						+ everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 9) + everyPointSpeedsArr
						.get(everyPointSpeedsArr.size() - 10))
						/ 10;

				minSpeed = (everyPointSpeedsArr.get(0)
						+ everyPointSpeedsArr.get(1) + everyPointSpeedsArr.get(2)
						+ everyPointSpeedsArr.get(3) + everyPointSpeedsArr.get(4)
						+ everyPointSpeedsArr.get(5) + everyPointSpeedsArr.get(6)
						+ everyPointSpeedsArr.get(7) + everyPointSpeedsArr.get(8) + everyPointSpeedsArr
						.get(9))
						/ 10;
			} else if (everyPointSpeedsArr.size() >= 10
					&& everyPointSpeedsArr.size() < 20) {
				maxSpeed = (everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 1)
						+ everyPointSpeedsArr
								.get(everyPointSpeedsArr.size() - 2)
						+ everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 3)
						+ everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 4) + everyPointSpeedsArr
						.get(everyPointSpeedsArr.size() - 5))
						/ 5;

				minSpeed = (everyPointSpeedsArr.get(0)
						+ everyPointSpeedsArr.get(1)
						+ everyPointSpeedsArr.get(2)
						+ everyPointSpeedsArr.get(3) + everyPointSpeedsArr.get(4))
						/ 5;
			} else if (everyPointSpeedsArr.size() >= 2) {
				maxSpeed = everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 1);
				minSpeed = everyPointSpeedsArr.get(0);
			}
		}

		// 计算海拔上升下降
		int riseAltitude = (int) (runTypeBean.getAltitude_up() - runTypeBean
				.getAltitude_start());
		int dropAltitude = (int) (runTypeBean.getAltitude_start() - runTypeBean
				.getAltitude_down());

		// Includes a pause still in progress when the run is ended.
		long restTime = pauseTime;
		if (isPause) {
			restTime = pauseTime
					+ (System.currentTimeMillis() - pauseThisTime);
		}

		RunDateModle runDate = new RunDateModle();
		runDate.setUserId(user_id);
		runDate.setDistance(Math.round(runTypeBean.getDistance() * 100) / 100f);

		if (shouse != null) {
			runDate.setEquipId(shouse);
		}
		// Both times are formatted in the device's default locale and time zone.
		runDate.setStartTime(s.format(runTypeBean.getStartRunTime()));
		runDate.setEndTime(s.format(System.currentTimeMillis()));

		runDate.setTakeTime(safeLongToInt(runTypeBean.getTake_time() / 1000));
		// Multiplying and then dividing by 1000 leaves the value as it is; only the two-decimal
		// rounding takes effect.
		runDate.setMaxSpeed(Math.round(maxSpeed * 1000 / 1000 * 100) / 100f);
		runDate.setMinSpeed(Math.round(minSpeed * 1000 / 1000 * 100) / 100f);
		// Metres per minute, e.g. 5000 m over 1500000 ms (25 min) gives 200.0.
		runDate.setAvgSpeed(Math
				.round(runTypeBean.getDistance()
						/ (runTypeBean.getTake_time() / 60000f) * 100) / 100f);
		int pace = (int) (runTypeBean.getTake_time() * 1f / 1000f / (runTypeBean
				.getDistance() * 1f / 1000f));

		// Same one-hour cap per km as the live pace display.
		if (pace >= 3600) {
			pace = 3600;
		}
		runDate.setPace(pace);
		runDate.setRiseAltitude(riseAltitude);
		runDate.setDropAltitude(dropAltitude);
		runDate.setRestCount(pauseNum);// 暂停次数
		// Pause time in minutes to one decimal, e.g. 95000 ms gives 1.583 and is stored as 1.6.
		runDate.setRestTime(Math.round(restTime / 60000f * 10) / 10f);// 暂停时间
		runDate.setIsGps(0);
		runDate.setIsUped(0);
		runDate.setTrackId(trackId);
		return runDate;
	}

	@Override
	public void finish() {
		SharedPreferences sp = getSharedPreferences("App_mala", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		editor.putInt("isInRun", 0);
		editor.putInt("thisRunId", 0);
		editor.commit();
		super.finish();
	}

	/**
	 * lockTime counts the seconds shown before the first auto lock; LockTime is the delay in
	 * milliseconds for each LockTask.
	 */
	int lockTime = 5;
	static final int LockTime = 3000;

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.tv_finsh_running_delect:// 删除
			// The confirm dialog is reused across taps, and its listeners are replaced each time;
			// dismissing it restarts the lock delay.
			if (dialog == null) {
				dialog = new DoubleDialog(this);
			}
			dialog.setDialog(R.string.having_run_dialog_del,
					R.string.having_run_dialog_cencel,
					R.string.having_run_dialog_ok, 1, false);
			dialog.setOnDialogClickListener(new OnDialogClickListener() {

				@Override
				public void onRightClick(View view) {
					finish();
				}

				@Override
				public void onLeftClick(View view) {
					dialog.dismiss();
				}

				@Override
				public void onCencelClick(View view) {

				}
			});

			dialog.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					open = true;
					lockTimer.cancel();
					lockTimer = new Timer();
					lockTimer.schedule(new LockTask(), LockTime);
				}
			});

			finshRunDialog.dismiss();
			open = false;
			dialog.show();

			break;
		case R.id.tv_finsh_running_save:// 保存

			final RunDateModle runDate = saveRunDate(runTypeBean.getId(),
					runTypeBean);

			if (runDate != null) {
				// 记录文件名，传递到结束界面
				String fileName = System.currentTimeMillis() + ".mal";

				// A save result above 0 marks success; otherwise the user sees a toast and the
				// results screen opens with runSuccess false.
				if (runDate.getUserId() != null) {
					// 保存数据
					long l = MyApp.liteOrm.save(runDate);
					beanId = runDate.getId();
					if (l > 0) {
						runSuccess = true;
					} else {
						Toast.makeText(this, "跑步记录保存失败", Toast.LENGTH_SHORT)
								.show();
						Intent intent = new Intent();
						intent.setClass(this,
								ActivityFinishedRunningData_.class);
						intent.putExtra("runSuccess", runSuccess);
						intent.putExtra("lastLoc", lastLoc);
						startActivity(intent);

						finish();
						return;
					}
				}

				// Return values other than 1, 2 and 3 fall to default and leave the finish dialog
				// open.
				switch (RunDateUtil.runDateCheck(runDate)) {
				case 1:// 轨迹异常
					// Flags the stored summary with isGps 1 before warning; only the dialog's OK
					// button moves on to the results screen, since back is swallowed and outside
					// touches are ignored.
					runDate.setIsGps(1);
					MyApp.liteOrm.update(runDate);

					View gpsErrorView = LayoutInflater.from(this).inflate(
							R.layout.dialog_run_date_error, null);
					TextView tv_dialog_run_gps_ok = (TextView) gpsErrorView
							.findViewById(R.id.tv_dialog_run_gps_ok);
					tv_dialog_run_gps_ok
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									dateErrorDialog.dismiss();
									lockTimer.cancel();

									Intent intent = new Intent();
									intent.setClass(ActivityHavingRun3.this,
											ActivityFinishedRunningData_.class);
									intent.putExtra("thisRunFile", fileName);
									intent.putExtra("beanId", beanId);
									intent.putExtra("isMala", isMala);
									intent.putExtra("malaType", malaType);
									intent.putExtra("malaTime", malaTime);
									intent.putExtra("runSuccess", runSuccess);
									intent.putExtra("lastLoc", lastLoc);
									startActivity(intent);

									finish();
								}
							});

					dateErrorDialog = new Dialog(this,
							R.style.run_gpd_dialog);
					dateErrorDialog.setCanceledOnTouchOutside(false);
					dateErrorDialog.setOnKeyListener(new OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								return true;
							}
							return false;
						}
					});
					dateErrorDialog.setContentView(gpsErrorView);
					dateErrorDialog.show();
					dateErrorDialog.setOnDismissListener(new OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							open = true;
							lockTimer.cancel();
							lockTimer = new Timer();
							lockTimer.schedule(new LockTask(), LockTime);
						}
					});
					open = false;
					break;
				case 2:// 距离过短
					// The right button deletes the summary row and the named file and finishes;
					// the left button keeps the summary and opens the results screen.
					if (dialog == null) {
						dialog = new DoubleDialog(this);
					}
					dialog.setDialog(R.string.having_run_dialog_short,
							R.string.having_run_dialog_save,
							R.string.having_run_dialog_delect, 1, false);

					dialog.setOnDialogClickListener(new OnDialogClickListener() {

						@Override
						public void onRightClick(View view) {
							lockTimer.cancel();
							MyApp.liteOrm.delete(runDate);
							deleteFile(fileName);
							finish();
						}

						@Override
						public void onLeftClick(View view) {

							lockTimer.cancel();
							dialog.dismiss();

							Intent intent = new Intent();
							intent.setClass(ActivityHavingRun3.this,
									ActivityFinishedRunningData_.class);
							intent.putExtra("thisRunFile", fileName);
							intent.putExtra("beanId", beanId);
							intent.putExtra("isMala", isMala);
							intent.putExtra("malaType", malaType);
							intent.putExtra("malaTime", malaTime);
							intent.putExtra("runSuccess", runSuccess);
							intent.putExtra("lastLoc", lastLoc);
							startActivity(intent);

							finish();
						}

						@Override
						public void onCencelClick(View view) {
						}
					});

					dialog.setOnDismissListener(new OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							open = true;
							lockTimer.cancel();
							lockTimer = new Timer();
							lockTimer.schedule(new LockTask(), LockTime);
						}
					});
					dialog.show();
					open = false;
					break;
				case 3:// 轨迹正常
					// A normal run goes straight to the results screen with the saved summary id.
					finshRunDialog.dismiss();
					lockTimer.cancel();
					Intent intent = new Intent();
					intent.setClass(this, ActivityFinishedRunningData_.class);
					intent.putExtra("thisRunFile", fileName);
					intent.putExtra("beanId", beanId);
					intent.putExtra("isMala", isMala);
					intent.putExtra("malaType", malaType);
					intent.putExtra("malaTime", malaTime);
					intent.putExtra("runSuccess", runSuccess);
					intent.putExtra("lastLoc", lastLoc);
					startActivity(intent);

					finish();
					break;

				default:
					break;
				}
			} else {
				Toast.makeText(this, "跑步记录保存失败", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.setClass(this, ActivityFinishedRunningData_.class);
				intent.putExtra("runSuccess", runSuccess);
				intent.putExtra("lastLoc", lastLoc);
				startActivity(intent);

				finish();
			}
			break;
		case R.id.tv_finsh_running_cancel:// 继续跑步
			// Closes the finish dialog and resumes the lock delay so the screen can lock again.
			finshRunDialog.dismiss();
			lockTimer.cancel();
			lockTimer = new Timer();
			lockTimer.schedule(new LockTask(), LockTime);
			open = true;
			break;
		default:
			break;
		}
	}

	/**
	 * Id of the saved summary, kept in a field because the dialog listeners that build the results
	 * intent run after onClick has returned.
	 */
	int beanId;
	Dialog dateErrorDialog;

	/**
	 * Writes the summary as Gson JSON into the app's private files directory, replacing any
	 * existing file of that name.
	 */
	private void saveToFile(String filePath, RunDateModle mala)
			throws IOException {
		// 将json写入文件中
		File file = new File(getFilesDir().getAbsolutePath()
				+ File.separator + filePath);
		if (file.exists()) {
			file.delete();
		}

		FileOutputStream outStream = new FileOutputStream(file);
		outStream.write(GsonUtil.getGson().toJson(mala).getBytes());
		outStream.close();
	}

	// 音频播放线程
	class AudioPlayThread extends Thread {

		@Override
		public void run() {
			super.run();

			if (isMala) {
				int avgPace = malaTime / malaType;
				audio = AudioPlayUtil.getInstance(getApplication(), isMala,
						avgPace);
			} else {
				audio = AudioPlayUtil.getInstance(getApplication(), isMala, 0);
			}
			Looper.prepare();
			audioPlayHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					int id = msg.what;
					int useTime;
					switch (id) {
					case startRun:
						audio.startRun();
						break;
					case inRun:
						useTime = 0;
						try {
							// obj carries an Integer, which the cast unboxes; a missing or wrong
							// type is caught and only prints a trace.
							useTime = (int) msg.obj;
							audio.inRun(msg.arg1, useTime, msg.arg2);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case pauseRun:
						audio.pauseRun();
						break;
					case reStartRun:
						audio.reStartRun();
						break;
					case countdown:
						// obj is 3, 2 or 1, as set by the countdown steps in mHandler.
						int id2 = (int) msg.obj;
						audio.playNum(id2);
						break;
					case paceFast:
						audio.paceTooFast();
						break;
					case smartPauseRun:
						audio.smartPauseRun();
						break;

					default:
						break;
					}
				}
			};
			Looper.loop();
		}
	}

	class PauseTask extends TimerTask {

		@Override
		public void run() {
			if (canPause) {
				pauseRun();
			}
		}
	}

	class LockTask extends TimerTask {

		@Override
		public void run() {

		}
	}

	/**
	 * Each end listener hides its digit, so only the newest number is visible as the countdown
	 * moves on.
	 */
	private void setAnimation() {

		animation3 = AnimationUtils.loadAnimation(this, R.anim.countdown3);

		animation2 = AnimationUtils.loadAnimation(this, R.anim.countdown2);

		animation1 = AnimationUtils.loadAnimation(this, R.anim.countdown2);

		animation3.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (timeText3 != null)
					timeText3.setVisibility(View.GONE);
			}
		});
		animation2.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (timeText2 != null)
					timeText2.setVisibility(View.GONE);
			}
		});
		animation1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (timeText1 != null)
					timeText1.setVisibility(View.GONE);

			}
		});
	}

	/**
	 * 设置开始dialog
	 */
	private void setTimeDialog() {
		View timeView = LayoutInflater.from(this).inflate(
				R.layout.dialog_run_countdown, null);
		timeText3 = (TextView) timeView
				.findViewById(R.id.tv_dialog_run_countdown3);
		timeText2 = (TextView) timeView
				.findViewById(R.id.tv_dialog_run_countdown2);
		timeText1 = (TextView) timeView
				.findViewById(R.id.tv_dialog_run_countdown1);
		timeDialog = new Dialog(this, R.style.run_countdown_dialog);
		timeDialog.setContentView(timeView);
		timeDialog.setCanceledOnTouchOutside(false);
		timeDialog.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				return true;
			}
		});
		timeDialog.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				timeDialog = null;
			}
		});

		timeText3.setVisibility(View.GONE);
		timeText2.setVisibility(View.GONE);
		timeText1.setVisibility(View.GONE);
	}

	PowerManager.WakeLock wakeLock;

	// 获取电源锁，屏幕熄灭时仍保持CPU运行
	@SuppressLint("InvalidWakeLockTag")
	private void acquireWakeLock() {
		if (null == wakeLock) {
			PowerManager pm = (PowerManager) this
					.getSystemService(POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass()
					.getCanonicalName());
			if (null != wakeLock) {
				wakeLock.acquire();
			}
		}
	}

	// 释放设备电源锁
	private void releaseWakeLock() {
		if (null != wakeLock && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}

}
