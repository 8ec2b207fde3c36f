/*
 * A form row that displays an agreement sentence with the field's title in red and underlined. A
 * tap opens ActivityProtocolShow_, passing the field title as "title" and the first setting's
 * default value as "content". getContent always returns "", so the row adds no value of its own.
 */
package com.lanvarex.wedget.personalInformation;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvarex.activity.ActivityProtocolShow_;
import com.lanvarex.bean.SubmittedPersonalInformationModle;
import com.lorrevex.marathonappforandroid.R;

import java.util.List;

public class ApplyProtocolView extends ApplyNormalContentView {
	private TextView tv_content;
	private Activity mContext;
	public ApplyProtocolView(Activity context) {
		super(context);
		init(context);
	}
	private void init(Activity context) {
		View.inflate(context, R.layout.view_apply_protocol, this);
		this.mContext = context;
		findView();
		addListener();
	}
	@Override
	public String getContent() {
		return "";
	}
	
	private void findView() {
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
	}
	
	private void addListener() {
		tv_content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no field set, the screen is still opened, just without any extras.
				Intent intent = new Intent(mContext,ActivityProtocolShow_.class);
				if(field!=null){
					intent.putExtra("title", field.getField_title());
					List<SubmittedPersonalInformationModle.Setting> settings = field.getSettings();
					if(settings != null && settings.size() > 0){
						// Only the first setting is used, and its getDefault_value() may be
						// null; its length is logged only when present.
						SubmittedPersonalInformationModle.Setting setting = settings.get(0);
						Log.i("dawn", "protocol content size = "+(setting.getDefault_value() == null ? 0 : setting.getDefault_value().length()));
						intent.putExtra("content", setting.getDefault_value());
					}
				}
				mContext.startActivity(intent);
			}
		});
		
	}
	
	private SubmittedPersonalInformationModle.Field field;
	/**
	 * A null field is stored but leaves the previously shown sentence in place.
	 */
	public void setDatas(SubmittedPersonalInformationModle.Field field){
		this.field = field;
		if(field!=null){
			String temp = "<p>本人同意向组办方提供有效的身份证件和资料用于核对本人的身份，并同意承担因身份证件和资料不实所产生的全部责任。提交时代表您已同意<u><font color=\"#E42222\">《"+field.getField_title()+"》</u></p>";
			// Html.fromHtml applies the underline and font colour markup to the title, so the text
			// renders styled instead of as raw tags.
			tv_content.setText(Html.fromHtml(temp));

		}
		
	}
}
