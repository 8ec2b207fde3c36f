/*
 * Wraps the system message detail screen so that its text views, header click handler and notice
 * id extra are ready before its own logic runs. onCreate reads the notice id and calls init()
 * before the superclass onCreate, then inflates the layout. That inflation triggers onViewChanged,
 * which binds the views, attaches the header listener and calls initViews. The detail request is
 * run on a background executor, and getResult is reposted to the main thread so the response can
 * be shown in the views.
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

public final class ActivityMySystemMsgDetail_
    extends ActivityMySystemMsgDetail
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload so that onViewChanged rebinds the view fields after
     * each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so posted runnables run on the UI thread even when a worker thread
     * posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so that the registration in init_ targets this instance; the
        // previous one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Placed before super.onCreate so that notice_id is already injected when init() and the
        // superclass run.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // tv_title, time, content and the other view fields are null until this call inflates the
        // layout and fires onViewChanged.
        setContentView(R.layout.activity_my_system_msg_detail);
    }

    private void init_(Bundle savedInstanceState) {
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
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ActivityMySystemMsgDetail_.IntentBuilder_ intent(Context context) {
        return new ActivityMySystemMsgDetail_.IntentBuilder_(context);
    }

    public static ActivityMySystemMsgDetail_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMySystemMsgDetail_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, only the first back press (repeat count 0) calls onBackPressed, and
        // the event is still passed to super.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
        time = ((TextView) hasViews.findViewById(R.id.time));
        content = ((TextView) hasViews.findViewById(R.id.content));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            // Looked up again and null-checked, so a layout without this id simply gets no header
            // click handler.
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMySystemMsgDetail_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        // Called last, once every view field and the listener are in place.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras or without the key, notice_id keeps whatever value it held before.
        if (extras_!= null) {
            if (extras_.containsKey(NOTICE_ID_EXTRA)) {
                notice_id = extras_.getString(NOTICE_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injects notice_id from the replacement intent, so later requests use the new id.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void getResult(final String result) {
        // Hands the result to the main thread and returns immediately, so the superclass handling
        // runs later and may update the views.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMySystemMsgDetail_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void getSysMsgListDetail(final String url) {
        // Queued with zero delay; the caller continues while the superclass fetch runs on a worker
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMySystemMsgDetail_.super.getSysMsgListDetail(url);
                } catch (final Throwable e) {
                    // A throwable from the fetch is passed to the default uncaught-exception
                    // handler together with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMySystemMsgDetail_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMySystemMsgDetail_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so that
            // startForResult can route through it.
            super(fragment.getActivity(), ActivityMySystemMsgDetail_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the result is delivered to the fragment's onActivityResult;
            // otherwise the activity-based start in the superclass is used.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityMySystemMsgDetail_.IntentBuilder_ notice_id(String notice_id) {
            // Written under the key that injectExtras_ reads back into notice_id.
            return super.extra(ActivityMySystemMsgDetail_.NOTICE_ID_EXTRA, notice_id);
        }

    }

    /**
     * The builder and injectExtras_ share this key, so both must change together.
     */
    public final static String NOTICE_ID_EXTRA = "notice_id";

}
