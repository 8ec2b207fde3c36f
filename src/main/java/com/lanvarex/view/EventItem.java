/*
 * Renders one event row: the name, a month/day label from the start date, a cover image, and a
 * countdown to sign-up opening or closing. It then hides the countdown rows once registration or
 * the event has ended. The bound model is stored so that the row click and the sign-up button can
 * act on it later. Both click handlers read eventModle, so setItemUI must run before any click.
 * The views must be bound before setItemUI is called.
 */
package com.lanvarex.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.activity.ActivityEventDetails_;
import com.lanvarex.activity.ActivityPay_;
import com.lanvarex.bean.EventModle;
import com.lanvarex.utils.Options;
import com.lanvarex.wedget.slideingactivity.IntentUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_event)
public class EventItem extends RelativeLayout{

	Context context;
	/**
	 * Reused on every bind to hold the parsed start date, so one item never allocates a new
	 * Calendar per row.
	 */
	Calendar c;
	
	@ViewById
	TextView tv_name,tv_event_date,tv_time_text;
	@ViewById
	ImageView iv_event;
	@ViewById
	LinearLayout line_event_time,line_time;
	@ViewById
	Button btn_sign_up;
	@ViewById
	TextView tv_day,tv_minute,tv_hour;
	@ViewById
	RelativeLayout rel_event;
	/**
	 * Set only by setItemUI. It stays null until then, and both click handlers dereference it.
	 */
	private EventModle eventModle;
     
	ImageLoader imageLoader;
	DisplayImageOptions options;
	
	public EventItem(Context context) {
		super(context);
		this.context = context;
		c= Calendar.getInstance();
		imageLoader = ImageLoader.getInstance(); 
		// Replaced on every bind in setItemUI by the default-image options, so this value is only
		// in effect before the first bind.
		options = Options.getListOptions();
		// Parses start times in year-month-day form. A string that does not start with that
		// pattern makes parse throw ParseException.
		startTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
	}
	
	private SimpleDateFormat startTimeFormat ;
	
	@SuppressWarnings("deprecation")
	public void setItemUI(EventModle eventModle) {
		this.eventModle = eventModle;
		tv_name.setText(eventModle.getName());
		
		
		// The string "0" marks a missing start time. INVISIBLE keeps the label's space in the
		// layout, so the row does not shift.
		if("0".equals(eventModle.getEvent_start_time())){
			tv_event_date.setVisibility(View.INVISIBLE);
		}else{
			tv_event_date.setVisibility(View.VISIBLE);
			try {
				Date d =  startTimeFormat.parse(eventModle.getEvent_start_time());
				c.setTime(d);
				// Date.getMonth is zero-based, January being 0, which is why one is added before
				// display. getDate is the day of the month.
				int month =c.getTime().getMonth();
				int day = c.getTime().getDate();
				if((month>12&&month<1)||(day>31&&day<1)){
					tv_event_date.setText("");
				}else{
					// The addition runs before the string concatenation, so month 0 and day 5 give
					// "1月5日", not "01月5日".
					tv_event_date.setText(month+1+"月"+day+"日");
				}
			} catch (ParseException e) {
				// On a bad date the label is blanked but left visible.
				e.printStackTrace();
				tv_event_date.setText("");
			}
		}
		
		// The item_default placeholder drawable is shown while the image loads, or when the URL is
		// missing.
		options = Options.getDefaultOptions(R.drawable.img_default_event);
		imageLoader.displayImage(eventModle.getIndex_img_url(), iv_event,options);
		
		long start_num =0;
		// An empty or unparsable start_num leaves 0, which means there is no start countdown. The
		// same holds for end_num below.
		if(!TextUtils.isEmpty(eventModle.getStart_num())){
			try {
				start_num = Long.parseLong(eventModle.getStart_num());
			} catch (Exception e) {
			}
		}
		long end_num =0;
		if(!TextUtils.isEmpty(eventModle.getEnd_num())){
			try {
				end_num = Long.parseLong(eventModle.getEnd_num());
			}catch (Exception e) {
			}
		}
		// The start countdown wins; the end countdown is used only when start_num is 0. If both
		// are 0, the day, hour, minute and label texts stay cleared. Example: 90061 s gives 1 day, 1
		// hour, 1 minute.
		tv_time_text.setText("");
		tv_day.setText("");
		tv_hour.setText("");
		tv_minute.setText("");
		if(start_num != 0){
			
		    // The remainder is taken in whole days, then whole hours, then whole minutes, and
		    // leftover seconds are dropped.
		    int day = (int)(start_num/(24*60*60));
		    int hour = (int)((start_num-day*24*60*60)/3600);
		    int minute = (int)((start_num-day*24*60*60-hour*60*60)/60);
		    
		    tv_time_text.setText("距离报名开始还有"); 
		    
		    // Values from 1 to 9 get a leading zero and larger values print as they are. Zero
		    // prints as "0", not "00". Example: 5 gives "05", 0 gives "0", 12 gives "12".
		    if(day<=9&&day>0){
		    	tv_day.setText("0"+day);
		    }else{
		    	tv_day.setText(day+"");
		    }
		    if(hour<=9&&hour>0){
		    	tv_hour.setText("0"+hour);
		    }else{
		    	tv_hour.setText(hour+"");
		    }
		    if(minute<=9&&minute>0){
		    	tv_minute.setText("0"+minute);
		    }else{
		    	tv_minute.setText(minute+"");
		    }
		}else if( end_num != 0){
			Log.i("dawn", "end_num = "+end_num);
			
		    // Same day, hour and minute split as the start branch, applied to the seconds left
		    // until sign-up closes.
		    int day = (int)(end_num/(24*60*60));
		    int hour = (int)((end_num-day*24*60*60)/3600);
		    int minute = (int)((end_num-day*24*60*60-hour*60*60)/60);
		    
		    tv_time_text.setText("距离报名结束还有"); 
		    
		    if(day<=9&&day>0){
		    	tv_day.setText("0"+day);
		    }else{
		    	tv_day.setText(day+"");
		    }
		    if(hour<=9&&hour>0){
		    	tv_hour.setText("0"+hour);
		    }else{
		    	tv_hour.setText(hour+"");
		    }
		    if(minute<=9&&minute>0){
		    	tv_minute.setText("0"+minute);
		    }else{
		    	tv_minute.setText(minute+"");
		    }
		}
		
		int status = eventModle.getStatus();
		// Status 2 hides both time rows and replaces any countdown label with the
		// registration-ended text.
		if(status ==2){//报名结束
			line_time.setVisibility(View.INVISIBLE);
			line_event_time.setVisibility(View.INVISIBLE);
			tv_time_text.setText("报名已结束"); 
		}else{
			line_time.setVisibility(View.VISIBLE);
			line_event_time.setVisibility(View.VISIBLE);
		}
		int event_status = eventModle.getEvent_status();
		// This check runs after the status check, so event_status 2 overrides that label with the
		// event-ended text. The else branch re-shows the rows only when status is not 2, so it
		// never undoes the status-2 hide.
		if(event_status == 2){//event_status ==2 赛事结束
			line_time.setVisibility(View.INVISIBLE);
			line_event_time.setVisibility(View.INVISIBLE);
			tv_time_text.setText("赛事已结束"); 
		}else{
			if(status !=2){
				line_time.setVisibility(View.VISIBLE);
				line_event_time.setVisibility(View.VISIBLE);
			}
		}
		
	}
	
	@Click
	void rel_event(View v){
        
		Bundle bundle = new Bundle();
		// The details screen receives both event_id and event_name.
		bundle.putInt("event_id", eventModle.getId());
		bundle.putString("event_name",eventModle.getName());
		openActivity(ActivityEventDetails_.class, bundle, 0);
	}

	
	
	/**
	 * A null bundle adds no extras. Both branches make the same call, so requestCode is passed
	 * through unchanged either way.
	 */
	public void openActivity(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(context, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        if (requestCode == 0) {
        	IntentUtils.startPreviewActivity(context, intent,0);
        } else {
        	IntentUtils.startPreviewActivity(context, intent,requestCode);
        }
    }
	@Click
	void btn_sign_up(View v){
		
		// Statuses 1 and 7 do nothing. Status 3 opens payment with no extras.
		if(eventModle.getStatus()==1){
			// no action for status 1
		}else if (eventModle.getStatus()==3) {
			
			openActivity(ActivityPay_.class, null, 0);
			
		}else if (eventModle.getStatus()==7) {
			// no action for status 7
		}else{
			// Any other status opens details with only event_id, through context.startActivity
			// directly rather than IntentUtils.
			Intent intent = new Intent(context, ActivityEventDetails_.class);
			intent.putExtra("event_id", eventModle.getId());
			context.startActivity(intent);
		}
		
	}
}
