/*
 * Concrete about screen built on ActivityMyAbout: it inflates activity_my_about, binds six views
 * and sends clicks on four of them to the parent's handlers. The listener is registered and the
 * parent's init runs before super.onCreate; views are bound only when setContentView triggers
 * onViewChanged, which ends by calling initViews. update is run on a background executor, while
 * getResult and loadAgreementFailure are posted to the main looper, giving background work a way
 * back to the UI thread.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyAbout_
    extends ActivityMyAbout
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier fired by every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Posts go to the main looper, so getResult and loadAgreementFailure always execute on the UI
     * thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored around super.onCreate so this activity's
        // registration does not leak into other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged, so the view fields are set only once this line
        // has run.
        setContentView(R.layout.activity_my_about);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The parent's init runs with every view field still null, since no layout has been set
        // yet.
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

    public static ActivityMyAbout_.IntentBuilder_ intent(Context context) {
        return new ActivityMyAbout_.IntentBuilder_(context);
    }

    public static ActivityMyAbout_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyAbout_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5 the first back press (repeat count 0) is routed to onBackPressed
        // here; later levels do that themselves.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives a null field, and a wrong widget type makes the cast throw
        // ClassCastException.
        btn_user_agreement = ((Button) hasViews.findViewById(R.id.btn_user_agreement));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        version = ((TextView) hasViews.findViewById(R.id.version));
        finish_line = ((TextView) hasViews.findViewById(R.id.finish_line));
        rl_my_age = ((RelativeLayout) hasViews.findViewById(R.id.rl_my_age));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Unlike the other three handlers, this one receives the clicked view.
                        ActivityMyAbout_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_user_agreement);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAbout_.this.btn_user_agreement();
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
                        ActivityMyAbout_.this.finish_line();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_age);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAbout_.this.rl_my_age();
                    }

                }
                );
            }
        }
        // Called after all six fields and four listeners are in place; a second setContentView
        // would bind again and call this again.
        initViews();
    }

    @Override
    void getResult(final String result) {
        // Runs the parent's getResult on the UI thread after the current message, even when
        // already called from that thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyAbout_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadAgreementFailure(final String msg) {
        // msg is captured and the parent's loadAgreementFailure runs on the UI thread, so it may
        // update views.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyAbout_.super.loadAgreementFailure(msg);
            }

        }
        );
    }

    @Override
    void update(final String url) {
        // Returns at once; the parent's update runs on a BackgroundExecutor thread and hands
        // nothing back to the caller directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyAbout_.super.update(url);
                } catch (final Throwable e) {
                    // Errors thrown by the task go to the default uncaught-exception handler
                    // instead of vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyAbout_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyAbout_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The hosting activity is the Context; the Fragment is kept so startForResult can go
            // through it.
            super(fragment.getActivity(), ActivityMyAbout_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Going through the Fragment returns the result to that Fragment's onActivityResult;
            // otherwise the default start is used.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
