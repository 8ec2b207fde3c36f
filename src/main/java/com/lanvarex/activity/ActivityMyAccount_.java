/*
 * Concrete account screen built on ActivityMyAccount: it inflates activity_my_account, binds
 * fifteen views and routes clicks on eight of them, three of which pass the clicked view. Results
 * for request code 1000 are forwarded to onResult. getUserInfo, loginSuccessed and unBundling run
 * on a background executor, and loadUserFailure, getResult and getBindResult are posted to the
 * main looper, so background work reports back to the UI thread through them. In onCreate the
 * listener registration and the parent's init come before super.onCreate, and views are bound only
 * when setContentView fires onViewChanged, which ends with initViews.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.bean.UserInfoObject;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyAccount_
    extends ActivityMyAccount
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; the setContentView overloads fire it to run onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler used to move the failure and result callbacks onto the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only during init_, and the previous one is restored
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate fires onViewChanged; before this no view field is set.
        setContentView(R.layout.activity_my_account);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The parent's init runs before super.onCreate with all view fields still null.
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

    public static ActivityMyAccount_.IntentBuilder_ intent(Context context) {
        return new ActivityMyAccount_.IntentBuilder_(context);
    }

    public static ActivityMyAccount_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyAccount_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the platform does not call onBackPressed, so the first back press
        // calls it here, then normal key handling runs.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null when the layout lacks its id; set_loginPassword, title_recent and the
        // five tv_my_bind texts get no click listener.
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        rl_my_changepwd = ((RelativeLayout) hasViews.findViewById(R.id.rl_my_changepwd));
        set_loginPassword = ((TextView) hasViews.findViewById(R.id.set_loginPassword));
        log_off = ((TextView) hasViews.findViewById(R.id.log_off));
        btn_my_bind1 = ((Button) hasViews.findViewById(R.id.btn_my_bind1));
        btn_my_bind2 = ((Button) hasViews.findViewById(R.id.btn_my_bind2));
        btn_my_bind3 = ((Button) hasViews.findViewById(R.id.btn_my_bind3));
        btn_my_bind4 = ((Button) hasViews.findViewById(R.id.btn_my_bind4));
        btn_my_bind5 = ((Button) hasViews.findViewById(R.id.btn_my_bind5));
        tv_my_bind1 = ((TextView) hasViews.findViewById(R.id.tv_my_bind1));
        tv_my_bind2 = ((TextView) hasViews.findViewById(R.id.tv_my_bind2));
        tv_my_bind3 = ((TextView) hasViews.findViewById(R.id.tv_my_bind3));
        tv_my_bind4 = ((TextView) hasViews.findViewById(R.id.tv_my_bind4));
        tv_my_bind5 = ((TextView) hasViews.findViewById(R.id.tv_my_bind5));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // This header handler receives the clicked view; rl_my_changepwd, log_off
                        // and the first two bind buttons call methods without it.
                        ActivityMyAccount_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_changepwd);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAccount_.this.rl_my_changepwd();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.log_off);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAccount_.this.log_off();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_my_bind1);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAccount_.this.btn_my_bind1();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_my_bind2);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAccount_.this.btn_my_bind2();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_my_bind3);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // btn_my_bind3 to btn_my_bind5 pass their own view, so their handlers can
                        // tell which button was pressed.
                        ActivityMyAccount_.this.btn_my_bind3(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_my_bind4);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAccount_.this.btn_my_bind4(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_my_bind5);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAccount_.this.btn_my_bind5(view);
                    }

                }
                );
            }
        }
        // Runs after all fifteen fields and eight listeners are set; a later setContentView
        // repeats both.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every request code, so any base class handling happens before
        // onResult.
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 reaches onResult; any other code is handled by super alone. For
        // example a child activity finishing with RESULT_OK for request 1000 leads to
        // onResult(RESULT_OK, data).
        switch (requestCode) {
            case  1000 :
                ActivityMyAccount_.this.onResult(resultCode, data);
                break;
        }
    }

    @Override
    void loadUserFailure() {
        // Posted, so the parent's loadUserFailure runs on the UI thread after the current message,
        // even when called from that thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyAccount_.super.loadUserFailure();
            }

        }
        );
    }

    @Override
    void getResult(final String result) {
        // result is captured and the parent's getResult runs later on the UI thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyAccount_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void getBindResult(final String result, final String nick) {
        // Both result and nick are captured together, so the parent receives the pair exactly as
        // passed here.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyAccount_.super.getBindResult(result, nick);
            }

        }
        );
    }

    @Override
    void getUserInfo(final String url) {
        // Returns at once; the parent's getUserInfo runs on a BackgroundExecutor thread and
        // reports back only through the posted callbacks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyAccount_.super.getUserInfo(url);
                } catch (final Throwable e) {
                    // Any Throwable from the task is handed to the default uncaught-exception
                    // handler instead of being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loginSuccessed(final UserInfoObject arg0) {
        // loginSuccessed is public yet still runs off the caller's thread; arg0 is captured as a
        // final reference.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyAccount_.super.loginSuccessed(arg0);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void unBundling(final View v) {
        // v is captured and handed unchanged to the parent's unBundling on a BackgroundExecutor
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyAccount_.super.unBundling(v);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyAccount_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyAccount_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The Fragment's hosting activity is the Context; the Fragment is kept for
            // startForResult.
            super(fragment.getActivity(), ActivityMyAccount_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the Fragment sends the request code and result to that Fragment; a
            // Context-made builder uses the default start.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
