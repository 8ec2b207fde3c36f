/*
 * Wraps ActivityMyRunDataOne with view binding, Intent extras injection, click wiring and thread
 * switching. onCreate installs this notifier, then init_ registers it, copies the record id and
 * type extras into the parent's fields and calls init, all before the parent's onCreate. The
 * notifier is then restored and the layout is inflated, which fires onViewChanged to bind thirteen
 * views, attach three click handlers and run initViews. getRunDate runs on BackgroundExecutor;
 * getRunDateResult, getDelDataResult and loadFail are posted to the main thread. IntentBuilder_
 * sets the same two extras by key when starting this activity.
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
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyRunDataOne_
    extends ActivityMyRunDataOne
    implements HasViews, OnViewChangedListener
{

    /**
     * Listeners registered while this is the current static notifier are called back through it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler used by the three result and failure methods to reach the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier so init_'s registration attaches to this activity; the previous
        // one is put back after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, so view fields are still null while init() and super.onCreate
        // run.
        setContentView(R.layout.activity_my_rundata_one);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before init(), so record_id and type are already set when init() runs.
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after every content change rebinds all fields and listeners against the new
        // layout.
        super.setContentView(layoutResID);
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

    public static ActivityMyRunDataOne_.IntentBuilder_ intent(Context context) {
        return new ActivityMyRunDataOne_.IntentBuilder_(context);
    }

    public static ActivityMyRunDataOne_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyRunDataOne_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not call onBackPressed itself, so the first
        // non-repeated press is forwarded; super still gets the event.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent and throws ClassCastException if the view
        // has another type.
        map_mala_logo = ((ImageView) hasViews.findViewById(R.id.map_mala_logo));
        map_show = ((ImageView) hasViews.findViewById(R.id.map_show));
        tv_nodata = ((TextView) hasViews.findViewById(R.id.tv_nodata));
        tv_distance = ((TextView) hasViews.findViewById(R.id.tv_distance));
        tv_time = ((TextView) hasViews.findViewById(R.id.tv_time));
        tv_topspeed = ((TextView) hasViews.findViewById(R.id.tv_topspeed));
        tv_avgspeed = ((TextView) hasViews.findViewById(R.id.tv_avgspeed));
        tv_altitude_rise = ((TextView) hasViews.findViewById(R.id.tv_altitude_rise));
        tv_altitude_down = ((TextView) hasViews.findViewById(R.id.tv_altitude_down));
        tv_smartpause = ((TextView) hasViews.findViewById(R.id.tv_smartpause));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        top_more = ((ImageView) hasViews.findViewById(R.id.top_more));
        {
            // map_show is both bound as a field and given a listener; the listener is skipped when
            // the view is missing.
            View view = hasViews.findViewById(R.id.map_show);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyRunDataOne_.this.map_show();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyRunDataOne_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.top_more);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyRunDataOne_.this.top_more();
                    }

                }
                );
            }
        }
        // Runs after all fields and listeners are assigned, on each notification.
        initViews();
    }

    private void injectExtras_() {
        // With no extras at all, nothing is assigned and both fields keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A key that is absent leaves its field untouched; a key present with a null value
            // sets the field to null.
            if (extras_.containsKey(RECORD_ID_EXTRA)) {
                record_id = extras_.getString(RECORD_ID_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getString(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras whenever the intent is replaced, so record_id and type follow the
        // newest intent; keys missing from it keep the old values.
        injectExtras_();
    }

    @Override
    void getRunDateResult(final String result) {
        // Always posted, so the parent's method runs on the UI thread after the current message,
        // never inline.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyRunDataOne_.super.getRunDateResult(result);
            }

        }
        );
    }

    @Override
    void getDelDataResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyRunDataOne_.super.getDelDataResult(result);
            }

        }
        );
    }

    @Override
    void loadFail() {
        // Failure handling is posted the same way, so it also touches views only from the UI
        // thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyRunDataOne_.super.loadFail();
            }

        }
        );
    }

    @Override
    void getRunDate(final String url) {
        // Zero-delay task; getRunDate returns immediately and the parent's version runs on a
        // worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyRunDataOne_.super.getRunDate(url);
                } catch (final Throwable e) {
                    // Any Throwable goes to the default uncaught-exception handler so it is not
                    // lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyRunDataOne_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyRunDataOne_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes the fragment's host activity as the Context, so the fragment must be attached.
            super(fragment.getActivity(), ActivityMyRunDataOne_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A Fragment-built builder starts through that fragment, which then receives the
            // result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityMyRunDataOne_.IntentBuilder_ record_id(String record_id) {
            // Stored under RECORD_ID_EXTRA, the key injectExtras_ reads into record_id, so the
            // started activity receives this value.
            return super.extra(ActivityMyRunDataOne_.RECORD_ID_EXTRA, record_id);
        }

        public ActivityMyRunDataOne_.IntentBuilder_ type(String type) {
            // Stored under TYPE_EXTRA, which injectExtras_ copies into type.
            return super.extra(ActivityMyRunDataOne_.TYPE_EXTRA, type);
        }

    }

    /**
     * Shared by the builder and injectExtras_; changing either key string changes both sides
     * together.
     */
    public final static String RECORD_ID_EXTRA = "id";
    public final static String TYPE_EXTRA = "type";

}
