/*
 * Subclass of ActivityCollarSingleDetail that reads the event_m_id and user_id extras, sets the
 * activity_collar_single layout, binds its text, image and button views and three click handlers,
 * then calls initViews. getCollarSingleDetail and showImage run their base bodies on
 * BackgroundExecutor. getResult, loadCollarSingleDetailFailure and showToast post theirs to the
 * main looper, so background work can report to the UI by calling those three. On create the order
 * is extras, init, super.onCreate, layout, binding, initViews.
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

public final class ActivityCollarSingleDetail_
    extends ActivityCollarSingleDetail
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so the three posted methods always run their base bodies on the UI
     * thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current only for init and super.onCreate, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and listeners and then calls initViews.
        setContentView(R.layout.activity_collar_single);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before init, so init can use event_m_id and user_id; view fields are
        // still null at that point.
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

    public static ActivityCollarSingleDetail_.IntentBuilder_ intent(Context context) {
        return new ActivityCollarSingleDetail_.IntentBuilder_(context);
    }

    public static ActivityCollarSingleDetail_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityCollarSingleDetail_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, the first press of the back key is routed to onBackPressed; the event
        // still goes on to super.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id; an id absent from the layout leaves its field null and
        // gives it no listener.
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
        btn_download_commission = ((Button) hasViews.findViewById(R.id.btn_download_commission));
        iv_receiver_article = ((ImageView) hasViews.findViewById(R.id.iv_receiver_article));
        iv_commission = ((ImageView) hasViews.findViewById(R.id.iv_commission));
        tv_data = ((TextView) hasViews.findViewById(R.id.tv_data));
        tv_time = ((TextView) hasViews.findViewById(R.id.tv_time));
        tv_address = ((TextView) hasViews.findViewById(R.id.tv_address));
        tv_own_receive = ((TextView) hasViews.findViewById(R.id.tv_own_receive));
        tv_other_receive = ((TextView) hasViews.findViewById(R.id.tv_other_receive));
        tv_tips = ((TextView) hasViews.findViewById(R.id.tv_tips));
        line_time_address = ((LinearLayout) hasViews.findViewById(R.id.line_time_address));
        iv_collar_single = ((ImageView) hasViews.findViewById(R.id.iv_collar_single));
        btn_download_collar_single = ((Button) hasViews.findViewById(R.id.btn_download_collar_single));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // Listeners are attached only to views that exist in the layout.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // These click handlers receive the clicked view as their argument.
                        ActivityCollarSingleDetail_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_download_commission);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityCollarSingleDetail_.this.btn_download_commission(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_download_collar_single);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityCollarSingleDetail_.this.btn_download_collar_single(view);
                    }

                }
                );
            }
        }
        // Runs last, after all fields and the three listeners are set.
        initViews();
    }

    private void injectExtras_() {
        // Overwrites a field only when its key is present; a missing key, or no extras at all,
        // keeps the previous value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EVENT_M_ID_EXTRA)) {
                event_m_id = extras_.getString(EVENT_M_ID_EXTRA);
            }
            if (extras_.containsKey(USER_ID_EXTRA)) {
                user_id = extras_.getString(USER_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads both extras from the new intent; views are not rebound and no load is started
        // here.
        injectExtras_();
    }

    @Override
    void getResult(final String result) {
        // Returns at once; the base getResult runs later on the main thread, in posting order with
        // the other posted calls.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityCollarSingleDetail_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadCollarSingleDetailFailure(final String msg) {
        // Posted like getResult, so a failure reported from a background task is handled on the UI
        // thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityCollarSingleDetail_.super.loadCollarSingleDetailFailure(msg);
            }

        }
        );
    }

    @Override
    void showToast(final String msg) {
        // Posting lets showToast be called safely from the background tasks, since the toast is
        // then shown from the main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityCollarSingleDetail_.super.showToast(msg);
            }

        }
        );
    }

    @Override
    void getCollarSingleDetail(final String url) {
        // The base body runs off the main thread with the captured url, and this call returns
        // immediately; any Throwable goes to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityCollarSingleDetail_.super.getCollarSingleDetail(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void showImage(final int status) {
        // The base showImage body also runs off the main thread, so any view work inside it has to
        // go through the posted methods.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityCollarSingleDetail_.super.showImage(status);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds an Intent that targets this subclass; the event_m_id and user_id setters fill the
     * extras that injectExtras_ reads.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityCollarSingleDetail_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityCollarSingleDetail_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the Context.
            super(fragment.getActivity(), ActivityCollarSingleDetail_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment delivers the result to the fragment's
            // onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Written under EVENT_M_ID_EXTRA, the same key injectExtras_ reads into event_m_id.
         */
        public ActivityCollarSingleDetail_.IntentBuilder_ event_m_id(String event_m_id) {
            return super.extra(ActivityCollarSingleDetail_.EVENT_M_ID_EXTRA, event_m_id);
        }

        /**
         * Written under USER_ID_EXTRA, the same key injectExtras_ reads into user_id.
         */
        public ActivityCollarSingleDetail_.IntentBuilder_ user_id(String user_id) {
            return super.extra(ActivityCollarSingleDetail_.USER_ID_EXTRA, user_id);
        }

    }

    /**
     * Keys shared by the builder setters and injectExtras_; changing a value here changes both
     * sides together.
     */
    public final static String EVENT_M_ID_EXTRA = "event_m_id";
    public final static String USER_ID_EXTRA = "user_id";

}
