package com.lanvarex.fragment;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanvarex.http.HttpUtil;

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

	public void showCustomToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
	}

	public void openActivity(Class<?> cls) {
		startActivity(new Intent(getActivity(), cls));
	}
}
