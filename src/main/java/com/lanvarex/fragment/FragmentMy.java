/*
 * Fragment for the "my" tab: it shows the stored nickname or a login label and routes each row tap
 * to an activity. A tap on the name goes to login or to messages depending on login state. Six
 * rows open only when DialogUtil.checkUserInfo passes, while setting, about and contact open with
 * no check.
 */
package com.lanvarex.fragment;

import android.content.Context;
import android.widget.TextView;

import com.lanvarex.activity.ActivityLogin_;
import com.lanvarex.activity.ActivityMyAbout_;
import com.lanvarex.activity.ActivityMyAchievements_;
import com.lanvarex.activity.ActivityMyContactUs_;
import com.lanvarex.activity.ActivityMyEquipment_;
import com.lanvarex.activity.ActivityMyMessage_;
import com.lanvarex.activity.ActivityMyRace_;
import com.lanvarex.activity.ActivityMyResults_;
import com.lanvarex.activity.ActivityMyRunData_;
import com.lanvarex.activity.ActivityMySetting_;
import com.lanvarex.activity.ActivityMySystemMsg_;
import com.lanvarex.utils.DialogUtil;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 首页“我的”：昵称与各个“我的”界面的入口；需登录的入口未登录时弹出登录提示
 */
@EFragment(R.layout.fragment_my)
public class FragmentMy extends BaseFragment {

	@ViewById
	TextView tv_my_name;

	@Override
	public void onResume() {
		super.onResume();
		// Reads the nickname in onResume, so the label refreshes after returning from login or an
		// edit; a missing key falls back to the default given here.
		String name = getActivity().getSharedPreferences("App_mala", Context.MODE_PRIVATE)
				.getString("data_nick_name", "");
		// tv_my_name is null until the views are bound, so this guard skips the update in that
		// case.
		if (tv_my_name != null) {
			tv_my_name.setText(isUserLogin(getActivity()) ? name : "登录");
		}
	}

	private void openWhenLoggedIn(Class<?> cls) {
		// Starts cls only when DialogUtil.checkUserInfo returns true; otherwise nothing is opened
		// here.
		if (DialogUtil.checkUserInfo(getActivity(), 2)) {
			openActivity(cls);
		}
	}

	@Click
	void tv_my_name() {
		// The name row checks login itself instead of going through checkUserInfo, so a tap while
		// logged out goes straight to the login screen.
		if (!isUserLogin(getActivity())) {
			openActivity(ActivityLogin_.class);
		} else {
			openActivity(ActivityMyMessage_.class);
		}
	}

	@Click
	void rl_my_rundata() {
		openWhenLoggedIn(ActivityMyRunData_.class);
	}

	@Click
	void rl_my_race() {
		openWhenLoggedIn(ActivityMyRace_.class);
	}

	@Click
	void rl_my_results() {
		openWhenLoggedIn(ActivityMyResults_.class);
	}

	@Click
	void rl_my_achievements() {
		openWhenLoggedIn(ActivityMyAchievements_.class);
	}

	@Click
	void rl_my_equipment() {
		openWhenLoggedIn(ActivityMyEquipment_.class);
	}

	@Click
	void rl_my_system_msg() {
		openWhenLoggedIn(ActivityMySystemMsg_.class);
	}

	@Click
	void rl_my_setting() {
		// Setting, about and contact need no login, so they call openActivity directly.
		openActivity(ActivityMySetting_.class);
	}

	@Click
	void rl_my_about() {
		openActivity(ActivityMyAbout_.class);
	}

	@Click
	void rl_my_contact() {
		openActivity(ActivityMyContactUs_.class);
	}
}
