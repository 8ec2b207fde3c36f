/*
 * Base fragment that gives subclasses shortcuts for network checks, toasts, starting activities,
 * reading login state and getting the event list URL. Each helper except isUserLogin and
 * getEventUrl goes through getActivity(), so those helpers need the fragment to be attached.
 */
package com.lanvarex.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.StringUtils;

/**
 * 旧版碎片的基类
 */
public class BaseFragment extends Fragment {

	public boolean hasNetWork() {
		return HttpUtil.isNetworkAvailable(getActivity());
	}

	public void showShortToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows a plain toast with LENGTH_LONG; the duration is its only difference from
	 * showShortToast.
	 */
	public void showCustomToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
	}

	public void openActivity(Class<?> cls) {
		startActivity(new Intent(getActivity(), cls));
	}

	/** 已登录：本地存有用户 id */
	public boolean isUserLogin(FragmentActivity activity) {
		// Reads the App_mala preferences on every call, so a login or logout elsewhere shows up at
		// once. It uses the activity passed in, not getActivity().
		return !StringUtils.isEmpty(activity.getSharedPreferences("App_mala", Context.MODE_PRIVATE)
				.getString("data_userId", ""));
	}

	public String getEventUrl() {
		return Url.event_list;
	}
}
