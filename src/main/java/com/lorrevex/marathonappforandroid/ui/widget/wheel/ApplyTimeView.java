/*
 * Duration row that shows hours, minutes and seconds as HH:MM:SS text, with a click listener on
 * that text tied to a dialog of three numeric wheels. init inflates the layout, finds the views,
 * builds the wheel adapters and then the dialog, writes 00:00:00, and only after that attaches the
 * click listener. The hour, minute and second fields are shared with the scroll, confirm, cancel
 * and click listeners, each of which is given this row. setTime updates the fields, moves the
 * wheels and refreshes the text.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.adapter.NumericWheelAdapter;

public class ApplyTimeView extends ApplyNormalContentView {

	private Activity activity;
	private TextView timeText;
	Dialog dialog;
	WheelView hourWheel;
	WheelView minuteWheel;
	WheelView secondWheel;
	/**
	 * These start at zero, so the first updateTimeText during init writes 00:00:00.
	 */
	int hour = 0;
	int minute = 0;
	int second = 0;
	private NumericWheelAdapter hourAdapter;
	private NumericWheelAdapter minuteAdapter;
	private NumericWheelAdapter secondAdapter;
	private LinearLayout container;

	public ApplyTimeView(Activity activity) {
		super(activity);
		init(activity);
	}


	/**
	 * 获取输入的内容
	 */
	@Override
	public String getContent() {
		// Returns the text as shown, for example "01:05:30", rather than reading the int fields or
		// the wheels.
		return timeText.getText().toString().trim();
	}

	/**
	 * 初始化控件，绑定监听器
	 */
	private void init(Activity activity) {
		this.activity = activity;
		View.inflate(activity, R.layout.view_apply_time, this);
		findViews();
		// Must run after findViews, because buildDialog needs the adapters and updateTimeText
		// needs timeText.
		createAdapters();
		bindListeners();
	}

	/**
	 * 创建适配器
	 */
	private void createAdapters() {
		hourAdapter = new NumericWheelAdapter(0, 150, 1, "", true);
		minuteAdapter = new NumericWheelAdapter(0, 60, 1, "", true);
		secondAdapter = new NumericWheelAdapter(0, 60, 1, "", true);
		// The adapters are created before this call because buildDialog installs them on the
		// wheels.
		buildDialog();
		updateTimeText();
	}

	/**
	 * 绑定控件
	 */
	private void findViews() {
		mIvNeed = (ImageView) findViewById(R.id.iv_need);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		timeText = (TextView) findViewById(R.id.tv_time);
		container = (LinearLayout) findViewById(R.id.parent);
	}

	public void setLeftPadding(int leftPadding){
		container.setPadding(leftPadding,0,0,0);
	}

	private void bindListeners() {
		timeText.setOnClickListener(new TimeClickListener(this));
	}

	/**
	 * 创建时间选择对话框
	 */
	final void buildDialog() {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_time, null);
		hourWheel = (WheelView) view.findViewById(R.id.wheel_hour);
		minuteWheel = (WheelView) view.findViewById(R.id.wheel_minute);
		secondWheel = (WheelView) view.findViewById(R.id.wheel_second);
		TextView certain = (TextView) view.findViewById(R.id.tv_certain);
		TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

		// 设置小时
		hourWheel.setAdapter(hourAdapter);
		// The wheels are positioned only for hours 0 to 149 and for minutes or seconds 0 to 59.
		// Out-of-range values leave the wheel at its default position.
		if (hour < 150 && hour >= 0) {
			hourWheel.setCurrentValue(hour);
		}
		hourWheel.setScrollListener(new HourScrollListener(this));

		// 设置分钟
		minuteWheel.setAdapter(minuteAdapter);
		if (minute < 60 && minute >= 0) {
			minuteWheel.setCurrentValue(minute);
		}
		minuteWheel.setScrollListener(new MinuteScrollListener(this));

		// 设置秒
		secondWheel.setAdapter(secondAdapter);
		if (second < 60 && second >= 0) {
			secondWheel.setCurrentValue(second);
		}
		secondWheel.setScrollListener(new SecondScrollListener(this));

		// The dialog and its wheels are built once here and then reused; setTime moves these same
		// wheels later.
		dialog = new Dialog(activity, R.style.run_gpd_dialog);
		dialog.setContentView(view);
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Makes the dialog window as wide as the display, in pixels.
		lp.width = display.getWidth(); // 设置宽度
		dialog.getWindow().setAttributes(lp);

		certain.setOnClickListener(new ConfirmClickListener(this));
		cancel.setOnClickListener(new CancelClickListener(this));
	}

	/**
	 * 设置当前时间
	 */
	public void setTime(int hour, int minute, int second) {
		this.hour = hour;
		this.minute = minute;
		this.second = second;

		// The adapters are created together with the wheels during init, so this check is true for
		// any call made after construction.
		if (hourAdapter != null && minuteAdapter != null
				&& secondAdapter != null) {
			if (this.hour < 150 && this.hour >= 0) {
				hourWheel.setCurrentValue(this.hour);
			}
			// Example: setTime(2, 75, 5) moves the hour and second wheels, leaves the minute wheel
			// alone, and still shows "02:75:05".
			if (this.minute < 60 && this.minute >= 0) {
				minuteWheel.setCurrentValue(this.minute);
			}
			if (this.second < 60 && this.second >= 0) {
				secondWheel.setCurrentValue(this.second);
			}
		}
		updateTimeText();
	}

	/**
	 * 更新文本
	 */
	final void updateTimeText() {
		String hourStr = hour + "";
		String minStr = minute + "";
		String secStr = second + "";
		// Single digits get one leading zero, so 5 becomes "05", while 12 stays "12" and an hour
		// of 123 stays "123".
		if (hour < 10) {
			hourStr = "0" + hour;
		}
		if (minute < 10) {
			minStr = "0" + minute;
		}
		if (second < 10) {
			secStr = "0" + second;
		}
		timeText.setText(hourStr + ":" + minStr + ":" + secStr);
	}

}
