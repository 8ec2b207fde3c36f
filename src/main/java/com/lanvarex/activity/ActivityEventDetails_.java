/*
 * Extends ActivityEventDetails with extra injection, view binding and thread dispatch. onCreate
 * reads the event_id and event_name extras and calls init(). It then runs the superclass onCreate
 * and sets the layout. Setting the layout fires onViewChanged, which binds eight views, hooks the
 * header click and calls initViews(). loadEventDetail runs on a background executor and
 * showEventDetail is posted to the main thread, so the request and the view updates each run on
 * the proper thread. IntentBuilder_ builds the launching intent with both extras.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityEventDetails_
    extends ActivityEventDetails
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects listeners registered while this activity is current; its notification reaches
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler; the showEventDetail override posts through it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations during init_ and the superclass onCreate go to this activity's notifier;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come last: it triggers onViewChanged, so initViews() and its network request start
        // only after the extras and init() are in place.
        setContentView(R.layout.activity_event_details);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before init(), so event_id and event_name are set by the time the views
        // are initialised.
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, keeping the view fields in step with whichever content was set.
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

    public static ActivityEventDetails_.IntentBuilder_ intent(Context context) {
        return new ActivityEventDetails_.IntentBuilder_(context);
    }

    public static ActivityEventDetails_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityEventDetails_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below API level 5, and only on a non-repeated press, is the back key turned into
        // onBackPressed; the event always continues to the superclass.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are found by id in the current content; any id missing from the layout leaves its
        // field null.
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        tv_event_name = ((TextView) hasViews.findViewById(R.id.tv_event_name));
        tv_introduction = ((TextView) hasViews.findViewById(R.id.tv_introduction));
        tv_event_require = ((TextView) hasViews.findViewById(R.id.tv_event_require));
        tv_receive_notice = ((TextView) hasViews.findViewById(R.id.tv_receive_notice));
        iv_event_img = ((ImageView) hasViews.findViewById(R.id.iv_event_img));
        ll_match_types = ((LinearLayout) hasViews.findViewById(R.id.ll_match_types));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // The header listener is attached only when the view exists, so a layout without it
            // does not fail here.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityEventDetails_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        // Called after binding so initViews() can set the title and start the load with all views
        // present.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A key is read only when present. For example, an intent without event_id leaves the
            // int at 0, so the detail request sends event_id "0".
            if (extras_.containsKey(EVENT_ID_EXTRA)) {
                event_id = extras_.getInt(EVENT_ID_EXTRA);
            }
            if (extras_.containsKey(EVENT_NAME_EXTRA)) {
                event_name = extras_.getString(EVENT_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the replacement intent.
        injectExtras_();
    }

    @Override
    void showEventDetail(final String result) {
        // Returns at once; the superclass method runs on the main thread, which lets the
        // background load call it directly with the response.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityEventDetails_.super.showEventDetail(result);
            }

        }
        );
    }

    @Override
    void loadEventDetail(final String url) {
        // The superclass request runs on a worker thread; any Throwable goes to the default
        // uncaught-exception handler rather than being lost.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityEventDetails_.super.loadEventDetail(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityEventDetails_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityEventDetails_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes the fragment's host activity as context, so the fragment has to be attached
            // when this is called.
            super(fragment.getActivity(), ActivityEventDetails_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the result is delivered to that fragment; otherwise the builder
            // starts the activity from its context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityEventDetails_.IntentBuilder_ event_id(int event_id) {
            // Stored as an int extra, matching the getInt read in injectExtras_.
            return super.extra(ActivityEventDetails_.EVENT_ID_EXTRA, event_id);
        }

        public ActivityEventDetails_.IntentBuilder_ event_name(String event_name) {
            return super.extra(ActivityEventDetails_.EVENT_NAME_EXTRA, event_name);
        }

    }

    /**
     * Shared by the builder methods and injectExtras_; both sides must use the same key for a
     * value to arrive.
     */
    public final static String EVENT_ID_EXTRA = "event_id";
    public final static String EVENT_NAME_EXTRA = "event_name";

}
