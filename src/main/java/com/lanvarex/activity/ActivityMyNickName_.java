/*
 * Wires the nickname screen. onCreate reads the oldName extra and calls init() while this
 * activity's notifier is current, then sets activity_my_nickname. That notification binds the
 * title, edit field, text link and header and attaches their click handlers before initViews().
 * setUserInfo runs the inherited request on the background executor, and getSetUserInfoResult
 * posts the outcome back to the main thread. IntentBuilder_ launches the screen and can carry the
 * previous name under the key read back here.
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

public final class ActivityMyNickName_
    extends ActivityMyNickName
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this activity's notifier current only while init_ and super.onCreate run, so the
        // listener registered in init_ is notified when the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_my_nickname);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before init(), so init() already sees oldName when the launching
        // intent carried it.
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

    public static ActivityMyNickName_.IntentBuilder_ intent(Context context) {
        return new ActivityMyNickName_.IntentBuilder_(context);
    }

    public static ActivityMyNickName_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyNickName_.IntentBuilder_(supportFragment);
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
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        // The view with this id must be an EditText; any other type makes binding throw.
        et_nickname = ((EditText) hasViews.findViewById(R.id.et_nickname));
        tx_forget_pwd = ((TextView) hasViews.findViewById(R.id.tx_forget_pwd));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyNickName_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            // Unlike the header, the tx_forget_pwd handler is called without the view argument.
            View view = hasViews.findViewById(R.id.tx_forget_pwd);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyNickName_.this.tx_forget_pwd();
                    }

                }
                );
            }
        }
        initViews();
    }

    private void injectExtras_() {
        // getExtras() is null for an intent without extras, hence the check; a missing key leaves
        // oldName at its current value rather than clearing it.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(OLDNAME_EXTRA)) {
                oldName = extras_.getString(OLDNAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading after the super call keeps oldName in step with a replacing intent; if the
        // new intent lacks the key, the old value stays.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void getSetUserInfoResult(final String result) {
        // Posted so the inherited handler runs on the UI thread after the background request hands
        // back its result.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyNickName_.super.getSetUserInfoResult(result);
            }

        }
        );
    }

    @Override
    void setUserInfo(final String url) {
        // Runs the inherited update on the background executor; this method returns before the
        // request finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyNickName_.super.setUserInfo(url);
                } catch (final Throwable e) {
                    // Failures go to the default uncaught-exception handler instead of being lost
                    // in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyNickName_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyNickName_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the host activity as the context, so the fragment should be attached here.
            super(fragment.getActivity(), ActivityMyNickName_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment-built builder starts through the fragment so its onActivityResult gets
            // the result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Stores the name under OLDNAME_EXTRA, the key injectExtras_ reads; a null name still
         * makes the key present and is read back as null.
         */
        public ActivityMyNickName_.IntentBuilder_ oldName(String oldName) {
            return super.extra(ActivityMyNickName_.OLDNAME_EXTRA, oldName);
        }

    }

    /**
     * Single key used by both the builder and injectExtras_, so code that builds the intent by
     * hand must use this constant.
     */
    public final static String OLDNAME_EXTRA = "oldName";

}
