/*
 * Adds view binding, launch-extra injection and main-thread routing to ActivityHavingRun. During
 * onCreate, extras are copied into inherited fields and init() runs; inflating the layout then
 * notifies onViewChanged, which binds views, wires three click handlers and finally calls
 * initViews(). A nested builder stores extras under the keys injectExtras_ looks up. Five
 * run-state methods are re-posted to the main looper, so callers on any thread return at once and
 * the parent code runs on the UI thread.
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityHavingRun_
    extends ActivityHavingRun
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared between injectExtras_ and the builder setters; changing one side alone breaks
     * the hand-off.
     */
    public final static String LAST_LOC_EXTRA = "lastLoc";
    public final static String MALA_TIME_EXTRA = "malaTime";
    public final static String MALA_TYPE_EXTRA = "malaType";
    public final static String IS_MALA_EXTRA = "isMala";
    public final static String SHOUSE_EXTRA = "shouse";
    /**
     * Receives the registration made in init_ and is notified on every setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Posts to this handler execute on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier first captures the listener registered in init_; init() then
        // runs before super.onCreate, with extras set but views still null. Restoring the previous
        // notifier afterwards keeps it from collecting unrelated registrations.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged via the override below; view fields are bound only after this.
        setContentView(R.layout.activity_having_run);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the parent call means the new hierarchy is searched; a second call
        // re-binds fields, adds listeners again and reruns initViews().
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
     * Start here, add extras with the builder's setters, then start the activity.
     */
    public static ActivityHavingRun_.IntentBuilder_ intent(Context context) {
        return new ActivityHavingRun_.IntentBuilder_(context);
    }

    public static ActivityHavingRun_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityHavingRun_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; a view of another type makes the cast throw.
        having_run = ((LinearLayout) hasViews.findViewById(R.id.having_run));
        ll_having_run_buttun = ((LinearLayout) hasViews.findViewById(R.id.ll_having_run_buttun));
        tv_is_pause = ((TextView) hasViews.findViewById(R.id.tv_is_pause));
        tv_having_run_ok = ((TextView) hasViews.findViewById(R.id.tv_having_run_ok));
        tv_having_run_continue = ((TextView) hasViews.findViewById(R.id.tv_having_run_continue));
        tv_having_run_time = ((TextView) hasViews.findViewById(R.id.tv_having_run_time));
        tv_having_run_speed = ((TextView) hasViews.findViewById(R.id.tv_having_run_speed));
        tv_having_run_mileage = ((TextView) hasViews.findViewById(R.id.tv_having_run_mileage));
        tv_having_run_pace = ((TextView) hasViews.findViewById(R.id.tv_having_run_pace));
        rl_having_run_unlock = ((RelativeLayout) hasViews.findViewById(R.id.rl_having_run_unlock));
        tv_having_run_autolock = ((TextView) hasViews.findViewById(R.id.tv_having_run_autolock));
        // The null checks let a layout omit these buttons without failing; clicks go to the
        // parent's like-named methods.
        if (tv_having_run_ok!= null) {
            tv_having_run_ok.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivityHavingRun_.this.tv_having_run_ok();
                }

            }
            );
        }
        if (tv_having_run_autolock!= null) {
            tv_having_run_autolock.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivityHavingRun_.this.tv_having_run_autolock();
                }

            }
            );
        }
        if (tv_having_run_continue!= null) {
            tv_having_run_continue.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivityHavingRun_.this.tv_having_run_continue();
                }

            }
            );
        }
        // Called after binding so it can rely on the fields set above.
        initViews();
    }

    private void injectExtras_() {
        // A null bundle leaves every field untouched, and a missing key keeps that field's current
        // value; an intent with only isMala true changes isMala alone.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(IS_MALA_EXTRA)) {
                isMala = extras_.getBoolean(IS_MALA_EXTRA);
            }
            if (extras_.containsKey(LAST_LOC_EXTRA)) {
                // Anything other than a LocationModle stored under this key makes the cast throw.
                lastLoc = (LocationModle) extras_.getSerializable(LAST_LOC_EXTRA);
            }
            if (extras_.containsKey(MALA_TYPE_EXTRA)) {
                malaType = ((int) extras_.getInt(MALA_TYPE_EXTRA));
            }
            if (extras_.containsKey(MALA_TIME_EXTRA)) {
                malaTime = ((int) extras_.getInt(MALA_TIME_EXTRA));
            }
            if (extras_.containsKey(SHOUSE_EXTRA)) {
                shouse = extras_.getString(SHOUSE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Fields are refreshed from the new intent, but keys it lacks keep values from the old
        // one.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void userReStartRun() {
        // Deferred to the main looper: the caller returns at once and the parent's method runs
        // later on the UI thread, in posting order with the other deferred calls.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun_.super.userReStartRun();
            }

        }
        );
    }

    @Override
    public void pauseRun() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun_.super.pauseRun();
            }

        }
        );
    }

    @Override
    public void userPauseRun() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun_.super.userPauseRun();
            }

        }
        );
    }

    @Override
    public void noGpsToast() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun_.super.noGpsToast();
            }

        }
        );
    }

    @Override
    public void reStartRun() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ActivityHavingRun_.super.reStartRun();
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityHavingRun_.IntentBuilder_>
    {

        /**
         * Non-null only when the builder was made from a fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityHavingRun_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() supplies the context, so build this only while the fragment is
            // attached.
            super(fragment.getActivity(), ActivityHavingRun_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Routing through the fragment sends the result to its onActivityResult; otherwise the
            // parent builder starts the activity from its context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Setters write under the same literals as the constants above and return this builder for
         * chaining.
         */
        public ActivityHavingRun_.IntentBuilder_ isMala(boolean isMala) {
            return super.extra("isMala", isMala);
        }

        public ActivityHavingRun_.IntentBuilder_ lastLoc(LocationModle lastLoc) {
            return super.extra("lastLoc", lastLoc);
        }

        public ActivityHavingRun_.IntentBuilder_ malaType(int malaType) {
            return super.extra("malaType", malaType);
        }

        public ActivityHavingRun_.IntentBuilder_ malaTime(int malaTime) {
            return super.extra("malaTime", malaTime);
        }

        public ActivityHavingRun_.IntentBuilder_ shouse(String shouse) {
            return super.extra("shouse", shouse);
        }

    }

}
