/*
 * Wraps the password verification screen so that its password field, header and confirm button are
 * wired and the flag extra is read before its own logic runs. onCreate injects flag and calls
 * init() ahead of the superclass onCreate, then inflates the layout. That inflation fires
 * onViewChanged, which binds the fields, attaches both click handlers and calls initViews. The
 * verification request runs on a background executor, and getResult and loadFail are reposted to
 * the main thread. onActivityResult forwards request code 1000 to onResult.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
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

public final class ActivityMyVerifyPassWord_
    extends ActivityMyVerifyPassWord
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload so that onViewChanged binds the views after each
     * content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread regardless of the
     * caller's thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current so that the registration in init_ attaches to it; the
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs first so that flag is injected and init() has run before the superclass onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // et_your_pwd and the other view fields stay null until this inflation triggers
        // onViewChanged.
        setContentView(R.layout.activity_my_verify_password);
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

    public static ActivityMyVerifyPassWord_.IntentBuilder_ intent(Context context) {
        return new ActivityMyVerifyPassWord_.IntentBuilder_(context);
    }

    public static ActivityMyVerifyPassWord_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyVerifyPassWord_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, only a first back press (repeat count 0) calls onBackPressed; super
        // receives the key in all cases.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        et_your_pwd = ((EditText) hasViews.findViewById(R.id.et_your_pwd));
        {
            // Null-checked, so a layout lacking this id simply gets no header click handler.
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyVerifyPassWord_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            // btn_confirm is not stored as a field; it is only looked up to attach a handler, and
            // that handler calls btn_confirm() without the view.
            View view = hasViews.findViewById(R.id.btn_confirm);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyVerifyPassWord_.this.btn_confirm();
                    }

                }
                );
            }
        }
        // Runs once the fields and both click handlers are set.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras or no flag key, flag keeps its previous value.
        if (extras_!= null) {
            if (extras_.containsKey(FLAG_EXTRA)) {
                flag = extras_.getString(FLAG_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads flag again from the replacement intent so the field matches it.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is forwarded to onResult, and other codes get just the superclass
        // handling, so a new request code needs its own case.
        switch (requestCode) {
            case  1000 :
                ActivityMyVerifyPassWord_.this.onResult(resultCode, data);
                break;
        }
    }

    @Override
    void getResult(final String result) {
        // Reposts the result to the main thread and returns at once, so the superclass handling
        // may update views even when the background request calls it.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyVerifyPassWord_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadFail() {
        // The failure handling is also run on the main thread through the same handler.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyVerifyPassWord_.super.loadFail();
            }

        }
        );
    }

    @Override
    void getVerifPass(final String url) {
        // Queued with zero delay, so the caller continues before the superclass verification
        // request finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyVerifyPassWord_.super.getVerifPass(url);
                } catch (final Throwable e) {
                    // A throwable from the request is handed to the default uncaught-exception
                    // handler together with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyVerifyPassWord_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyVerifyPassWord_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so that
            // startForResult can go through it.
            super(fragment.getActivity(), ActivityMyVerifyPassWord_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the started screen's result reaches the fragment's onActivityResult
            // instead of the activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityMyVerifyPassWord_.IntentBuilder_ flag(String flag) {
            // Written under the key that injectExtras_ reads back into flag.
            return super.extra(ActivityMyVerifyPassWord_.FLAG_EXTRA, flag);
        }

    }

    /**
     * This key is shared by the builder and injectExtras_, so it must stay the same on both sides.
     */
    public final static String FLAG_EXTRA = "flag";

}
