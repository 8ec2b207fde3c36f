/*
 * A two-option sex picker row that fills the title and required-mark views it inherits and adds a
 * male and a female choice. Clicking either option calls selectMale or selectFemale. Each of these
 * swaps the radio images and text colours and stores the chosen value in contentValue, which
 * getContent returns. The value is a Chinese character, not a code.
 */
package com.lanvarex.wedget.personalInformation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class ApplySexView extends ApplyNormalContentView{

	private Context context;
	private LinearLayout parent;
	//男
	private LinearLayout line_male;
	//女
	private LinearLayout line_female;
	
	private ImageView iv_male;
	private ImageView iv_female;
	private TextView tv_male;
	private TextView tv_female;

	/**
	 * This initial value does not last, because init calls selectFemale, so a freshly built view
	 * reports the female value.
	 */
	String contentValue = "男";
	
	public ApplySexView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		
		inflate(context, R.layout.view_apply_sex, this);
		
		findView();
		// Must run after findView because it touches the image and text views. It makes female the
		// default choice.
		selectFemale();
		addListener();
		
	}
	
	private void findView() {
		parent = (LinearLayout) findViewById(R.id.parent);
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		line_male = (LinearLayout) findViewById(R.id.line_male);
		line_female = (LinearLayout) findViewById(R.id.line_female);
		iv_male = (ImageView) findViewById(R.id.iv_male);
		iv_female = (ImageView) findViewById(R.id.iv_female);
		tv_male = (TextView) findViewById(R.id.tv_male);
		tv_female = (TextView) findViewById(R.id.tv_female);
	}
	
	/**
	 * Only the left padding is set. Top, right and bottom are reset to zero, dropping any padding
	 * from the layout.
	 */
	public void setLeftPadding(int padding){
		parent.setPadding(padding, 0, 0, 0);
	}
	private void addListener() {
		line_female.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectFemale();
			}
		});
		
		line_male.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectMale();
			}
		});
	}
//female
	public void selectFemale(){
		iv_female.setImageResource(R.drawable.img_radio_select_red);
		iv_male.setImageResource(R.drawable.img_radio_normal);
		// Resolves the colour resource through the stored context, so init must assign context
		// before this runs.
		tv_female.setTextColor(context.getResources().getColor(R.color.personal_context_red));
		tv_male.setTextColor(context.getResources().getColor(R.color.content_text));
		contentValue = "女";
	}
	public void selectMale(){
		iv_female.setImageResource(R.drawable.img_radio_normal);
		iv_male.setImageResource(R.drawable.img_radio_select_blue);
		tv_female.setTextColor(context.getResources().getColor(R.color.content_text));
		tv_male.setTextColor(context.getResources().getColor(R.color.personal_context_blue));
		contentValue = "男";
	}
	
	
	/**
	 * Returns the last value set by selectMale or selectFemale, not anything read from the views.
	 */
	@Override
	public String getContent() {
		return contentValue;
	}

}
