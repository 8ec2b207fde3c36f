/*
 * Wraps the screen that edits a used-life value for a user's equipment item, adding extras
 * injection, view binding, click wiring and thread switching around the superclass logic. During
 * onCreate the activity registers with its own notifier and copies the intent extras into oldLife
 * and user_equip_id. Only after that does init() run, before super.onCreate. Inflating the layout
 * then fires onViewChanged, which binds the views, wires the header and the tx_forget_pwd click
 * and calls initViews(). setUserEquip runs on BackgroundExecutor, and getResult is posted back to
 * the main thread.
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

public final class ActivityMyEditUseLife_
    extends ActivityMyEditUseLife
    implements HasViews, OnViewChangedListener
{

    /**
     * Tells this activity to rebind its view fields each time the content view is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler for delivering results on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier as current so the registration in init_ is stored on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers the view binding in onViewChanged.
        setContentView(R.layout.activity_my_edit_usedlife);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before init() so the superclass can already read oldLife and
        // user_equip_id there.
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification comes after inflation, so the lookups see the new views.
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

    public static ActivityMyEditUseLife_.IntentBuilder_ intent(Context context) {
        return new ActivityMyEditUseLife_.IntentBuilder_(context);
    }

    public static ActivityMyEditUseLife_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyEditUseLife_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, an unrepeated back press calls onBackPressed by hand; super.onKeyDown
        // still runs.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        // Null when the layout lacks the id; a ClassCastException if that view is not an EditText.
        et_usedlife = ((EditText) hasViews.findViewById(R.id.et_usedlife));
        tx_forget_pwd = ((TextView) hasViews.findViewById(R.id.tx_forget_pwd));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyEditUseLife_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tx_forget_pwd);
            // The click handler is only attached when the view is present.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The tx_forget_pwd handler takes no arguments.
                        ActivityMyEditUseLife_.this.tx_forget_pwd();
                    }

                }
                );
            }
        }
        // initViews() can rely on the view fields and the injected extras being set.
        initViews();
    }

    private void injectExtras_() {
        // With no extras at all, both fields keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each field is overwritten only if its key is present; for example, an intent built
            // with oldLife("500") but no user_equip_id sets oldLife to "500" and leaves
            // user_equip_id unchanged.
            if (extras_.containsKey(OLDLIFE_EXTRA)) {
                oldLife = extras_.getString(OLDLIFE_EXTRA);
            }
            if (extras_.containsKey(USER_EQUIP_ID_EXTRA)) {
                user_equip_id = extras_.getString(USER_EQUIP_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the newly set intent, though views already
        // shown are not refreshed here.
        injectExtras_();
    }

    @Override
    void getResult(final String result) {
        // Returns immediately; the superclass result handler runs later on the UI thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyEditUseLife_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void setUserEquip(final String url) {
        // The superclass request runs off the calling thread; its outcome arrives through
        // getResult.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyEditUseLife_.super.setUserEquip(url);
                } catch (final Throwable e) {
                    // Throwables from the request go to the default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyEditUseLife_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyEditUseLife_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the host activity as the Context and keeps the fragment for result routing.
            super(fragment.getActivity(), ActivityMyEditUseLife_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Routes the result to the fragment when one was given; otherwise the base builder
            // starts from the Context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityMyEditUseLife_.IntentBuilder_ oldLife(String oldLife) {
            // Stores the value under the "oldLife" key, which injectExtras_ reads back into
            // oldLife; returns the builder for chaining.
            return super.extra(ActivityMyEditUseLife_.OLDLIFE_EXTRA, oldLife);
        }

        public ActivityMyEditUseLife_.IntentBuilder_ user_equip_id(String user_equip_id) {
            // Stores the value under "user_equip_id", read back by injectExtras_ into the field of
            // the same name.
            return super.extra(ActivityMyEditUseLife_.USER_EQUIP_ID_EXTRA, user_equip_id);
        }

    }

    /**
     * The same key strings are shared by the builder and injectExtras_, so changing one side alone
     * would break the hand-off.
     */
    public final static String OLDLIFE_EXTRA = "oldLife";
    public final static String USER_EQUIP_ID_EXTRA = "user_equip_id";

}
