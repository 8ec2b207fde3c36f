/*
 * Subclasses ActivityResultsDetail to connect it to its layout, its launch extras and its threads.
 * onCreate registers this activity for view changes, copies the id, user_id and event_m_id extras,
 * calls init, and then inflates activity_results_detail; the inflation fires onViewChanged, which
 * binds the text views, attaches the two click handlers and calls initViews last. getResultDetail
 * runs its parent body on a background task, while getResult and loadResultDetailFailure always
 * run theirs on the main thread, whatever thread calls them. IntentBuilder_ builds the intent that
 * starts this screen with those same extras.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityResultsDetail_
    extends ActivityResultsDetail
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: it is the static current notifier only while init_ and super.onCreate
     * run, and every setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread no matter which
     * thread posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registerOnViewChangedListener registers with
        // whichever notifier is current; restoring the previous one after super.onCreate keeps
        // later registrations from landing on this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating goes through the overridden setContentView, which fires onViewChanged, so init
        // has always run before any view field is bound.
        setContentView(R.layout.activity_results_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are copied before init, so id, user_id and event_m_id are already set when init
        // runs.
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this notification, onViewChanged never runs and every view field stays null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ActivityResultsDetail_.IntentBuilder_ intent(Context context) {
        return new ActivityResultsDetail_.IntentBuilder_(context);
    }

    public static ActivityResultsDetail_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityResultsDetail_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK level 5 does the first, non-repeated back press go to onBackPressed here;
        // on every level the event still goes on to super.onKeyDown, whose result is returned.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A cast of a missing view yields null, so a layout without one of these ids leaves that
        // field null instead of throwing.
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        tv_matchname = ((TextView) hasViews.findViewById(R.id.tv_matchname));
        tv_num = ((TextView) hasViews.findViewById(R.id.tv_num));
        tv_rank_sex = ((TextView) hasViews.findViewById(R.id.tv_rank_sex));
        tv_time = ((TextView) hasViews.findViewById(R.id.tv_time));
        tv_rank_total = ((TextView) hasViews.findViewById(R.id.tv_rank_total));
        tv_eventname = ((TextView) hasViews.findViewById(R.id.tv_eventname));
        tv_username = ((TextView) hasViews.findViewById(R.id.tv_username));
        tv_data = ((TextView) hasViews.findViewById(R.id.tv_data));
        finish_line = ((TextView) hasViews.findViewById(R.id.finish_line));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            // Looked up again so that a missing view simply gets no listener rather than a
            // NullPointerException.
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityResultsDetail_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.finish_line);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityResultsDetail_.this.finish_line(view);
                    }

                }
                );
            }
        }
        // Runs last, after every field and listener above is set, so initViews can rely on them.
        initViews();
    }

    private void injectExtras_() {
        // getExtras returns null for an intent with no extras; then all three fields keep their
        // current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Only keys that are present overwrite a field: if a new intent carries id but not
            // user_id, user_id keeps its value from the earlier intent.
            if (extras_.containsKey(ID_EXTRA)) {
                id = extras_.getString(ID_EXTRA);
            }
            if (extras_.containsKey(USER_ID_EXTRA)) {
                user_id = extras_.getString(USER_ID_EXTRA);
            }
            if (extras_.containsKey(EVENT_M_ID_EXTRA)) {
                event_m_id = extras_.getString(EVENT_M_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the three fields follow the replacement intent.
        injectExtras_();
    }

    @Override
    void getResult(final String result) {
        // The call returns at once; the parent body runs later on the main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityResultsDetail_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadResultDetailFailure(final String msg) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityResultsDetail_.super.loadResultDetailFailure(msg);
            }

        }
        );
    }

    @Override
    void getResultDetail(final String url) {
        // The parent body runs on a BackgroundExecutor thread, and this call returns before it
        // finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityResultsDetail_.super.getResultDetail(url);
                } catch (final Throwable e) {
                    // Anything thrown on the worker thread goes to the process-wide default
                    // handler, just as an uncaught crash would.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityResultsDetail_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityResultsDetail_.class);
        }

        /**
         * The fragment's host activity serves as the context; the fragment is kept so that
         * startForResult can route through it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ActivityResultsDetail_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Started through the fragment, the result goes to the fragment's onActivityResult;
            // otherwise the inherited start uses the context given at construction.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Stored under ID_EXTRA, the key injectExtras_ reads, so the value ends up in the started
         * activity's id field.
         */
        public ActivityResultsDetail_.IntentBuilder_ id(String id) {
            return super.extra(ActivityResultsDetail_.ID_EXTRA, id);
        }

        public ActivityResultsDetail_.IntentBuilder_ user_id(String user_id) {
            return super.extra(ActivityResultsDetail_.USER_ID_EXTRA, user_id);
        }

        public ActivityResultsDetail_.IntentBuilder_ event_m_id(String event_m_id) {
            return super.extra(ActivityResultsDetail_.EVENT_M_ID_EXTRA, event_m_id);
        }

    }

    /**
     * These keys are shared by the builder setters and injectExtras_, so renaming one changes both
     * sides together.
     */
    public final static String ID_EXTRA = "id";
    public final static String USER_ID_EXTRA = "user_id";
    public final static String EVENT_M_ID_EXTRA = "event_m_id";

}
