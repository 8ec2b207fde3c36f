/*
 * Holds a toolbar title for data binding, fixed at construction either from a given string or from
 * a string resource resolved once through the activity's resources. finish, used as a click
 * handler, closes the activity passed in.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;

/**
 * 标题栏
 */
public class ToolbarViewModel extends BaseViewModel {
    public final ObservableField<String> title;

    public Activity activity;

    public ToolbarViewModel(Activity mActivity, @StringRes int titleRes) {
        this.activity = mActivity;
        String title = activity.getResources().getString(titleRes);
        this.title = new ObservableField<>(title);
    }

    public ToolbarViewModel(Activity mActivity, String title) {
        this.activity = mActivity;
        this.title = new ObservableField<>(title);
    }

    public void finish(View view) {
        activity.finish();
    }
}
