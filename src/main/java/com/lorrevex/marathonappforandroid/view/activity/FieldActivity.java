/*
 * Runs a screen whose logic lives in a FieldViewModel bound to the layout, and passes the
 * activity's lifecycle callbacks and back presses on to that view model. While the activity is
 * alive it listens for the "account_login_status" broadcast and asks the view model to reload its
 * list when the event value is 100. When a result with request code 1204 comes back OK, its
 * serialized "data" extra is handed to the view model. The receiver is registered in initView and
 * unregistered in onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityFieldBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel;

public class FieldActivity extends BaseActivity<ActivityFieldBinding> {
    public FieldViewModel viewModel;
    public FieldDataReceiver receiver;

    /**
     * Static accessor the inner receiver uses to read the current view model. It returns null
     * until initView has assigned the field.
     */
    public static FieldViewModel getViewModel(FieldActivity activity) {
        return activity.viewModel;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_field;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model gets the activity and the binding. It is set as the layout's vm variable
        // and then given the saved state, so it can restore itself before the first frame.
        viewModel = new FieldViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
        if (viewModel != null) {
            viewModel.onViewCreate(savedInstanceState);
        }
        receiver = new FieldDataReceiver();
        // Registered with the activity context. onDestroy unregisters it, so each activity
        // instance holds one registration for its whole lifetime.
        registerReceiver(receiver, new IntentFilter("account_login_status"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only OK results carrying request code 1204 reach the view model. The cast expects
            // "data" to be a RunFieldDetailResponse or null; any other type throws
            // ClassCastException.
            if (requestCode == 1204) {
                if (viewModel != null) {
                    RunFieldDetailResponse fieldDetailResponse = (RunFieldDetailResponse) data.getSerializableExtra("data");
                    viewModel.notifyDataChanged(fieldDetailResponse);
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            // A true return means the view model consumed the press and the activity stays open.
            // Otherwise the default handling finishes it.
            if (viewModel.onBack()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onViewDestroy();
        }
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this step is skipped when initView did not create one.
        if (receiver != null) unregisterReceiver(receiver);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (viewModel != null) {
            viewModel.onViewLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onViewPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onViewResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onViewStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onViewStop();
        }
    }

    public class FieldDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "event" extra reads as 0, matches no branch, and the broadcast is ignored.
            int action = intent.getIntExtra("event", 0);
            if (action == 100) {
                if (getViewModel(FieldActivity.this) != null) {
                    getViewModel(FieldActivity.this).refreshListData();
                }
            }
        }
    }
}
