/*
 * Extends ActivitySetNewPassword and connects it to the AndroidAnnotations view-injection runtime.
 * onCreate registers this activity as a view listener, runs the parent's init and onCreate, then
 * inflates activity_set_newpassword. Every setContentView variant fires onViewChanged, which binds
 * the phone and password fields, button, cancel icon and header, attaches the click handlers and
 * calls initViews. setNewPassword and LoadLogin run the parent's code on BackgroundExecutor
 * threads. getResult and getLoginResult are reposted to the main thread through handler_.
 * IntentBuilder_ starts the activity from a Context or a support Fragment.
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

public final class ActivitySetNewPassword_
    extends ActivitySetNewPassword
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity. Listeners registered while it was the current notifier get
     * onViewChanged each time one of the setContentView overrides calls notifyViewChanged on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so result callbacks posted here run on the UI thread whichever
     * thread posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one so that registerOnViewChangedListener in
        // init_ attaches to it. The notifier that was current before is put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored, so the view fields stay null
        // until this call triggers onViewChanged.
        setContentView(R.layout.activity_set_newpassword);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate and before any layout exists, so init cannot use the bound
        // view fields.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is attached, because onViewChanged looks up views by id
        // in that layout.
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

    public static ActivitySetNewPassword_.IntentBuilder_ intent(Context context) {
        return new ActivitySetNewPassword_.IntentBuilder_(context);
    }

    public static ActivitySetNewPassword_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivitySetNewPassword_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Calls onBackPressed only on SDK levels below 5, and only for the first Back event
        // (repeat count 0). The event still goes to super either way.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks the id, in which case the field stays
        // null.
        ed_setP_phone = ((EditText) hasViews.findViewById(R.id.ed_setP_phone));
        ed_setP_pass = ((EditText) hasViews.findViewById(R.id.ed_setP_pass));
        btn_setP = ((Button) hasViews.findViewById(R.id.btn_setP));
        iv_cancel = ((ImageView) hasViews.findViewById(R.id.iv_cancel));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            View view = hasViews.findViewById(R.id.iv_cancel);
            // Without this check a layout lacking the id would throw when the listener is set;
            // here the handler is simply not attached.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivitySetNewPassword_.this.iv_cancel();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_setP);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivitySetNewPassword_.this.btn_setP();
                    }

                }
                );
            }
        }
        // Called last, so initViews sees every field and click listener already bound.
        initViews();
    }

    @Override
    void getResult(final String result) {
        // The parent's handler runs on a later turn of the main loop, even when this is called on
        // the main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivitySetNewPassword_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void getLoginResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivitySetNewPassword_.super.getLoginResult(result);
            }

        }
        );
    }

    @Override
    void setNewPassword(final String url) {
        // The parent's setNewPassword runs on a BackgroundExecutor thread with zero delay and
        // empty id and serial, and this method returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivitySetNewPassword_.super.setNewPassword(url);
                } catch (final Throwable e) {
                    // Anything the parent's code throws goes to the default uncaught-exception
                    // handler instead of vanishing inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void LoadLogin(final String url) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivitySetNewPassword_.super.LoadLogin(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the Intent for this activity; the starting methods come from ActivityIntentBuilder.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivitySetNewPassword_.IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; it stays null when the builder is made from a
         * Context.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivitySetNewPassword_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the Context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), ActivitySetNewPassword_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A builder made from a fragment starts through that fragment, so the result goes to
            // the fragment's onActivityResult and not the activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
