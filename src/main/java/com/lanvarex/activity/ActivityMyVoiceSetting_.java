/*
 * Wraps the voice setting screen so that its header, switch button, male and female images and
 * labels are bound, and their clicks forwarded, before its own logic runs. onCreate calls init()
 * ahead of the superclass onCreate, then inflates the layout, and that inflation fires
 * onViewChanged to bind eight view fields, attach four click handlers and call initViews.
 * getUserVoice and setVoice run on a background executor. getVoiceResult, getResult and the two
 * failure callbacks are reposted to the main thread, so the background requests can call them
 * directly. No extras are read.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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

public final class ActivityMyVoiceSetting_
    extends ActivityMyVoiceSetting
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload so that onViewChanged rebinds the views after each
     * content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so all four posted callbacks run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current while init_ registers the listener; the previous notifier is
        // put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The view fields stay null until this inflation triggers onViewChanged.
        setContentView(R.layout.activity_voice_setting);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Only listener registration and init() happen here, since this screen takes no adapter
        // and no extras.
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

    public static ActivityMyVoiceSetting_.IntentBuilder_ intent(Context context) {
        return new ActivityMyVoiceSetting_.IntentBuilder_(context);
    }

    public static ActivityMyVoiceSetting_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyVoiceSetting_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5, a first back press (repeat count 0) becomes onBackPressed, and
        // the key still goes to super.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        btn_switch = ((Button) hasViews.findViewById(R.id.btn_switch));
        img_male = ((ImageView) hasViews.findViewById(R.id.img_male));
        img_female = ((ImageView) hasViews.findViewById(R.id.img_female));
        tv_male = ((TextView) hasViews.findViewById(R.id.tv_male));
        tv_female = ((TextView) hasViews.findViewById(R.id.tv_female));
        tv_voice_select = ((TextView) hasViews.findViewById(R.id.tv_voice_select));
        {
            // Each lookup below is null-checked, so an id missing from the layout just leaves that
            // view without a handler.
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyVoiceSetting_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            // The switch button's click is forwarded with the clicked view to btn_switch.
            View view = hasViews.findViewById(R.id.btn_switch);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyVoiceSetting_.this.btn_switch(view);
                    }

                }
                );
            }
        }
        {
            // img_female and img_male each get their own handler, which passes the clicked view to
            // the method of the same name.
            View view = hasViews.findViewById(R.id.img_female);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyVoiceSetting_.this.img_female(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.img_male);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyVoiceSetting_.this.img_male(view);
                    }

                }
                );
            }
        }
        // Runs after all eight fields and the four click handlers are set.
        initViews();
    }

    @Override
    void loadUserVoiceFailure() {
        // Moves the load-failure handling to the main thread and returns before it runs.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyVoiceSetting_.super.loadUserVoiceFailure();
            }

        }
        );
    }

    @Override
    void getVoiceResult(final String result) {
        // The voice result is handled later on the main thread, so the superclass may update views
        // from it.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyVoiceSetting_.super.getVoiceResult(result);
            }

        }
        );
    }

    @Override
    void setVoiceFailure() {
        // The set-failure handling is reposted to the main thread like the other callbacks.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyVoiceSetting_.super.setVoiceFailure();
            }

        }
        );
    }

    @Override
    void getResult(final String result) {
        // Returns at once, and the superclass result handling runs afterwards on the UI thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyVoiceSetting_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void getUserVoice(final String url) {
        // Queued with zero delay, so the caller continues while the superclass fetch runs on a
        // worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyVoiceSetting_.super.getUserVoice(url);
                } catch (final Throwable e) {
                    // Any throwable is reported to the default uncaught-exception handler, with
                    // the worker thread as the failing thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void setVoice(final String url) {
        // Follows the same background path as getUserVoice, returning before the superclass
        // request completes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyVoiceSetting_.super.setVoice(url);
                } catch (final Throwable e) {
                    // Failures are reported the same way as in getUserVoice, through the default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyVoiceSetting_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyVoiceSetting_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity supplies the context, and the fragment is kept for
            // routing results.
            super(fragment.getActivity(), ActivityMyVoiceSetting_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // When the builder came from a fragment, the result is delivered to that fragment's
            // onActivityResult; otherwise the superclass starts the screen from the context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
