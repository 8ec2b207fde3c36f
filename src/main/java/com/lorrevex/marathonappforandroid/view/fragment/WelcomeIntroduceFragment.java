/*
 * Fragment for the introduction screen that builds its view in code instead of inflating a layout.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * <p>
 * 功    能：引导页
 */

public class WelcomeIntroduceFragment extends Fragment {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// The returned view is a single TextView whose text is the class name, centered both ways.
		TextView textView = new TextView(getContext());
		textView.setText("WelcomeIntroduceFragment");
		textView.setGravity(Gravity.CENTER);
		return textView;
	}
}
