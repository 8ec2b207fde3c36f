/*
 * Query form that opens the race results for a name or an ID number. Input is trimmed, and the
 * query goes ahead when at least one of the two fields is filled. Both keys are always put in the
 * bundle, with an empty string for a blank field. The header container acts as a back button.
 */
package com.lanvarex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvarex.utils.StringUtils;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_query_results)
public class ActivityQueryResults extends BaseActivity {
	@ViewById
	FrameLayout top_head_container;
	@ViewById
	TextView title_recent;
	@ViewById
	EditText et_name, et_id_number;

	@AfterInject
	void init() {

	}

	@AfterViews
	void initViews() {
		title_recent.setText("查询成绩");
		top_head_container.setVisibility(View.VISIBLE);
	}

	@Click
	void btn_query(View v) {
		Bundle bundle = new Bundle();
		String name = et_name.getText().toString().trim();
		String number = et_id_number.getText().toString().trim();
		// The search is refused only when both trimmed fields are empty.
		if (TextUtils.isEmpty(name) && TextUtils.isEmpty(number)) {
			showShortToast("请添加姓名或帐号查询");
		} else {
			name = StringUtils.isEmpty(name) ? "" : name;
			bundle.putString("username", name);
			number = StringUtils.isEmpty(number) ? "" : number;
			bundle.putString("card_num_id", number);
			openActivity(ActivityResults_.class, bundle, 0);
		}
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}
}
