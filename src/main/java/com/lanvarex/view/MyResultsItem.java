/*
 * Fills one result row from a ResultDetailModle and shows "----" for each empty text field. Sex is
 * mapped from a numeric code to a label. Tapping the row opens the result detail screen with the
 * identifiers as string extras. Both click handlers use the stored model or context, so setItemUI
 * must run before any row click.
 */
package com.lanvarex.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.activity.ActivityResultsDetail_;
import com.lanvarex.bean.ResultDetailModle;
import com.lanvarex.utils.DialogUtil;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.wedget.slideingactivity.IntentUtils;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_my_results)
public class MyResultsItem extends LinearLayout{

	
	Context context;
	
	@ViewById
	Button btn_save;
	@ViewById
	TextView tv_eventname,tv_username,tv_matchname,tv_sex,tv_time,tv_num;
	/**
	 * Stored by setItemUI and read by the row click. It stays null until the first bind.
	 */
	private ResultDetailModle resultsModle;
	
	public MyResultsItem(Context context) {
		super(context);
		this.context = context;
	}

	public void setItemUI(ResultDetailModle resultsModle) {
		this.resultsModle = resultsModle;
		// Each text falls back to "----" when StringUtils.isEmpty reports it empty.
		tv_eventname.setText(StringUtils.isEmpty(resultsModle.getEvent_name())?"----":resultsModle.getEvent_name());
		tv_username.setText(StringUtils.isEmpty(resultsModle.getUsername())?"----":resultsModle.getUsername());
		tv_matchname.setText(StringUtils.isEmpty(resultsModle.getMatch_name())?"----":resultsModle.getMatch_name());
		
		// sex must be an integer string, or parseInt throws NumberFormatException. Values other
		// than 1 or 2 show "----".
		if(!StringUtils.isEmpty(resultsModle.getSex())){	
			int sexId = Integer.parseInt(resultsModle.getSex());
			if (sexId ==1) {
				// Code 1 shows the male label and code 2 the female label.
				tv_sex.setText("男");
			}else if (sexId ==2) {
				tv_sex.setText("女");
			}else {
				tv_sex.setText("----");
			}
		}else{	
			tv_sex.setText("----");
		}
		tv_num.setText(StringUtils.isEmpty(resultsModle.getNum())?"----":resultsModle.getNum());
		tv_time.setText(StringUtils.isEmpty(resultsModle.getTime())?"----":resultsModle.getTime());
	}
	
	/**
	 * Wakes every thread waiting on the context's monitor. notifyAll is only legal while that
	 * monitor is held, hence the synchronized block.
	 */
	void RefreshActivty(Context context) {
		synchronized (context) {
			context.notifyAll();
		}
	}
	@Click
	void btn_save(View v){
		
		if(!DialogUtil.checkUserInfo(context, 3)){
		   
		}
		
	}
	
	@Click
	void rel_item_my_result(View v){
		
		Bundle bundle = new Bundle();
		// Appending "" turns the value into a string. A null becomes the text "null".
		bundle.putString("event_m_id",resultsModle.getEvent_m_id()+"");
		bundle.putString("user_id","");
		bundle.putString("id",resultsModle.getId());
		openActivity(ActivityResultsDetail_.class, bundle, 0);
	}

	
	
	/**
	 * A null bundle adds no extras. Both branches make the same call, so requestCode is passed
	 * through unchanged.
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
}
