/*
 * Concrete login activity built on ActivityLogin: it inflates activity_login_mala, binds thirteen
 * views and routes clicks on eight of them to the parent's no-argument handlers. In onCreate the
 * listener is registered and the parent's init runs before super.onCreate, while views exist only
 * once setContentView triggers onViewChanged, which ends by calling initViews. LoadLogin and
 * loginSuccessed are handed to a background executor, and getResult and postLoginSuccessed are
 * posted to the main looper, so a background task can hand results back to the UI thread through
 * them.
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
import com.lanvarex.bean.UserInfoObject;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityLogin_
    extends ActivityLogin
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; the setContentView overloads fire it so onViewChanged can
     * bind the views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ registers the listener; restoring the previous
        // one after super.onCreate leaves the shared static slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate is what triggers onViewChanged, so every view field is
        // null until this call returns.
        setContentView(R.layout.activity_login_mala);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The parent's init runs before super.onCreate and before any view is bound, so any view
        // field it reads is still null here.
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

    public static ActivityLogin_.IntentBuilder_ intent(Context context) {
        return new ActivityLogin_.IntentBuilder_(context);
    }

    public static ActivityLogin_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityLogin_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5 onBackPressed is not invoked by the platform, so a first back
        // press (repeat count 0) calls it here before the normal key handling.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout lacks the id, and the cast throws
        // ClassCastException if the id belongs to a different widget type.
        btn_login = ((Button) hasViews.findViewById(R.id.btn_login));
        iv_cancel = ((ImageView) hasViews.findViewById(R.id.iv_cancel));
        ed_phone = ((EditText) hasViews.findViewById(R.id.ed_phone));
        ed_pwd = ((EditText) hasViews.findViewById(R.id.ed_pwd));
        tv_cancel = ((TextView) hasViews.findViewById(R.id.tv_cancel));
        tx_forget_pass = ((TextView) hasViews.findViewById(R.id.tx_forget_pass));
        tx_shortcut = ((TextView) hasViews.findViewById(R.id.tx_shortcut));
        finish_line = ((TextView) hasViews.findViewById(R.id.finish_line));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        wx_btn = ((ImageView) hasViews.findViewById(R.id.wx_btn));
        qq_btn = ((ImageView) hasViews.findViewById(R.id.qq_btn));
        wb_btn = ((ImageView) hasViews.findViewById(R.id.wb_btn));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            // Handlers are attached only when the view exists; the listener calls the parent
            // method without the clicked view.
            View view = hasViews.findViewById(R.id.finish_line);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityLogin_.this.finish_line();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_login);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityLogin_.this.btn_login();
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
                        ActivityLogin_.this.top_head_container();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tx_shortcut);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityLogin_.this.tx_shortcut();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tx_forget_pass);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityLogin_.this.tx_forget_pass();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.wx_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityLogin_.this.wx_btn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.qq_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityLogin_.this.qq_btn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.wb_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityLogin_.this.wb_btn();
                    }

                }
                );
            }
        }
        // Called last, after all thirteen fields and eight listeners are set; any later
        // setContentView call repeats the binding and calls initViews again.
        initViews();
    }

    @Override
    void getResult(final String result) {
        // Even when called on the UI thread, the parent's getResult runs later, after the current
        // message finishes, not before this method returns.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityLogin_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void postLoginSuccessed(final String wqResult) {
        // Same deferral as getResult: wqResult is captured and handed to the parent on the UI
        // thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityLogin_.super.postLoginSuccessed(wqResult);
            }

        }
        );
    }

    @Override
    void LoadLogin(final String url) {
        // Returns at once; the parent's LoadLogin runs on a BackgroundExecutor thread, so callers
        // get nothing back and must expect results through the main-thread methods.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityLogin_.super.LoadLogin(url);
                } catch (final Throwable e) {
                    // A failure inside the task is passed to the default uncaught-exception
                    // handler rather than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loginSuccessed(final UserInfoObject ui) {
        // Also moved off the caller's thread; ui is captured as a final reference, so the task
        // sees whatever state that object holds when it runs.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityLogin_.super.loginSuccessed(ui);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityLogin_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityLogin_.class);
        }

        /**
         * The Fragment's hosting activity serves as the Context; the Fragment itself is kept only
         * for startForResult.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ActivityLogin_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Fragment-made builders start through the Fragment so the request code and result are
            // delivered to it; Context-made builders fall back to the default start.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
