/*
 * List row for one event entry. It shows the entry's fields, decides whether a save button appears
 * and what it says, and opens other screens on tap. setItemUI must run before the row is tapped,
 * because the row click reads the stored model. Tapping the save button may show a two-button
 * dialog that leads to the personal information screen, and both navigations go through
 * openActivity.
 */
package com.lanvarex.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.activity.ActivityCollarSingleDetail_;
import com.lanvarex.activity.ActivityPersonalInformation_;
import com.lanvarex.bean.CollarSingleModle;
import com.lanvarex.utils.DialogUtil;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.wedget.slideingactivity.IntentUtils;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_collar_single)
public class CollarSingleItem extends LinearLayout {

	Context context;
	@ViewById
	Button btn_save;
	@ViewById
	TextView tv_event_name;
	@ViewById
	TextView tv_name;
	@ViewById
	TextView tv_sex;
	@ViewById
	TextView tv_num;
	@ViewById
	TextView tv_event_type;

	private CollarSingleModle collarSingleModle;

	public CollarSingleItem(Context context) {
		super(context);
		this.context = context;

	}

	public void setItemUI(final CollarSingleModle collarSingleModle) {

		this.collarSingleModle = collarSingleModle;
		// Each empty field is shown as "----", so the row never displays a blank value.
		tv_name.setText(StringUtils.isEmpty(collarSingleModle.getUsername()) ? "----"
				: collarSingleModle.getUsername());

		tv_event_type
				.setText(StringUtils.isEmpty(collarSingleModle.getEvent_type()) ? "----"
						: collarSingleModle.getEvent_type());

		tv_sex.setText(StringUtils.isEmpty(collarSingleModle.getSex()) ? "----"
				: collarSingleModle.getSex());
		tv_num.setText(StringUtils.isEmpty(collarSingleModle.getEvent_card()) ? "----"
				: collarSingleModle.getEvent_card());
		tv_event_name
				.setText(StringUtils.isEmpty(collarSingleModle.getEvent_name()) ? "----"
						: collarSingleModle.getEvent_name());

		try {

			   // Save button rule: an empty has_card shows the button, and the value 2 shows it.
			   // Any other number hides it, and a non-numeric value throws and also hides it; for
			   // example "3" hides it and "abc" hides it.
			   if (!StringUtils.isEmpty(collarSingleModle.getHas_card())) {

				if (Integer.parseInt(collarSingleModle.getHas_card()) == 2) {

					btn_save.setVisibility(View.VISIBLE);
				} else {
					btn_save.setVisibility(View.GONE);
				}
			} else {

				btn_save.setVisibility(View.VISIBLE);
			}


		} catch (Exception e) {
			btn_save.setVisibility(View.GONE);

		}
		// The label follows status; any status other than 1 or 2 keeps whatever text the button
		// already had.
		buttonType(collarSingleModle.getStatus());
	}

	@Click
	void btn_save(View v) {

		// 个人信息未完善时提示去个人报名表填写
		if (DialogUtil.checkUserInfo(context, 4)) {
			final DoubleDialog dialog = new DoubleDialog(context);
			dialog.setDialog("保存个人领物单需在个人报名表内输入你的姓名及证件号码，以后你在其他渠道的赛事信息也会同步显示在马拉马拉", "稍后输入",
					"去输入", 2, true);

			dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {

				@Override
				public void onRightClick(View v) {

					Bundle bundle = new Bundle();
					// The right button opens the personal information screen with an empty bundle
					// and closes the dialog; the other two buttons only close it.
					openActivity(ActivityPersonalInformation_.class, bundle, 0);
					dialog.dismiss();
				}

				@Override
				public void onLeftClick(View v) {
					dialog.dismiss();

				}

				@Override
				public void onCencelClick(View v) {
					dialog.dismiss();

				}
			});

			dialog.show();

		}
	}

	private void buttonType(int status) {
		if (status == 1) {
			btn_save.setText("保存到我的领物单");
		} else if (status == 2) {
			btn_save.setText("已保存");
		}
	}

	@Click
	void rel_item_collar_single(View v) {

		Bundle bundle = new Bundle();
		// Both ids are turned into strings by concatenation, so the detail screen always receives
		// string extras.
		bundle.putString("event_m_id", collarSingleModle.getEvent_m_id() + "");
		bundle.putString("user_id", collarSingleModle.getUser_id() + "");

		openActivity(ActivityCollarSingleDetail_.class, bundle, 0);

	}

	void RefreshActivty(Context context) {

		synchronized (context) {
			context.notifyAll();
		}
	}

	public void openActivity(Class<?> pClass, Bundle pBundle, int requestCode) {
		Intent intent = new Intent(context, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		// Both branches pass the request code on to IntentUtils.startPreviewActivity; a null
		// bundle simply adds no extras.
		if (requestCode == 0) {
			IntentUtils.startPreviewActivity(context, intent, 0);
		} else {
			IntentUtils.startPreviewActivity(context, intent,
					requestCode);
		}
	}
}
