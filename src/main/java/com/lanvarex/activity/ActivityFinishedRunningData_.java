/*
 * Sets up the finished-run screen on top of ActivityFinishedRunningData. It copies intent extras
 * into inherited fields, binds views and click handlers once the layout is set, and reroutes
 * several inherited methods to the main thread or to a background executor. onCreate installs its
 * own OnViewChangedNotifier, reads extras and calls init() before super.onCreate, then sets the
 * layout, which fires onViewChanged and finally initViews(). IntentBuilder_ writes extras under
 * the same key constants that injectExtras_ reads, so launchers and this screen must agree on
 * them.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvarex.bean.LocationModle;
import com.lanvarex.bean.MedalModle;
import com.lanvarex.bean.RunDateModle;
import com.lorrevex.marathonappforandroid.R;

import java.util.List;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.json.JSONArray;

public final class ActivityFinishedRunningData_ extends ActivityFinishedRunningData
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by IntentBuilder_, which writes them, and injectExtras_, which reads
     * them. If only one side is renamed, the value silently arrives as absent and the field keeps
     * its previous value.
     */
    public final static String LAST_LOC_EXTRA = "lastLoc";
    public final static String FROM_EXTRA = "from";
    public final static String MALA_TIME_EXTRA = "malaTime";
    public final static String THIS_RUN_FILE_EXTRA = "thisRunFile";
    public final static String MALA_TYPE_EXTRA = "malaType";
    public final static String IS_MALA_EXTRA = "isMala";
    public final static String BEAN_ID_EXTRA = "beanId";
    public final static String RUN_SUCCESS_EXTRA = "runSuccess";
    /**
     * Holds this activity's view listeners. Every setContentView overload fires it, so
     * onViewChanged reruns each time the content view is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so Runnables posted here run on the UI thread no matter which
     * thread posted them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Launches this screen from any Context. Chain the extra setters, then start.
     */
    public static ActivityFinishedRunningData_.IntentBuilder_ intent(Context context) {
        return new ActivityFinishedRunningData_.IntentBuilder_(context);
    }

    /**
     * Fragment variant: the builder keeps the fragment so that startForResult delivers the result
     * to the fragment.
     */
    public static ActivityFinishedRunningData_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ActivityFinishedRunningData_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a non-repeated back key is turned into onBackPressed(). The event
        // then still reaches super.onKeyDown. On newer levels only super.onKeyDown runs.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier for the duration of super.onCreate and keeps the
        // previous one so it can be restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so init() sees the injected extras but no bound views yet.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so view fields and initViews() are set
        // up only after init() has run.
        setContentView(R.layout.activity_finished_running_data);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier installed in onCreate. This is why init_ must run between the
        // two replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up by id. A view missing from the layout leaves its field null, and
        // the null checks below then skip attaching its click listener.
        tv_finshed_running_data_topspeed = ((TextView) hasViews.findViewById(R.id.tv_finshed_running_data_topspeed));
        map_mala_logo = ((ImageView) hasViews.findViewById(R.id.map_mala_logo));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        tv_finshed_running_data_drop_altitude = ((TextView) hasViews.findViewById(R.id.tv_finshed_running_data_drop_altitude));
        tv_finshed_running_data_time = ((TextView) hasViews.findViewById(R.id.tv_finshed_running_data_time));
        tv_finshed_running_data_rise_altitude = ((TextView) hasViews.findViewById(R.id.tv_finshed_running_data_rise_altitude));
        tv_finshed_running_data_avgspeed = ((TextView) hasViews.findViewById(R.id.tv_finshed_running_data_avgspeed));
        tv_finshed_running_data_distance = ((TextView) hasViews.findViewById(R.id.tv_finshed_running_data_distance));
        tv_finshed_running_data_smartpause = ((TextView) hasViews.findViewById(R.id.tv_finshed_running_data_smartpause));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        map_finshde_run = ((ImageView) hasViews.findViewById(R.id.map_finshde_run));
        if (map_finshde_run!= null) {
            map_finshde_run.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Forwards the click to the inherited method of the same name.
                    ActivityFinishedRunningData_.this.map_finshde_run();
                }

            });
        }
        if (top_head_container!= null) {
            top_head_container.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivityFinishedRunningData_.this.top_head_container();
                }

            });
        }
        // Runs last, after every view field and click listener has been assigned.
        initViews();
    }

    private void injectExtras_() {
        // Only keys present in the bundle overwrite fields. For example, an intent carrying just
        // from=2 sets from and leaves lastLoc, beanId and the rest at their current values. A null
        // bundle changes nothing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(LAST_LOC_EXTRA)) {
                // Throws ClassCastException if a Serializable of a different type was stored under
                // this key.
                lastLoc = ((LocationModle) extras_.getSerializable(LAST_LOC_EXTRA));
            }
            if (extras_.containsKey(FROM_EXTRA)) {
                from = extras_.getInt(FROM_EXTRA);
            }
            if (extras_.containsKey(MALA_TIME_EXTRA)) {
                malaTime = extras_.getInt(MALA_TIME_EXTRA);
            }
            if (extras_.containsKey(THIS_RUN_FILE_EXTRA)) {
                thisRunFile = extras_.getString(THIS_RUN_FILE_EXTRA);
            }
            if (extras_.containsKey(MALA_TYPE_EXTRA)) {
                malaType = extras_.getInt(MALA_TYPE_EXTRA);
            }
            if (extras_.containsKey(IS_MALA_EXTRA)) {
                isMala = extras_.getBoolean(IS_MALA_EXTRA);
            }
            if (extras_.containsKey(BEAN_ID_EXTRA)) {
                beanId = extras_.getInt(BEAN_ID_EXTRA);
            }
            if (extras_.containsKey(RUN_SUCCESS_EXTRA)) {
                runSuccess = extras_.getBoolean(RUN_SUCCESS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras from the new intent. Views and init() are not rerun here, so already
        // displayed values are not refreshed by this call.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void showDataDialog(final List<MedalModle> list) {
        // The call is posted rather than made directly. The dialog is shown on the UI thread on a
        // later loop pass, even when called from the main thread, and this method returns at once.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityFinishedRunningData_.super.showDataDialog(list);
            }

        });
    }

    @Override
    public void uploadFailure() {
        // Uses the same deferred main-thread hand-off as showDataDialog.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityFinishedRunningData_.super.uploadFailure();
            }

        });
    }

    @Override
    public void showDataDialog(final JSONArray jsonArray) {
        // Uses the same main-thread hand-off for the JSONArray variant. The list and array
        // arguments are captured as they are, not copied.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityFinishedRunningData_.super.showDataDialog(jsonArray);
            }

        });
    }

    @Override
    public void uploadRunDate(final String failFilePath, final RunDateModle create) {
        // Runs super.uploadRunDate on BackgroundExecutor so the caller is not blocked.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ActivityFinishedRunningData_.super.uploadRunDate(failFilePath, create);
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught-exception handler instead of
                    // being lost inside the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void audioRun() {
        // Uses the same background hand-off and error routing as uploadRunDate.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ActivityFinishedRunningData_.super.audioRun();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builds the launch Intent for this screen. Each setter stores one extra and returns the
     * builder for chaining.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityFinishedRunningData_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityFinishedRunningData_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // Takes its Context from fragment.getActivity(), which is null while the fragment is
            // not attached.
            super(fragment.getActivity(), ActivityFinishedRunningData_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the request is started through it so the fragment's
            // onActivityResult receives the request code. Otherwise the base builder's Context
            // path is used.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Stored as a Serializable extra and read back with getSerializable in injectExtras_.
         */
        public ActivityFinishedRunningData_.IntentBuilder_ lastLoc(LocationModle lastLoc) {
            return super.extra(ActivityFinishedRunningData_.LAST_LOC_EXTRA, lastLoc);
        }

        public ActivityFinishedRunningData_.IntentBuilder_ from(int from) {
            return super.extra(ActivityFinishedRunningData_.FROM_EXTRA, from);
        }

        public ActivityFinishedRunningData_.IntentBuilder_ malaTime(int malaTime) {
            return super.extra(ActivityFinishedRunningData_.MALA_TIME_EXTRA, malaTime);
        }

        public ActivityFinishedRunningData_.IntentBuilder_ thisRunFile(String thisRunFile) {
            return super.extra(ActivityFinishedRunningData_.THIS_RUN_FILE_EXTRA, thisRunFile);
        }

        public ActivityFinishedRunningData_.IntentBuilder_ malaType(int malaType) {
            return super.extra(ActivityFinishedRunningData_.MALA_TYPE_EXTRA, malaType);
        }

        public ActivityFinishedRunningData_.IntentBuilder_ isMala(boolean isMala) {
            return super.extra(ActivityFinishedRunningData_.IS_MALA_EXTRA, isMala);
        }

        public ActivityFinishedRunningData_.IntentBuilder_ beanId(int beanId) {
            return super.extra(ActivityFinishedRunningData_.BEAN_ID_EXTRA, beanId);
        }

        public ActivityFinishedRunningData_.IntentBuilder_ runSuccess(boolean runSuccess) {
            return super.extra(ActivityFinishedRunningData_.RUN_SUCCESS_EXTRA, runSuccess);
        }

    }

}
