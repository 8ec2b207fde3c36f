/*
 * Tab host that lets a listener veto tab switches. setCurrentTab switches only when no listener is
 * set or interceptTabChange returns false. Any exception from the switch is printed instead of
 * thrown.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import androidx.fragment.app.FragmentTabHost;
import android.util.AttributeSet;

public class FragmentTabHostExtend extends FragmentTabHost {

	private TabChangeListener listener;

	public FragmentTabHostExtend(Context context) {
		super( context );
	}

	public FragmentTabHostExtend(Context context, AttributeSet attrs) {
		super( context, attrs );
	}

	public void setOnTabChangedListener(TabChangeListener listener) {
		this.listener = listener;
	}

	@Override
    public void setCurrentTab(int index) {
		if (listener==null || !listener.interceptTabChange( index ))
			try {
				super.setCurrentTab( index );
			} catch (Exception e) {
				e.printStackTrace( );
			}
	}

	public interface TabChangeListener {
		boolean interceptTabChange(int index);
	}

}
