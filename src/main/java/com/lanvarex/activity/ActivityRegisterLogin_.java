/*
 * Wraps ActivityRegisterLogin to bind its registration form and buttons, route seven click targets
 * and split six of its methods between a background worker and the main thread. onCreate registers
 * this activity with its own notifier and calls init() before super.onCreate. The layout set
 * afterwards fires onViewChanged, which binds thirteen fields, attaches the click listeners and
 * then calls initViews. getCode, btnRegister and loginSuccessed return at once and run the
 * parent's body on a BackgroundExecutor worker, while getCodeResult, postRegister and
 * postLoginSuccessed post the parent's body to the main looper.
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

public final class ActivityRegisterLogin_
    extends ActivityRegisterLogin
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Shared by the three posting methods, all of which therefore run on the UI thread in the
     * order they were posted.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ and super.onCreate run, so the registration in
        // init_ attaches this activity to its own notifier and not to the one that was current
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_registerlogin);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static ActivityRegisterLogin_.IntentBuilder_ intent(Context context) {
        return new ActivityRegisterLogin_.IntentBuilder_(context);
    }

    public static ActivityRegisterLogin_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityRegisterLogin_.IntentBuilder_(supportFragment);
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
        // The casts fix which widget type each id must hold. finish_line and tx_reg_sent_code are
        // TextViews, yet they act as click targets below.
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        iv_cancel = ((ImageView) hasViews.findViewById(R.id.iv_cancel));
        tv_cancel = ((TextView) hasViews.findViewById(R.id.tv_cancel));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        finish_line = ((TextView) hasViews.findViewById(R.id.finish_line));
        tx_reg_sent_code = ((TextView) hasViews.findViewById(R.id.tx_reg_sent_code));
        btn_register = ((Button) hasViews.findViewById(R.id.btn_register));
        ed_reg_user = ((EditText) hasViews.findViewById(R.id.ed_reg_user));
        ed_reg_code = ((EditText) hasViews.findViewById(R.id.ed_reg_code));
        ed_pwd = ((EditText) hasViews.findViewById(R.id.ed_pwd));
        wx_btn = ((ImageView) hasViews.findViewById(R.id.wx_btn));
        qq_btn = ((ImageView) hasViews.findViewById(R.id.qq_btn));
        wb_btn = ((ImageView) hasViews.findViewById(R.id.wb_btn));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // None of the seven click handlers passes the clicked view, and each is attached only
            // when its id is present in the layout.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityRegisterLogin_.this.top_head_container();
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
                        ActivityRegisterLogin_.this.finish_line();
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
                        ActivityRegisterLogin_.this.wx_btn();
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
                        ActivityRegisterLogin_.this.qq_btn();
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
                        ActivityRegisterLogin_.this.wb_btn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_register);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The click goes to btn_register(), a different method from btnRegister()
                        // below, which is the one moved to a background worker.
                        ActivityRegisterLogin_.this.btn_register();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tx_reg_sent_code);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityRegisterLogin_.this.tx_reg_sent_code();
                    }

                }
                );
            }
        }
        // Runs after all thirteen fields and seven listeners are set.
        initViews();
    }

    @Override
    void getCodeResult(final String result) {
        // The result string is captured, and the parent's getCodeResult runs later on the main
        // thread, whichever thread calls this. The call returns before the result is handled.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityRegisterLogin_.super.getCodeResult(result);
            }

        }
        );
    }

    @Override
    void postRegister(final String result) {
        // Posted the same way as getCodeResult: the parent's postRegister runs on the main thread
        // once earlier posts have run.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityRegisterLogin_.super.postRegister(result);
            }

        }
        );
    }

    @Override
    void postLoginSuccessed(final String wqResult) {
        // The parent's postLoginSuccessed likewise runs on the main thread, after this call has
        // already returned.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityRegisterLogin_.super.postLoginSuccessed(wqResult);
            }

        }
        );
    }

    @Override
    public void getCode() {
        // getCode returns immediately, and the parent's body runs on a BackgroundExecutor worker,
        // so that body must not touch views directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityRegisterLogin_.super.getCode();
                } catch (final Throwable e) {
                    // A throwable from the worker is passed, with the worker thread, to the
                    // default uncaught-exception handler, so it is reported like any uncaught
                    // exception.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void btnRegister() {
        // btnRegister is moved off the calling thread in the same way as getCode, with the same
        // forwarding of exceptions.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityRegisterLogin_.super.btnRegister();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loginSuccessed(final UserInfoObject arg0) {
        // The UserInfoObject is captured as passed and handed to the parent on the worker.
        // loginSuccessed returns before that object is processed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityRegisterLogin_.super.loginSuccessed(arg0);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityRegisterLogin_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityRegisterLogin_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The Activity the fragment is attached to becomes the context for the intent, and the
            // fragment is kept so that startForResult can launch through it.
            super(fragment.getActivity(), ActivityRegisterLogin_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment present, the result is delivered to that fragment. Otherwise the
            // base builder starts the activity from its context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
