/*
 * Extends ActivityHavingRun3 with view binding, launch-extra injection and thread routing. During
 * onCreate, extras are copied into inherited fields and init() runs; inflating the layout then
 * fires the view notifier, which binds views, wires three click handlers and finally calls
 * initViews(). A nested builder writes extras under the same keys injectExtras_ reads, so
 * launching and reading stay in step. Run-state and display methods called from any thread are
 * re-posted to the main looper before the parent code runs, while onLocationChanged hands location
 * processing to a background executor instead.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.bean.LocationModle;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityHavingRun3_
    extends ActivityHavingRun3
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys; each must match the string literal used by the matching builder setter below, or
     * a value written at launch is never read back.
     */
    public final static String LAST_LOC_EXTRA = "lastLoc";
    public final static String MALA_TIME_EXTRA = "malaTime";
    public final static String MALA_TYPE_EXTRA = "malaType";
    public final static String IS_MALA_EXTRA = "isMala";
    /**
     * The key is "isInRun", not the field name, so an intent built by hand must use this key for
     * isReStartRun to be set.
     */
    public final static String IS_RE_START_RUN_EXTRA = "isInRun";
    public final static String THIS_RUN_ID_EXTRA = "thisRunId";
    public final static String SHOUSE_EXTRA = "shouse";
    /**
     * Collects the listeners registered while it is the current notifier during onCreate, and
     * tells them whenever a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posted it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: this notifier is made current before init_ so the registration there
        // lands on it. init() runs before super.onCreate, with extras already injected but no
        // views bound yet. Restoring the previous notifier afterwards stops later registrations
        // elsewhere from being captured.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged through the override below, so view fields stay
        // null until this line returns.
        setContentView(R.layout.activity_having_run);
    }

    /**
     * Called only from onCreate, while this activity's notifier is the current one.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the parent has attached the view, so calling any of them
        // again re-binds every view field, re-attaches the click listeners and calls initViews()
        // once more.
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

    /**
     * Entry points for launching: chain extra setters on the returned builder, then start it.
     */
    public static ActivityHavingRun3_.IntentBuilder_ intent(Context context) {
        return new ActivityHavingRun3_.IntentBuilder_(context);
    }

    public static ActivityHavingRun3_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityHavingRun3_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the current layout lacks that id, and a cast throws
        // ClassCastException if the view has a different type.
        having_run = ((LinearLayout) hasViews.findViewById(R.id.having_run));
        tv_having_run_autolock = ((TextView) hasViews.findViewById(R.id.tv_having_run_autolock));
        tv_having_run_mileage = ((TextView) hasViews.findViewById(R.id.tv_having_run_mileage));
        tv_having_run_speed = ((TextView) hasViews.findViewById(R.id.tv_having_run_speed));
        tv_having_run_time = ((TextView) hasViews.findViewById(R.id.tv_having_run_time));
        ll_having_run_buttun = ((LinearLayout) hasViews.findViewById(R.id.ll_having_run_buttun));
        tv_having_run_pace = ((TextView) hasViews.findViewById(R.id.tv_having_run_pace));
        tv_is_pause = ((TextView) hasViews.findViewById(R.id.tv_is_pause));
        tv_having_run_continue = ((TextView) hasViews.findViewById(R.id.tv_having_run_continue));
        rl_having_run_unlock = ((RelativeLayout) hasViews.findViewById(R.id.rl_having_run_unlock));
        tv_having_run_ok = ((TextView) hasViews.findViewById(R.id.tv_having_run_ok));
        // Listeners are attached only to views that were found; each forwards the click to the
        // parent's method of the same name.
        if (tv_having_run_ok!= null) {
            tv_having_run_ok.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivityHavingRun3_.this.tv_having_run_ok();
                }

            }
            );
        }
        if (tv_having_run_continue!= null) {
            tv_having_run_continue.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivityHavingRun3_.this.tv_having_run_continue();
                }

            }
            );
        }
        if (tv_having_run_autolock!= null) {
            tv_having_run_autolock.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivityHavingRun3_.this.tv_having_run_autolock();
                }

            }
            );
        }
        // Runs last so the parent's setup sees every field above already bound.
        initViews();
    }

    private void injectExtras_() {
        // Only keys present in the bundle overwrite fields; absent keys leave earlier values, and
        // a null bundle changes nothing. For example, an intent carrying only malaType 2 sets
        // malaType to 2 and leaves isMala, thisRunId and the rest as they were.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MALA_TYPE_EXTRA)) {
                malaType = ((int) extras_.getInt(MALA_TYPE_EXTRA));
            }
            if (extras_.containsKey(IS_MALA_EXTRA)) {
                isMala = extras_.getBoolean(IS_MALA_EXTRA);
            }
            if (extras_.containsKey(SHOUSE_EXTRA)) {
                shouse = extras_.getString(SHOUSE_EXTRA);
            }
            if (extras_.containsKey(THIS_RUN_ID_EXTRA)) {
                thisRunId = ((int) extras_.getInt(THIS_RUN_ID_EXTRA));
            }
            if (extras_.containsKey(LAST_LOC_EXTRA)) {
                // A value under this key that is not a LocationModle makes the cast throw
                // ClassCastException.
                lastLoc = (LocationModle) extras_.getSerializable(LAST_LOC_EXTRA);
            }
            if (extras_.containsKey(MALA_TIME_EXTRA)) {
                malaTime = ((int) extras_.getInt(MALA_TIME_EXTRA));
            }
            if (extras_.containsKey(IS_RE_START_RUN_EXTRA)) {
                isReStartRun = extras_.getString(IS_RE_START_RUN_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras keeps the fields in step with the replacement intent, under the same
        // keep-if-absent rule.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void noGpsToast() {
        // The call returns at once; the parent's noGpsToast runs later on the main thread. Posts
        // from one thread run in the order they were made, so the deferred calls below keep their
        // relative order.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun3_.super.noGpsToast();
            }

        }
        );
    }

    @Override
    public void pauseRun() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun3_.super.pauseRun();
            }

        }
        );
    }

    @Override
    public void reStartRun() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun3_.super.reStartRun();
            }

        }
        );
    }

    @Override
    public void setDate(final float aSpeed) {
        // aSpeed is final so the posted runnable can capture it; the parent receives the value as
        // it was at call time.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun3_.super.setDate(aSpeed);
            }

        }
        );
    }

    @Override
    public void haveGps() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun3_.super.haveGps();
            }

        }
        );
    }

    @Override
    public void userPauseRun() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun3_.super.userPauseRun();
            }

        }
        );
    }

    @Override
    public void userReStartRun() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun3_.super.userReStartRun();
            }

        }
        );
    }

    @Override
    public void onLocationChanged(final LocationModle aLocation) {
        // Runs the parent's handler off the calling thread, so this returns before processing
        // finishes; any view work it triggers must reach the main thread, as the posting overrides
        // above do.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ActivityHavingRun3_.super.onLocationChanged(aLocation);
                } catch (Throwable e) {
                    // Exceptions thrown on the worker thread are handed to the default
                    // uncaught-exception handler rather than swallowed.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityHavingRun3_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; decides where startForResult sends the request.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityHavingRun3_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), ActivityHavingRun3_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment delivers the result to the fragment's onActivityResult
            // rather than the activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Each setter stores one extra under the key injectExtras_ reads and returns the builder
         * for chaining.
         */
        public ActivityHavingRun3_.IntentBuilder_ malaType(int malaType) {
            return super.extra("malaType", malaType);
        }

        public ActivityHavingRun3_.IntentBuilder_ isMala(boolean isMala) {
            return super.extra("isMala", isMala);
        }

        public ActivityHavingRun3_.IntentBuilder_ shouse(String shouse) {
            return super.extra("shouse", shouse);
        }

        public ActivityHavingRun3_.IntentBuilder_ thisRunId(int thisRunId) {
            return super.extra("thisRunId", thisRunId);
        }

        public ActivityHavingRun3_.IntentBuilder_ lastLoc(LocationModle lastLoc) {
            return super.extra("lastLoc", lastLoc);
        }

        public ActivityHavingRun3_.IntentBuilder_ malaTime(int malaTime) {
            return super.extra("malaTime", malaTime);
        }

        public ActivityHavingRun3_.IntentBuilder_ isReStartRun(String isReStartRun) {
            // Written under "isInRun", matching IS_RE_START_RUN_EXTRA rather than the parameter
            // name.
            return super.extra("isInRun", isReStartRun);
        }

    }

}
