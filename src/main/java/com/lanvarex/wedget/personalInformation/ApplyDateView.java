/*
 * Shows a date as "year-month-day" text and edits it with three number wheels in a full-width
 * dialog. The dialog is built once during initialization, with its wheels positioned from
 * defaultYear, defaultMoon and birthdayDay; later taps reshow that same dialog while enable is
 * true. When a wheel stops scrolling, its value is stored and checkDate runs, which swaps in a day
 * adapter sized to the selected month. Confirm copies all three wheel values into the fields and
 * the label. Cancel only dismisses, so the wheel positions carry over into the next show.
 */
package com.lanvarex.wedget.personalInformation;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.view.scroll.ScrollableView;
import com.lanvarex.view.wheel.WheelView;
import com.lanvarex.view.wheel.adapter.NumberWheelAdapter;
import com.lorrevex.marathonappforandroid.R;

public class ApplyDateView extends ApplyNormalContentView{
	private TextView tv_data;
	private LinearLayout parent;
	private WheelView wv_year;
	private WheelView wv_month;
	private WheelView wv_day;
	private NumberWheelAdapter adapterYear;
	private NumberWheelAdapter adapterMonth;
	private NumberWheelAdapter adapterDay;
	/**
	 * Current date parts; they start at fixed defaults and are written by setDatas, wheel scroll
	 * ends, checkDate and confirm.
	 */
	int defaultYear = 1991;
	int defaultMoon = 3;
	int birthdayDay = 15;
	private Activity context;
	/**
	 * When false, taps on the date label do nothing.
	 */
	private boolean enable=true;
	private Dialog dialogDate;
	public ApplyDateView(Activity context) {
		super(context);
		init(context);
	}
	public String getContent(){
		return tv_data.getText().toString().trim();
	}

	private void init(Activity context) {
		this.context = context;
		inflate(context, R.layout.view_apply_date, this);
		findView();
		initData();
		setListener();
	}
	public void setEnable(boolean enable){
		this.enable=enable;
	}
	private void initData(){
		// The range checks applied before setCurrentValue treat each end argument as one past the
		// last value, e.g. months 1..12 for (1, 13) and days 1..31 for (1, 32).
		adapterYear = new NumberWheelAdapter(1901, 2100,1,"");
		adapterMonth = new NumberWheelAdapter(1, 13,1,"");
		adapterDay = new NumberWheelAdapter(1, 32,1,"");
		// Builds the dialog now without showing it, so the wheels exist for setDatas and checkDate
		// before the first tap.
		showDialog();
		tv_data.setText(defaultYear+"-"+defaultMoon+"-"+birthdayDay);
	}

	private void findView(){
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_data = (TextView) findViewById(R.id.tv_data);
		parent = (LinearLayout) findViewById(R.id.parent);
	}
	public void setLeftPadding(int padding){
		parent.setPadding(padding, 0, 0, 0);
	}
	private void setListener(){
		tv_data.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(enable){
					// initData already sets dialogDate, so after construction this reshows the
					// existing dialog with its wheels where they were left.
					if(dialogDate==null){
						showDialog();
					}else{
						dialogDate.show();
					}
				}
			}
		});
	}
	private void showDialog(){

		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_select_date, null);
		wv_year = (WheelView) view.findViewById(R.id.wheel_year);
		wv_month = (WheelView) view.findViewById(R.id.wheel_month);
		wv_day = (WheelView) view.findViewById(R.id.wheel_day);
		TextView tv_certain = (TextView) view.findViewById(R.id.tv_certain);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		wv_year.setAdapter(adapterYear);
		// Only in-range values are applied; otherwise the wheel keeps its own starting position.
		if(defaultYear < 2101 && defaultYear > 1901){
			wv_year.setCurrentValue(defaultYear);
		}
		wv_year.setScrollListener(new ScrollableView.ScrollListener() {
			@Override
			public void onScrollEnd(View view) {
				// Keeps the field in step with the wheel and re-sizes the day range for the new
				// year.
				defaultYear = wv_year.getCurrentValue();
				checkDate();
			}
		});
		wv_month.setAdapter(adapterMonth);
		if(defaultMoon < 13 && defaultMoon > 0){
			wv_month.setCurrentValue(defaultMoon);
		}
		wv_month.setScrollListener(new ScrollableView.ScrollListener() {
			@Override
			public void onScrollEnd(View view) {
				defaultMoon = wv_month.getCurrentValue();
				checkDate();
			}
		});
		wv_day.setAdapter(adapterDay);
		if(birthdayDay < 32 && birthdayDay > 0){
			wv_day.setCurrentValue(birthdayDay);
		}
		wv_day.setScrollListener(new ScrollableView.ScrollListener() {
			@Override
			public void onScrollEnd(View view) {
				birthdayDay = wv_day.getCurrentValue();
				checkDate();
			}
		});
		// Created but not shown here; the tap listener shows it.
		dialogDate = new Dialog(context, R.style.run_gpd_dialog);
		dialogDate.setContentView(view);
		WindowManager windowManager = context.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogDate.getWindow().getAttributes();
		lp.width = display.getWidth();
		dialogDate.getWindow().setAttributes(lp);
		tv_certain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the wheels directly, so any clamp that checkDate has applied is included.
				defaultYear = wv_year.getCurrentValue();
				defaultMoon = wv_month.getCurrentValue();
				birthdayDay = wv_day.getCurrentValue();
				tv_data.setText(defaultYear+"-"+defaultMoon+"-"+birthdayDay);
				dialogDate.dismiss();
			}
		});
		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogDate.dismiss();

			}
		});
	}
	/**
	 * Sets the fields and the label directly, even for out-of-range values. The wheels move only
	 * for values inside their ranges, and checkDate is not run. For example, setDatas(2000, 2, 30)
	 * labels "2000-2-30" and positions all three wheels.
	 */
	public void setDatas(int year,int month,int day){
		defaultYear=year;
		defaultMoon=month;
		birthdayDay=day;
		// The adapters are created in initData before the constructor returns, so this check
		// passes after construction.
		if(adapterYear!=null&& adapterMonth!=null&& adapterDay!=null){
			if(defaultYear < 2101 && defaultYear > 1901){
				wv_year.setCurrentValue(defaultYear);
			}
			if(defaultMoon < 13 && defaultMoon > 0){
				wv_month.setCurrentValue(defaultMoon);
			}
			if(birthdayDay < 32 && birthdayDay > 0){
				wv_day.setCurrentValue(birthdayDay);
			}
		}
		tv_data.setText(defaultYear+"-"+defaultMoon+"-"+birthdayDay);
	}
	/** Adjusts the day wheel to the number of days of the selected month. */
	private void checkDate(){
		// Works from the live wheel values, not the stored fields.
		if(wv_year != null && wv_month != null && wv_day != null && adapterYear != null && adapterMonth != null && adapterDay != null){
			int year = wv_year.getCurrentValue();
			int month = wv_month.getCurrentValue();
			int day = wv_day.getCurrentValue();
			Log.i("ApplyView", "day = "+day);
			// Day 31 in a 30-day month shrinks the day wheel to 1..30 and moves it to 30. In
			// February it shrinks to 29 days when the year is divisible by 4, and to 28 otherwise;
			// e.g. year 2023, month 2, day 31 ends at day 28.
			if(day == 31){
				if(month == 4 || month == 6 || month == 9 || month == 11){
					adapterDay = new NumberWheelAdapter(1, 31,1,"");
					wv_day.setAdapter(adapterDay);
					birthdayDay = 30;
					wv_day.setCurrentValue(birthdayDay);
					Log.i("ApplyView", "notify day month = "+month+" day = "+day);
				}
				if(month == 2){
					if(year%4 == 0){
						adapterDay = new NumberWheelAdapter(1, 30,1,"");
						wv_day.setAdapter(adapterDay);
						birthdayDay = 29;
						wv_day.setCurrentValue(birthdayDay);
						Log.i("ApplyView", "notify day month = "+month+" day = "+day);
					}else{
						adapterDay = new NumberWheelAdapter(1, 29,1,"");
						wv_day.setAdapter(adapterDay);
						birthdayDay = 28;
						wv_day.setCurrentValue(birthdayDay);
						Log.i("ApplyView", "notify day month = "+month+" day = "+day);
					}
				}
			}
			// Days 29 and 30 in February get the same clamp, e.g. day 30 in year 2024 becomes 29.
			if(day < 31 && day > 28){
				if(month == 2){
					if(year%4 == 0){
						adapterDay = new NumberWheelAdapter(1, 30,1,"");
						wv_day.setAdapter(adapterDay);
						birthdayDay = 29;
						wv_day.setCurrentValue(birthdayDay);
						Log.i("ApplyView", "notify day month = "+month+" day = "+day);
					}else{
						adapterDay = new NumberWheelAdapter(1, 29,1,"");
						wv_day.setAdapter(adapterDay);
						birthdayDay = 28;
						wv_day.setCurrentValue(birthdayDay);
						Log.i("ApplyView", "notify day month = "+month+" day = "+day);
					}
				}
			}
			// Reads the end of whichever day adapter is now set. A shortened range is widened back
			// once the month is no longer February, keeping birthdayDay as the selection; e.g. end
			// 29 with month 3 becomes end 32, i.e. 31 days.
			int endDay = adapterDay.getEndValue();
			if(endDay == 30||endDay == 29){
				if(month != 2){
					if(month == 4 || month == 6 || month == 9 || month == 11){
						adapterDay = new NumberWheelAdapter(1, 31,1,"");
						wv_day.setAdapter(adapterDay);
						wv_day.setCurrentValue(birthdayDay);
						Log.i("ApplyView", "notify day month = "+month+" day = "+day);
					}else{
						adapterDay = new NumberWheelAdapter(1, 32,1,"");
						wv_day.setAdapter(adapterDay);
						wv_day.setCurrentValue(birthdayDay);
						Log.i("ApplyView", "notify day month = "+month+" day = "+day);
					}
				}
			}
			// A 30-day range (end 31) widens to 31 days for the seven long months.
			if(endDay == 31){
				if(month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12){
					adapterDay = new NumberWheelAdapter(1, 32,1,"");
					wv_day.setAdapter(adapterDay);
					wv_day.setCurrentValue(birthdayDay);
					Log.i("ApplyView", "notify day month = "+month+" day = "+day);
				}
			}
		}
	}
}
