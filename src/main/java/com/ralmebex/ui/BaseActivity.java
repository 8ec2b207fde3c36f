/*
 * Shared activity base that owns one reusable loading dialog, hides the soft keyboard on finish,
 * and turns the action bar's up arrow into a close button when enabled. The loading flag and the
 * dialog reference are shared by showLoading, hideLoading and onDestroy, which together decide
 * when the dialog is dismissed. Several public methods are aliases that only forward to
 * showLoading, hideLoading or showBackButton. It also builds fragment argument bundles from
 * intents, requests missing runtime permissions, and lazily creates a RecyclerHelper for
 * activities that implement IRecyclerPattern.
 */
package com.ralmebex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;

import com.ralmebex.R;
import com.ralmebex.analytics.AnalyticsActivity;
import com.ralmebex.utilities.KeyboardUtils;
import com.ralmebex.widget.ProgressLoading;

public class BaseActivity extends AnalyticsActivity {

    private ProgressLoading progressDialog;
    /**
     * True from showLoading until hideLoading or onDestroy clears it; onDestroy dismisses the
     * dialog only while this is set.
     */
    boolean loading;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // hideLoading does nothing while the activity is finishing, which leaves loading true, so
        // a dialog still showing at that point is dismissed here.
        if (isLoading() && progressDialog != null) {
            loading = false;
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void showLoading(String message) {
        // The dialog is created once and reused by later calls; cancelling it by touching outside
        // goes to LoadingCancelListener.
        if (progressDialog == null) {
            progressDialog = new ProgressLoading(this, R.style.ProgressLoadingTheme);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setOnCancelListener(new LoadingCancelListener(this));
        }

        // An empty or null message clears text left by an earlier call instead of keeping it.
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        } else {
            progressDialog.setMessage(null);
        }
        loading = true;
        progressDialog.show();
    }

    public boolean isLoading() {
        return loading;
    }

    public void hideLoading() {
        if (progressDialog != null && !isFinishing()) {
            loading = false;
            progressDialog.dismiss();
        }
    }

    /**
     * Merges an intent's data URI and extras into one new Bundle; a null intent gives an empty
     * bundle. Extras are copied after the URI, so an extra that is also keyed _uri replaces the
     * data URI.
     */
    public static Bundle extractArguments(android.content.Intent intent) {
        Bundle args = new Bundle();

        if (intent != null) {

            Uri data = intent.getData();
            if (data != null) {
                args.putParcelable("_uri", data);
            }

            if (intent.getExtras() != null) {
                args.putAll(intent.getExtras());
            }
        }
        return args;
    }

    public void hideKeyboard() {
        try {
            // With no focused view getCurrentFocus returns null; the resulting exception is
            // caught, so finish still proceeds.
            KeyboardUtils.hideSoftInput(this, this.getCurrentFocus()
                    .getWindowToken());
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        hideKeyboard();
        super.finish();
    }

    /**
     * Set by showBackButton; onSupportNavigateUp reads it to decide whether the up arrow finishes
     * this activity.
     */
    private boolean backShown;

    /** Shows or hides the action bar's back arrow; while shown, the arrow closes the screen. */
    public void showBackButton(boolean show) {
        backShown = show;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    public void setBackEnabled(boolean enabled) {
        showBackButton(enabled);
    }

    public void showProgressDialog(String message) {
        showLoading(message);
    }

    private static final String[] RUN_PERMISSIONS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE};

    /** Asks for the permissions the app runs with (location, storage, phone state) that are not granted yet. */
    public void checkPermissions() {
        // Only ungranted permissions are collected; when all four are granted no request is made.
        // The request uses code 1, which the permission result callback receives.
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (String permission : RUN_PERMISSIONS) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            androidx.core.app.ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        }
    }

    /**
     * Created on the first getRecyclerDelegate call and then reused.
     */
    private RecyclerHelper recyclerDelegate;

    /** The paged list of an activity that implements IRecyclerPattern, made on first use from its content view. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public RecyclerHelper getRecyclerDelegate() {
        if (recyclerDelegate == null) {
            // Throws ClassCastException when this activity does not implement IRecyclerPattern;
            // start is called once, right after creation.
            recyclerDelegate = new RecyclerHelper(findViewById(android.R.id.content), (com.valvanor.interfaces.IRecyclerPattern) this);
            recyclerDelegate.start();
        }
        return recyclerDelegate;
    }

    public RecyclerHelper getRecyclerHelper() {
        return getRecyclerDelegate();
    }

    public void showLoadingDialog(String message) {
        showLoading(message);
    }

    public void showLoadingDialogRes(int resId) {
        showLoading(resId);
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void initTitleBar(boolean showBack) {
        showBackButton(showBack);
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Without the back button shown, navigation falls back to the default up behavior.
        if (backShown) {
            finish();
            return true;
        }
        return super.onSupportNavigateUp();
    }
}
