/*
 * A time-entry row that shows hours, minutes and seconds as "h:m:s" text and edits them in a
 * dialog with three number wheels. init builds the adapters, then builds the dialog without
 * showing it, then sets the text. Tapping the text shows the dialog. Confirm copies the wheel
 * values into the default fields and the text, while cancel only dismisses it. The default fields
 * are shared by the wheels' scroll listeners, confirm and setDatas. The context must be an
 * Activity because the dialog width comes from its WindowManager.
 */
package com.lanvarex.wedget.personalInformation;

import android.app.Activity;
import android.app.Dialog;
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

//时间选择框  返回：时:分:秒
public class ApplyTimeView extends ApplyNormalContentView {

	private Activity context;
	//时间选择dialog
	private Dialog dialogDate;
	
	private WheelView wv_hour;  
    private WheelView wv_minute;
    private WheelView wv_second;
	
	private NumberWheelAdapter adapterHour;
	private NumberWheelAdapter adapterMinute;
	private NumberWheelAdapter adapterSecond;
	
	private LinearLayout parent;
	
	int defaultHour = 0;
	int defaultMinute = 0;
	int defaultSecond = 0;
	
	private TextView tv_time;
	
	public ApplyTimeView(Activity context) {
		super(context);
		init(context);
	}

	public String getContent(){
		return tv_time.getText().toString().trim();
	}

	private void init(Activity context) {
		this.context = context;
		
		inflate(context, R.layout.view_apply_time, this);
		
		findView();
		initData();
		setListener();
	}

	private void initData() {
		// The adapters must exist before showDialog runs because it attaches them to the wheels.
		adapterHour = new NumberWheelAdapter(0, 1000, 1, "");
		adapterMinute = new NumberWheelAdapter(0, 60, 1, "");
		adapterSecond = new NumberWheelAdapter(0, 60, 1, "");
		
		// Builds the dialog and its wheels now without showing it, so setDatas can move the wheels
		// right after construction.
		showDialog();
		
		// The numbers are not zero-padded, so 0, 5 and 30 show as "0:5:30".
		tv_time.setText(defaultHour + ":" + defaultMinute + ":" + defaultSecond);
	}

	private void findView() {
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_time = (TextView) findViewById(R.id.tv_time);
		parent = (LinearLayout) findViewById(R.id.parent);
		
	}
	public void setLeftPadding(int padding){
		parent.setPadding(padding, 0, 0, 0);
	}
	
	private void setListener() {
		tv_time.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// init always builds the dialog, so the else branch is the usual path and the same
				// wheels are reused on each open.
				if(dialogDate == null){
					showDialog();
				}else{
					dialogDate.show();
				}
			}
		});
	}
	
	private void showDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
		
		wv_hour = (WheelView) view.findViewById(R.id.wheel_hour);
        wv_minute = (WheelView) view.findViewById(R.id.wheel_minute);
        wv_second = (WheelView) view.findViewById(R.id.wheel_second);
        
        TextView tv_certain = (TextView) view.findViewById(R.id.tv_certain);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        
        
        wv_hour.setAdapter(adapterHour);
        // An out-of-range value leaves the wheel where it was, while the field keeps the
        // out-of-range value.
        if(defaultHour < 1000 && defaultHour >= 0){
        	wv_hour.setCurrentValue(defaultHour);
        }
        
        wv_hour.setScrollListener(new ScrollableView.ScrollListener() {
			
			@Override
			public void onScrollEnd(View v) {
				// Updates the field as soon as scrolling stops, even if the user later cancels.
				// The text only changes on confirm.
				defaultHour = wv_hour.getCurrentValue();
			}
		});
        
        wv_minute.setAdapter(adapterMinute);
        if(defaultMinute < 60 && defaultMinute >= 0){
        	wv_minute.setCurrentValue(defaultMinute);
        }
        
        wv_minute.setScrollListener(new ScrollableView.ScrollListener() {
			
			@Override
			public void onScrollEnd(View v) {
				defaultMinute = wv_minute.getCurrentValue();
			}
		});
        
        wv_second.setAdapter(adapterSecond);
        if(defaultSecond < 60 && defaultSecond >= 0){
        	wv_second.setCurrentValue(defaultSecond);
        }
        
        wv_second.setScrollListener(new ScrollableView.ScrollListener() {
			
			@Override
			public void onScrollEnd(View v) {
				defaultSecond = wv_second.getCurrentValue();
			}
		});
        
        
        dialogDate = new Dialog(context,R.style.run_gpd_dialog);
        dialogDate.setContentView(view);
        
        //满屏
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogDate.getWindow().getAttributes();
        // Sets the dialog window width to the display width in pixels.
        lp.width = display.getWidth();
        dialogDate.getWindow().setAttributes(lp);
        
        tv_certain.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the wheels directly instead of relying only on the scroll-end callbacks.
				defaultHour = wv_hour.getCurrentValue();
				defaultMinute = wv_minute.getCurrentValue();
				defaultSecond = wv_second.getCurrentValue();
				
				tv_time.setText(defaultHour + ":" + defaultMinute + ":" + defaultSecond);
				
				dialogDate.dismiss();
			}
		});
        
        tv_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismisses without touching the text. Values scrolled before cancelling stay in
				// the fields and are shown when the dialog reopens.
				dialogDate.dismiss();
			}
		});
	}

	public void setDatas(int hour, int minute, int second) {
		defaultHour = hour;
		defaultMinute = minute;
		defaultSecond = second;
		
		// The adapters are created in init, so this holds after construction and the wheels exist
		// too.
		if(null != adapterHour && null != adapterMinute && null != adapterSecond){
			if(defaultHour < 1000 && defaultHour >= 0){
	        	wv_hour.setCurrentValue(defaultHour);
	        }
			if(defaultMinute < 60 && defaultMinute >= 0){
	        	wv_minute.setCurrentValue(defaultMinute);
	        }
			if(defaultSecond < 60 && defaultSecond >= 0){
	        	wv_second.setCurrentValue(defaultSecond);
	        }
		}
		// The text is set even for out-of-range values. For example, setDatas(1000, 5, 7) shows
		// "1000:5:7" while the hour wheel keeps its previous value.
		tv_time.setText(defaultHour + ":" + defaultMinute + ":" + defaultSecond);
	}
}
