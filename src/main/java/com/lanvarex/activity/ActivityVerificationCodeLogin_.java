/*
 * Extends ActivityVerificationCodeLogin and connects it to the AndroidAnnotations runtime.
 * onCreate registers this activity as a view listener, calls init, runs the parent's onCreate,
 * then inflates activity_verification_code_login. The resulting onViewChanged binds the phone and
 * code fields, send link, buttons and header, attaches five no-argument click handlers and calls
 * initViews. getCode and LoadCodeLogin run the parent's code on BackgroundExecutor threads.
 * getCodeResult and getResult are reposted to the main thread through handler_. IntentBuilder_
 * starts the activity from a Context or a support Fragment.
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

public final class ActivityVerificationCodeLogin_
    extends ActivityVerificationCodeLogin
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier; the setContentView overrides call notifyViewChanged on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so getCodeResult and getResult reach the parent on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only init_ and super.onCreate run with this notifier current; the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Until this call fires onViewChanged, every view field is null.
        setContentView(R.layout.activity_verification_code_login);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // init runs before any layout exists, so it must not rely on the bound views.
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

    public static ActivityVerificationCodeLogin_.IntentBuilder_ intent(Context context) {
        return new ActivityVerificationCodeLogin_.IntentBuilder_(context);
    }

    public static ActivityVerificationCodeLogin_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityVerificationCodeLogin_.IntentBuilder_(supportFragment);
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
        // A lookup that finds no view leaves its field null.
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        finish_line = ((TextView) hasViews.findViewById(R.id.finish_line));
        iv_cancel = ((ImageView) hasViews.findViewById(R.id.iv_cancel));
        tv_cancel = ((TextView) hasViews.findViewById(R.id.tv_cancel));
        ed_verfication_phone = ((EditText) hasViews.findViewById(R.id.ed_verfication_phone));
        ed_verfication_code = ((EditText) hasViews.findViewById(R.id.ed_verfication_code));
        tx_verfication_code_send = ((TextView) hasViews.findViewById(R.id.tx_verfication_code_send));
        btn_verfication = ((Button) hasViews.findViewById(R.id.btn_verfication));
        tx_code_pass = ((TextView) hasViews.findViewById(R.id.tx_code_pass));
        {
            // The five handlers below call parameterless parent methods, and each is attached only
            // when its view exists in the layout.
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityVerificationCodeLogin_.this.top_head_container();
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
                        ActivityVerificationCodeLogin_.this.finish_line();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tx_verfication_code_send);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityVerificationCodeLogin_.this.tx_verfication_code_send();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_verfication);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityVerificationCodeLogin_.this.btn_verfication();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tx_code_pass);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityVerificationCodeLogin_.this.tx_code_pass();
                    }

                }
                );
            }
        }
        // Runs last, after all ten fields and five listeners are set.
        initViews();
    }

    @Override
    void getCodeResult(final String result) {
        // Posting defers the parent's code-result handling to a later main-loop turn, even when
        // called from the main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityVerificationCodeLogin_.super.getCodeResult(result);
            }

        }
        );
    }

    @Override
    void getResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityVerificationCodeLogin_.super.getResult(result);
            }

        }
        );
    }

    @Override
    public void getCode() {
        // Unlike the other background calls, getCode is public. Like them, it returns at once
        // while the parent's getCode runs on a BackgroundExecutor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityVerificationCodeLogin_.super.getCode();
                } catch (final Throwable e) {
                    // Errors from the parent's request go to the default uncaught-exception
                    // handler instead of being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void LoadCodeLogin(final String url) {
        // The URL is captured as a final and passed to the parent's LoadCodeLogin on a background
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityVerificationCodeLogin_.super.LoadCodeLogin(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityVerificationCodeLogin_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityVerificationCodeLogin_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Needs an attached fragment, since its host activity supplies the Context.
            super(fragment.getActivity(), ActivityVerificationCodeLogin_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Routes the result to the fragment's onActivityResult when the builder was made from
            // a fragment.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
