/*
 * Wraps the password-change screen, adding view binding, click wiring and thread switching around
 * the superclass logic. During onCreate the activity registers with its own notifier, and init()
 * runs before super.onCreate. The setContentView call that follows fires the notifier. Its
 * onViewChanged binds the three password fields, the header and the confirm button, attaches the
 * click listeners and then calls initViews(). changePassword runs on BackgroundExecutor, and the
 * getResult and changePasswordFailure callbacks are posted back to the main thread.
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

public final class ActivityMyChangePassWord_
    extends ActivityMyChangePassWord
    implements HasViews, OnViewChangedListener
{

    /**
     * Becomes the current notifier only for the span of onCreate; every setContentView override
     * notifies it afterwards so the fields track the latest content.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler that moves the result callbacks onto the UI thread whichever thread
     * calls them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap has to happen before init_ so that registerOnViewChangedListener
        // attaches this activity to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init() sees no views yet; anything touching the layout belongs in initViews().
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before this activity started creating.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call is what triggers onViewChanged, because the override below notifies after
        // inflating.
        setContentView(R.layout.activity_my_changepassword);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView ensures findViewById searches the freshly set
        // content.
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

    public static ActivityMyChangePassWord_.IntentBuilder_ intent(Context context) {
        return new ActivityMyChangePassWord_.IntentBuilder_(context);
    }

    public static ActivityMyChangePassWord_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyChangePassWord_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first (non-repeated) back press is turned into onBackPressed;
        // super.onKeyDown is still called afterwards.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are null when the layout lacks the id, so superclass code reading them must allow
        // for that.
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        et_password_before = ((EditText) hasViews.findViewById(R.id.et_password_before));
        et_password_after = ((EditText) hasViews.findViewById(R.id.et_password_after));
        et_password_after_again = ((EditText) hasViews.findViewById(R.id.et_password_after_again));
        btn_confirm_changepwd = ((Button) hasViews.findViewById(R.id.btn_confirm_changepwd));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // A missing view skips listener setup rather than failing.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyChangePassWord_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_confirm_changepwd);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The confirm handler receives the clicked view as its argument.
                        ActivityMyChangePassWord_.this.btn_confirm_changepwd(view);
                    }

                }
                );
            }
        }
        // Called only after all fields and listeners are in place.
        initViews();
    }

    @Override
    void getResult(final String result) {
        // Deferred to the UI thread; the caller continues before the superclass handler runs.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyChangePassWord_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void changePasswordFailure(final String msg) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyChangePassWord_.super.changePasswordFailure(msg);
            }

        }
        );
    }

    @Override
    void changePassword(final String url) {
        // The superclass request runs on a background thread, so it must not touch views directly;
        // its results come back through the posted callbacks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyChangePassWord_.super.changePassword(url);
                } catch (final Throwable e) {
                    // Errors are routed to the default uncaught exception handler so they are not
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyChangePassWord_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyChangePassWord_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The host activity supplies the Context; the fragment is kept for result delivery.
            super(fragment.getActivity(), ActivityMyChangePassWord_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment delivers the result to its onActivityResult; the
            // Context path uses the base builder.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
