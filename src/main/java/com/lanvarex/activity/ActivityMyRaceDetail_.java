/*
 * Wires the race-detail screen. onCreate reads three integer extras and calls init() while this
 * activity's notifier is current, then sets activity_my_race_detail. That notification binds text
 * fields, a price image and three buttons and attaches click handlers before initViews(). getPay
 * sends the inherited payment request to the background executor, while getResult and
 * loadPayFailure are posted back to the main thread. IntentBuilder_ launches the screen and writes
 * the event_m_type, status and down_status extras under the same keys injectExtras_ reads.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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

public final class ActivityMyRaceDetail_
    extends ActivityMyRaceDetail
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier for init_ and super.onCreate, then restores the
        // previous one before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_my_race_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before init(), so init() sees the passed event type and statuses.
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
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

    public static ActivityMyRaceDetail_.IntentBuilder_ intent(Context context) {
        return new ActivityMyRaceDetail_.IntentBuilder_(context);
    }

    public static ActivityMyRaceDetail_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyRaceDetail_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the view's type in the layout; an id missing from the layout leaves
        // its field null.
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
        tv_credentials = ((TextView) hasViews.findViewById(R.id.tv_credentials));
        img_price = ((ImageView) hasViews.findViewById(R.id.img_price));
        tv_event_type = ((TextView) hasViews.findViewById(R.id.tv_event_type));
        tv_price = ((TextView) hasViews.findViewById(R.id.tv_price));
        tv_event_date = ((TextView) hasViews.findViewById(R.id.tv_event_date));
        tv_event_time = ((TextView) hasViews.findViewById(R.id.tv_event_time));
        tv_event_details = ((TextView) hasViews.findViewById(R.id.tv_event_details));
        tv_event = ((TextView) hasViews.findViewById(R.id.tv_event));
        finish_line = ((TextView) hasViews.findViewById(R.id.finish_line));
        // Of the three buttons, only btn_certain gets a click handler in this method.
        btn_certain = ((Button) hasViews.findViewById(R.id.btn_certain));
        btn_entire_journey = ((Button) hasViews.findViewById(R.id.btn_entire_journey));
        btn_half_journey = ((Button) hasViews.findViewById(R.id.btn_half_journey));
        {
            // Each handler in this method receives the clicked view; a view missing from the
            // layout is skipped without error.
            View view = hasViews.findViewById(R.id.btn_certain);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyRaceDetail_.this.btn_certain(view);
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
                        ActivityMyRaceDetail_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_event);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyRaceDetail_.this.tv_event(view);
                    }

                }
                );
            }
        }
        // Runs after all fields and handlers are set, and after the extras were injected in
        // onCreate.
        initViews();
    }

    private void injectExtras_() {
        // Each int is copied only when its key is present, so a missing extra keeps the field's
        // current value. For example, an intent carrying only status=2 sets status and leaves
        // event_m_type and down_status untouched.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EVENT_M_TYPE_EXTRA)) {
                // If the key holds a value that is not an int, Bundle.getInt yields 0.
                event_m_type = extras_.getInt(EVENT_M_TYPE_EXTRA);
            }
            if (extras_.containsKey(STATUS_EXTRA)) {
                status = extras_.getInt(STATUS_EXTRA);
            }
            if (extras_.containsKey(DOWN_STATUS_EXTRA)) {
                down_status = extras_.getInt(DOWN_STATUS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injects after replacing the intent; keys absent from the new intent keep their old
        // values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void getResult(final String result) {
        // Posted so the inherited result handling runs on the UI thread, whatever thread produced
        // the result.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyRaceDetail_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadPayFailure(final String msg) {
        // The failure message is captured and handed to the inherited handler on the main looper.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyRaceDetail_.super.loadPayFailure(msg);
            }

        }
        );
    }

    @Override
    void getPay(final String url) {
        // Returns at once; the inherited payment request runs on the background executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyRaceDetail_.super.getPay(url);
                } catch (final Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler instead of
                    // being dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyRaceDetail_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyRaceDetail_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, which needs an attached fragment.
            super(fragment.getActivity(), ActivityMyRaceDetail_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Routing through the fragment delivers the activity result to that fragment rather
            // than to its host.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Each setter stores an int extra under the constant injectExtras_ reads and returns the
         * builder for chaining, e.g. intent(ctx).event_m_type(1).status(2) fills two of the three
         * fields.
         */
        public ActivityMyRaceDetail_.IntentBuilder_ event_m_type(int event_m_type) {
            return super.extra(ActivityMyRaceDetail_.EVENT_M_TYPE_EXTRA, event_m_type);
        }

        public ActivityMyRaceDetail_.IntentBuilder_ status(int status) {
            return super.extra(ActivityMyRaceDetail_.STATUS_EXTRA, status);
        }

        public ActivityMyRaceDetail_.IntentBuilder_ down_status(int down_status) {
            return super.extra(ActivityMyRaceDetail_.DOWN_STATUS_EXTRA, down_status);
        }

    }

    /**
     * Keys shared by the builder setters and injectExtras_; both sides must use these constants.
     */
    public final static String EVENT_M_TYPE_EXTRA = "event_m_type";
    public final static String STATUS_EXTRA = "status";
    public final static String DOWN_STATUS_EXTRA = "down_status";

}
