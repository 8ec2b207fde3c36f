/*
 * Shared base for the run detail tabs. It holds the full and brief run records and one detail view
 * model, creates the model when the fragment initialises, and pushes each new record into it.
 * Subclasses supply initViewModel and may react to brief changes or screenshot requests.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.viewmodel.RunDetailViewModel2;

public abstract class RunDetailBaseFragment<V extends android.databinding.ViewDataBinding> extends BaseFragment {
	protected RunRecordBean runRecord;
	protected RunRecordBriefBean briefRecord;
	protected RunDetailViewModel2 detailViewModel;

	@Override
	public void initFragment(Bundle savedInstanceState) {
		initViewModel();
	}

	public void setRunRecord(RunRecordBean runRecord) {
		// Records are compared by reference, so passing the same instance again does not reload.
		if (this.runRecord != runRecord) {
			this.runRecord = runRecord;
			reloadRecord();
		}
	}

	public void setRunRecordBrief(RunRecordBriefBean briefRecord) {
		if (this.briefRecord != briefRecord) {
			this.briefRecord = briefRecord;
			onBriefChanged();
		}
	}

	/**
	 * Does nothing by default, so the callback is never invoked unless a subclass overrides this.
	 */
	public void requestScreenshot(ScreenshotCallback callback) {
	}

	protected abstract void initViewModel();

	protected void reloadRecord() {
		// The model is created first, so a record set before it existed still reaches it; if
		// creation failed the model stays null and the record is only stored.
		initViewModel();
		if (detailViewModel != null) {
			detailViewModel.setRunRecord(runRecord);
		}
	}

	protected void onBriefChanged() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public V getBinding() {
		return (V) super.getBinding();
	}

	public interface ScreenshotCallback {
		void onScreenshot(Bitmap bitmap, Bitmap mapBitmap, boolean mapVisible);
	}

}
