/*
 * Sets up the in-run screen on top of ActivityHavingRun2 with the same startup order as the
 * finished-run screen. Extras are injected and init() runs before super.onCreate, then setting the
 * layout binds the views, attaches click handlers and calls initViews(). Clicks on the autolock,
 * ok and continue views are forwarded to inherited methods of the same names. The five
 * pause/restart/GPS methods are posted to a main-looper Handler, so any thread may call them and
 * they run later on the UI thread.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.bean.LocationModle;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityHavingRun2_
    extends ActivityHavingRun2
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are read by injectExtras_ and written by IntentBuilder_. Both sides must use the
     * same strings.
     */
    public final static String SHOUSE_EXTRA = "shouse";
    public final static String IS_MALA_EXTRA = "isMala";
    public final static String MALA_TIME_EXTRA = "malaTime";
    public final static String MALA_TYPE_EXTRA = "malaType";
    public final static String LAST_LOC_EXTRA = "lastLoc";
    /**
     * Notifies onViewChanged each time one of the setContentView overloads replaces the content.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Posts to the main looper, so the overridden run-state methods always execute on the UI
     * thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static ActivityHavingRun2_.IntentBuilder_ intent(Context context) {
        return new ActivityHavingRun2_.IntentBuilder_(context);
    }

    public static ActivityHavingRun2_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ActivityHavingRun2_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier stays active only while super.onCreate runs. The previous one is restored
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and init() come first, so init() can read shouse, isMala and the other fields but
        // not the views.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which is the point where the view fields
        // become non-null.
        setContentView(R.layout.activity_having_run);
    }

    private void init_(Bundle savedInstanceState) {
        // Must run while this activity's notifier is installed, or onViewChanged would never be
        // called.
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
        // A view absent from the layout leaves its field null. Only the three clickable views are
        // null-checked before a listener is attached.
        tv_having_run_ok = ((TextView) hasViews.findViewById(R.id.tv_having_run_ok));
        tv_having_run_pace = ((TextView) hasViews.findViewById(R.id.tv_having_run_pace));
        tv_having_run_speed = ((TextView) hasViews.findViewById(R.id.tv_having_run_speed));
        having_run = ((LinearLayout) hasViews.findViewById(R.id.having_run));
        tv_having_run_mileage = ((TextView) hasViews.findViewById(R.id.tv_having_run_mileage));
        rl_having_run_unlock = ((RelativeLayout) hasViews.findViewById(R.id.rl_having_run_unlock));
        tv_having_run_continue = ((TextView) hasViews.findViewById(R.id.tv_having_run_continue));
        tv_having_run_time = ((TextView) hasViews.findViewById(R.id.tv_having_run_time));
        tv_is_pause = ((TextView) hasViews.findViewById(R.id.tv_is_pause));
        ll_having_run_buttun = ((LinearLayout) hasViews.findViewById(R.id.ll_having_run_buttun));
        tv_having_run_autolock = ((TextView) hasViews.findViewById(R.id.tv_having_run_autolock));
        if (tv_having_run_autolock!= null) {
            tv_having_run_autolock.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivityHavingRun2_.this.tv_having_run_autolock();
                }

            });
        }
        if (tv_having_run_ok!= null) {
            tv_having_run_ok.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivityHavingRun2_.this.tv_having_run_ok();
                }

            });
        }
        if (tv_having_run_continue!= null) {
            tv_having_run_continue.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivityHavingRun2_.this.tv_having_run_continue();
                }

            });
        }
        // Called after all lookups and listeners, so initViews() can rely on every bound field.
        initViews();
    }

    private void injectExtras_() {
        // Fields are overwritten only for keys present. A missing key or a null bundle keeps the
        // current values, for example malaTime stays unchanged when only isMala is sent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SHOUSE_EXTRA)) {
                shouse = extras_.getString(SHOUSE_EXTRA);
            }
            if (extras_.containsKey(IS_MALA_EXTRA)) {
                isMala = extras_.getBoolean(IS_MALA_EXTRA);
            }
            if (extras_.containsKey(MALA_TIME_EXTRA)) {
                malaTime = extras_.getInt(MALA_TIME_EXTRA);
            }
            if (extras_.containsKey(MALA_TYPE_EXTRA)) {
                malaType = extras_.getInt(MALA_TYPE_EXTRA);
            }
            if (extras_.containsKey(LAST_LOC_EXTRA)) {
                // Throws ClassCastException if another Serializable type was stored under lastLoc.
                lastLoc = ((LocationModle) extras_.getSerializable(LAST_LOC_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Refreshes the fields from the new intent but does not rerun init() or rebind the views.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void userReStartRun() {
        // Deferred to a later main-loop pass even when called on the UI thread. The caller returns
        // before super.userReStartRun runs.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun2_.super.userReStartRun();
            }

        });
    }

    @Override
    public void reStartRun() {
        // The same UI-thread hand-off applies here. Two posted calls run in the order they were
        // posted.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun2_.super.reStartRun();
            }

        });
    }

    @Override
    public void noGpsToast() {
        // Posting lets the toast be requested from threads other than the UI thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun2_.super.noGpsToast();
            }

        });
    }

    @Override
    public void userPauseRun() {
        // Uses the same deferred UI-thread dispatch as userReStartRun.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun2_.super.userPauseRun();
            }

        });
    }

    @Override
    public void pauseRun() {
        // Uses the same deferred UI-thread dispatch. The pause takes effect only when the main
        // loop reaches it.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun2_.super.pauseRun();
            }

        });
    }

    /**
     * Assembles the launch Intent. Each setter adds one extra under a key from this class and
     * returns the builder.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityHavingRun2_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityHavingRun2_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The fragment must be attached, since its activity supplies the Context.
            super(fragment.getActivity(), ActivityHavingRun2_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Routing through the fragment makes the result arrive in the fragment rather than its
            // host activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityHavingRun2_.IntentBuilder_ shouse(String shouse) {
            return super.extra(ActivityHavingRun2_.SHOUSE_EXTRA, shouse);
        }

        public ActivityHavingRun2_.IntentBuilder_ isMala(boolean isMala) {
            return super.extra(ActivityHavingRun2_.IS_MALA_EXTRA, isMala);
        }

        public ActivityHavingRun2_.IntentBuilder_ malaTime(int malaTime) {
            return super.extra(ActivityHavingRun2_.MALA_TIME_EXTRA, malaTime);
        }

        public ActivityHavingRun2_.IntentBuilder_ malaType(int malaType) {
            return super.extra(ActivityHavingRun2_.MALA_TYPE_EXTRA, malaType);
        }

        /**
         * Stored as a Serializable extra and read back with getSerializable and a cast to
         * LocationModle.
         */
        public ActivityHavingRun2_.IntentBuilder_ lastLoc(LocationModle lastLoc) {
            return super.extra(ActivityHavingRun2_.LAST_LOC_EXTRA, lastLoc);
        }

    }

}
