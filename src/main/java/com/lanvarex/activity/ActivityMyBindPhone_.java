/*
 * Wraps the phone-binding screen, adding view binding, click wiring and thread switching around
 * the superclass logic. onCreate makes this activity's notifier the current one, registers the
 * activity with it and runs init() before super.onCreate. It then restores the previous notifier
 * and inflates the layout. Each setContentView override fires the notifier, whose onViewChanged
 * binds the view fields, attaches the click listeners and finally calls initViews(). setUserInfo
 * and getCode run on BackgroundExecutor, while the result and failure callbacks are posted to the
 * main looper so the superclass handlers run on the UI thread.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityMyBindPhone_
    extends ActivityMyBindPhone
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while it is the current notifier during onCreate; every
     * setContentView calls notifyViewChanged on it, so the view fields are rebound against the new
     * content.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread, in the
     * order they were posted.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the static current one and keeps the one it replaced, so
        // the registration in init_ lands on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init() runs here, before super.onCreate and before any layout exists, so the view fields
        // are still null inside it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, leaving the static slot as it was found.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating through the overridden setContentView triggers onViewChanged, so views are
        // bound only after super.onCreate has returned.
        setContentView(R.layout.activity_my_bind_phone);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call means findViewById already sees the new view tree.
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

    /**
     * Callers start the screen with intent(context).start(); the Fragment overload lets a result
     * come back to the fragment.
     */
    public static ActivityMyBindPhone_.IntentBuilder_ intent(Context context) {
        return new ActivityMyBindPhone_.IntentBuilder_(context);
    }

    public static ActivityMyBindPhone_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyBindPhone_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is called by hand only below SDK level 5 and only for the first back-key
        // event, not its repeats; the event still goes to super in every case.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the current layout, and the cast throws
        // if the view has another type.
        btn_code = ((TextView) hasViews.findViewById(R.id.btn_code));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        et_phone = ((EditText) hasViews.findViewById(R.id.et_phone));
        et_code = ((EditText) hasViews.findViewById(R.id.et_code));
        btn_confirm = ((Button) hasViews.findViewById(R.id.btn_confirm));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // A listener is attached only when the view exists, so a layout without this id gets
            // no handler and no error.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyBindPhone_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_code);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // btn_code and btn_confirm take no argument, unlike top_head_container,
                        // which receives the clicked view.
                        ActivityMyBindPhone_.this.btn_code();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_confirm);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyBindPhone_.this.btn_confirm();
                    }

                }
                );
            }
        }
        // initViews() runs last, after every field and listener above has been set.
        initViews();
    }

    @Override
    void getSetUserInfoResult(final String result) {
        // Returns at once; the superclass handler runs later on the UI thread with the same result
        // string.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyBindPhone_.super.getSetUserInfoResult(result);
            }

        }
        );
    }

    @Override
    public void getCodeResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyBindPhone_.super.getCodeResult(result);
            }

        }
        );
    }

    @Override
    void loadUserFailure() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyBindPhone_.super.loadUserFailure();
            }

        }
        );
    }

    @Override
    void setUserInfo(final String url) {
        // Runs the superclass request off the calling thread and returns immediately, so the
        // caller gets neither a value nor an exception from it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyBindPhone_.super.setUserInfo(url);
                } catch (final Throwable e) {
                    // Any Throwable from the background work is passed to the process-wide default
                    // handler instead of being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void getCode() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyBindPhone_.super.getCode();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyBindPhone_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyBindPhone_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the Context and keeps the fragment so that
            // startForResult can go through it.
            super(fragment.getActivity(), ActivityMyBindPhone_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the result is delivered to the fragment's onActivityResult;
            // otherwise the base builder starts the activity from its Context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
