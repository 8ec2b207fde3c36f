/*
 * Lets the user pick a sex with a radio group and passes the choice to the height and weight
 * screen as "1" for male or "2" otherwise, then closes. A static field holds the current instance
 * from init until onDestroy.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_choice_sex)
public class ActivityChoice_sex extends BaseActivity {
	@ViewById
	RadioButton radioFemale, radioMale;
	@ViewById
	RadioGroup radioGroup;
	public static Activity activity;
	@ViewById
	TextView btn_sex;
	/**
	 * Defaults to "1", so male is sent if the selection never changes.
	 */
	String strSex = "1";

	@AfterInject
	void init() {
		activity = this;
	}

	@Override
	protected void onDestroy() {
		// Clears the static reference only if it still points to this instance, so a newer
		// instance's reference survives.
		if (activity == this) {
			activity = null;
		}
		super.onDestroy();
	}

	@AfterViews
	void initViews() {
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// Any checked id other than radioMale, including female, sets "2".
				if (arg1 == radioMale.getId()) {
					strSex = "1";
				} else {
					strSex = "2";
				}
			}
		});
	}

	@Click
	void btn_sex(){
		Bundle pBundle = new Bundle();
		pBundle.putString("strSex", strSex);
		openActivity(ActivityProvide_choiceHW_.class, pBundle, 0);
		finish();
	}
}
