/*
 * Shows live run figures above the keyguard while the run service is bound. onStart binds
 * MarathonJniService. Once it connects, the activity subscribes to the service's run stream and
 * sets a status listener that finishes this screen on any status callback. Each record is rendered
 * on the UI thread: distance divided by 1000 with two decimals, plus duration, pace and lap pace.
 * onStop removes the listener, unbinds the service and then deals with the subscription, so the
 * binding lasts only from onStart to onStop. Both the close area and the back key open
 * RunningActivity and finish this screen.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.marathon.MarathonBaseService;
import com.lorrevex.marathonappforandroid.marathon.MarathonJniService;
import com.lorrevex.marathonappforandroid.marathon.model.RunRecord;
import com.lorrevex.marathonappforandroid.util.ExceptionLogger;
import com.lorrevex.marathonappforandroid.util.TimeFormatUtil;

import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class LockScreenActivity extends Activity{

    private String logTag = LockScreenActivity.class.getSimpleName();

    @Bind(R.id.text_running_mileage)
    TextView mTextRunningMileage;
    @Bind(R.id.text_running_time)
    TextView mTextRunningTime;
    @Bind(R.id.text_running_pace)
    TextView mTextRunningPace;
    @Bind(R.id.text_running_lap_pace)
    TextView mTextRunningLapPace;

    @Bind(R.id.ll_close)
    View mBtnClose;


    private Class<? extends MarathonBaseService> serviceClass;
    private DecimalFormat decimalFormat;

    MarathonBaseService runningService;
    private ServiceConnection serviceConnection;

    /**
     * Set by subscribeRunningData and kept so onStop can act on it.
     */
    private d.f_2 dataSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        serviceClass = MarathonJniService.class;

        // Exactly two decimals, no grouping, rounding down. For example, 5439 / 1000 = 5.439 is
        // shown as 5.43, with the locale's decimal separator.
        decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);


        // Show above the keyguard while a run is in progress
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        setContentView(R.layout.activity_lock_screen);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.ll_close)
    void onCloseClick() {
        startActivity(new Intent(this, RunningActivity.class));
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding here and unbinding in onStop ties the service connection to the screen being
        // visible.
        bindRunningService();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();
        unbindRunningService();
        if (dataSubscription != null && !dataSubscription.e()) {
            dataSubscription.d();
        }
    }
    @Override
    protected void onDestroy() {
        // Passing zero for both animations turns off the exit transition.
        overridePendingTransition(0, 0);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        startActivity(new Intent(this, RunningActivity.class));
        // The switch back to the running screen happens without an animation, the same as when the
        // screen is destroyed.
        overridePendingTransition(0, 0);
        finish();
    }

    private void bindRunningService() {
        Intent intent = new Intent(this, serviceClass);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                MarathonBaseService.LocalBinder localBinder = (MarathonBaseService.LocalBinder) iBinder;
                runningService = new WeakReference<>(localBinder.getService()).get();
                // If the binder gives no service, the screen closes at once and never subscribes.
                if (runningService == null) {
                    finish();
                    return;
                }
                subscribeRunningData();
                // Both callback arguments are ignored, so any status report closes the lock
                // screen.
                runningService.setStatusListener((runningId, manualFinished) -> finish());
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // This runs when the service's process goes away without an unbind, and it drops
                // the listener and the reference together.
                runningService.setStatusListener(null);
                runningService = null;
            }
        };

        // BIND_AUTO_CREATE starts the service if it is not running. BIND_ABOVE_CLIENT tells the
        // system the service matters more than this activity when memory is short.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE | BIND_ABOVE_CLIENT);
    }

    private void unbindRunningService() {
        if (serviceConnection != null) {
            if (runningService != null) {
                // The listener is removed before unbinding so the service cannot finish a screen
                // that has already stopped.
                runningService.setStatusListener(null);
            }
            unbindService(serviceConnection);
        }
    }
    void subscribeRunningData() {
        // Records go to onRunningData and errors go to logError, which logs only the message.
        dataSubscription = runningService.getRunObservable()
                .d()
                .a(this::onRunningData, LockScreenActivity::logError);
    }
    void onRunningData(RunRecord record) {
        postRunningUpdate(record);
    }

    private static void logError(Throwable error) {
        ExceptionLogger.log(error.getMessage());
    }

    private void postRunningUpdate(final RunRecord info) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so records from any
        // thread can update the views.
        runOnUiThread(() -> renderRunningData(info));
    }

    private void renderRunningData(RunRecord info) {

        // The float duration is cast to long before formatting, so any fraction is cut off.
        mTextRunningTime.setText(TimeFormatUtil.formatDuration((long) info.duration));
        mTextRunningMileage.setText(decimalFormat.format(info.distance/1000.0f));
        mTextRunningPace.setText(TimeFormatUtil.formatPace(info.pace));
        mTextRunningLapPace.setText(TimeFormatUtil.formatPace(info.lapPace));


    }


}
